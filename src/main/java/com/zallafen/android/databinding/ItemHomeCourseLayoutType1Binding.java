/*
 * Binds the item_home_course_layout_type_1 layout: inflate loads it, and bind finds a cover image
 * and three text views under the ConstraintLayout root and keeps them as final fields beside it.
 * An instance exists only after bind has found every view, so a holder never carries a null view.
 * A layout lacking any of the four IDs makes bind throw instead.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

public final class ItemHomeCourseLayoutType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseDescription;

  @NonNull
  public final TextView itemCourseFreeTag;

  @NonNull
  public final TextView itemCourseTitle;

  private ItemHomeCourseLayoutType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemCourseCover, @NonNull TextView itemCourseDescription,
      @NonNull TextView itemCourseFreeTag, @NonNull TextView itemCourseTitle) {
    this.rootView = rootView;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseDescription = itemCourseDescription;
    this.itemCourseFreeTag = itemCourseFreeTag;
    this.itemCourseTitle = itemCourseTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseLayoutType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseLayoutType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_course_layout_type_1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // one-argument inflate always passes false, so its result is detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseLayoutType1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed; checks run in field order, so with both the cover and the title missing the message
    // names item_course_cover.
    missingId: {
      id = R.id.item_course_cover;
      ShapeableImageView itemCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCover == null) {
        break missingId;
      }

      id = R.id.item_course_description;
      TextView itemCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDescription == null) {
        break missingId;
      }

      id = R.id.item_course_free_tag;
      TextView itemCourseFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseFreeTag == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemHomeCourseLayoutType1Binding((ConstraintLayout) rootView, itemCourseCover,
          itemCourseDescription, itemCourseFreeTag, itemCourseTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
