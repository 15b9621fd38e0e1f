/*
 * Binds the views of the activity_discount_section_settlement layout to typed final fields, so
 * callers reach each one without their own findViewById calls. Control enters through either
 * inflate method or straight through bind. inflate builds the view tree and hands its root to
 * bind, which looks up each of thirty-one required children by ID and passes them, with the root,
 * to the private constructor. A binding exists only when every child was found and the root is a
 * LinearLayout; otherwise bind throws before any object is made. Instances hold no other state,
 * and no field changes after construction.
 */
package com.zallafen.android.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zallafen.android.R;

/**
 * Adding a view means adding a field, a constructor parameter and a lookup in bind, and keeping
 * the constructor call at the end of bind in the same order as the parameters.
 */
public final class ActivityDiscountSectionSettlementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is non-null in any instance, because bind throws instead of
   * passing a null. Callers need no null checks once they hold a binding.
   */
  @NonNull
  public final FrameLayout addressFragment;

  @NonNull
  public final TextView btnSettlement;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final FrameLayout couponLayout;

  /**
   * Bound to R.id.course_info, so the field name does not match the ID spelling. The same holds
   * for pointsDeduction, which is bound to R.id.points_deduction.
   */
  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final FrameLayout extraInfoFragment;

  @NonNull
  public final TextView inputInviteCode;

  @NonNull
  public final FrameLayout inviteCodeDeductedLayout;

  @NonNull
  public final LinearLayout inviteCodeDiscountLayout;

  @NonNull
  public final FrameLayout inviteCodeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteDiscount;

  @NonNull
  public final FrameLayout pointsDeductedLayout;

  @NonNull
  public final TextView pointsDeduction;

  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  /**
   * Typed as the library SwitchButton widget. If the view at R.id.switchButton is of another
   * class, bind fails with a ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOriginalPrice;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromInviteCode;

  @NonNull
  public final TextView tvDeductedFromPoints;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvInviteCodeDiscount;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvPointsDeductionTip;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  private ActivityDiscountSectionSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addressFragment, @NonNull TextView btnSettlement,
      @NonNull LinearLayout childLayout, @NonNull RecyclerView childList,
      @NonNull FrameLayout couponLayout, @NonNull TextView courseInfo,
      @NonNull FrameLayout extraInfoFragment, @NonNull TextView inputInviteCode,
      @NonNull FrameLayout inviteCodeDeductedLayout, @NonNull LinearLayout inviteCodeDiscountLayout,
      @NonNull FrameLayout inviteCodeLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeleteDiscount, @NonNull FrameLayout pointsDeductedLayout,
      @NonNull TextView pointsDeduction, @NonNull ConstraintLayout pointsLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout specialDiscountLayout,
      @NonNull SwitchButton switchButton, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOriginalPrice, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromInviteCode, @NonNull TextView tvDeductedFromPoints,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvInviteCodeDiscount,
      @NonNull TextView tvMyPoints, @NonNull TextView tvPointsDeductionTip,
      @NonNull TextView tvRealPrice, @NonNull TextView tvSpecialDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.addressFragment = addressFragment;
    this.btnSettlement = btnSettlement;
    this.childLayout = childLayout;
    this.childList = childList;
    this.couponLayout = couponLayout;
    this.courseInfo = courseInfo;
    this.extraInfoFragment = extraInfoFragment;
    this.inputInviteCode = inputInviteCode;
    this.inviteCodeDeductedLayout = inviteCodeDeductedLayout;
    this.inviteCodeDiscountLayout = inviteCodeDiscountLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.ivBack = ivBack;
    this.ivDeleteDiscount = ivDeleteDiscount;
    this.pointsDeductedLayout = pointsDeductedLayout;
    this.pointsDeduction = pointsDeduction;
    this.pointsLayout = pointsLayout;
    this.recyclerView = recyclerView;
    this.specialDiscountLayout = specialDiscountLayout;
    this.switchButton = switchButton;
    this.tvCourseName = tvCourseName;
    this.tvCourseOriginalPrice = tvCourseOriginalPrice;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromInviteCode = tvDeductedFromInviteCode;
    this.tvDeductedFromPoints = tvDeductedFromPoints;
    this.tvFinalPrice = tvFinalPrice;
    this.tvInviteCodeDiscount = tvInviteCodeDiscount;
    this.tvMyPoints = tvMyPoints;
    this.tvPointsDeductionTip = tvPointsDeductionTip;
    this.tvRealPrice = tvRealPrice;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the LinearLayout to pass to setContentView or to return as a fragment's view. Every
   * child field was found below this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the layout root's layout_ attributes have no
   * parent LayoutParams to resolve against.
   */
  @NonNull
  public static ActivityDiscountSectionSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountSectionSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the new root rather than parent, and
    // bind needs that root. When parent is given, it still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_discount_section_settlement, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated and checks only IDs and view types. Any LinearLayout
   * holding views of the right classes under these IDs will bind, while a root of another type
   * throws ClassCastException at the final cast, after every lookup has passed.
   */
  @NonNull
  public static ActivityDiscountSectionSettlementBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw
    // below. id is assigned before each lookup, so on leaving the block it names the view that was
    // just missing.
    missingId: {
      id = R.id.addressFragment;
      // findChildViewById returns null when no view under the root has the ID. That null is the
      // only failure this block tests.
      FrameLayout addressFragment = ViewBindings.findChildViewById(rootView, R.id.addressFragment);
      if (addressFragment == null) {
        break missingId;
      }

      id = R.id.btnSettlement;
      TextView btnSettlement = ViewBindings.findChildViewById(rootView, R.id.btnSettlement);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.childLayout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, R.id.childLayout);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.childList;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, R.id.childList);
      if (childList == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, R.id.couponLayout);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, R.id.course_info);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.extraInfoFragment;
      FrameLayout extraInfoFragment = ViewBindings.findChildViewById(rootView, R.id.extraInfoFragment);
      if (extraInfoFragment == null) {
        break missingId;
      }

      id = R.id.inputInviteCode;
      TextView inputInviteCode = ViewBindings.findChildViewById(rootView, R.id.inputInviteCode);
      if (inputInviteCode == null) {
        break missingId;
      }

      id = R.id.inviteCodeDeductedLayout;
      FrameLayout inviteCodeDeductedLayout = ViewBindings.findChildViewById(rootView, R.id.inviteCodeDeductedLayout);
      if (inviteCodeDeductedLayout == null) {
        break missingId;
      }

      id = R.id.inviteCodeDiscountLayout;
      LinearLayout inviteCodeDiscountLayout = ViewBindings.findChildViewById(rootView, R.id.inviteCodeDiscountLayout);
      if (inviteCodeDiscountLayout == null) {
        break missingId;
      }

      id = R.id.inviteCodeLayout;
      FrameLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, R.id.inviteCodeLayout);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDeleteDiscount;
      ImageView ivDeleteDiscount = ViewBindings.findChildViewById(rootView, R.id.ivDeleteDiscount);
      if (ivDeleteDiscount == null) {
        break missingId;
      }

      id = R.id.pointsDeductedLayout;
      FrameLayout pointsDeductedLayout = ViewBindings.findChildViewById(rootView, R.id.pointsDeductedLayout);
      if (pointsDeductedLayout == null) {
        break missingId;
      }

      id = R.id.points_deduction;
      TextView pointsDeduction = ViewBindings.findChildViewById(rootView, R.id.points_deduction);
      if (pointsDeduction == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      ConstraintLayout pointsLayout = ViewBindings.findChildViewById(rootView, R.id.pointsLayout);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = ViewBindings.findChildViewById(rootView, R.id.specialDiscountLayout);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, R.id.switchButton);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, R.id.tvCourseName);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseOriginalPrice;
      TextView tvCourseOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.tvCourseOriginalPrice);
      if (tvCourseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = ViewBindings.findChildViewById(rootView, R.id.tvDeductedFromCoupon);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromInviteCode;
      TextView tvDeductedFromInviteCode = ViewBindings.findChildViewById(rootView, R.id.tvDeductedFromInviteCode);
      if (tvDeductedFromInviteCode == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromPoints;
      TextView tvDeductedFromPoints = ViewBindings.findChildViewById(rootView, R.id.tvDeductedFromPoints);
      if (tvDeductedFromPoints == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, R.id.tvFinalPrice);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeDiscount;
      TextView tvInviteCodeDiscount = ViewBindings.findChildViewById(rootView, R.id.tvInviteCodeDiscount);
      if (tvInviteCodeDiscount == null) {
        break missingId;
      }

      id = R.id.tvMyPoints;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, R.id.tvMyPoints);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsDeductionTip;
      TextView tvPointsDeductionTip = ViewBindings.findChildViewById(rootView, R.id.tvPointsDeductionTip);
      if (tvPointsDeductionTip == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, R.id.tvRealPrice);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscount;
      TextView tvSpecialDiscount = ViewBindings.findChildViewById(rootView, R.id.tvSpecialDiscount);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, R.id.tvTotalPrice);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The argument order must follow the
      // constructor's parameters one for one.
      return new ActivityDiscountSectionSettlementBinding((LinearLayout) rootView, addressFragment,
          btnSettlement, childLayout, childList, couponLayout, courseInfo, extraInfoFragment,
          inputInviteCode, inviteCodeDeductedLayout, inviteCodeDiscountLayout, inviteCodeLayout,
          ivBack, ivDeleteDiscount, pointsDeductedLayout, pointsDeduction, pointsLayout, recyclerView,
          specialDiscountLayout, switchButton, tvCourseName, tvCourseOriginalPrice,
          tvDeductedFromCoupon, tvDeductedFromInviteCode, tvDeductedFromPoints, tvFinalPrice,
          tvInviteCodeDiscount, tvMyPoints, tvPointsDeductionTip, tvRealPrice, tvSpecialDiscount,
          tvTotalPrice);
    }
    // Worked example: if couponLayout is absent, the block exits at the fifth lookup with id equal
    // to R.id.couponLayout. The message then ends with a resource name of the form
    // package:id/couponLayout. Views checked later are not reported, even if they are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true, so no caller ever gets
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
