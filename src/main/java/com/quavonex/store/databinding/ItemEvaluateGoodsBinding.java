/*
 * Binds one item_evaluate_goods row, exposing its count and name text views, cover image, a
 * RecyclerView, an EditText and a View under a ConstraintLayout root. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up the six children in order. bind
 * returns a holder only when every child is found; otherwise it throws with the missing id's
 * resource name.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ItemEvaluateGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemEvaluateGoodsCount;

  @NonNull
  public final ShapeableImageView itemEvaluateGoodsCover;

  /**
   * The same RecyclerView object stays in this field for the holder's whole life, so anything
   * attached to it stays with this row.
   */
  @NonNull
  public final RecyclerView itemEvaluateGoodsImages;

  @NonNull
  public final EditText itemEvaluateGoodsInput;

  @NonNull
  public final TextView itemEvaluateGoodsName;

  @NonNull
  public final View line;

  /**
   * Private, so construction only happens in bind after all six lookups return non-null views.
   */
  private ItemEvaluateGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemEvaluateGoodsCount, @NonNull ShapeableImageView itemEvaluateGoodsCover,
      @NonNull RecyclerView itemEvaluateGoodsImages, @NonNull EditText itemEvaluateGoodsInput,
      @NonNull TextView itemEvaluateGoodsName, @NonNull View line) {
    this.rootView = rootView;
    this.itemEvaluateGoodsCount = itemEvaluateGoodsCount;
    this.itemEvaluateGoodsCover = itemEvaluateGoodsCover;
    this.itemEvaluateGoodsImages = itemEvaluateGoodsImages;
    this.itemEvaluateGoodsInput = itemEvaluateGoodsInput;
    this.itemEvaluateGoodsName = itemEvaluateGoodsName;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root has no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the inflated root as the value bind
    // receives, while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_evaluate_goods, parent, false);
    // True requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null check into a jump to the throw, and id keeps the id that
    // was not found.
    missingId: {
      id = R.id.item_evaluate_goods_count;
      TextView itemEvaluateGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateGoodsCount == null) {
        break missingId;
      }

      id = R.id.item_evaluate_goods_cover;
      ShapeableImageView itemEvaluateGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_evaluate_goods_images;
      RecyclerView itemEvaluateGoodsImages = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateGoodsImages == null) {
        break missingId;
      }

      id = R.id.item_evaluate_goods_input;
      EditText itemEvaluateGoodsInput = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateGoodsInput == null) {
        break missingId;
      }

      id = R.id.item_evaluate_goods_name;
      TextView itemEvaluateGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateGoodsName == null) {
        break missingId;
      }

      // The line id has the same R.id value that other layouts using the name line share, but the
      // lookup is limited to views under this root.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemEvaluateGoodsBinding((ConstraintLayout) rootView, itemEvaluateGoodsCount,
          itemEvaluateGoodsCover, itemEvaluateGoodsImages, itemEvaluateGoodsInput,
          itemEvaluateGoodsName, line);
    }
    // For example, if the EditText is missing, id is R.id.item_evaluate_goods_input and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
