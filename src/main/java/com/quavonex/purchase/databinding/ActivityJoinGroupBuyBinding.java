/*
 * Holds the same 21 typed view fields, in the same lookup order, as
 * ActivityInitiateGroupBuyBinding, but builds them from the activity_join_group_buy layout. The
 * two classes share no code, so a view added to this layout needs its own field, constructor
 * argument and lookup here. inflate builds the tree and hands it to bind. bind checks each view in
 * turn and either returns a binding with all fields set or throws for the first one missing. The
 * root must be a LinearLayout.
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

public final class ActivityJoinGroupBuyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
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
   * Declared as a plain View, so any view class carrying this id is accepted.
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

  /**
   * Private, so a binding can only come from bind, which passes it views already checked for null.
   */
  private ActivityJoinGroupBuyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityJoinGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams built from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies LayoutParams here, and
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_join_group_buy, parent, false);
    // A true flag with a null parent fails at addView, so a caller asking to attach must also pass
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind look only under root, so whether it was attached to parent does not
    // affect them.
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so breaking out of this block leaves id on the
    // first view that was not found, and nothing after it is looked up.
    missingId: {
      id = R.id.btnSettlement;
      // The search covers root and its descendants; the returned view is cast to the field's type
      // when assigned, so a mismatched class with this id throws ClassCastException rather than
      // producing null.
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
      // The declared type is the library's RoundedImageView, so an ordinary ImageView with this id
      // in the layout fails the cast.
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

      // Reached only after all 21 lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityJoinGroupBuyBinding((LinearLayout) rootView, btnSettlement, coupon,
          couponLayout, guideline, icon, ivBack, ivCover, line1, pointDeduction, sbAnonymize,
          sbPointDeduction, tvCoupon, tvCurrentPrice, tvDeductedFromCoupon,
          tvDeductedFromPurchasedContent, tvFinalPrice, tvGroupScale, tvOriginalPrice,
          tvPurchasedContentCount, tvTitle, tvTotalPrice);
    }
    // Example: with couponLayout absent, the checks for btnSettlement and coupon pass, id is left
    // at R.id.couponLayout, and the message ends with its package:type/entry name,
    // id/couponLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
