/*
 * Gives typed access to the item_group_courses layout. It is a ConstraintLayout holding a
 * collected-state image, a ShapeableImageView cover and five text views: origin price, participant
 * count, price, title and group price. inflate builds the tree and passes it to bind, which looks
 * up the seven children in a fixed order. bind returns a holder of final references only if all
 * seven are found, and any absent child stops binding at once with an exception naming its id. The
 * holder keeps no other state, and each bind call creates a new one over whatever tree it is
 * given.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

public final class ItemGroupCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCourseCollectedState;

  /**
   * Typed as ShapeableImageView, so a view of another class with this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseOriginPrice;

  @NonNull
  public final TextView itemCourseParticipantCount;

  @NonNull
  public final TextView itemCoursePrice;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView itemGroupPrice;

  private ItemGroupCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCourseCollectedState, @NonNull ShapeableImageView itemCourseCover,
      @NonNull TextView itemCourseOriginPrice, @NonNull TextView itemCourseParticipantCount,
      @NonNull TextView itemCoursePrice, @NonNull TextView itemCourseTitle,
      @NonNull TextView itemGroupPrice) {
    this.rootView = rootView;
    this.itemCourseCollectedState = itemCourseCollectedState;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseOriginPrice = itemCourseOriginPrice;
    this.itemCourseParticipantCount = itemCourseParticipantCount;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseTitle = itemCourseTitle;
    this.itemGroupPrice = itemGroupPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCoursesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order below decides which id is reported: if both the cover and the title were
      // missing, only item_course_cover would appear in the message.
      id = R.id.item_course_collected_state;
      ImageView itemCourseCollectedState = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCollectedState == null) {
        break missingId;
      }

      id = R.id.item_course_cover;
      ShapeableImageView itemCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCover == null) {
        break missingId;
      }

      id = R.id.item_course_origin_price;
      TextView itemCourseOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseOriginPrice == null) {
        break missingId;
      }

      id = R.id.item_course_participant_count;
      TextView itemCourseParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseParticipantCount == null) {
        break missingId;
      }

      id = R.id.item_course_price;
      TextView itemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePrice == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_group_price;
      TextView itemGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupPrice == null) {
        break missingId;
      }

      return new ItemGroupCoursesBinding((ConstraintLayout) rootView, itemCourseCollectedState,
          itemCourseCover, itemCourseOriginPrice, itemCourseParticipantCount, itemCoursePrice,
          itemCourseTitle, itemGroupPrice);
    }
    // getResourceName converts the numeric id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
