/*
 * Binds the views of the layout R.layout.activity_submit_group_buy_order to typed fields, so
 * callers can reach each widget without their own lookups. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by resource ID and hands all
 * of them, with the root, to the private constructor. Every field is final and set once, so a
 * binding never changes after it is built. If a required view is absent, binding stops with a
 * NullPointerException naming that ID, so a layout edit that drops or renames a view fails at bind
 * time rather than later at first use.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.store.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivitySubmitGroupBuyOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot, which returns it typed
   * as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind that was checked
   * against null first, so none of them is null on a constructed binding.
   */
  @NonNull
  public final MaterialButton btnSubmitOrder;

  @NonNull
  public final FrameLayout carriageLayout;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final TextView deductionTag;

  @NonNull
  public final TextView discountTag;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivGoodsCover;

  @NonNull
  public final FrameLayout pointsDeductionLayout;

  /**
   * sbAnonymize and sbPointDeduction use the imported SwitchButton class rather than a platform
   * widget, so the views under these IDs must be that class or a subclass for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final SwitchButton sbAnonymize;

  @NonNull
  public final SwitchButton sbPointDeduction;

  @NonNull
  public final ConstraintLayout shippingAddressLayout;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvCarriage;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPoints;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsVariation;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores the already-validated views unchanged. Arguments follow the same order as the field
   * declarations and the lookups in bind, so adding a view means updating all three places
   * together.
   */
  private ActivitySubmitGroupBuyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitOrder, @NonNull FrameLayout carriageLayout,
      @NonNull FrameLayout couponLayout, @NonNull TextView deductionTag,
      @NonNull TextView discountTag, @NonNull ImageView divider, @NonNull EditText etRemark,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivGoodsCover,
      @NonNull FrameLayout pointsDeductionLayout, @NonNull SwitchButton sbAnonymize,
      @NonNull SwitchButton sbPointDeduction, @NonNull ConstraintLayout shippingAddressLayout,
      @NonNull FrameLayout specialDiscountLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressHint, @NonNull TextView tvCarriage,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromPoints, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsVariation, @NonNull TextView tvGroupScale,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsCount, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecialDiscount, @NonNull TextView tvTotalPrice) {
    // Plain assignments with no checks of their own, because bind has already rejected any null
    // before this call.
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.carriageLayout = carriageLayout;
    this.couponLayout = couponLayout;
    this.deductionTag = deductionTag;
    this.discountTag = discountTag;
    this.divider = divider;
    this.etRemark = etRemark;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivGoodsCover = ivGoodsCover;
    this.pointsDeductionLayout = pointsDeductionLayout;
    this.sbAnonymize = sbAnonymize;
    this.sbPointDeduction = sbPointDeduction;
    this.shippingAddressLayout = shippingAddressLayout;
    this.specialDiscountLayout = specialDiscountLayout;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvCarriage = tvCarriage;
    this.tvCouponAmount = tvCouponAmount;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPoints = tvDeductedFromPoints;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsVariation = tvGoodsVariation;
    this.tvGroupScale = tvGroupScale;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPointsCount = tvPointsCount;
    this.tvPrice = tvPrice;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to LinearLayout, which holds because bind
   * casts the root to LinearLayout before constructing the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the root, for
   * example by passing getRoot() to an activity's content view.
   */
  @NonNull
  public static ActivitySubmitGroupBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySubmitGroupBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. LayoutInflater then still
    // uses parent to build the root's layout params, while attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_submit_group_buy_order, parent, false);
    // Attaching here, after inflation, means the root is added to parent as a single child. bind
    // then always receives the inflated root itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces from bind as a NullPointerException before the root is
    // returned to the caller. If attachToParent was true, the root has already been added to
    // parent by then.
    return bind(root);
  }

  /**
   * Validates that every required child exists under rootView and wraps them in a new binding.
   * rootView must be the LinearLayout root of this layout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySubmitGroupBuyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit. Any break jumps past the return to the error
    // code below, carrying the last ID tried in id.
    missingId: {
      // id is assigned before each lookup, so after a break it names exactly the view that was not
      // found.
      id = R.id.btnSubmitOrder;
      // findChildViewById searches rootView's descendants through its children, not rootView
      // itself. The result is assigned to the declared type, so a view of a different class under
      // this ID throws ClassCastException here instead of returning null.
      MaterialButton btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.carriageLayout;
      FrameLayout carriageLayout = ViewBindings.findChildViewById(rootView, id);
      if (carriageLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.deductionTag;
      TextView deductionTag = ViewBindings.findChildViewById(rootView, id);
      if (deductionTag == null) {
        break missingId;
      }

      id = R.id.discountTag;
      TextView discountTag = ViewBindings.findChildViewById(rootView, id);
      if (discountTag == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      ShapeableImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.pointsDeductionLayout;
      FrameLayout pointsDeductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsDeductionLayout == null) {
        break missingId;
      }

      // Same lookup pattern as above. Order matters only for which ID is reported: the first
      // missing view in this sequence stops the search, and later views are not checked.
      id = R.id.sbAnonymize;
      SwitchButton sbAnonymize = ViewBindings.findChildViewById(rootView, id);
      if (sbAnonymize == null) {
        break missingId;
      }

      id = R.id.sbPointDeduction;
      SwitchButton sbPointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (sbPointDeduction == null) {
        break missingId;
      }

      // shippingAddressLayout is the only ConstraintLayout looked up. A layout that changes its
      // container type under this ID fails the typed assignment rather than the null check.
      id = R.id.shippingAddressLayout;
      ConstraintLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressHint;
      TextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tvCarriage;
      TextView tvCarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriage == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromCoupon == null) {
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

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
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

      id = R.id.tvGoodsVariation;
      TextView tvGoodsVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsVariation == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsCount;
      TextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscount;
      TextView tvSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all lookups found a view.
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root itself. Its failure throws
      // ClassCastException instead of the NullPointerException used for missing children.
      return new ActivitySubmitGroupBuyOrderBinding((LinearLayout) rootView, btnSubmitOrder,
          carriageLayout, couponLayout, deductionTag, discountTag, divider, etRemark, iv, iv1,
          ivArrow, ivBack, ivGoodsCover, pointsDeductionLayout, sbAnonymize, sbPointDeduction,
          shippingAddressLayout, specialDiscountLayout, tvAddress, tvAddressHint, tvCarriage,
          tvCouponAmount, tvDeductedFromCoupon, tvDeductedFromPoints, tvFinalPrice, tvGoodsCount,
          tvGoodsName, tvGoodsPrice, tvGoodsVariation, tvGroupScale, tvMobile, tvName, tvPoints,
          tvPointsCount, tvPrice, tvSpecialDiscount, tvTotalPrice);
    }
    // Reached only through a break, so id holds the ID of the first view not found.
    // getResourceName turns it into the full resource name, such as a name ending in id/tvAddress
    // when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains the readable resource name rather than the numeric ID, which points
    // directly at the layout entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
