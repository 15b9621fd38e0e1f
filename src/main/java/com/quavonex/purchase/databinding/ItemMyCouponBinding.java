/*
 * Wraps one inflated item_my_coupon layout, a ConstraintLayout root, in eleven typed fields:
 * coupon text views, a discount container, a use button and two plain views. Both inflate
 * overloads end in bind, which looks up every view by id under the root in field order. If any
 * view is missing, bind throws a NullPointerException naming the first absent id, so no instance
 * ever holds a null field. Callers fill the text views and attach listeners through the public
 * fields, and use getRoot to place the layout.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class at R.id.bg. Only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView itemCouponAmount;

  @NonNull
  public final TextView itemCouponDiscount;

  @NonNull
  public final LinearLayout itemCouponDiscountLayout;

  @NonNull
  public final TextView itemCouponName;

  @NonNull
  public final TextView itemCouponRule;

  @NonNull
  public final TextView itemCouponShowRule;

  @NonNull
  public final TextView itemCouponTerms;

  @NonNull
  public final MaterialButton itemCouponUse;

  @NonNull
  public final TextView itemCouponValidityPeriod;

  @NonNull
  public final View line;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so the fields are fixed and
   * non-null for the life of the binding.
   */
  private ItemMyCouponBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView itemCouponAmount, @NonNull TextView itemCouponDiscount,
      @NonNull LinearLayout itemCouponDiscountLayout, @NonNull TextView itemCouponName,
      @NonNull TextView itemCouponRule, @NonNull TextView itemCouponShowRule,
      @NonNull TextView itemCouponTerms, @NonNull MaterialButton itemCouponUse,
      @NonNull TextView itemCouponValidityPeriod, @NonNull View line) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemCouponAmount = itemCouponAmount;
    this.itemCouponDiscount = itemCouponDiscount;
    this.itemCouponDiscountLayout = itemCouponDiscountLayout;
    this.itemCouponName = itemCouponName;
    this.itemCouponRule = itemCouponRule;
    this.itemCouponShowRule = itemCouponShowRule;
    this.itemCouponTerms = itemCouponTerms;
    this.itemCouponUse = itemCouponUse;
    this.itemCouponValidityPeriod = itemCouponValidityPeriod;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the coupon root itself while the parent still supplies layout
    // params. addView then attaches it only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The eleven lookups run from bg to line, and id tracks the one being tried. For example, if
    // bg, item_coupon_amount and item_coupon_discount exist but item_coupon_discount_layout does
    // not, the block exits with that id, and it alone is named.
    missingId: {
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

      id = R.id.item_coupon_use;
      MaterialButton itemCouponUse = rootView.findViewById(id);
      if (itemCouponUse == null) {
        break missingId;
      }

      id = R.id.item_coupon_validity_period;
      TextView itemCouponValidityPeriod = rootView.findViewById(id);
      if (itemCouponValidityPeriod == null) {
        break missingId;
      }

      // Like bg, line is looked up as a plain View, so any view type with this id satisfies the
      // check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. A root of any other
      // type throws ClassCastException even when every child view is present.
      return new ItemMyCouponBinding((ConstraintLayout) rootView, bg, itemCouponAmount,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponName, itemCouponRule,
          itemCouponShowRule, itemCouponTerms, itemCouponUse, itemCouponValidityPeriod, line);
    }
    // getResourceName returns the package:type/entry form of the missing id, which is used as the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
