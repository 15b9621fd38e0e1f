/*
 * Wraps R.layout.item_package_course, a ConstraintLayout row holding a ShapeableImageView cover,
 * lecturer and title TextViews and a Guideline. Callers either inflate the layout, optionally
 * adding it to a parent, or bind a root they already hold. Both paths end in bind, which looks up
 * each child by id and constructs the binding only once all four are found. getRoot returns the
 * same ConstraintLayout the children were found under.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

public final class ItemPackageCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView itemPackageCourseCover;

  @NonNull
  public final TextView itemPackageCourseLecturer;

  @NonNull
  public final TextView itemPackageCourseTitle;

  private ItemPackageCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ShapeableImageView itemPackageCourseCover,
      @NonNull TextView itemPackageCourseLecturer, @NonNull TextView itemPackageCourseTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemPackageCourseCover = itemPackageCourseCover;
    this.itemPackageCourseLecturer = itemPackageCourseLecturer;
    this.itemPackageCourseTitle = itemPackageCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are turned into parameters for that
    // parent type, but attaching is left to the check below so the inflated root, not parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_package_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A labelled block stands in for nested ifs: every failed lookup breaks out to the shared
    // error path after the block, and falling through the whole block cannot happen because it
    // ends in a return.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_package_course_cover;
      ShapeableImageView itemPackageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseCover == null) {
        break missingId;
      }

      id = R.id.item_package_course_lecturer;
      TextView itemPackageCourseLecturer = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseLecturer == null) {
        break missingId;
      }

      id = R.id.item_package_course_title;
      TextView itemPackageCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseTitle == null) {
        break missingId;
      }

      // Reaching this point means all four lookups returned views, matching the @NonNull fields.
      return new ItemPackageCourseBinding((ConstraintLayout) rootView, guideline,
          itemPackageCourseCover, itemPackageCourseLecturer, itemPackageCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
