/*
 * Binds the item_downloaded_course layout to six required views under a ConstraintLayout root: an
 * arrow image, a Guideline, a cover image, and three TextViews for name, section count and video
 * size. inflate builds the tree and always ends in bind. bind checks the ids in declaration order,
 * and any failure throws before a binding exists, so callers never see partly filled fields.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ItemDownloadedCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Guideline is a ConstraintLayout helper view; it still needs an id in the layout and is checked
   * like the visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemDownloadedCourseCover;

  @NonNull
  public final TextView itemDownloadedCourseName;

  @NonNull
  public final TextView itemDownloadedCourseSectionCount;

  @NonNull
  public final TextView itemDownloadedCourseVideoSize;

  /**
   * Every parameter must be non-null; bind is the only caller and passes values only after
   * checking each one.
   */
  private ItemDownloadedCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Guideline guideline, @NonNull ImageView itemDownloadedCourseCover,
      @NonNull TextView itemDownloadedCourseName,
      @NonNull TextView itemDownloadedCourseSectionCount,
      @NonNull TextView itemDownloadedCourseVideoSize) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.guideline = guideline;
    this.itemDownloadedCourseCover = itemDownloadedCourseCover;
    this.itemDownloadedCourseName = itemDownloadedCourseName;
    this.itemDownloadedCourseSectionCount = itemDownloadedCourseSectionCount;
    this.itemDownloadedCourseVideoSize = itemDownloadedCourseVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is kept even when attached by hand, so getRoot returns the item view
    // itself, not the parent.
    View root = inflater.inflate(R.layout.item_downloaded_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block collects six lookups with a shared exit, and id is reassigned before each
   * one so that the exception can name the failing view.
   */
  @NonNull
  public static ItemDownloadedCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup: if arrow is missing, nothing else is checked and the message names arrow.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_downloaded_course_cover;
      ImageView itemDownloadedCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseCover == null) {
        break missingId;
      }

      id = R.id.item_downloaded_course_name;
      TextView itemDownloadedCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseName == null) {
        break missingId;
      }

      id = R.id.item_downloaded_course_section_count;
      TextView itemDownloadedCourseSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseSectionCount == null) {
        break missingId;
      }

      // Last lookup: if only item_downloaded_course_video_size is missing, the five views found
      // before it are discarded and the exception names that id.
      id = R.id.item_downloaded_course_video_size;
      TextView itemDownloadedCourseVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseVideoSize == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, arrow, guideline, cover, name, section
      // count, video size.
      return new ItemDownloadedCourseBinding((ConstraintLayout) rootView, arrow, guideline,
          itemDownloadedCourseCover, itemDownloadedCourseName, itemDownloadedCourseSectionCount,
          itemDownloadedCourseVideoSize);
    }
    // The resource name rather than the raw integer goes into the message, which makes the missing
    // view easy to identify in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
