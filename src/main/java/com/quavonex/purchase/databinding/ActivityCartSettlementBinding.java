/*
 * Gives callers typed, non-null references to the fourteen views of the activity_cart_settlement
 * layout. A caller either inflates the layout through inflate, which hands the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up each view by ID in a fixed
 * order and builds the object only when every lookup succeeds; otherwise it throws with the name
 * of the first missing ID. The root must itself be a LinearLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.purchase.R;

public final class ActivityCartSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitOrder;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton sbPointDeduction;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPurchasedContent;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private: instances come only from bind, which passes each view after checking it is non-null,
   * so every public field can be used without a null check.
   */
  private ActivityCartSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitOrder, @NonNull FrameLayout couponLayout,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton sbPointDeduction, @NonNull FrameLayout specialDiscountLayout,
      @NonNull TextView tvCoinAmount, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvDeductedFromCoupon, @NonNull TextView tvDeductedFromPurchasedContent,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecialDiscount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.couponLayout = couponLayout;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sbPointDeduction = sbPointDeduction;
    this.specialDiscountLayout = specialDiscountLayout;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCouponAmount = tvCouponAmount;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPurchasedContent = tvDeductedFromPurchasedContent;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPrice = tvPrice;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the XML root against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs; passing parent still lets the root's layout parameters be built for that parent type.
    View root = inflater.inflate(R.layout.activity_cart_settlement, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID it was
    // searching for, skipping the constructor and reaching the throw below. Example: if
    // tvCoinAmount is absent, the first six lookups succeed, the seventh breaks with id equal to
    // R.id.tvCoinAmount, and the message names that resource.
    missingId: {
      id = R.id.btnSubmitOrder;
      // findViewById searches rootView and its descendants; a view of a different class under this
      // ID fails at this assignment with ClassCastException rather than at the null check.
      MaterialButton btnSubmitOrder = rootView.findViewById(id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sbPointDeduction;
      SwitchButton sbPointDeduction = rootView.findViewById(id);
      if (sbPointDeduction == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = rootView.findViewById(id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = rootView.findViewById(id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscount;
      TextView tvSpecialDiscount = rootView.findViewById(id);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast makes the root type a requirement: a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityCartSettlementBinding((LinearLayout) rootView, btnSubmitOrder, couponLayout,
          ivBack, recyclerView, sbPointDeduction, specialDiscountLayout, tvCoinAmount,
          tvCouponAmount, tvDeductedFromCoupon, tvDeductedFromPurchasedContent, tvFinalPrice,
          tvPrice, tvSpecialDiscount, tvTotalPrice);
    }
    // Converts the numeric ID left by the break into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
