/*
 * Holds typed references to the eleven child views of activity_learning_path and to its
 * LinearLayout root, so a screen can fill the text views, set the progress bar and feed the chart
 * without its own lookups. The inflate overloads build the tree and pass it to bind, and bind also
 * wraps a tree created elsewhere. bind looks the views up in a fixed order and throws at the first
 * absent one. A binding it returns therefore has no null field.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import com.quavonex.ai.R;

/**
 * Binding for activity_learning_path: the subject card, the score chart with its date range and the AI suggestions.
 */
public final class ActivityLearningPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under the topView ID passes the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDateRange;

  /**
   * A LineChart from the MPAndroidChart library, looked up in the same way as the platform
   * widgets.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * tvNoSuggestion and tvAiSuggestion are separate views. bind fails unless both are present in
   * the tree.
   */
  @NonNull
  public final TextView tvNoSuggestion;

  @NonNull
  public final TextView tvAiSuggestion;

  private ActivityLearningPathBinding(@NonNull LinearLayout rootView, @NonNull View topView, @NonNull ImageView ivBack, @NonNull TextView tvCourseTitle, @NonNull TextView tvCourseDesc, @NonNull TextView tvProgress, @NonNull ProgressBar progressBar, @NonNull TextView tvDateRange, @NonNull LineChart chart, @NonNull TextView tvUpdateTime, @NonNull TextView tvNoSuggestion, @NonNull TextView tvAiSuggestion) {
    this.rootView = rootView;
    this.topView = topView;
    this.ivBack = ivBack;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseDesc = tvCourseDesc;
    this.tvProgress = tvProgress;
    this.progressBar = progressBar;
    this.tvDateRange = tvDateRange;
    this.chart = chart;
    this.tvUpdateTime = tvUpdateTime;
    this.tvNoSuggestion = tvNoSuggestion;
    this.tvAiSuggestion = tvAiSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which is
    // what the cast in bind expects.
    View root = inflater.inflate(R.layout.activity_learning_path, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningPathBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup break straight to the error code. id is assigned
    // before each search, so after a break it names the missing view.
    missingId: {
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // findChildViewById is generic, so the LineChart type comes from this assignment. A view of
      // another class under this ID throws ClassCastException rather than reaching the
      // missing-view error.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvNoSuggestion;
      TextView tvNoSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSuggestion == null) {
        break missingId;
      }

      id = R.id.tvAiSuggestion;
      TextView tvAiSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSuggestion == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLearningPathBinding((LinearLayout) rootView, topView, ivBack, tvCourseTitle, tvCourseDesc, tvProgress, progressBar, tvDateRange, chart, tvUpdateTime, tvNoSuggestion, tvAiSuggestion);
    }
    // For example, if tvUpdateTime is missing, the eight lookups before it succeed, the ninth
    // breaks out, and the message ends in id/tvUpdateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
