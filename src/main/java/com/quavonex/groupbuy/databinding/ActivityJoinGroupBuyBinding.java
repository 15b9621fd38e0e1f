/*
 * Gives typed access to the views of the activity_join_group_buy layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up each required
 * child by id and hands them all to the private constructor, so bind is the only path that creates
 * an instance. The object holds only final references into that one tree. If the layout lacks any
 * required id, bind throws instead of returning a partly filled object.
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

public final class ActivityJoinGroupBuyBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, and every other field is one of its descendants. bind
   * casts the view it receives to LinearLayout, so the layout's root must be one.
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
  public final ImageView ivBack;

  /**
   * This is not the same view as pointsDeduction. This one is found by id pointDeduction and the
   * other by id points_deduction, so the two are easy to swap by mistake.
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
   * Both switches are SwitchButton views from com.kyleduo.switchbutton. If the layout declares a
   * different widget class for these ids, assigning the lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton sbAnonymize;

  @NonNull
  public final SwitchButton sbPointDeduction;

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
   * The constructor is private, so every instance has passed the presence checks in bind.
   */
  private ActivityJoinGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addressFragment, @NonNull TextView btnSettlement,
      @NonNull TextView courseInfo, @NonNull FrameLayout extraInfoFragment,
      @NonNull ImageView ivBack, @NonNull TextView pointDeduction,
      @NonNull FrameLayout pointsDeductedLayout, @NonNull TextView pointsDeduction,
      @NonNull ConstraintLayout pointsLayout, @NonNull SwitchButton sbAnonymize,
      @NonNull SwitchButton sbPointDeduction, @NonNull TextView tvDeductedFromPoints,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGroupScale, @NonNull TextView tvMyPoints,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvRealPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.addressFragment = addressFragment;
    this.btnSettlement = btnSettlement;
    this.courseInfo = courseInfo;
    this.extraInfoFragment = extraInfoFragment;
    this.ivBack = ivBack;
    this.pointDeduction = pointDeduction;
    this.pointsDeductedLayout = pointsDeductedLayout;
    this.pointsDeduction = pointsDeduction;
    this.pointsLayout = pointsLayout;
    this.sbAnonymize = sbAnonymize;
    this.sbPointDeduction = sbPointDeduction;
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

  /**
   * With no parent, the root's layout params are not resolved against any container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityJoinGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to addView below, so the view returned here is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_join_group_buy, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupBuyBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and control leaves the labeled block, id
    // still holds the id that was not found.
    int id;
    // Each break skips the return and goes to the error code after the block. Only a run in which
    // every lookup succeeds reaches the constructor. Checks run in field order, so the first
    // absent id is the one reported.
    missingId: {
      id = R.id.addressFragment;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      FrameLayout addressFragment = ViewBindings.findChildViewById(rootView, id);
      if (addressFragment == null) {
        break missingId;
      }

      id = R.id.btnSettlement;
      TextView btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      // The id course_info is snake_case while the field is courseInfo. Renaming the id in the
      // layout means changing this constant as well.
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

      // This cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityJoinGroupBuyBinding((LinearLayout) rootView, addressFragment,
          btnSettlement, courseInfo, extraInfoFragment, ivBack, pointDeduction,
          pointsDeductedLayout, pointsDeduction, pointsLayout, sbAnonymize, sbPointDeduction,
          tvDeductedFromPoints, tvFinalPrice, tvGroupScale, tvMyPoints, tvOriginalPrice, tvRealPrice,
          tvTitle, tvTotalPrice);
    }
    // getResourceName turns the int into a name of the form package:id/entry. For example, a
    // missing tvTitle gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
