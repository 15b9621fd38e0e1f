/*
 * Binds the views of the store personal-center layout to typed final fields, so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind resolves twenty-six child views by ID and fails fast if any is absent,
 * while the private constructor only stores what bind found. After construction the object holds
 * no mutable state, and getRoot returns the LinearLayout root that an activity would pass to
 * setContentView or a parent would hold.
 */
package com.quavonex.store.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStorePersonalCenterBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the view it receives to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout afterSalesLayout;

  @NonNull
  public final LinearLayout collectedLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAfterSales;

  /**
   * Typed as CircleImageView, so the layout element with this ID must be that class or a subclass;
   * any other view there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivObligation;

  @NonNull
  public final ImageView ivToBeEvaluated;

  @NonNull
  public final ImageView ivWaitForDeliver;

  @NonNull
  public final ImageView ivWaitForReceiving;

  @NonNull
  public final ConstraintLayout obligationLayout;

  @NonNull
  public final FrameLayout orderLayout;

  @NonNull
  public final ConstraintLayout toBeEvaluatedLayout;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAfterSalesBadge;

  @NonNull
  public final TextView tvCollectedCount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObligationBadge;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvToBeEvaluatedBadge;

  @NonNull
  public final TextView tvWaitForDeliverBadge;

  @NonNull
  public final TextView tvWaitForReceivingBadge;

  @NonNull
  public final ConstraintLayout waitForDeliverLayout;

  @NonNull
  public final ConstraintLayout waitForReceivingLayout;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityStorePersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout afterSalesLayout, @NonNull LinearLayout collectedLayout,
      @NonNull LinearLayout couponLayout, @NonNull ImageView image, @NonNull ImageView ivAfterSales,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivObligation,
      @NonNull ImageView ivToBeEvaluated, @NonNull ImageView ivWaitForDeliver,
      @NonNull ImageView ivWaitForReceiving, @NonNull ConstraintLayout obligationLayout,
      @NonNull FrameLayout orderLayout, @NonNull ConstraintLayout toBeEvaluatedLayout,
      @NonNull View topView, @NonNull TextView tvAfterSalesBadge, @NonNull TextView tvCollectedCount,
      @NonNull TextView tvCouponCount, @NonNull TextView tvName, @NonNull TextView tvObligationBadge,
      @NonNull TextView tvShippingAddress, @NonNull TextView tvToBeEvaluatedBadge,
      @NonNull TextView tvWaitForDeliverBadge, @NonNull TextView tvWaitForReceivingBadge,
      @NonNull ConstraintLayout waitForDeliverLayout,
      @NonNull ConstraintLayout waitForReceivingLayout) {
    this.rootView = rootView;
    this.afterSalesLayout = afterSalesLayout;
    this.collectedLayout = collectedLayout;
    this.couponLayout = couponLayout;
    this.image = image;
    this.ivAfterSales = ivAfterSales;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivObligation = ivObligation;
    this.ivToBeEvaluated = ivToBeEvaluated;
    this.ivWaitForDeliver = ivWaitForDeliver;
    this.ivWaitForReceiving = ivWaitForReceiving;
    this.obligationLayout = obligationLayout;
    this.orderLayout = orderLayout;
    this.toBeEvaluatedLayout = toBeEvaluatedLayout;
    this.topView = topView;
    this.tvAfterSalesBadge = tvAfterSalesBadge;
    this.tvCollectedCount = tvCollectedCount;
    this.tvCouponCount = tvCouponCount;
    this.tvName = tvName;
    this.tvObligationBadge = tvObligationBadge;
    this.tvShippingAddress = tvShippingAddress;
    this.tvToBeEvaluatedBadge = tvToBeEvaluatedBadge;
    this.tvWaitForDeliverBadge = tvWaitForDeliverBadge;
    this.tvWaitForReceivingBadge = tvWaitForReceivingBadge;
    this.waitForDeliverLayout = waitForDeliverLayout;
    this.waitForReceivingLayout = waitForReceivingLayout;
  }

  /**
   * Returns the root passed to bind, which for the inflate methods is the inflated layout root
   * itself and never the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; with no parent, the
   * inflater does not turn the root element's layout attributes into LayoutParams.
   */
  @NonNull
  public static ActivityStorePersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to
    // parent without adding the view. It also makes the call return the inflated root rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_store_personal_center, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePersonalCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null, which the error message below reports.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so reaching the return at
    // its end means every view was found. Lookups run in field order, so if both afterSalesLayout
    // and tvName are missing, only afterSalesLayout is reported.
    missingId: {
      id = R.id.afterSalesLayout;
      // findChildViewById returns a generic type inferred from the variable, so a view with this
      // ID but of another class fails here with ClassCastException rather than coming back as
      // null.
      ConstraintLayout afterSalesLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesLayout == null) {
        break missingId;
      }

      id = R.id.collectedLayout;
      LinearLayout collectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectedLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivAfterSales;
      ImageView ivAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterSales == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivObligation;
      ImageView ivObligation = ViewBindings.findChildViewById(rootView, id);
      if (ivObligation == null) {
        break missingId;
      }

      id = R.id.ivToBeEvaluated;
      ImageView ivToBeEvaluated = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeEvaluated == null) {
        break missingId;
      }

      id = R.id.ivWaitForDeliver;
      ImageView ivWaitForDeliver = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitForDeliver == null) {
        break missingId;
      }

      id = R.id.ivWaitForReceiving;
      ImageView ivWaitForReceiving = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitForReceiving == null) {
        break missingId;
      }

      id = R.id.obligationLayout;
      ConstraintLayout obligationLayout = ViewBindings.findChildViewById(rootView, id);
      if (obligationLayout == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      FrameLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.toBeEvaluatedLayout;
      ConstraintLayout toBeEvaluatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toBeEvaluatedLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAfterSalesBadge;
      TextView tvAfterSalesBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSalesBadge == null) {
        break missingId;
      }

      id = R.id.tvCollectedCount;
      TextView tvCollectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedCount == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvObligationBadge;
      TextView tvObligationBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvObligationBadge == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvToBeEvaluatedBadge;
      TextView tvToBeEvaluatedBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeEvaluatedBadge == null) {
        break missingId;
      }

      id = R.id.tvWaitForDeliverBadge;
      TextView tvWaitForDeliverBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitForDeliverBadge == null) {
        break missingId;
      }

      id = R.id.tvWaitForReceivingBadge;
      TextView tvWaitForReceivingBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitForReceivingBadge == null) {
        break missingId;
      }

      id = R.id.waitForDeliverLayout;
      ConstraintLayout waitForDeliverLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitForDeliverLayout == null) {
        break missingId;
      }

      id = R.id.waitForReceivingLayout;
      ConstraintLayout waitForReceivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitForReceivingLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityStorePersonalCenterBinding((LinearLayout) rootView, afterSalesLayout,
          collectedLayout, couponLayout, image, ivAfterSales, ivAvatar, ivBack, ivObligation,
          ivToBeEvaluated, ivWaitForDeliver, ivWaitForReceiving, obligationLayout, orderLayout,
          toBeEvaluatedLayout, topView, tvAfterSalesBadge, tvCollectedCount, tvCouponCount, tvName,
          tvObligationBadge, tvShippingAddress, tvToBeEvaluatedBadge, tvWaitForDeliverBadge,
          tvWaitForReceivingBadge, waitForDeliverLayout, waitForReceivingLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:id/name form, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind or inflate gets either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
