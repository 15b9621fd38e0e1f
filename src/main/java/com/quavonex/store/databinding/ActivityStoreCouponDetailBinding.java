/*
 * Binds the activity_store_coupon_detail layout to typed fields for thirteen child views: the
 * action button, the discount row, a divider, the back image, and nine texts for amount, date,
 * description, discount, name, period, present, share and terms. A caller inflates the layout
 * through inflate, which forwards the root to bind, or calls bind on a root it already has. bind
 * resolves the children in alphabetical field order and throws a NullPointerException naming the
 * first absent one, so a returned binding never carries a null field.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * Holds the coupon detail screen's texts, its share and present entries and its action button.
 */
public final class ActivityStoreCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * Must be a LinearLayout in the layout, because the assignment in bind casts to that type.
   */
  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTerms;

  /**
   * Reachable only from bind, after each of the thirteen lookups has returned a non-null view.
   */
  private ActivityStoreCouponDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction, @NonNull LinearLayout discountLayout, @NonNull View divider, @NonNull ImageView ivBack, @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvDiscount, @NonNull TextView tvName, @NonNull TextView tvPeriod, @NonNull TextView tvPresent, @NonNull TextView tvShare, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.discountLayout = discountLayout;
    this.divider = divider;
    this.ivBack = ivBack;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvPresent = tvPresent;
    this.tvShare = tvShare;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than parent, which is
    // the view bind needs. Attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.activity_store_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so when one fails the code after the block still
      // knows which id it was. For example, a layout without tvPeriod passes the first nine checks
      // and reports tvPeriod.
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a root of another class
      // throws a ClassCastException here.
      return new ActivityStoreCouponDetailBinding((LinearLayout) rootView, btnAction, discountLayout, divider, ivBack, tvAmount, tvDate, tvDescription, tvDiscount, tvName, tvPeriod, tvPresent, tvShare, tvTerms);
    }
    // Only a break reaches this point; the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
