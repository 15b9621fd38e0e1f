/*
 * Binds the activity_initiate_group_buy layout to typed fields: price and deduction text views,
 * two SwitchButton toggles, a ConstraintLayout, four FrameLayout containers and a back image.
 * inflate inflates the layout and passes its root to bind, which must find all twenty-one children
 * before the private constructor runs, so each returned binding has every field non-null. A single
 * missing id ends the lookups and raises a NullPointerException naming that id.
 */
package com.quavonex.groupbuy.databinding;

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

import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.groupbuy.R;

/**
 * Only bind can create an instance. Because every field is final, the binding cannot be pointed at
 * other views after it is built.
 */
public final class ActivityInitiateGroupBuyBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot as a LinearLayout. bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addressFragment;

  @NonNull
  public final TextView btnSettlement;

  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final FrameLayout extraInfoFragment;

  @NonNull
  public final FrameLayout groupDeductedLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * pointDeduction and pointsDeduction come from two different ids, pointDeduction and
   * points_deduction, so they are separate views despite the close names.
   */
  @NonNull
  public final TextView pointDeduction;

  @NonNull
  public final FrameLayout pointsDeductedLayout;

  @NonNull
  public final TextView pointsDeduction;

  @NonNull
  public final ConstraintLayout pointsLayout;

  /**
   * Both toggles are SwitchButton views from the com.kyleduo.switchbutton library rather than
   * platform switches, so their API is that library's.
   */
  @NonNull
  public final SwitchButton sbAnonymize;

  @NonNull
  public final SwitchButton sbPointDeduction;

  @NonNull
  public final TextView tvDeductedFromGroup;

  @NonNull
  public final TextView tvDeductedFromPoints;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only assigns fields. Null checks and the root type check are done by bind before this runs.
   */
  private ActivityInitiateGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addressFragment, @NonNull TextView btnSettlement,
      @NonNull TextView courseInfo, @NonNull FrameLayout extraInfoFragment,
      @NonNull FrameLayout groupDeductedLayout, @NonNull ImageView ivBack,
      @NonNull TextView pointDeduction, @NonNull FrameLayout pointsDeductedLayout,
      @NonNull TextView pointsDeduction, @NonNull ConstraintLayout pointsLayout,
      @NonNull SwitchButton sbAnonymize, @NonNull SwitchButton sbPointDeduction,
      @NonNull TextView tvDeductedFromGroup, @NonNull TextView tvDeductedFromPoints,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGroupScale, @NonNull TextView tvMyPoints,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvRealPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.addressFragment = addressFragment;
    this.btnSettlement = btnSettlement;
    this.courseInfo = courseInfo;
    this.extraInfoFragment = extraInfoFragment;
    this.groupDeductedLayout = groupDeductedLayout;
    this.ivBack = ivBack;
    this.pointDeduction = pointDeduction;
    this.pointsDeductedLayout = pointsDeductedLayout;
    this.pointsDeduction = pointsDeduction;
    this.pointsLayout = pointsLayout;
    this.sbAnonymize = sbAnonymize;
    this.sbPointDeduction = sbPointDeduction;
    this.tvDeductedFromGroup = tvDeductedFromGroup;
    this.tvDeductedFromPoints = tvDeductedFromPoints;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGroupScale = tvGroupScale;
    this.tvMyPoints = tvMyPoints;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself. Attaching,
    // when asked, is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_initiate_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the return at its end, so only failures
    // reach the lines after it.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds exactly the id that was not
      // found. If sbAnonymize were missing, the error would name it and the ten lookups after it
      // would not run.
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

      // The layout id is course_info while the field is courseInfo, so searches in the layout must
      // use the underscored spelling.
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

      id = R.id.groupDeductedLayout;
      FrameLayout groupDeductedLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupDeductedLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pointDeduction;
      TextView pointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (pointDeduction == null) {
        break missingId;
      }

      id = R.id.pointsDeductedLayout;
      FrameLayout pointsDeductedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsDeductedLayout == null) {
        break missingId;
      }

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

      id = R.id.tvDeductedFromGroup;
      TextView tvDeductedFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromGroup == null) {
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

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvMyPoints;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbouring
      // arguments share the TextView type, so a swap would still compile.
      return new ActivityInitiateGroupBuyBinding((LinearLayout) rootView, addressFragment,
          btnSettlement, courseInfo, extraInfoFragment, groupDeductedLayout, ivBack, pointDeduction,
          pointsDeductedLayout, pointsDeduction, pointsLayout, sbAnonymize, sbPointDeduction,
          tvDeductedFromGroup, tvDeductedFromPoints, tvFinalPrice, tvGroupScale, tvMyPoints,
          tvOriginalPrice, tvRealPrice, tvTitle, tvTotalPrice);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
