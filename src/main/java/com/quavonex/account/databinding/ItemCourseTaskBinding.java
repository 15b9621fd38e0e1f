/*
 * Binds the item_course_task layout, a ConstraintLayout root, to five views: cover, name,
 * progress, state and title. inflate builds the tree and passes its root to bind. bind searches
 * the ids in that order and constructs the holder only when all five resolve; otherwise it throws
 * naming the first id that is absent.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class ItemCourseTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemTaskCover;

  @NonNull
  public final TextView itemTaskName;

  /**
   * In this layout item_task_progress is an ImageView. In item_exam_task the same id name is bound
   * as a ProgressBar, so the field type depends on which layout the binding covers.
   */
  @NonNull
  public final ImageView itemTaskProgress;

  @NonNull
  public final ImageView itemTaskState;

  @NonNull
  public final TextView itemTaskTitle;

  private ItemCourseTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemTaskCover, @NonNull TextView itemTaskName,
      @NonNull ImageView itemTaskProgress, @NonNull ImageView itemTaskState,
      @NonNull TextView itemTaskTitle) {
    this.rootView = rootView;
    this.itemTaskCover = itemTaskCover;
    this.itemTaskName = itemTaskName;
    this.itemTaskProgress = itemTaskProgress;
    this.itemTaskState = itemTaskState;
    this.itemTaskTitle = itemTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attach is false. addView then performs
    // the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups run in order: cover, name, progress, state, title. If item_task_state is
      // absent, the first three are found, id holds R.id.item_task_state at the break, and title
      // is never searched.
      id = R.id.item_task_cover;
      ImageView itemTaskCover = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCover == null) {
        break missingId;
      }

      id = R.id.item_task_name;
      TextView itemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskName == null) {
        break missingId;
      }

      id = R.id.item_task_progress;
      // The result is assigned to an ImageView variable, so a view of another type under this id
      // would fail with ClassCastException here rather than returning null.
      ImageView itemTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskProgress == null) {
        break missingId;
      }

      id = R.id.item_task_state;
      ImageView itemTaskState = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskState == null) {
        break missingId;
      }

      id = R.id.item_task_title;
      TextView itemTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTitle == null) {
        break missingId;
      }

      // This is reached only with all five views found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemCourseTaskBinding((ConstraintLayout) rootView, itemTaskCover, itemTaskName,
          itemTaskProgress, itemTaskState, itemTaskTitle);
    }
    // The failing id from the break becomes a resource name, so the NullPointerException
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
