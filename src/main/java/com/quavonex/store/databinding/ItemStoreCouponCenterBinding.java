/*
 * Gives typed access to the item_store_coupon_center layout: a ConstraintLayout root with twelve
 * required child views, among them the amount, discount, name, rule, terms and validity texts, a
 * get button, a received-state image, and two plain views named bg and line. Either inflate
 * overload inflates the layout and then delegates to bind. bind looks the children up one at a
 * time in a fixed order, stops at the first one that is absent, and only builds the binding when
 * all twelve are present. A binding therefore never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

public final class ItemStoreCouponCenterBinding implements ViewBinding {
  /**
   * This field is returned by getRoot, which narrows the View type of ViewBinding.getRoot to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg and line are typed as plain View, so only View methods are reachable on them without a
   * cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView itemCouponAmount;

  @NonNull
  public final TextView itemCouponDiscount;

  @NonNull
  public final LinearLayout itemCouponDiscountLayout;

  /**
   * Typed as MaterialButton, so a view with this ID whose class is not MaterialButton fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton itemCouponGet;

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
   * The constructor is private and only stores references, so bind is the only way to get an
   * instance and every field has passed its null check.
   */
  private ItemStoreCouponCenterBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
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
  public static ItemStoreCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_coupon_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCouponCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before searching, so when a break jumps out of the block, id holds
      // exactly the ID that failed.
      id = R.id.bg;
      // findChildViewById calls findViewById on each child of the root, so a match can sit at any
      // depth below the root but never be the root itself.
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

      id = R.id.item_coupon_get;
      // The result is assigned to a MaterialButton variable, so a found view of another class
      // throws ClassCastException here rather than producing the missing-view message.
      MaterialButton itemCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponGet == null) {
        break missingId;
      }

      id = R.id.item_coupon_has_gotten;
      ImageView itemCouponHasGotten = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponHasGotten == null) {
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

      id = R.id.item_coupon_validity_period;
      TextView itemCouponValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponValidityPeriod == null) {
        break missingId;
      }

      // This is the last lookup. If only line is absent, all eleven earlier lookups succeed and
      // the exception names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it is checked only after every
      // child lookup has passed.
      return new ItemStoreCouponCenterBinding((ConstraintLayout) rootView, bg, itemCouponAmount,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponGet, itemCouponHasGotten,
          itemCouponName, itemCouponRule, itemCouponShowRule, itemCouponTerms,
          itemCouponValidityPeriod, line);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.quavonex.store:id/line when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers of bind and inflate need no throws clause or
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
