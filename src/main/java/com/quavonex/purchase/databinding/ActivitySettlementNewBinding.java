/*
 * Holds direct references to the required views of the activity_settlement_new layout, so callers
 * can reach them without repeated id lookups. Both inflate overloads lead to the three-argument
 * inflate, which inflates the layout and passes its root to bind. bind looks up each child by id
 * and calls the private constructor only after all lookups succeed, so every instance comes out of
 * bind with every field set. A missing id, or a root or child of an unexpected class, ends
 * construction with an exception instead of producing a partial binding. All fields are final and
 * are never reassigned after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.purchase.R;

public final class ActivitySettlementNewBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it is given to LinearLayout, so this is that
   * same object, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container found under R.id.addressFragment. The binding holds only the container
   * view and does not track anything later added inside it.
   */
  @NonNull
  public final FrameLayout addressFragment;

  @NonNull
  public final TextView btnSettlement;

  @NonNull
  public final LinearLayout childLayout;

  /**
   * One of two RecyclerView fields. This one maps to R.id.childList, while recyclerView maps to
   * R.id.recyclerView, so the two must not be swapped when code attaches adapters.
   */
  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final FrameLayout couponLayout;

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
   * Typed with the SwitchButton class from the com.kyleduo.switchbutton library rather than a
   * platform widget.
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

  private ActivitySettlementNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addressFragment, @NonNull TextView btnSettlement,
      @NonNull LinearLayout childLayout, @NonNull RecyclerView childList,
      @NonNull FrameLayout couponLayout, @NonNull TextView courseInfo,
      @NonNull FrameLayout extraInfoFragment, @NonNull TextView inputInviteCode,
      @NonNull FrameLayout inviteCodeDeductedLayout,
      @NonNull LinearLayout inviteCodeDiscountLayout, @NonNull FrameLayout inviteCodeLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeleteDiscount,
      @NonNull FrameLayout pointsDeductedLayout, @NonNull TextView pointsDeduction,
      @NonNull ConstraintLayout pointsLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout specialDiscountLayout, @NonNull SwitchButton switchButton,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseOriginalPrice,
      @NonNull TextView tvDeductedFromCoupon, @NonNull TextView tvDeductedFromInviteCode,
      @NonNull TextView tvDeductedFromPoints, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvInviteCodeDiscount, @NonNull TextView tvMyPoints,
      @NonNull TextView tvPointsDeductionTip, @NonNull TextView tvRealPrice,
      @NonNull TextView tvSpecialDiscount, @NonNull TextView tvTotalPrice) {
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
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root's
   * concrete class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the layout_ attributes on the
   * root element have nothing to build LayoutParams from, so they are not applied by this call.
   */
  @NonNull
  public static ActivitySettlementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies the root's
    // LayoutParams, and the explicit addView below does the attaching, so the value here is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_settlement_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout, not only one made by inflate. Each
   * required id is searched for among rootView's descendants through
   * ViewBindings.findChildViewById, in the same order as the fields are declared.
   */
  @NonNull
  public static ActivitySettlementNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this labeled block skips the return at its end and goes straight to the throw
    // after it. Because id is assigned before each lookup, it still holds the id that failed. For
    // example, if every view up to tvFinalPrice is present but tvFinalPrice is not, the break
    // leaves id equal to R.id.tvFinalPrice, and the views after it are never searched.
    missingId: {
      id = R.id.addressFragment;
      FrameLayout addressFragment = ViewBindings.findChildViewById(rootView, id);
      if (addressFragment == null) {
        break missingId;
      }

      id = R.id.btnSettlement;
      TextView btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.childLayout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.childList;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // The resource id is course_info, not the field name courseInfo, so a failure here is
      // reported as a name ending in id/course_info.
      id = R.id.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.extraInfoFragment;
      FrameLayout extraInfoFragment = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoFragment == null) {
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

      id = R.id.pointsDeductedLayout;
      FrameLayout pointsDeductedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsDeductedLayout == null) {
        break missingId;
      }

      // Also a snake-case id; a failure message shows points_deduction, not the field name
      // pointsDeduction.
      id = R.id.points_deduction;
      TextView pointsDeduction = ViewBindings.findChildViewById(rootView, id);
      if (pointsDeduction == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      ConstraintLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // The generic lookup result is cast to SwitchButton when it is assigned. If the layout
      // declares a different class for this id, bind throws a ClassCastException here instead of
      // the missing-view exception.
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

      id = R.id.tvDeductedFromPoints;
      TextView tvDeductedFromPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromPoints == null) {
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

      id = R.id.tvMyPoints;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsDeductionTip;
      TextView tvPointsDeductionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDeductionTip == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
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

      // The cast to LinearLayout comes only after all lookups succeed. A root of a different class
      // that still contains every id passes the lookups and fails here with a ClassCastException.
      return new ActivitySettlementNewBinding((LinearLayout) rootView, addressFragment,
          btnSettlement, childLayout, childList, couponLayout, courseInfo, extraInfoFragment,
          inputInviteCode, inviteCodeDeductedLayout, inviteCodeDiscountLayout, inviteCodeLayout,
          ivBack, ivDeleteDiscount, pointsDeductedLayout, pointsDeduction, pointsLayout,
          recyclerView, specialDiscountLayout, switchButton, tvCourseName, tvCourseOriginalPrice,
          tvDeductedFromCoupon, tvDeductedFromInviteCode, tvDeductedFromPoints, tvFinalPrice,
          tvInviteCodeDiscount, tvMyPoints, tvPointsDeductionTip, tvRealPrice, tvSpecialDiscount,
          tvTotalPrice);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message names
    // the view as the layout declares it, for example ending in id/tvTotalPrice if that view was
    // the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries that name. A layout missing several required
    // views reports only the first one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
