/*
 * Wraps one goods item view under a ConstraintLayout root: a RoundedImageView cover, name and
 * price texts, two text views named for discount and reduction, and a Guideline. inflate builds
 * the tree and passes it to bind. bind resolves six children in order and either builds the holder
 * or throws for the first absent id. The holder only keeps references; filling in text or images
 * is left to the caller through the public fields.
 */
package com.quavonex.purchase.databinding;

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

import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other child, so removing it from the layout makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemGoodsCover;

  @NonNull
  public final TextView itemGoodsHasDiscount;

  @NonNull
  public final TextView itemGoodsHasReduction;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsPrice;

  private ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RoundedImageView itemGoodsCover, @NonNull TextView itemGoodsHasDiscount,
      @NonNull TextView itemGoodsHasReduction, @NonNull TextView itemGoodsName,
      @NonNull TextView itemGoodsPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemGoodsCover = itemGoodsCover;
    this.itemGoodsHasDiscount = itemGoodsHasDiscount;
    this.itemGoodsHasReduction = itemGoodsHasReduction;
    this.itemGoodsName = itemGoodsName;
    this.itemGoodsPrice = itemGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup sets id to R.id.guideline, and each later lookup overwrites it just before
    // its own search, so at any break id matches the view that came back null.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_goods_cover;
      // findChildViewById's result is cast to the declared type on assignment, so a view of
      // another class under item_goods_cover throws ClassCastException here rather than the
      // missing-view error.
      RoundedImageView itemGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_goods_has_discount;
      TextView itemGoodsHasDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsHasDiscount == null) {
        break missingId;
      }

      id = R.id.item_goods_has_reduction;
      TextView itemGoodsHasReduction = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsHasReduction == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_goods_price;
      TextView itemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      return new ItemGoodsBinding((ConstraintLayout) rootView, guideline, itemGoodsCover,
          itemGoodsHasDiscount, itemGoodsHasReduction, itemGoodsName, itemGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
