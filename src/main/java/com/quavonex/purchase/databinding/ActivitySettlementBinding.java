/*
 * Gives typed access to the views of the activity_settlement layout: price and discount text
 * views, coupon, points, invite-code and special-discount containers, a switch, and back and
 * delete images under a LinearLayout root. Both inflate overloads produce the root view and pass
 * it to bind, which resolves twenty-two children by ID in a fixed order and hands them to the
 * private constructor. The resulting object's references never change; callers read the public
 * final fields and show getRoot(). Construction fails with a NullPointerException naming the first
 * child that cannot be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.purchase.R;

public final class ActivitySettlementBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind supplies it after casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view found under R.id.btnSettlement must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnSettlement;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final TextView inputInviteCode;

  @NonNull
  public final FrameLayout inviteCodeDeductedLayout;

  /**
   * Unlike the other containers here it is a LinearLayout, and the lookup in bind assigns it as
   * one.
   */
  @NonNull
  public final LinearLayout inviteCodeDiscountLayout;

  @NonNull
  public final FrameLayout inviteCodeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteDiscount;

  @NonNull
  public final FrameLayout pointsLayout;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  /**
   * A SwitchButton from the com.kyleduo.switchbutton library rather than a platform widget, so the
   * layout must use that class for this ID.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOriginalPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromInviteCode;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvInviteCodeDiscount;

  @NonNull
  public final TextView tvPointsDeductionTip;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument reaches it as
   * null; it stores references and checks nothing.
   */
  private ActivitySettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSettlement, @NonNull FrameLayout couponLayout,
      @NonNull TextView courseInfo, @NonNull TextView inputInviteCode,
      @NonNull FrameLayout inviteCodeDeductedLayout,
      @NonNull LinearLayout inviteCodeDiscountLayout, @NonNull FrameLayout inviteCodeLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeleteDiscount,
      @NonNull FrameLayout pointsLayout, @NonNull FrameLayout specialDiscountLayout,
      @NonNull SwitchButton switchButton, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOriginalPrice, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvDeductedFromCoupon, @NonNull TextView tvDeductedFromInviteCode,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvInviteCodeDiscount,
      @NonNull TextView tvPointsDeductionTip, @NonNull TextView tvSpecialDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.couponLayout = couponLayout;
    this.courseInfo = courseInfo;
    this.inputInviteCode = inputInviteCode;
    this.inviteCodeDeductedLayout = inviteCodeDeductedLayout;
    this.inviteCodeDiscountLayout = inviteCodeDiscountLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.ivBack = ivBack;
    this.ivDeleteDiscount = ivDeleteDiscount;
    this.pointsLayout = pointsLayout;
    this.specialDiscountLayout = specialDiscountLayout;
    this.switchButton = switchButton;
    this.tvCourseName = tvCourseName;
    this.tvCourseOriginalPrice = tvCourseOriginalPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromInviteCode = tvDeductedFromInviteCode;
    this.tvFinalPrice = tvFinalPrice;
    this.tvInviteCodeDiscount = tvInviteCodeDiscount;
    this.tvPointsDeductionTip = tvPointsDeductionTip;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are built for the root from its XML layout_
    // attributes and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided only by attachToParent below, while
    // parent still lets the inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_settlement, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so asking to attach takes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id is overwritten before each lookup, so when a break fires it holds exactly the ID that
    // failed. For example, if couponLayout is absent, btnSettlement is found, id becomes
    // R.id.couponLayout, the break skips the remaining twenty lookups and the constructor, and the
    // message names couponLayout even if later views are also missing.
    missingId: {
      id = R.id.btnSettlement;
      // findChildViewById returns its result as the declared type, so a view of an unrelated class
      // under this ID surfaces as a ClassCastException on this assignment instead of the
      // missing-view exception.
      TextView btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // The resource name course_info differs in style from the field name courseInfo; renaming
      // either side must keep this pairing.
      id = R.id.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.inputInviteCode;
      TextView inputInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inputInviteCode == null) {
        break missingId;
      }

      id = R.id.inviteCodeDeductedLayout;
      FrameLayout inviteCodeDeductedLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeDeductedLayout == null) {
        break missingId;
      }

      id = R.id.inviteCodeDiscountLayout;
      LinearLayout inviteCodeDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeDiscountLayout == null) {
        break missingId;
      }

      id = R.id.inviteCodeLayout;
      FrameLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDeleteDiscount;
      ImageView ivDeleteDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDiscount == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      FrameLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseOriginalPrice;
      TextView tvCourseOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromInviteCode;
      TextView tvDeductedFromInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromInviteCode == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeDiscount;
      TextView tvInviteCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeDiscount == null) {
        break missingId;
      }

      id = R.id.tvPointsDeductionTip;
      TextView tvPointsDeductionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDeductionTip == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscount;
      TextView tvSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list exactly; since many are
      // TextViews, swapping two would still compile but bind the wrong views.
      return new ActivitySettlementBinding((LinearLayout) rootView, btnSettlement, couponLayout,
          courseInfo, inputInviteCode, inviteCodeDeductedLayout, inviteCodeDiscountLayout,
          inviteCodeLayout, ivBack, ivDeleteDiscount, pointsLayout, specialDiscountLayout,
          switchButton, tvCourseName, tvCourseOriginalPrice, tvCurrentPrice, tvDeductedFromCoupon,
          tvDeductedFromInviteCode, tvFinalPrice, tvInviteCodeDiscount, tvPointsDeductionTip,
          tvSpecialDiscount, tvTotalPrice);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
