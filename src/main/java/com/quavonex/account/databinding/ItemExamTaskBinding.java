/*
 * Binds the item_exam_task layout, a ConstraintLayout root, to seven child views: a
 * MaterialButton, four TextViews, a ProgressBar and an ImageView. inflate creates the tree from
 * that layout and always finishes in bind. bind looks up the seven ids in a fixed order and
 * returns a holder only when each one is found. The first missing id ends the search and is
 * reported in the thrown exception.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.account.R;

public final class ItemExamTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as MaterialButton, a Material Components class, so the view under
   * item_exam_task_btn must be that widget or a subclass.
   */
  @NonNull
  public final MaterialButton itemExamTaskBtn;

  @NonNull
  public final TextView itemExamTaskTitle;

  @NonNull
  public final TextView itemTaskAccuracy;

  @NonNull
  public final TextView itemTaskCount;

  /**
   * Here item_task_progress is a ProgressBar, while item_course_task binds the same id name as an
   * ImageView. The type comes from this layout alone.
   */
  @NonNull
  public final ProgressBar itemTaskProgress;

  @NonNull
  public final ImageView itemTaskState;

  /**
   * This field is bound from an id that is literally named text, and the field name matches it.
   */
  @NonNull
  public final TextView text;

  private ItemExamTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemExamTaskBtn, @NonNull TextView itemExamTaskTitle,
      @NonNull TextView itemTaskAccuracy, @NonNull TextView itemTaskCount,
      @NonNull ProgressBar itemTaskProgress, @NonNull ImageView itemTaskState,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.itemExamTaskBtn = itemExamTaskBtn;
    this.itemExamTaskTitle = itemExamTaskTitle;
    this.itemTaskAccuracy = itemTaskAccuracy;
    this.itemTaskCount = itemTaskCount;
    this.itemTaskProgress = itemTaskProgress;
    this.itemTaskState = itemTaskState;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only provides layout parameters. addView below attaches the view
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamTaskBinding bind(@NonNull View rootView) {
    int id;
    // The search order is button, title, accuracy, count, progress, state, text. If
    // item_task_count is missing, for example, three views are found, the break leaves id at
    // R.id.item_task_count, and the last three are never searched.
    missingId: {
      id = R.id.item_exam_task_btn;
      MaterialButton itemExamTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemExamTaskBtn == null) {
        break missingId;
      }

      id = R.id.item_exam_task_title;
      TextView itemExamTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExamTaskTitle == null) {
        break missingId;
      }

      id = R.id.item_task_accuracy;
      TextView itemTaskAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskAccuracy == null) {
        break missingId;
      }

      id = R.id.item_task_count;
      TextView itemTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCount == null) {
        break missingId;
      }

      id = R.id.item_task_progress;
      // The assignment casts the found view to ProgressBar. A different widget under this id
      // throws ClassCastException rather than reaching the break.
      ProgressBar itemTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskProgress == null) {
        break missingId;
      }

      id = R.id.item_task_state;
      ImageView itemTaskState = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskState == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The root must be a ConstraintLayout
      // for the cast to hold.
      return new ItemExamTaskBinding((ConstraintLayout) rootView, itemExamTaskBtn,
          itemExamTaskTitle, itemTaskAccuracy, itemTaskCount, itemTaskProgress, itemTaskState,
          text);
    }
    // This line is reached only by a break. It turns id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
