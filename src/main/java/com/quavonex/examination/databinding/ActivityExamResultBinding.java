/*
 * Holds typed references to the views of the exam result layout, so an activity can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required id in turn and builds the object only when all thirteen are found.
 * The first missing id stops the lookups and raises a NullPointerException that names that
 * resource. A layout edit that drops or renames one of these ids therefore fails at inflation, not
 * later at first use.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;
import com.quavonex.examination.widget.ScoreProgressBar;

public final class ActivityExamResultBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, reached only through getRoot. bind casts it to
   * LinearLayout, so the layout's root must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnCheckError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScoreProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView scoreRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityExamResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheck, @NonNull TextView btnCheckError, @NonNull ImageView ivBack, @NonNull ScoreProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RecyclerView scoreRecyclerView, @NonNull NestedScrollView scrollView, @NonNull View topView, @NonNull TextView totalScore, @NonNull TextView tvExamName, @NonNull TextView tvRank, @NonNull TextView tvScore, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnCheckError = btnCheckError;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scoreRecyclerView = scoreRecyclerView;
    this.scrollView = scrollView;
    this.topView = topView;
    this.totalScore = totalScore;
    this.tvExamName = tvExamName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes from the XML are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view by hand afterwards. The parent
    // then only supplies layout params, and bind always gets the inflated layout's own root rather
    // than the parent. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // id keeps the id currently being looked up, so after a break the exception below can name the
    // view that was missing.
    int id;
    // Each lookup leaves this labeled block at the first null. Reaching the return means all
    // thirteen views exist in the inflated tree.
    missingId: {
      id = R.id.btnCheck;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnCheckError;
      TextView btnCheckError = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckError == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ScoreProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scoreRecyclerView;
      RecyclerView scoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityExamResultBinding((LinearLayout) rootView, btnCheck, btnCheckError, ivBack, progressBar, recyclerView, scoreRecyclerView, scrollView, topView, totalScore, tvExamName, tvRank, tvScore, tvSubmitTime);
    }
    // getResourceName turns the numeric id into a package:id/name string, so a missing tvRank is
    // reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
