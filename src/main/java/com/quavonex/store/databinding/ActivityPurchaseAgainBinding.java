/*
 * Binds the views of the activity_purchase_again layout to typed final fields, so callers can
 * reach them without findViewById. Both inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind looks up each required child by id, in field order, and
 * stops at the first one that is absent. On success it passes every found view to the private
 * constructor; otherwise it throws NullPointerException naming the missing id. An instance holds
 * only these references, and bind is the only code that creates one.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.store.R;

public final class ActivityPurchaseAgainBinding implements ViewBinding {
  /**
   * Root of the tree: it is not looked up by id but is the view given to bind, cast to
   * LinearLayoutCompat, and getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field holds the child that bind found by the id of the same name. None is null
   * once an instance exists, because bind throws before it constructs the binding if any lookup
   * fails.
   */
  @NonNull
  public final MaterialButton btnSubmitOrder;

  @NonNull
  public final FrameLayout carriageLayout;

  @NonNull
  public final FrameLayout couponLayout;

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
  public final FrameLayout pointsDeductionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared with the imported SwitchButton class, so the view carrying this id in the layout must
   * be of that class for bind to succeed.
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
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsCount;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores references and checks nothing itself; bind has already checked them. Many parameters
   * share the type TextView, so swapping two arguments in bind's call would still compile but bind
   * the wrong views.
   */
  private ActivityPurchaseAgainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSubmitOrder, @NonNull FrameLayout carriageLayout,
      @NonNull FrameLayout couponLayout, @NonNull ImageView divider, @NonNull EditText etRemark,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull FrameLayout pointsDeductionLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwitchButton sbPointDeduction,
      @NonNull ConstraintLayout shippingAddressLayout,
      @NonNull FrameLayout specialDiscountLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressHint, @NonNull TextView tvCarriage, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvDeductedFromCoupon, @NonNull TextView tvDeductedFromPoints,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGoodsPrice, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvPoints, @NonNull TextView tvPointsCount,
      @NonNull TextView tvSpecialDiscount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.carriageLayout = carriageLayout;
    this.couponLayout = couponLayout;
    this.divider = divider;
    this.etRemark = etRemark;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.pointsDeductionLayout = pointsDeductionLayout;
    this.recyclerView = recyclerView;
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
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPointsCount = tvPointsCount;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Gives ViewBinding users the inflated layout root, typed as LinearLayoutCompat rather than
   * plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; this is the same as calling
   * the three-argument form with null and false.
   */
  @NonNull
  public static ActivityPurchaseAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used by LayoutInflater only to build layout params for the root. Attachment,
   * if requested, is done here by addView.
   */
  @NonNull
  public static ActivityPurchaseAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root instead of the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_purchase_again, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 28 required ids, and rootView itself must be a
   * LinearLayoutCompat. The first absent id in lookup order is the one reported. For example, if
   * tvCarriage and tvName were both missing, only tvCarriage is named, since it is checked first.
   */
  @NonNull
  public static ActivityPurchaseAgainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // break missingId skips the return and lands on the error path after the block, with id still
    // holding the id whose lookup came back null.
    missingId: {
      id = R.id.btnSubmitOrder;
      // The lookup's return type is inferred from the variable. A view with this id but of another
      // class therefore fails here with ClassCastException, not with the NullPointerException
      // below.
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

      id = R.id.pointsDeductionLayout;
      FrameLayout pointsDeductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsDeductionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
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

      // Reached only when all 28 lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivityPurchaseAgainBinding((LinearLayoutCompat) rootView, btnSubmitOrder,
          carriageLayout, couponLayout, divider, etRemark, iv, iv1, ivArrow, ivBack,
          pointsDeductionLayout, recyclerView, sbPointDeduction, shippingAddressLayout,
          specialDiscountLayout, tvAddress, tvAddressHint, tvCarriage, tvCouponAmount,
          tvDeductedFromCoupon, tvDeductedFromPoints, tvFinalPrice, tvGoodsPrice, tvMobile, tvName,
          tvPoints, tvPointsCount, tvSpecialDiscount, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; in the example
    // above that is com.quavonex.store:id/tvCarriage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what guarantees that every field of a built
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
