/*
 * Wraps the item_cart_goods layout by finding sixteen child views once and keeping typed
 * references to them. Both inflate overloads inflate item_cart_goods and pass the result to bind,
 * which checks every id in a fixed sequence. bind returns an instance only when all sixteen are
 * present; otherwise it throws a NullPointerException naming the first id not found. The stored
 * references include two ConstraintLayout helpers as well as the visible controls, all tied to the
 * lifetime of the inflated tree.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ItemCartGoodsBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so a layout whose root is not a ConstraintLayout fails there
   * instead of at getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views that position others without drawing
   * content, yet bind still requires both to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline;

  /**
   * Held as a TextView, so text can be set on it directly.
   */
  @NonNull
  public final TextView helper;

  @NonNull
  public final ImageView itemAddGoodsCount;

  @NonNull
  public final MaterialButton itemGetCoupon;

  /**
   * Two LinearLayout containers are bound alongside their own children, so callers can toggle a
   * whole group as well as the views inside it.
   */
  @NonNull
  public final LinearLayout itemGoodsCategoryLayout;

  @NonNull
  public final TextView itemGoodsCount;

  @NonNull
  public final LinearLayout itemGoodsCountLayout;

  @NonNull
  public final ShapeableImageView itemGoodsCover;

  @NonNull
  public final TextView itemGoodsCurrentPrice;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsOriginalPrice;

  @NonNull
  public final MaterialButton itemGoodsSku;

  @NonNull
  public final TextView itemGoodsStock;

  @NonNull
  public final ImageView itemShoppingCartCb;

  @NonNull
  public final ImageView itemSubtractGoodsCount;

  /**
   * Only bind calls this, after confirming that all sixteen views exist, so every field assigned
   * here is non-null.
   */
  private ItemCartGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline, @NonNull TextView helper,
      @NonNull ImageView itemAddGoodsCount, @NonNull MaterialButton itemGetCoupon,
      @NonNull LinearLayout itemGoodsCategoryLayout, @NonNull TextView itemGoodsCount,
      @NonNull LinearLayout itemGoodsCountLayout, @NonNull ShapeableImageView itemGoodsCover,
      @NonNull TextView itemGoodsCurrentPrice, @NonNull TextView itemGoodsName,
      @NonNull TextView itemGoodsOriginalPrice, @NonNull MaterialButton itemGoodsSku,
      @NonNull TextView itemGoodsStock, @NonNull ImageView itemShoppingCartCb,
      @NonNull ImageView itemSubtractGoodsCount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline = guideline;
    this.helper = helper;
    this.itemAddGoodsCount = itemAddGoodsCount;
    this.itemGetCoupon = itemGetCoupon;
    this.itemGoodsCategoryLayout = itemGoodsCategoryLayout;
    this.itemGoodsCount = itemGoodsCount;
    this.itemGoodsCountLayout = itemGoodsCountLayout;
    this.itemGoodsCover = itemGoodsCover;
    this.itemGoodsCurrentPrice = itemGoodsCurrentPrice;
    this.itemGoodsName = itemGoodsName;
    this.itemGoodsOriginalPrice = itemGoodsOriginalPrice;
    this.itemGoodsSku = itemGoodsSku;
    this.itemGoodsStock = itemGoodsStock;
    this.itemShoppingCartCb = itemShoppingCartCb;
    this.itemSubtractGoodsCount = itemSubtractGoodsCount;
  }

  /**
   * Returns the root that bind cast and stored, unchanged for the lifetime of the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root without container-derived layout
   * params.
   */
  @NonNull
  public static ItemCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive fitting layout params; attaching is
    // handled separately below so the flag is honoured in one place.
    View root = inflater.inflate(R.layout.item_cart_goods, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws here, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Walks all sixteen ids in the order written and returns an instance only if each lookup is
   * non-null.
   */
  @NonNull
  public static ItemCartGoodsBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, which is the one that failed when control
    // leaves the block by break.
    int id;
    // A break from any check jumps past the constructor call to the error path; if item_get_coupon
    // and item_goods_sku are both absent, id stops at item_get_coupon and later ids are never
    // searched.
    missingId: {
      id = R.id.barrier;
      // Searches rootView's descendants; a view with this id but another class raises
      // ClassCastException at the assignment instead of null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.helper;
      TextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.item_add_goods_count;
      ImageView itemAddGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemAddGoodsCount == null) {
        break missingId;
      }

      id = R.id.item_get_coupon;
      MaterialButton itemGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (itemGetCoupon == null) {
        break missingId;
      }

      id = R.id.item_goods_category_layout;
      LinearLayout itemGoodsCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCategoryLayout == null) {
        break missingId;
      }

      id = R.id.item_goods_count;
      TextView itemGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCount == null) {
        break missingId;
      }

      id = R.id.item_goods_count_layout;
      LinearLayout itemGoodsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCountLayout == null) {
        break missingId;
      }

      id = R.id.item_goods_cover;
      ShapeableImageView itemGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_goods_current_price;
      TextView itemGoodsCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCurrentPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_goods_original_price;
      TextView itemGoodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsOriginalPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_sku;
      MaterialButton itemGoodsSku = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsSku == null) {
        break missingId;
      }

      id = R.id.item_goods_stock;
      TextView itemGoodsStock = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsStock == null) {
        break missingId;
      }

      // Bound as an ImageView, so any checked state is not held by this view type.
      id = R.id.item_shopping_cart_cb;
      ImageView itemShoppingCartCb = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartCb == null) {
        break missingId;
      }

      id = R.id.item_subtract_goods_count;
      ImageView itemSubtractGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtractGoodsCount == null) {
        break missingId;
      }

      // All sixteen were found; the root cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ItemCartGoodsBinding((ConstraintLayout) rootView, barrier, guideline, helper,
          itemAddGoodsCount, itemGetCoupon, itemGoodsCategoryLayout, itemGoodsCount,
          itemGoodsCountLayout, itemGoodsCover, itemGoodsCurrentPrice, itemGoodsName,
          itemGoodsOriginalPrice, itemGoodsSku, itemGoodsStock, itemShoppingCartCb,
          itemSubtractGoodsCount);
    }
    // getResourceName yields the full package:type/name of the failed id for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent id in lookup order, not every absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
