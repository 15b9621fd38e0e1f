/*
 * Binds the after-sale order detail layout to typed view references, so callers reach its views
 * through fields instead of repeated id lookups. Either inflate overload inflates
 * R.layout.activity_after_sale_order_detail and hands the root to bind. bind finds every required
 * child by id and throws a NullPointerException naming the first absent one. If every lookup
 * succeeds, bind passes the root and all 46 child views to the private constructor. Every field is
 * final, so the object keeps the views found at bind time and does not track later changes to the
 * tree.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quavonex.store.R;

/**
 * Instances come only from bind, since the constructor is private. After a successful bind every
 * field is non-null, because bind throws before construction if any lookup returns null.
 */
public final class ActivityAfterSaleOrderDetailBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout. It is private and reachable only through getRoot, unlike the
   * child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * btnCancelRefund and btnCancelRefund2 are separate ids resolved independently, so removing
   * either one from the layout makes bind throw.
   */
  @NonNull
  public final MaterialButton btnCancelRefund;

  @NonNull
  public final MaterialButton btnCancelRefund2;

  @NonNull
  public final MaterialButton btnCancelReturn;

  @NonNull
  public final MaterialButton btnConsult;

  @NonNull
  public final MaterialButton btnDeliveryNumber;

  /**
   * iv and iv2 are required like every other child and are typed only as plain ImageView.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBack;

  /**
   * The layout element with this id must be a ShapeableImageView or a subclass. The generic lookup
   * assigns into this type, so a plain ImageView with the same id fails with a ClassCastException
   * at bind time.
   */
  @NonNull
  public final ShapeableImageView ivGoodsCover;

  /**
   * ivStep1 to ivStep5 match tvStep1 to tvStep5 in count and numbering, giving five indexed image
   * and text slots that are each bound separately.
   */
  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final ImageView ivStep5;

  /**
   * line1 to line4 are typed only as View, so any view class in the layout satisfies these
   * bindings. There are four of them against five step slots.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Like addressLayout, these three containers must be ConstraintLayout instances in the layout,
   * or the typed assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout logisticsStateLayout;

  @NonNull
  public final ConstraintLayout refundLayout;

  @NonNull
  public final ConstraintLayout returnLayout;

  /**
   * None of the TextViews from here on is optional. The layout must contain each of these ids for
   * bind to return.
   */
  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvGoodsCategory;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLogisticsState;

  @NonNull
  public final TextView tvLogisticsStateUpdateTime;

  @NonNull
  public final TextView tvProcessMessage;

  @NonNull
  public final TextView tvProcessState;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceivePersonMobile;

  @NonNull
  public final TextView tvReceivePersonName;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundHint;

  @NonNull
  public final TextView tvRefundMessage;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvReturnHint;

  @NonNull
  public final TextView tvReturnMessage;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus one argument per field, in the same order bind passes them. Many arguments
   * share a type, so swapping two of them here or at the call site would still compile but bind
   * views to the wrong fields.
   */
  private ActivityAfterSaleOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialButton btnCancelRefund,
      @NonNull MaterialButton btnCancelRefund2, @NonNull MaterialButton btnCancelReturn,
      @NonNull MaterialButton btnConsult, @NonNull MaterialButton btnDeliveryNumber,
      @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivGoodsCover, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull ImageView ivStep4,
      @NonNull ImageView ivStep5, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull ConstraintLayout logisticsStateLayout,
      @NonNull ConstraintLayout refundLayout, @NonNull ConstraintLayout returnLayout,
      @NonNull TextView tvApplyTime, @NonNull TextView tvGoodsCategory,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLogisticsState,
      @NonNull TextView tvLogisticsStateUpdateTime, @NonNull TextView tvProcessMessage,
      @NonNull TextView tvProcessState, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceivePersonMobile, @NonNull TextView tvReceivePersonName,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundHint,
      @NonNull TextView tvRefundMessage, @NonNull TextView tvRefundReason,
      @NonNull TextView tvReturnHint, @NonNull TextView tvReturnMessage, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4,
      @NonNull TextView tvStep5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnCancelRefund = btnCancelRefund;
    this.btnCancelRefund2 = btnCancelRefund2;
    this.btnCancelReturn = btnCancelReturn;
    this.btnConsult = btnConsult;
    this.btnDeliveryNumber = btnDeliveryNumber;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivBack = ivBack;
    this.ivGoodsCover = ivGoodsCover;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.logisticsStateLayout = logisticsStateLayout;
    this.refundLayout = refundLayout;
    this.returnLayout = returnLayout;
    this.tvApplyTime = tvApplyTime;
    this.tvGoodsCategory = tvGoodsCategory;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLogisticsState = tvLogisticsState;
    this.tvLogisticsStateUpdateTime = tvLogisticsStateUpdateTime;
    this.tvProcessMessage = tvProcessMessage;
    this.tvProcessState = tvProcessState;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceivePersonMobile = tvReceivePersonMobile;
    this.tvReceivePersonName = tvReceivePersonName;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundHint = tvRefundHint;
    this.tvRefundMessage = tvRefundMessage;
    this.tvRefundReason = tvRefundReason;
    this.tvReturnHint = tvReturnHint;
    this.tvReturnMessage = tvReturnMessage;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, which the ViewBinding interface allows
   * through a covariant return. Callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater has nothing to build
   * LayoutParams from the root's layout attributes until the view is added somewhere.
   */
  @NonNull
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, inflating against it with attachToRoot false still lets the inflater
   * create LayoutParams of the parent's type. The view is then added by hand only if
   * attachToParent is true, which requires parent to be non-null because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_after_sale_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the same root that now sits in
    // the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the LinearLayout inflated from this layout, since the final
   * step casts it. A missing required child throws rather than producing a partial binding.
   */
  @NonNull
  public static ActivityAfterSaleOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block replaces nested ifs. A break jumps straight to the error path below, while
    // a full pass returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      // The search runs beneath rootView, among its descendants.
      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btnCancelRefund;
      MaterialButton btnCancelRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRefund == null) {
        break missingId;
      }

      id = R.id.btnCancelRefund2;
      MaterialButton btnCancelRefund2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRefund2 == null) {
        break missingId;
      }

      id = R.id.btnCancelReturn;
      MaterialButton btnCancelReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReturn == null) {
        break missingId;
      }

      id = R.id.btnConsult;
      MaterialButton btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.btnDeliveryNumber;
      MaterialButton btnDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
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

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.ivStep4;
      ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.ivStep5;
      ImageView ivStep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep5 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.logisticsStateLayout;
      ConstraintLayout logisticsStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsStateLayout == null) {
        break missingId;
      }

      id = R.id.refundLayout;
      ConstraintLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.returnLayout;
      ConstraintLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnLayout == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvGoodsCategory;
      TextView tvGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCategory == null) {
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

      id = R.id.tvLogisticsState;
      TextView tvLogisticsState = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsState == null) {
        break missingId;
      }

      id = R.id.tvLogisticsStateUpdateTime;
      TextView tvLogisticsStateUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsStateUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvProcessMessage;
      TextView tvProcessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessMessage == null) {
        break missingId;
      }

      id = R.id.tvProcessState;
      TextView tvProcessState = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessState == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceivePersonMobile;
      TextView tvReceivePersonMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePersonMobile == null) {
        break missingId;
      }

      id = R.id.tvReceivePersonName;
      TextView tvReceivePersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePersonName == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvRefundHint;
      TextView tvRefundHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundHint == null) {
        break missingId;
      }

      id = R.id.tvRefundMessage;
      TextView tvRefundMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMessage == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tvReturnHint;
      TextView tvReturnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHint == null) {
        break missingId;
      }

      id = R.id.tvReturnMessage;
      TextView tvReturnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMessage == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvStep5;
      TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5 == null) {
        break missingId;
      }

      // This is the last lookup. The order of these checks decides which id is reported when
      // several are absent: with both btnConsult and tvTitle gone, the message names btnConsult,
      // because the break happens at the first null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 46 lookups succeed. The cast throws a ClassCastException if
      // rootView is some other ViewGroup type, even when every child was found.
      return new ActivityAfterSaleOrderDetailBinding((LinearLayout) rootView, addressLayout,
          btnCancelRefund, btnCancelRefund2, btnCancelReturn, btnConsult, btnDeliveryNumber, iv,
          iv2, ivBack, ivGoodsCover, ivStep1, ivStep2, ivStep3, ivStep4, ivStep5, line1, line2,
          line3, line4, logisticsStateLayout, refundLayout, returnLayout, tvApplyTime,
          tvGoodsCategory, tvGoodsCount, tvGoodsName, tvGoodsPrice, tvLogisticsState,
          tvLogisticsStateUpdateTime, tvProcessMessage, tvProcessState, tvReceiveAddress,
          tvReceivePersonMobile, tvReceivePersonName, tvRefundAmount, tvRefundHint, tvRefundMessage,
          tvRefundReason, tvReturnHint, tvReturnMessage, tvStep1, tvStep2, tvStep3, tvStep4, tvStep5,
          tvTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id surfaces to callers as this NullPointerException, raised
    // during inflate or bind rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
