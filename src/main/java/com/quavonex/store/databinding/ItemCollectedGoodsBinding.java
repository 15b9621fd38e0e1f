/*
 * Wraps one inflated item_collected_goods row whose root is a ConstraintLayout, exposing its
 * guideline, cover image and four text views as final fields. Both inflate overloads end in bind,
 * and callers holding an already inflated root call bind directly, so every instance passes the
 * same lookups. bind finds each child by id, builds the holder through the private constructor,
 * and throws if any child is absent. The fields never change after construction, so a holder can
 * be kept with its row and reused.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ItemCollectedGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView itemCollectedGoodsCover;

  @NonNull
  public final TextView itemCollectedGoodsDescription;

  @NonNull
  public final TextView itemCollectedGoodsName;

  @NonNull
  public final TextView itemCollectedGoodsPrice;

  @NonNull
  public final TextView itemCollectedGoodsRemove;

  /**
   * Private, so an instance only exists after bind has found all six children.
   */
  private ItemCollectedGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ShapeableImageView itemCollectedGoodsCover,
      @NonNull TextView itemCollectedGoodsDescription, @NonNull TextView itemCollectedGoodsName,
      @NonNull TextView itemCollectedGoodsPrice, @NonNull TextView itemCollectedGoodsRemove) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCollectedGoodsCover = itemCollectedGoodsCover;
    this.itemCollectedGoodsDescription = itemCollectedGoodsDescription;
    this.itemCollectedGoodsName = itemCollectedGoodsName;
    this.itemCollectedGoodsPrice = itemCollectedGoodsPrice;
    this.itemCollectedGoodsRemove = itemCollectedGoodsRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that instead. This way bind always
    // receives the inflated root, and a non-null parent still supplies the layout params the root
    // is measured with.
    View root = inflater.inflate(R.layout.item_collected_goods, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the throw below while id still holds the id being
    // searched for.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_collected_goods_cover;
      ShapeableImageView itemCollectedGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectedGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_collected_goods_description;
      TextView itemCollectedGoodsDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectedGoodsDescription == null) {
        break missingId;
      }

      id = R.id.item_collected_goods_name;
      TextView itemCollectedGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectedGoodsName == null) {
        break missingId;
      }

      id = R.id.item_collected_goods_price;
      TextView itemCollectedGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectedGoodsPrice == null) {
        break missingId;
      }

      id = R.id.item_collected_goods_remove;
      TextView itemCollectedGoodsRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectedGoodsRemove == null) {
        break missingId;
      }

      return new ItemCollectedGoodsBinding((ConstraintLayout) rootView, guideline,
          itemCollectedGoodsCover, itemCollectedGoodsDescription, itemCollectedGoodsName,
          itemCollectedGoodsPrice, itemCollectedGoodsRemove);
    }
    // Reached only through a break. If the guideline is found but the cover is not, id is
    // R.id.item_collected_goods_cover, and getResourceName turns it into a
    // package:id/item_collected_goods_cover style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
