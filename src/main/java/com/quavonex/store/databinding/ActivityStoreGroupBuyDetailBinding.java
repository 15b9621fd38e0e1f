/*
 * Turns the inflated group-buy detail layout into one object holding typed references to its
 * views. The inflate overloads inflate R.layout.activity_store_group_buy_detail, optionally add
 * the result to a parent, then hand the root to bind. bind looks up every required child by id in
 * a fixed order and passes them all to the private constructor. If any lookup fails, it throws a
 * NullPointerException naming that view's id. Because all fields are final and set only there, a
 * binding keeps the views that were found when bind ran.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is filled from one bind call, so each view reference comes from the same inflated
 * tree.
 */
public final class ActivityStoreGroupBuyDetailBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnCheckGoods;

  @NonNull
  public final TextView coin;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final CountdownView countDownView;

  /**
   * A Guideline is a view too, so the layout must contain it under this id or bind fails like any
   * other missing child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Declared as plain View, so any widget type under R.id.line1 passes the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final RecyclerView remainRecyclerView;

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

  private ActivityStoreGroupBuyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnCheckGoods,
      @NonNull TextView coin, @NonNull LinearLayout countDownLayout,
      @NonNull CountdownView countDownView, @NonNull Guideline guideline, @NonNull TextView icon,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover, @NonNull View line1,
      @NonNull RecyclerView memberRecyclerView, @NonNull RecyclerView remainRecyclerView,
      @NonNull TextView remainTime, @NonNull TextView tv, @NonNull TextView tvCountDownDay,
      @NonNull TextView tvExpand, @NonNull TextView tvGroupFail, @NonNull TextView tvGroupScale,
      @NonNull TextView tvGroupSuccess, @NonNull TextView tvPrice, @NonNull TextView tvRemainCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCheckGoods = btnCheckGoods;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params match that container, but attaching
    // is left to the next step so this method always gets the root view back.
    View root = inflater.inflate(R.layout.activity_store_group_buy_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    // Both overloads end here, so inflated and externally supplied views are checked the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreGroupBuyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of the checks below decides which id the error reports. For example, if both
    // btnAction and tvTitle are absent, the message names btnAction, because that check comes
    // first.
    missingId: {
      id = R.id.btnAction;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // a root that carries one of these ids does not satisfy the lookup.
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCheckGoods;
      MaterialButton btnCheckGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGoods == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.memberRecyclerView;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.remainRecyclerView;
      RecyclerView remainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remainRecyclerView == null) {
        break missingId;
      }

      // The lookup uses the id remain_time while the field is remainTime. Renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.remain_time;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvGroupFail;
      TextView tvGroupFail = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupFail == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvGroupSuccess;
      TextView tvGroupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSuccess == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than the missing-view message.
      return new ActivityStoreGroupBuyDetailBinding((LinearLayout) rootView, btnAction,
          btnCheckGoods, coin, countDownLayout, countDownView, guideline, icon, ivBack, ivCover,
          line1, memberRecyclerView, remainRecyclerView, remainTime, tv, tvCountDownDay, tvExpand,
          tvGroupFail, tvGroupScale, tvGroupSuccess, tvPrice, tvRemainCount, tvTitle);
    }
    // Reached only after a break. Turns the numeric id into its full resource name so the message
    // shows the view's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a broken layout must catch NullPointerException, because that is
    // the only exception type bind raises for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
