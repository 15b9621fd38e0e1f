/*
 * Wraps the inflated item_coupon layout so callers reach its views as typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the eleven child views by id in a fixed order and calls the private constructor only
 * after all of them are found. A missing id ends in a NullPointerException that names it, and the
 * root must be a ConstraintLayout.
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

import com.quavonex.purchase.R;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView itemCouponAmount;

  /**
   * Declared as ImageView, so the view under item_coupon_cb must be an ImageView or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView itemCouponCb;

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
  public final TextView itemCouponValidityPeriod;

  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * references and checks nothing itself.
   */
  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView itemCouponAmount, @NonNull ImageView itemCouponCb,
      @NonNull TextView itemCouponDiscount, @NonNull LinearLayout itemCouponDiscountLayout,
      @NonNull TextView itemCouponName, @NonNull TextView itemCouponRule,
      @NonNull TextView itemCouponShowRule, @NonNull TextView itemCouponTerms,
      @NonNull TextView itemCouponValidityPeriod, @NonNull View line) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemCouponAmount = itemCouponAmount;
    this.itemCouponCb = itemCouponCb;
    this.itemCouponDiscount = itemCouponDiscount;
    this.itemCouponDiscountLayout = itemCouponDiscountLayout;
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
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from the parent without
    // attaching. Inflating with true would return the parent, not the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order. If both item_coupon_name and line are absent, only
      // item_coupon_name is reported.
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

      id = R.id.item_coupon_cb;
      ImageView itemCouponCb = rootView.findViewById(id);
      if (itemCouponCb == null) {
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

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view message.
      return new ItemCouponBinding((ConstraintLayout) rootView, bg, itemCouponAmount, itemCouponCb,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponName, itemCouponRule,
          itemCouponShowRule, itemCouponTerms, itemCouponValidityPeriod, line);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing item_coupon_terms yields a message ending in id/item_coupon_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
