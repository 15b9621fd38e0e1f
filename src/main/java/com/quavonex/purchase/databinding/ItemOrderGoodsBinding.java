/*
 * Binds one goods line of an order under a ConstraintLayout root: a RoundedImageView cover, name
 * and price texts, and a Guideline. It follows the same inflate-then-bind path as the other item
 * holders. bind searches four ids in order and returns a holder only when all are present,
 * throwing otherwise. Each holder is independent and keeps only final references to the views it
 * found.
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

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions siblings within a ConstraintLayout and draws nothing, yet bind
   * still fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemOrderListGoodsCover;

  @NonNull
  public final TextView itemOrderListGoodsName;

  @NonNull
  public final TextView itemOrderListGoodsPrice;

  private ItemOrderGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RoundedImageView itemOrderListGoodsCover,
      @NonNull TextView itemOrderListGoodsName, @NonNull TextView itemOrderListGoodsPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemOrderListGoodsCover = itemOrderListGoodsCover;
    this.itemOrderListGoodsName = itemOrderListGoodsName;
    this.itemOrderListGoodsPrice = itemOrderListGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go guideline, cover, name, price; if the name is missing, id is
    // R.id.item_order_list_goods_name at the break and the price is never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_order_list_goods_cover;
      RoundedImageView itemOrderListGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_order_list_goods_name;
      TextView itemOrderListGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListGoodsName == null) {
        break missingId;
      }

      id = R.id.item_order_list_goods_price;
      TextView itemOrderListGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListGoodsPrice == null) {
        break missingId;
      }

      // All four views are non-null here; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemOrderGoodsBinding((ConstraintLayout) rootView, guideline,
          itemOrderListGoodsCover, itemOrderListGoodsName, itemOrderListGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
