/*
 * Binds the views of the R.layout.activity_order_detail layout to typed, non-null final fields, so
 * callers reach each view without repeating id lookups. Instances come only from inflate or bind.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up every
 * required child by id in a fixed order and passes them all to the private constructor. If any id
 * is absent, bind throws a NullPointerException naming the first missing resource, so a returned
 * binding always has every field set. getRoot returns the root LinearLayout itself rather than a
 * looked-up child.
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

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

/**
 * Holds one strong reference per required view plus the root, so keeping a binding alive keeps the
 * whole inflated view tree reachable. Nothing can be reassigned after construction because every
 * field is final.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * LinearLayout, and is never searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same order. Adding a
   * view means adding it in all three places at matching positions. Many parameters share the
   * TextView type, so an argument placed in the wrong slot still compiles and silently binds the
   * wrong view.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialButton btnCancelOrder;

  @NonNull
  public final MaterialButton btnCheckGroup;

  @NonNull
  public final MaterialButton btnDeleteOrder;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnRefund;

  /**
   * Bound from R.id.course_info, the one id here whose spelling differs from its field name;
   * renaming that id in the layout must be matched in bind.
   */
  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final LinearLayout createTimeLayout;

  @NonNull
  public final LinearLayout dealTimeLayout;

  @NonNull
  public final FrameLayout deductedFromCouponLayout;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final FrameLayout groupDeductedLayout;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final FrameLayout groupingHeader;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast, yet bind still
   * requires the id to exist.
   */
  @NonNull
  public final View helper;

  @NonNull
  public final FrameLayout inviteCodeDeductedLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivStateBg;

  @NonNull
  public final LinearLayout payTimeLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final FrameLayout pointsDeductedLayout;

  /**
   * Only the reference is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final FrameLayout successHeader;

  /**
   * Bound from R.id.text; like every other field it must be found under rootView or bind fails.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromGroup;

  @NonNull
  public final TextView tvDeductedFromInviteCode;

  @NonNull
  public final TextView tvDeductedFromPoints;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTotalPrice;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPaymentWay;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSpecialDeduction;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments without null
   * checks of its own and relies on bind having rejected every missing view first.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialButton btnCancelOrder,
      @NonNull MaterialButton btnCheckGroup, @NonNull MaterialButton btnDeleteOrder,
      @NonNull MaterialButton btnPay, @NonNull MaterialButton btnRefund,
      @NonNull TextView courseInfo, @NonNull LinearLayout createTimeLayout,
      @NonNull LinearLayout dealTimeLayout, @NonNull FrameLayout deductedFromCouponLayout,
      @NonNull LinearLayout extraInfoLayout, @NonNull FrameLayout groupDeductedLayout,
      @NonNull LinearLayout groupLayout, @NonNull FrameLayout groupingHeader, @NonNull View helper,
      @NonNull FrameLayout inviteCodeDeductedLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull ImageView ivState, @NonNull ImageView ivStateBg,
      @NonNull LinearLayout payTimeLayout, @NonNull LinearLayout paymentLayout,
      @NonNull FrameLayout pointsDeductedLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout specialDiscountLayout, @NonNull ConstraintLayout stateLayout,
      @NonNull FrameLayout successHeader, @NonNull TextView text, @NonNull TextView tvAddress,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDealTime,
      @NonNull TextView tvDeductedFromCoupon, @NonNull TextView tvDeductedFromGroup,
      @NonNull TextView tvDeductedFromInviteCode, @NonNull TextView tvDeductedFromPoints,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTotalPrice, @NonNull TextView tvGroupScale,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPrice, @NonNull TextView tvPaymentTime,
      @NonNull TextView tvPaymentWay, @NonNull TextView tvQQ, @NonNull TextView tvSchool,
      @NonNull TextView tvSpecialDeduction, @NonNull TextView tvState, @NonNull TextView tvTeacher,
      @NonNull TextView tvUserInfo) {
    // Each assignment copies a reference, not a view, so changes made through a field act on the
    // same objects that sit in the inflated tree.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCheckGroup = btnCheckGroup;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnPay = btnPay;
    this.btnRefund = btnRefund;
    this.courseInfo = courseInfo;
    this.createTimeLayout = createTimeLayout;
    this.dealTimeLayout = dealTimeLayout;
    this.deductedFromCouponLayout = deductedFromCouponLayout;
    this.extraInfoLayout = extraInfoLayout;
    this.groupDeductedLayout = groupDeductedLayout;
    this.groupLayout = groupLayout;
    this.groupingHeader = groupingHeader;
    this.helper = helper;
    this.inviteCodeDeductedLayout = inviteCodeDeductedLayout;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivState = ivState;
    this.ivStateBg = ivStateBg;
    this.payTimeLayout = payTimeLayout;
    this.paymentLayout = paymentLayout;
    this.pointsDeductedLayout = pointsDeductedLayout;
    this.recyclerView = recyclerView;
    this.specialDiscountLayout = specialDiscountLayout;
    this.stateLayout = stateLayout;
    this.successHeader = successHeader;
    this.text = text;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvDealTime = tvDealTime;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromGroup = tvDeductedFromGroup;
    this.tvDeductedFromInviteCode = tvDeductedFromInviteCode;
    this.tvDeductedFromPoints = tvDeductedFromPoints;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTotalPrice = tvGoodsTotalPrice;
    this.tvGroupScale = tvGroupScale;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPaymentWay = tvPaymentWay;
    this.tvQQ = tvQQ;
    this.tvSchool = tvSchool;
    this.tvSpecialDeduction = tvSpecialDeduction;
    this.tvState = tvState;
    this.tvTeacher = tvTeacher;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The root therefore gets no layout params generated
   * from a parent; use the three-argument form when the parent's params matter.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. It returns the binding for the new root whether or not
   * that root is attached to parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. The parent is still used to build the
    // root's layout params, and the return value is always the inflated root rather than the
    // parent. The actual attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attachment, so a missing id throws only once the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Validates and collects every required child of rootView in one pass. It returns a fully
   * populated binding, or throws before any instance exists. ViewBindings.findChildViewById
   * searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit. Any lookup that returns null breaks out
    // past the return statement, leaving id set to the id that failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was missing.
      // Only the first missing view in this order is reported: if both btnPay and tvUserInfo were
      // absent, the message would name btnPay.
      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      MaterialButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnCheckGroup;
      MaterialButton btnCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGroup == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrder;
      MaterialButton btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnRefund;
      MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      // Layout id course_info maps to the field courseInfo; keep this lookup in step with the
      // field if either name changes.
      id = R.id.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.createTimeLayout;
      LinearLayout createTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (createTimeLayout == null) {
        break missingId;
      }

      id = R.id.dealTimeLayout;
      LinearLayout dealTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealTimeLayout == null) {
        break missingId;
      }

      id = R.id.deductedFromCouponLayout;
      FrameLayout deductedFromCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductedFromCouponLayout == null) {
        break missingId;
      }

      id = R.id.extraInfoLayout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.groupDeductedLayout;
      FrameLayout groupDeductedLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupDeductedLayout == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupingHeader;
      FrameLayout groupingHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupingHeader == null) {
        break missingId;
      }

      // Looked up as plain View, so any widget type carrying R.id.helper satisfies this check.
      id = R.id.helper;
      View helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.inviteCodeDeductedLayout;
      FrameLayout inviteCodeDeductedLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeDeductedLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivStateBg;
      ImageView ivStateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBg == null) {
        break missingId;
      }

      id = R.id.payTimeLayout;
      LinearLayout payTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLayout == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.pointsDeductedLayout;
      FrameLayout pointsDeductedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsDeductedLayout == null) {
        break missingId;
      }

      // Fails only when no view carries R.id.recyclerView; a view of another type under that id is
      // not caught here, because the result is assigned to the declared type without an explicit
      // type check.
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

      id = R.id.stateLayout;
      ConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.successHeader;
      FrameLayout successHeader = ViewBindings.findChildViewById(rootView, id);
      if (successHeader == null) {
        break missingId;
      }

      // The id is simply R.id.text. Names like this are easy to reuse elsewhere in a layout, and
      // the first match found under rootView is the one bound.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDealTime;
      TextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromGroup;
      TextView tvDeductedFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromGroup == null) {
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

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTotalPrice;
      TextView tvGoodsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentTime;
      TextView tvPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tvPaymentWay;
      TextView tvPaymentWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentWay == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvSpecialDeduction;
      TextView tvSpecialDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDeduction == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // This is the last required view. Control reaches the constructor call only after all
      // lookups above have returned non-null.
      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding a root of any other type
      // throws ClassCastException here, after every child was already found. Arguments must stay
      // in the constructor's parameter order.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, addressLayout,
          btnCancelOrder, btnCheckGroup, btnDeleteOrder, btnPay, btnRefund, courseInfo,
          createTimeLayout, dealTimeLayout, deductedFromCouponLayout, extraInfoLayout,
          groupDeductedLayout, groupLayout, groupingHeader, helper, inviteCodeDeductedLayout,
          ivBack, ivLocation, ivState, ivStateBg, payTimeLayout, paymentLayout,
          pointsDeductedLayout, recyclerView, specialDiscountLayout, stateLayout, successHeader,
          text, tvAddress, tvCreateTime, tvDealTime, tvDeductedFromCoupon, tvDeductedFromGroup,
          tvDeductedFromInviteCode, tvDeductedFromPoints, tvGoodsName, tvGoodsPrice,
          tvGoodsTotalPrice, tvGroupScale, tvOrderNo, tvOrderPrice, tvPaymentTime, tvPaymentWay,
          tvQQ, tvSchool, tvSpecialDeduction, tvState, tvTeacher, tvUserInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and would itself throw if the id were unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the non-null contract of bind and of both inflate
    // overloads holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
