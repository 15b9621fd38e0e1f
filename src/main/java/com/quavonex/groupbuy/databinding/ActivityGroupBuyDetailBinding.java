/*
 * Binds the views of the activity_group_buy_detail layout to typed fields, so callers reach each
 * child view without their own findViewById calls. Callers start with inflate, which inflates the
 * layout and hands the root to bind, or they call bind directly on a root they already have. bind
 * looks up all twenty-one child ids in turn and calls the private constructor only after every
 * lookup succeeds, so every returned binding has every field set to a non-null view. If any id is
 * missing, no binding is built and a NullPointerException names the first absent id.
 */
package com.quavonex.groupbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.groupbuy.R;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so a
 * binding points at the same views for its whole life.
 */
public final class ActivityGroupBuyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which returns it
   * typed as FrameLayout rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnCheckCourse;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final RecyclerView remainRecyclerView;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGroupFail;

  @NonNull
  public final TextView tvGroupRule;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvGroupSuccess;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each looked-up view as given. No checks happen here because bind has already rejected
   * any null before calling it.
   */
  private ActivityGroupBuyDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView btnCheckCourse, @NonNull TextView btnRestart,
      @NonNull LinearLayout countDownLayout, @NonNull CountdownView countDownView,
      @NonNull Guideline guideline, @NonNull ShapeableImageView ivCover,
      @NonNull RecyclerView memberRecyclerView, @NonNull RecyclerView remainRecyclerView,
      @NonNull TextView remainTime, @NonNull View topView, @NonNull TextView tvCountDownDay,
      @NonNull TextView tvExpand, @NonNull TextView tvGroupFail, @NonNull TextView tvGroupRule,
      @NonNull TextView tvGroupScale, @NonNull TextView tvGroupSuccess,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvRemainCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCheckCourse = btnCheckCourse;
    this.btnRestart = btnRestart;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.guideline = guideline;
    this.ivCover = ivCover;
    this.memberRecyclerView = memberRecyclerView;
    this.remainRecyclerView = remainRecyclerView;
    this.remainTime = remainTime;
    this.topView = topView;
    this.tvCountDownDay = tvCountDownDay;
    this.tvExpand = tvExpand;
    this.tvGroupFail = tvGroupFail;
    this.tvGroupRule = tvGroupRule;
    this.tvGroupScale = tvGroupScale;
    this.tvGroupSuccess = tvGroupSuccess;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvRemainCount = tvRemainCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from that parent. It still returns the layout's own root view rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_group_buy_detail, parent, false);
    // A true attachToParent needs a non-null parent. The add happens after inflation, so the
    // returned root is the view that gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that finds nothing breaks out of this labeled block. The normal path returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      // id always holds the id being tried, so after a break it names the view that was missing.
      // For example, if tvExpand is absent, the error reports R.id.tvExpand and the later lookups
      // never run.
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCheckCourse;
      TextView btnCheckCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCourse == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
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

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      // The resource id here is remain_time while the field is remainTime, so searches across the
      // layout and this class must use both spellings.
      id = R.id.remain_time;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.tvGroupRule;
      TextView tvGroupRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRule == null) {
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

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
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

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all
      // children were found.
      return new ActivityGroupBuyDetailBinding((FrameLayout) rootView, btnAction, btnCheckCourse,
          btnRestart, countDownLayout, countDownView, guideline, ivCover, memberRecyclerView,
          remainRecyclerView, remainTime, topView, tvCountDownDay, tvExpand, tvGroupFail,
          tvGroupRule, tvGroupScale, tvGroupSuccess, tvOriginPrice, tvPrice, tvRemainCount,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
