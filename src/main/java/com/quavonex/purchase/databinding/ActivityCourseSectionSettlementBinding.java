/*
 * Holds typed references to the views of the activity_course_section_settlement layout, so callers
 * do not have to look views up again. Either inflate overload builds the view tree from that
 * layout and hands it to bind. bind finds each required id in a fixed order and calls the private
 * constructor only when every lookup succeeds. getRoot then returns the top LinearLayout for
 * display. The instance keeps no state beyond these final references, and a missing view stops
 * binding with a NullPointerException naming the first absent id.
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

/**
 * Callers read the public fields directly. Because bind has already checked every one of them
 * against null, no field needs a null check at use.
 */
public final class ActivityCourseSectionSettlementBinding implements ViewBinding {
  /**
   * Top LinearLayout of the tree. bind casts the view it is given to this type, so a layout whose
   * top element is another class fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettlement;

  @NonNull
  public final FrameLayout couponLayout;

  /**
   * A Guideline draws nothing, yet bind still treats it as required like every other id, so
   * removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCourseCover;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  /**
   * The cast in bind needs the layout element with this id to be this third-party class or a
   * subclass of it.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOriginalPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPurchasedContent;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvHasDiscount;

  @NonNull
  public final TextView tvHasReduction;

  @NonNull
  public final TextView tvPointsDeductionTip;

  @NonNull
  public final TextView tvPurchasedContentCount;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The constructor is private, so the only way to get an instance is through bind, either
   * directly or via inflate, and each argument has been found non-null first.
   */
  private ActivityCourseSectionSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettlement, @NonNull FrameLayout couponLayout,
      @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivCourseCover, @NonNull FrameLayout specialDiscountLayout,
      @NonNull SwitchButton switchButton, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseOriginalPrice,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromPurchasedContent, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvHasDiscount, @NonNull TextView tvHasReduction,
      @NonNull TextView tvPointsDeductionTip, @NonNull TextView tvPurchasedContentCount,
      @NonNull TextView tvSpecialDiscount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.couponLayout = couponLayout;
    this.guideline = guideline;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCourseCover = ivCourseCover;
    this.specialDiscountLayout = specialDiscountLayout;
    this.switchButton = switchButton;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCourseName = tvCourseName;
    this.tvCourseOriginalPrice = tvCourseOriginalPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPurchasedContent = tvDeductedFromPurchasedContent;
    this.tvFinalPrice = tvFinalPrice;
    this.tvHasDiscount = tvHasDiscount;
    this.tvHasReduction = tvHasReduction;
    this.tvPointsDeductionTip = tvPointsDeductionTip;
    this.tvPurchasedContentCount = tvPurchasedContentCount;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Required by ViewBinding. It returns the same top view that bind received when the binding was
   * built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The inflater then gives the root no layout params
   * derived from a container, and the tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCourseSectionSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSectionSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // done separately below, so bind always receives the inflated root; with attachToRoot true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_course_section_settlement, parent, false);
    // A true attachToParent reaches parent.addView, so the caller must pass a non-null container
    // whenever it asks to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that was already inflated, as long as it contains every id looked up below
   * and its top view is a LinearLayout.
   */
  @NonNull
  public static ActivityCourseSectionSettlementBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its id.
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // holding the one that failed. The order therefore decides what is reported: with both
    // couponLayout and tvTotalPrice absent, only couponLayout is named.
    missingId: {
      id = R.id.btnSettlement;
      // findViewById searches rootView and its descendants. If the id belongs to a view of another
      // type, the cast throws ClassCastException instead of taking the null path.
      MaterialButton btnSettlement = (MaterialButton) rootView.findViewById(id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = (FrameLayout) rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      RoundedImageView ivCourseCover = (RoundedImageView) rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = (FrameLayout) rootView.findViewById(id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = (TextView) rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseOriginalPrice;
      TextView tvCourseOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvCourseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = (TextView) rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = (TextView) rootView.findViewById(id);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromPurchasedContent;
      TextView tvDeductedFromPurchasedContent = (TextView) rootView.findViewById(id);
      if (tvDeductedFromPurchasedContent == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = (TextView) rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvHasDiscount;
      TextView tvHasDiscount = (TextView) rootView.findViewById(id);
      if (tvHasDiscount == null) {
        break missingId;
      }

      id = R.id.tvHasReduction;
      TextView tvHasReduction = (TextView) rootView.findViewById(id);
      if (tvHasReduction == null) {
        break missingId;
      }

      id = R.id.tvPointsDeductionTip;
      TextView tvPointsDeductionTip = (TextView) rootView.findViewById(id);
      if (tvPointsDeductionTip == null) {
        break missingId;
      }

      id = R.id.tvPurchasedContentCount;
      TextView tvPurchasedContentCount = (TextView) rootView.findViewById(id);
      if (tvPurchasedContentCount == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscount;
      TextView tvSpecialDiscount = (TextView) rootView.findViewById(id);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This line is reached only when all twenty-one lookups returned non-null. The cast of the
      // root to LinearLayout happens here, after the children have been confirmed.
      return new ActivityCourseSectionSettlementBinding((LinearLayout) rootView, btnSettlement,
          couponLayout, guideline, icon, ivBack, ivCourseCover, specialDiscountLayout, switchButton,
          tvCouponAmount, tvCourseName, tvCourseOriginalPrice, tvCurrentPrice, tvDeductedFromCoupon,
          tvDeductedFromPurchasedContent, tvFinalPrice, tvHasDiscount, tvHasReduction,
          tvPointsDeductionTip, tvPurchasedContentCount, tvSpecialDiscount, tvTotalPrice);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry form, so the
    // message ends in something like id/couponLayout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the exception is the only outcome when a required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
