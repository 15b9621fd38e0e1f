/*
 * Wraps the activity_initiate_group_buy layout so that callers reach its 21 child views through
 * typed final fields instead of repeated lookups. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or they call bind directly on a tree they already
 * hold. The private constructor is reached only from bind. bind either finds every required view
 * and returns a binding with all fields set, or throws, so a returned instance never holds a null
 * field. The top view of the layout must be a LinearLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityInitiateGroupBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettlement;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView pointDeduction;

  @NonNull
  public final SwitchButton sbAnonymize;

  @NonNull
  public final SwitchButton sbPointDeduction;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPurchasedContent;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPurchasedContentCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  private ActivityInitiateGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettlement, @NonNull TextView coupon,
      @NonNull FrameLayout couponLayout, @NonNull Guideline guideline, @NonNull ImageView icon,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover, @NonNull View line1,
      @NonNull TextView pointDeduction, @NonNull SwitchButton sbAnonymize,
      @NonNull SwitchButton sbPointDeduction, @NonNull TextView tvCoupon,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromPurchasedContent, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvGroupScale, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPurchasedContentCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.guideline = guideline;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.line1 = line1;
    this.pointDeduction = pointDeduction;
    this.sbAnonymize = sbAnonymize;
    this.sbPointDeduction = sbPointDeduction;
    this.tvCoupon = tvCoupon;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPurchasedContent = tvDeductedFromPurchasedContent;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGroupScale = tvGroupScale;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPurchasedContentCount = tvPurchasedContentCount;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes from XML get
    // no parent to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit parent without
    // adding the root to it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_initiate_group_buy, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, but the lookups search only inside root, so attaching does
    // not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a null check breaks out of this labelled
    // block, id still names the first view that was not found and the later lookups are skipped.
    missingId: {
      id = R.id.btnSettlement;
      // findViewById searches root and its descendants and returns the first match. The result is
      // cast to the declared type on assignment, so a view with this id but an unrelated class
      // throws ClassCastException and never reaches the null check.
      MaterialButton btnSettlement = rootView.findViewById(id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pointDeduction;
      TextView pointDeduction = rootView.findViewById(id);
      if (pointDeduction == null) {
        break missingId;
      }

      id = R.id.sbAnonymize;
      SwitchButton sbAnonymize = rootView.findViewById(id);
      if (sbAnonymize == null) {
        break missingId;
      }

      id = R.id.sbPointDeduction;
      SwitchButton sbPointDeduction = rootView.findViewById(id);
      if (sbPointDeduction == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = rootView.findViewById(id);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromPurchasedContent;
      TextView tvDeductedFromPurchasedContent = rootView.findViewById(id);
      if (tvDeductedFromPurchasedContent == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = rootView.findViewById(id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasedContentCount;
      TextView tvPurchasedContentCount = rootView.findViewById(id);
      if (tvPurchasedContentCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast throws ClassCastException if bind was
      // given a tree whose top view is not a LinearLayout.
      return new ActivityInitiateGroupBuyBinding((LinearLayout) rootView, btnSettlement, coupon,
          couponLayout, guideline, icon, ivBack, ivCover, line1, pointDeduction, sbAnonymize,
          sbPointDeduction, tvCoupon, tvCurrentPrice, tvDeductedFromCoupon,
          tvDeductedFromPurchasedContent, tvFinalPrice, tvGroupScale, tvOriginalPrice,
          tvPurchasedContentCount, tvTitle, tvTotalPrice);
    }
    // Example: if tvTitle is absent, id holds R.id.tvTitle here, and getResourceName turns that
    // int into its full package:type/entry name, so the message ends with id/tvTitle and names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
