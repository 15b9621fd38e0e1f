/*
 * Turns the point-order layout into typed references to its views. Both inflate methods build the
 * tree from R.layout.activity_submit_point_order and pass its root to bind, which finds 20
 * required child views by id and passes them, with the root, to the private constructor. Any id
 * that cannot be found stops binding with an exception that names that id. The finished object
 * only holds final references and offers the root through getRoot.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Constructed only inside bind, so every field refers to a view found in the tree at bind time.
 */
public final class ActivitySubmitPointOrderBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout, because bind casts the root to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitOrder;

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
  public final ConstraintLayout shippingAddressLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGetPoints;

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
  public final TextView tvTotalPrice;

  /**
   * The argument list in bind must follow this exact order. Several parameters share a type, so a
   * swap would compile and silently mis-wire the fields.
   */
  private ActivitySubmitPointOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitOrder, @NonNull ImageView divider, @NonNull EditText etRemark,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivGoodsCover,
      @NonNull ConstraintLayout shippingAddressLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressHint, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvGetPoints, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsVariation,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.divider = divider;
    this.etRemark = etRemark;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivGoodsCover = ivGoodsCover;
    this.shippingAddressLayout = shippingAddressLayout;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGetPoints = tvGetPoints;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsVariation = tvGoodsVariation;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitPointOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but false lets the inflater derive layout params from the parent.
   * The view is added separately below, only when asked.
   */
  @NonNull
  public static ActivitySubmitPointOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.activity_submit_point_order, so the ids that bind looks up must all exist in
    // that layout.
    View root = inflater.inflate(R.layout.activity_submit_point_order, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all 20 ids, provided the root is a LinearLayout.
   */
  @NonNull
  public static ActivitySubmitPointOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Leaving this block by break means a lookup failed. The only other way out is the return at
    // its end.
    missingId: {
      id = R.id.btnSubmitOrder;
      MaterialButton btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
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

      id = R.id.shippingAddressLayout;
      ConstraintLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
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

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      // Like every lookup here, a view with this id but of another class causes ClassCastException
      // at the assignment rather than the missing-view path.
      id = R.id.tvGetPoints;
      TextView tvGetPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoints == null) {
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

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivitySubmitPointOrderBinding((LinearLayout) rootView, btnSubmitOrder, divider,
          etRemark, iv, iv1, ivArrow, ivBack, ivGoodsCover, shippingAddressLayout, tvAddress,
          tvAddressHint, tvFinalPrice, tvGetPoints, tvGoodsCount, tvGoodsName, tvGoodsPrice,
          tvGoodsVariation, tvMobile, tvName, tvTotalPrice);
    }
    // The id names the first failed lookup in order. For example, if tvGetPoints and tvName were
    // both absent, bind stops at tvGetPoints, and the message names that id in
    // package:id/tvGetPoints form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so a missing view surfaces at bind time
    // rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
