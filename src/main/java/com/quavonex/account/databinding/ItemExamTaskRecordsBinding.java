/*
 * Wraps one inflated item_exam_task_records layout as typed view references. Either inflate
 * overload builds the view tree and hands it to bind, which looks up six required children by id
 * under the root and passes them to the private constructor. If any lookup fails, no binding is
 * created and a NullPointerException names the missing id. Callers then read the public final
 * fields, which are set once and do not change.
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

import com.quavonex.account.R;

public final class ItemExamTaskRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemExamTaskTitle;

  @NonNull
  public final TextView itemTaskAccuracy;

  @NonNull
  public final TextView itemTaskCount;

  @NonNull
  public final ProgressBar itemTaskProgress;

  @NonNull
  public final ImageView itemTaskState;

  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, after every child has been found, so no field is null.
   */
  private ItemExamTaskRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemExamTaskTitle, @NonNull TextView itemTaskAccuracy,
      @NonNull TextView itemTaskCount, @NonNull ProgressBar itemTaskProgress,
      @NonNull ImageView itemTaskState, @NonNull TextView text) {
    this.rootView = rootView;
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
  public static ItemExamTaskRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params are not applied from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamTaskRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached at this point. Adding it by hand afterwards keeps root as the
    // inflated layout itself, rather than the parent that inflate returns when it attaches.
    // Passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.item_exam_task_records, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamTaskRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view it was seeking, so the code
    // after the block reports exactly that one.
    missingId: {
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

      // The cast requires the given root to be a ConstraintLayout; any other View type throws
      // ClassCastException.
      return new ItemExamTaskRecordsBinding((ConstraintLayout) rootView, itemExamTaskTitle,
          itemTaskAccuracy, itemTaskCount, itemTaskProgress, itemTaskState, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
