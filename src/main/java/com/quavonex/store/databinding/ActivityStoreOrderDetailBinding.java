/*
 * Holds direct references to the 34 views of the order detail layout, so callers can read and fill
 * them without searching the tree again. Both inflate overloads build the tree from
 * R.layout.activity_store_order_detail and hand its root to bind. bind finds each required child
 * by id, stops at the first one that is absent and throws; otherwise it passes all of them to the
 * private constructor. Because bind is the only caller of that constructor, every instance has all
 * fields set and non-null. getRoot returns the same LinearLayout that bind received.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The fields are final
 * references taken once, so they do not follow later changes to the tree, such as a view being
 * removed.
 */
public final class ActivityStoreOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final MaterialButton btnConsult;

  @NonNull
  public final MaterialButton btnCopyExpressageNo;

  @NonNull
  public final FrameLayout carriageLayout;

  /**
   * This is a different view from tvCompanyName below, because each is looked up by its own id, so
   * renaming either id in the layout affects only one field.
   */
  @NonNull
  public final TextView companyName;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final TextView expressageNo;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogistics;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout logisticsStateLayout;

  @NonNull
  public final FrameLayout pointsDeductionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarriage;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPoints;

  @NonNull
  public final TextView tvDeliveryMethod;

  @NonNull
  public final TextView tvExpressageNo;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, with parameters in field order, and bind is its only caller. Adding a view means
   * extending the field set, this parameter list, the lookups in bind and the final constructor
   * call together.
   */
  private ActivityStoreOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull FrameLayout bottom,
      @NonNull MaterialButton btnConsult, @NonNull MaterialButton btnCopyExpressageNo,
      @NonNull FrameLayout carriageLayout, @NonNull TextView companyName,
      @NonNull FrameLayout couponLayout, @NonNull TextView expressageNo, @NonNull FrameLayout header,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull ImageView ivLogistics,
      @NonNull View line, @NonNull ConstraintLayout logisticsStateLayout,
      @NonNull FrameLayout pointsDeductionLayout, @NonNull RecyclerView recyclerView,
      @NonNull Space space, @NonNull FrameLayout specialDiscountLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvCarriage, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDeductedFromCoupon, @NonNull TextView tvDeductedFromPoints,
      @NonNull TextView tvDeliveryMethod, @NonNull TextView tvExpressageNo,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvPrice, @NonNull TextView tvSpecialDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.bottom = bottom;
    this.btnConsult = btnConsult;
    this.btnCopyExpressageNo = btnCopyExpressageNo;
    this.carriageLayout = carriageLayout;
    this.companyName = companyName;
    this.couponLayout = couponLayout;
    this.expressageNo = expressageNo;
    this.header = header;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivLogistics = ivLogistics;
    this.line = line;
    this.logisticsStateLayout = logisticsStateLayout;
    this.pointsDeductionLayout = pointsDeductionLayout;
    this.recyclerView = recyclerView;
    this.space = space;
    this.specialDiscountLayout = specialDiscountLayout;
    this.tvAddress = tvAddress;
    this.tvCarriage = tvCarriage;
    this.tvCompanyName = tvCompanyName;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPoints = tvDeductedFromPoints;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvExpressageNo = tvExpressageNo;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPrice = tvPrice;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the root stored at construction, which is the view given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout attributes become LayoutParams
   * only once the caller adds it to a container.
   */
  @NonNull
  public static ActivityStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   * With a null parent and attachToParent false, this behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, because LayoutInflater.inflate returns the parent
    // rather than the new view when it attaches. Passing parent still turns the root's layout
    // attributes into LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_store_order_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, reusing the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 34 ids, whether it was inflated here or
   * elsewhere. The view itself must be a LinearLayout, or the cast in the final constructor call
   * fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityStoreOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id about to be searched into id before the lookup, so a break leaves id
    // naming exactly the view that was not found. Lookups run in field order: if both tvMobile and
    // tvName are absent, the error names tvMobile because it is checked first.
    missingId: {
      id = R.id.addressLayout;
      // findChildViewById searches the root's children and their subtrees and returns null when
      // nothing matches. A view with the right id but a different class is not caught by the null
      // check; it fails with ClassCastException on this assignment instead.
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnConsult;
      MaterialButton btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.btnCopyExpressageNo;
      MaterialButton btnCopyExpressageNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyExpressageNo == null) {
        break missingId;
      }

      id = R.id.carriageLayout;
      FrameLayout carriageLayout = ViewBindings.findChildViewById(rootView, id);
      if (carriageLayout == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.expressageNo;
      TextView expressageNo = ViewBindings.findChildViewById(rootView, id);
      if (expressageNo == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogistics;
      ImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logisticsStateLayout;
      ConstraintLayout logisticsStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsStateLayout == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tvCarriage;
      TextView tvCarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriage == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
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

      id = R.id.tvDeliveryMethod;
      TextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.tvExpressageNo;
      TextView tvExpressageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressageNo == null) {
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

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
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

      // Reached only when every lookup returned non-null. The root is cast here, so the layout's
      // top element has to stay a LinearLayout to match getRoot.
      return new ActivityStoreOrderDetailBinding((LinearLayout) rootView, addressLayout, bottom,
          btnConsult, btnCopyExpressageNo, carriageLayout, companyName, couponLayout, expressageNo,
          header, iv, ivBack, ivLogistics, line, logisticsStateLayout, pointsDeductionLayout,
          recyclerView, space, specialDiscountLayout, tvAddress, tvCarriage, tvCompanyName,
          tvDeductedFromCoupon, tvDeductedFromPoints, tvDeliveryMethod, tvExpressageNo, tvMobile,
          tvName, tvOrderNo, tvOrderTime, tvPayTime, tvPayWay, tvPrice, tvSpecialDiscount,
          tvTotalPrice);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full name, with package and id type, so the message points at the exact layout entry to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
