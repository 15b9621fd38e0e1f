/*
 * Binds the activity_feedback layout's five required child views and its LinearLayout root to
 * final fields. inflate inflates the layout and passes the root to bind, which looks up each child
 * by ID, throws at the first missing one, and otherwise calls the private constructor.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Instances are reached only through inflate or bind, and every field is non-null once one exists.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMyFeedback;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every parameter has already passed bind's null checks.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFeedback,
      @NonNull TextView tvMyFeedback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvFeedback = tvFeedback;
    this.tvMyFeedback = tvMyFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent.
    // Attaching then happens by hand below, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any LinearLayout root with views of these classes under these IDs binds. For example,
   * R.id.ivBack and R.id.recyclerView are also looked up by other bindings in this package.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, R.id.tvFeedback);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMyFeedback;
      TextView tvMyFeedback = ViewBindings.findChildViewById(rootView, R.id.tvMyFeedback);
      if (tvMyFeedback == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ActivityFeedbackBinding((LinearLayout) rootView, ivBack, recyclerView, tvFeedback,
          tvMyFeedback, tvTitle);
    }
    // Worked example: if tvMyFeedback is missing, the fourth lookup breaks out with id set to
    // R.id.tvMyFeedback. The message then ends with a name of the form package:id/tvMyFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
