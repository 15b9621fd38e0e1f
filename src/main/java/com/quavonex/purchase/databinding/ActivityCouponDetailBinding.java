/*
 * Gives callers typed, non-null references to fifteen views of the activity_coupon_detail layout,
 * whose root is a ConstraintLayout. inflate creates the layout without letting LayoutInflater
 * attach it, optionally adds it to a parent itself, and passes the root to bind. bind finds each
 * view by ID in declaration order and only constructs the binding once all fifteen are present;
 * the first absent ID ends the search and is reported in a NullPointerException.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout titleBar;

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
   * Reached only from bind, so each argument has already passed its null check.
   */
  private ActivityCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout discountLayout, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull FrameLayout titleBar, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscount, @NonNull TextView tvName,
      @NonNull TextView tvPeriod, @NonNull TextView tvPresent, @NonNull TextView tvShare,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.contentLayout = contentLayout;
    this.discountLayout = discountLayout;
    this.divider = divider;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; passing parent lets the
    // inflater build layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error: lookups run top to bottom, and the first null one breaks
    // out with id naming it. For example, a layout lacking both tvDate and tvTerms reports tvDate,
    // the eighth lookup, because the search stops there.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view type is accepted here, so this lookup fails only when no view has the ID.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = rootView.findViewById(id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // fifteen lookups have succeeded.
      return new ActivityCouponDetailBinding((ConstraintLayout) rootView, btnAction, contentLayout,
          discountLayout, divider, ivBack, titleBar, tvAmount, tvDate, tvDescription, tvDiscount,
          tvName, tvPeriod, tvPresent, tvShare, tvTerms);
    }
    // Turns the ID kept from the break into its package:type/name resource name, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
