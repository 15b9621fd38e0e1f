/*
 * Binds one row of the study-plan list, whose ConstraintLayout root holds a circular avatar, a dot
 * image and six text views. inflate builds R.layout.item_home_study_plan_list and always hands it
 * to bind. bind looks up all eight children by ID in a fixed order and builds the binding only
 * when each one is found. If any lookup fails, bind throws NullPointerException with the resource
 * name of the first missing ID instead of returning a partial binding.
 */
package com.zallafen.android.databinding;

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

import com.zallafen.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeStudyPlanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentCount;

  /**
   * Typed as the hdodenhof CircleImageView, so the view under R.id.avatar must be that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView courseTag;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemHomeStudyPlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentCount, @NonNull CircleImageView avatar,
      @NonNull TextView courseTag, @NonNull ImageView dot, @NonNull TextView freeTag,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.appointmentCount = appointmentCount;
    this.avatar = avatar;
    this.courseTag = courseTag;
    this.dot = dot;
    this.freeTag = freeTag;
    this.name = name;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStudyPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout attributes unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStudyPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the addView below attaches the view and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_study_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStudyPlanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.appointment_count;
      TextView appointmentCount = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCount == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.course_tag;
      TextView courseTag = ViewBindings.findChildViewById(rootView, id);
      if (courseTag == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.free_tag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemHomeStudyPlanListBinding((ConstraintLayout) rootView, appointmentCount, avatar,
          courseTag, dot, freeTag, name, time, title);
    }
    // For example, if every view up to free_tag is found but name is missing, id equals R.id.name
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
