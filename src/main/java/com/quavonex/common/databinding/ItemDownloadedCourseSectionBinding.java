/*
 * Binds the item_downloaded_course_section layout to typed fields: a check box and three text
 * views, plus the root ConstraintLayout exposed twice. inflate creates the tree and delegates to
 * bind. bind looks up the four children in a fixed order and passes them to the private
 * constructor only if every lookup succeeds. The first child not found ends binding with a
 * NullPointerException naming its resource id, so no instance with a null field is ever built.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ItemDownloadedCourseSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view again under a second name; bind assigns it by casting rootView, so it is
   * always identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout downloadedCourseSection;

  @NonNull
  public final CheckBox itemDownloadedCourseCheckBox;

  @NonNull
  public final TextView itemDownloadedCourseSectionDuration;

  @NonNull
  public final TextView itemDownloadedCourseSectionName;

  @NonNull
  public final TextView itemDownloadedCourseSectionSize;

  private ItemDownloadedCourseSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadedCourseSection,
      @NonNull CheckBox itemDownloadedCourseCheckBox,
      @NonNull TextView itemDownloadedCourseSectionDuration,
      @NonNull TextView itemDownloadedCourseSectionName,
      @NonNull TextView itemDownloadedCourseSectionSize) {
    this.rootView = rootView;
    this.downloadedCourseSection = downloadedCourseSection;
    this.itemDownloadedCourseCheckBox = itemDownloadedCourseCheckBox;
    this.itemDownloadedCourseSectionDuration = itemDownloadedCourseSectionDuration;
    this.itemDownloadedCourseSectionName = itemDownloadedCourseSectionName;
    this.itemDownloadedCourseSectionSize = itemDownloadedCourseSectionSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with parent null and attachToParent false, so the
    // root is created detached and gets no layout parameters from a parent.
    View root = inflater.inflate(R.layout.item_downloaded_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedCourseSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      ConstraintLayout downloadedCourseSection = (ConstraintLayout) rootView;

      // Each lookup first stores its id in id, so a break leaves id pointing at the failed lookup.
      // Example: if the check box is found but the duration view is absent, id equals
      // R.id.item_downloaded_course_section_duration when control reaches the message below, and
      // the later views are not searched.
      id = R.id.item_downloaded_course_check_box;
      CheckBox itemDownloadedCourseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseCheckBox == null) {
        break missingId;
      }

      id = R.id.item_downloaded_course_section_duration;
      TextView itemDownloadedCourseSectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseSectionDuration == null) {
        break missingId;
      }

      id = R.id.item_downloaded_course_section_name;
      TextView itemDownloadedCourseSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseSectionName == null) {
        break missingId;
      }

      id = R.id.item_downloaded_course_section_size;
      TextView itemDownloadedCourseSectionSize = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseSectionSize == null) {
        break missingId;
      }

      return new ItemDownloadedCourseSectionBinding((ConstraintLayout) rootView,
          downloadedCourseSection, itemDownloadedCourseCheckBox, itemDownloadedCourseSectionDuration,
          itemDownloadedCourseSectionName, itemDownloadedCourseSectionSize);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
