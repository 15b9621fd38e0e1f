/*
 * Turns the submit-order layout into typed references to its views. Both inflate methods build the
 * view tree from R.layout.activity_submit_order and pass its root to bind, which finds 34 required
 * child views by id and hands them, with the root, to the private constructor. bind stops at the
 * first id it cannot find and throws, so a binding object exists only when every view was found.
 * After that the object holds no state beyond these final references, which never change.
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
 * Instances come only from bind, because the constructor is private. Each public field therefore
 * points at a view that was present in the tree when binding happened.
 */
public final class ActivitySubmitOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is LinearLayout because bind casts the root
   * view to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Material's ShapeableImageView, not a plain ImageView, so the view with this id in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivGoodsCover;

  @NonNull
  public final FrameLayout pointsDeductionLayout;

  /**
   * Typed as the kyleduo SwitchButton. The lookup in bind succeeds only if the layout declares
   * that widget class for this id.
   */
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
   * Parameter order must match the argument list in bind exactly. Most parameters share the
   * TextView type, so swapping two of them would still compile but would wire each field to the
   * wrong view.
   */
  private ActivitySubmitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitOrder, @NonNull FrameLayout carriageLayout,
      @NonNull FrameLayout couponLayout, @NonNull TextView deductionTag,
      @NonNull TextView discountTag, @NonNull ImageView divider, @NonNull EditText etRemark,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivGoodsCover,
      @NonNull FrameLayout pointsDeductionLayout, @NonNull SwitchButton sbPointDeduction,
      @NonNull ConstraintLayout shippingAddressLayout, @NonNull FrameLayout specialDiscountLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressHint, @NonNull TextView tvCarriage,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromPoints, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsVariation, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsCount, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecialDiscount, @NonNull TextView tvTotalPrice) {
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
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPointsCount = tvPointsCount;
    this.tvPrice = tvPrice;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the same LinearLayout that bind received, which satisfies the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. LayoutInflater then ignores the layout_ attributes on
   * the root element, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent's type
    // without adding the view. Adding happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree contains every required id, for example a view inflated
   * elsewhere. The root itself must also be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The block exits normally only through the return at its end. Every failed lookup breaks out
    // to the exception below, carrying the id that failed.
    missingId: {
      id = R.id.btnSubmitOrder;
      // The generic lookup casts to the declared type at the assignment. If a view has the id but
      // the wrong class, this throws ClassCastException instead of taking the break.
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

      // If another widget carries this id, the assignment throws ClassCastException rather than
      // reporting a missing view.
      id = R.id.sbPointDeduction;
      SwitchButton sbPointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (sbPointDeduction == null) {
        break missingId;
      }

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

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This line is reached only after all 34 lookups found a view. If the root is not a
      // LinearLayout, the cast throws ClassCastException, even though every child was present.
      return new ActivitySubmitOrderBinding((LinearLayout) rootView, btnSubmitOrder, carriageLayout,
          couponLayout, deductionTag, discountTag, divider, etRemark, iv, iv1, ivArrow, ivBack,
          ivGoodsCover, pointsDeductionLayout, sbPointDeduction, shippingAddressLayout,
          specialDiscountLayout, tvAddress, tvAddressHint, tvCarriage, tvCouponAmount,
          tvDeductedFromCoupon, tvDeductedFromPoints, tvFinalPrice, tvGoodsCount, tvGoodsName,
          tvGoodsPrice, tvGoodsVariation, tvMobile, tvName, tvPoints, tvPointsCount, tvPrice,
          tvSpecialDiscount, tvTotalPrice);
    }
    // The id holds the first lookup that failed, in the order above. For example, if only
    // tvCarriage is absent, the nineteen earlier lookups succeed, id is left as R.id.tvCarriage,
    // and the message names that resource in package:id/tvCarriage form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which is unchecked, so callers of bind
    // and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
