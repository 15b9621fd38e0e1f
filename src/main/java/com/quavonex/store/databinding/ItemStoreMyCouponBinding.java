/*
 * Gives typed access to the item_store_my_coupon layout: a ConstraintLayout root with eleven
 * required child views. These are the amount, discount, name, rule, show-rule, terms and validity
 * texts, a discount container, a use button, and two plain views named bg and line. Either inflate
 * overload inflates the layout and delegates to bind. bind checks the children one by one in a
 * fixed order and builds a binding only when all eleven exist, so no field is ever null. The field
 * names match those in ItemStoreCouponCenterBinding, but the two classes share no type, so code
 * written for one cannot take the other.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

public final class ItemStoreMyCouponBinding implements ViewBinding {
  /**
   * This field is returned by getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView itemCouponAmount;

  @NonNull
  public final TextView itemCouponDiscount;

  /**
   * This is typed as a LinearLayout, so its children can be reached directly; a view with this ID
   * of another ViewGroup class fails in bind.
   */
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

  /**
   * A MaterialButton is required here; any other class under this ID throws ClassCastException in
   * bind.
   */
  @NonNull
  public final MaterialButton itemCouponUse;

  @NonNull
  public final TextView itemCouponValidityPeriod;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without casting.
   */
  @NonNull
  public final View line;

  /**
   * The constructor is private, so instances come only from bind after every lookup has passed.
   */
  private ItemStoreMyCouponBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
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
  public static ItemStoreMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params during inflation; attaching is left to the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMyCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that the break leaves it pointing at the view that
      // was not found.
      id = R.id.bg;
      // findChildViewById returns null when the root is not a ViewGroup, so a non-group root stops
      // at this first check with a message naming bg.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.item_coupon_amount;
      TextView itemCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponAmount == null) {
        break missingId;
      }

      id = R.id.item_coupon_discount;
      TextView itemCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDiscount == null) {
        break missingId;
      }

      id = R.id.item_coupon_discount_layout;
      LinearLayout itemCouponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_name;
      TextView itemCouponName = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponName == null) {
        break missingId;
      }

      id = R.id.item_coupon_rule;
      TextView itemCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_show_rule;
      TextView itemCouponShowRule = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponShowRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_terms;
      TextView itemCouponTerms = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponTerms == null) {
        break missingId;
      }

      // For example, if every text view is found but the use button is absent, id equals
      // R.id.item_coupon_use at the break and the message names it.
      id = R.id.item_coupon_use;
      MaterialButton itemCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponUse == null) {
        break missingId;
      }

      id = R.id.item_coupon_validity_period;
      TextView itemCouponValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponValidityPeriod == null) {
        break missingId;
      }

      // This is the last check. Passing it means all eleven views were found, and only the root
      // cast remains.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // all lookups have succeeded.
      return new ItemStoreMyCouponBinding((ConstraintLayout) rootView, bg, itemCouponAmount,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponName, itemCouponRule,
          itemCouponShowRule, itemCouponTerms, itemCouponUse, itemCouponValidityPeriod, line);
    }
    // getResourceName converts the saved numeric ID into a readable package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
