/*
 * Wraps the item_home_course_layout_1 layout, a ConstraintLayout card with a rounded cover image
 * and three text views. inflate builds the card and passes it to bind. bind resolves each child by
 * id once, in field order, and stores it in a public final field. Callers get the card through
 * getRoot and its parts through the fields.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zallafen.android.R;

public final class ItemHomeCourseLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseFreeTag;

  @NonNull
  public final TextView itemCourseParticipantCount;

  @NonNull
  public final TextView itemCourseTitle;

  /**
   * Private, so every binding comes from bind with all four children present. The fields are never
   * null.
   */
  private ItemHomeCourseLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView itemCourseCover, @NonNull TextView itemCourseFreeTag,
      @NonNull TextView itemCourseParticipantCount, @NonNull TextView itemCourseTitle) {
    this.rootView = rootView;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseFreeTag = itemCourseFreeTag;
    this.itemCourseParticipantCount = itemCourseParticipantCount;
    this.itemCourseTitle = itemCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params. Attaching waits for the
    // explicit addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_course_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseLayout1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The generic findViewById infers RoundedImageView from the assignment. A view with this id
      // of another class throws ClassCastException rather than leading to the missing-view
      // exception.
      id = R.id.item_course_cover;
      RoundedImageView itemCourseCover = rootView.findViewById(id);
      if (itemCourseCover == null) {
        break missingId;
      }

      // Lookups run cover, free tag, participant count, then title. If several are missing, the
      // first in that order is reported.
      id = R.id.item_course_free_tag;
      TextView itemCourseFreeTag = rootView.findViewById(id);
      if (itemCourseFreeTag == null) {
        break missingId;
      }

      id = R.id.item_course_participant_count;
      TextView itemCourseParticipantCount = rootView.findViewById(id);
      if (itemCourseParticipantCount == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = rootView.findViewById(id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even after
      // every child was found.
      return new ItemHomeCourseLayout1Binding((ConstraintLayout) rootView, itemCourseCover,
          itemCourseFreeTag, itemCourseParticipantCount, itemCourseTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
