/*
 * Gives typed access to the eight required views of an inflated item_task_records layout: two
 * RecyclerViews, two LinearLayouts, an ImageView and three TextViews. Both inflate overloads build
 * the tree and defer to bind. bind resolves every child by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final and set once in the private constructor.
 */
package com.quavonex.account.databinding;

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

import com.quavonex.account.R;

public final class ItemTaskRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final LinearLayout courseTaskLayout;

  @NonNull
  public final RecyclerView examRecyclerView;

  @NonNull
  public final LinearLayout examTaskLayout;

  @NonNull
  public final ImageView itemCalendarState;

  @NonNull
  public final TextView tvCourseTaskScore;

  @NonNull
  public final TextView tvExamTaskScore;

  @NonNull
  public final TextView tvSelectedDay;

  /**
   * Reached only from bind, after all eight lookups have succeeded, which is what makes the
   * NonNull annotations on every field hold.
   */
  private ItemTaskRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecyclerView, @NonNull LinearLayout courseTaskLayout,
      @NonNull RecyclerView examRecyclerView, @NonNull LinearLayout examTaskLayout,
      @NonNull ImageView itemCalendarState, @NonNull TextView tvCourseTaskScore,
      @NonNull TextView tvExamTaskScore, @NonNull TextView tvSelectedDay) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.courseTaskLayout = courseTaskLayout;
    this.examRecyclerView = examRecyclerView;
    this.examTaskLayout = examTaskLayout;
    this.itemCalendarState = itemCalendarState;
    this.tvCourseTaskScore = tvCourseTaskScore;
    this.tvExamTaskScore = tvExamTaskScore;
    this.tvSelectedDay = tvSelectedDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the item is built detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is always inflated unattached. When attachToParent is true it is added by hand, so
    // the returned binding's root is the item and never the parent.
    View root = inflater.inflate(R.layout.item_task_records, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. For example, if only tvExamTaskScore
    // is absent, the six views before it are found and the error names tvExamTaskScore.
    missingId: {
      id = R.id.courseRecyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.courseTaskLayout;
      LinearLayout courseTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTaskLayout == null) {
        break missingId;
      }

      id = R.id.examRecyclerView;
      RecyclerView examRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examRecyclerView == null) {
        break missingId;
      }

      id = R.id.examTaskLayout;
      LinearLayout examTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (examTaskLayout == null) {
        break missingId;
      }

      id = R.id.item_calendar_state;
      ImageView itemCalendarState = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarState == null) {
        break missingId;
      }

      id = R.id.tvCourseTaskScore;
      TextView tvCourseTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskScore == null) {
        break missingId;
      }

      id = R.id.tvExamTaskScore;
      TextView tvExamTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskScore == null) {
        break missingId;
      }

      id = R.id.tvSelectedDay;
      TextView tvSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDay == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; bind does not check this before casting.
      return new ItemTaskRecordsBinding((LinearLayout) rootView, courseRecyclerView,
          courseTaskLayout, examRecyclerView, examTaskLayout, itemCalendarState, tvCourseTaskScore,
          tvExamTaskScore, tvSelectedDay);
    }
    // id still holds the id of the lookup that failed, converted here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
