/*
 * Binds the item_coupon_center layout to typed fields, following the same inflate-then-bind path
 * as ItemCouponBinding. It also holds a MaterialButton and a second ImageView in place of that
 * class's ImageView under item_coupon_cb, twelve child views in all. The field types and ids match
 * ItemGetCouponBinding, but this class inflates a different layout resource. Every lookup must
 * succeed before an instance exists, and the root must be a ConstraintLayout.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ItemCouponCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned, because every field is final and set once in the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView itemCouponAmount;

  @NonNull
  public final TextView itemCouponDiscount;

  @NonNull
  public final LinearLayout itemCouponDiscountLayout;

  /**
   * Requires the Material Components library at runtime. The view under item_coupon_get must be a
   * MaterialButton or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton itemCouponGet;

  /**
   * Declared as ImageView. bind only checks that a view with this id exists and leaves its
   * visibility as the layout sets it.
   */
  @NonNull
  public final ImageView itemCouponHasGotten;

  @NonNull
  public final TextView itemCouponName;

  @NonNull
  public final TextView itemCouponRule;

  @NonNull
  public final TextView itemCouponShowRule;

  @NonNull
  public final TextView itemCouponTerms;

  @NonNull
  public final TextView itemCouponValidityPeriod;

  @NonNull
  public final View line;

  /**
   * Parameter order must match the argument order in bind. Several arguments share the type
   * TextView, so swapping two of them would compile and silently bind the wrong views.
   */
  private ItemCouponCenterBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView itemCouponAmount, @NonNull TextView itemCouponDiscount,
      @NonNull LinearLayout itemCouponDiscountLayout, @NonNull MaterialButton itemCouponGet,
      @NonNull ImageView itemCouponHasGotten, @NonNull TextView itemCouponName,
      @NonNull TextView itemCouponRule, @NonNull TextView itemCouponShowRule,
      @NonNull TextView itemCouponTerms, @NonNull TextView itemCouponValidityPeriod,
      @NonNull View line) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemCouponAmount = itemCouponAmount;
    this.itemCouponDiscount = itemCouponDiscount;
    this.itemCouponDiscountLayout = itemCouponDiscountLayout;
    this.itemCouponGet = itemCouponGet;
    this.itemCouponHasGotten = itemCouponHasGotten;
    this.itemCouponName = itemCouponName;
    this.itemCouponRule = itemCouponRule;
    this.itemCouponShowRule = itemCouponShowRule;
    this.itemCouponTerms = itemCouponTerms;
    this.itemCouponValidityPeriod = itemCouponValidityPeriod;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so callers passing true must
   * supply a container.
   */
  @NonNull
  public static ItemCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; adding it to the parent happens
    // separately afterwards, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_coupon_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing id is reported. Views found before
      // it are dropped with the block's locals.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.item_coupon_amount;
      TextView itemCouponAmount = rootView.findViewById(id);
      if (itemCouponAmount == null) {
        break missingId;
      }

      id = R.id.item_coupon_discount;
      TextView itemCouponDiscount = rootView.findViewById(id);
      if (itemCouponDiscount == null) {
        break missingId;
      }

      id = R.id.item_coupon_discount_layout;
      LinearLayout itemCouponDiscountLayout = rootView.findViewById(id);
      if (itemCouponDiscountLayout == null) {
        break missingId;
      }

      // The generic findViewById return is cast to MaterialButton at this assignment, so a plain
      // Button under this id throws here.
      id = R.id.item_coupon_get;
      MaterialButton itemCouponGet = rootView.findViewById(id);
      if (itemCouponGet == null) {
        break missingId;
      }

      id = R.id.item_coupon_has_gotten;
      ImageView itemCouponHasGotten = rootView.findViewById(id);
      if (itemCouponHasGotten == null) {
        break missingId;
      }

      id = R.id.item_coupon_name;
      TextView itemCouponName = rootView.findViewById(id);
      if (itemCouponName == null) {
        break missingId;
      }

      id = R.id.item_coupon_rule;
      TextView itemCouponRule = rootView.findViewById(id);
      if (itemCouponRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_show_rule;
      TextView itemCouponShowRule = rootView.findViewById(id);
      if (itemCouponShowRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_terms;
      TextView itemCouponTerms = rootView.findViewById(id);
      if (itemCouponTerms == null) {
        break missingId;
      }

      id = R.id.item_coupon_validity_period;
      TextView itemCouponValidityPeriod = rootView.findViewById(id);
      if (itemCouponValidityPeriod == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred until all twelve views are found.
      return new ItemCouponCenterBinding((ConstraintLayout) rootView, bg, itemCouponAmount,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponGet, itemCouponHasGotten,
          itemCouponName, itemCouponRule, itemCouponShowRule, itemCouponTerms,
          itemCouponValidityPeriod, line);
    }
    // Only a break reaches here. getResourceName converts the int id to its full name, for example
    // a message ending in id/item_coupon_get if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
