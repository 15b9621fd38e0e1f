/*
 * Keeps typed references to the views of the activity_purchase_group_buy_detail layout, including
 * two RecyclerViews and a CountdownView. It only holds these views and configures none of them.
 * inflate builds the tree from that layout and passes it to bind. bind looks up each id in a fixed
 * order and hands the results to the private constructor, so any existing instance has every field
 * set. If an id is absent, bind throws a NullPointerException naming the first one missing, and
 * getRoot returns the top LinearLayout.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for activity_purchase_group_buy_detail. Every view listed here must exist in that layout, or
 * bind() throws. Views inside a RecyclerView's items are not part of this tree, so they are not
 * bound here.
 */
public final class ActivityGroupBuyDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind, cast to LinearLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnCheckCourse;

  @NonNull
  public final TextView coin;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Held as a plain View, so bind performs no cast for it and accepts any view class under this
   * id.
   */
  @NonNull
  public final View line1;

  /**
   * Both RecyclerViews are only located here. Setting adapters or layout managers on them happens
   * outside this class.
   */
  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final RecyclerView remainRecyclerView;

  /**
   * The field name differs from its id: bind finds it under R.id.remain_time. Renaming the id in
   * the layout therefore means updating that lookup, not this field name.
   */
  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGroupFail;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvGroupSuccess;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after its null check.
   */
  private ActivityGroupBuyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnCheckCourse,
      @NonNull TextView coin, @NonNull LinearLayout countDownLayout,
      @NonNull CountdownView countDownView, @NonNull Guideline guideline, @NonNull ImageView icon,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover, @NonNull View line1,
      @NonNull RecyclerView memberRecyclerView, @NonNull RecyclerView remainRecyclerView,
      @NonNull TextView remainTime, @NonNull TextView tv, @NonNull TextView tvCountDownDay,
      @NonNull TextView tvExpand, @NonNull TextView tvGroupFail, @NonNull TextView tvGroupScale,
      @NonNull TextView tvGroupSuccess, @NonNull TextView tvPrice, @NonNull TextView tvRemainCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCheckCourse = btnCheckCourse;
    this.coin = coin;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.guideline = guideline;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.line1 = line1;
    this.memberRecyclerView = memberRecyclerView;
    this.remainRecyclerView = remainRecyclerView;
    this.remainTime = remainTime;
    this.tv = tv;
    this.tvCountDownDay = tvCountDownDay;
    this.tvExpand = tvExpand;
    this.tvGroupFail = tvGroupFail;
    this.tvGroupScale = tvGroupScale;
    this.tvGroupSuccess = tvGroupSuccess;
    this.tvPrice = tvPrice;
    this.tvRemainCount = tvRemainCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view bind was given, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root rather than the parent. The
    // parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_purchase_group_buy_detail, parent, false);
    // parent.addView runs whenever attachToParent is true, so a non-null parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its id.
    int id;
    // The id is assigned before each lookup, so on a break it names the view that failed. With
    // twenty-two lookups in this order, if both btnAction and tvTitle are missing, only btnAction
    // is reported.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = (MaterialButton) rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCheckCourse;
      MaterialButton btnCheckCourse = (MaterialButton) rootView.findViewById(id);
      if (btnCheckCourse == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = (TextView) rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = (LinearLayout) rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountdownView countDownView = (CountdownView) rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = (RoundedImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast is needed here because the field type is View itself.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.memberRecyclerView;
      RecyclerView memberRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.remainRecyclerView;
      RecyclerView remainRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (remainRecyclerView == null) {
        break missingId;
      }

      // This lookup uses the snake_case resource id, unlike the other ids in this block.
      id = R.id.remain_time;
      TextView remainTime = (TextView) rootView.findViewById(id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = (TextView) rootView.findViewById(id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = (TextView) rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvGroupFail;
      TextView tvGroupFail = (TextView) rootView.findViewById(id);
      if (tvGroupFail == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = (TextView) rootView.findViewById(id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvGroupSuccess;
      TextView tvGroupSuccess = (TextView) rootView.findViewById(id);
      if (tvGroupSuccess == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = (TextView) rootView.findViewById(id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all twenty-two views were found. The root cast to
      // LinearLayout happens only at this point.
      return new ActivityGroupBuyDetailBinding((LinearLayout) rootView, btnAction, btnCheckCourse,
          coin, countDownLayout, countDownView, guideline, icon, ivBack, ivCover, line1,
          memberRecyclerView, remainRecyclerView, remainTime, tv, tvCountDownDay, tvExpand,
          tvGroupFail, tvGroupScale, tvGroupSuccess, tvPrice, tvRemainCount, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
