/*
 * Binds the item_course_list layout. Its root is a ConstraintLayout with a guideline, a cover
 * image, title, description, price, original-price, discount and live-state texts, and a plain
 * View named line. inflate builds the tree and passes its root to bind, which finds all nine
 * children by id in declaration order and keeps them in final fields. A binding is returned only
 * after every child is found; otherwise bind throws and names the first missing id.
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

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseDescription;

  @NonNull
  public final TextView itemCourseDiscount;

  @NonNull
  public final TextView itemCourseLiveState;

  @NonNull
  public final TextView itemCourseOriginPrice;

  @NonNull
  public final TextView itemCoursePrice;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final View line;

  private ItemCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ShapeableImageView itemCourseCover, @NonNull TextView itemCourseDescription,
      @NonNull TextView itemCourseDiscount, @NonNull TextView itemCourseLiveState,
      @NonNull TextView itemCourseOriginPrice, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseTitle, @NonNull View line) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseDescription = itemCourseDescription;
    this.itemCourseDiscount = itemCourseDiscount;
    this.itemCourseLiveState = itemCourseLiveState;
    this.itemCourseOriginPrice = itemCourseOriginPrice;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseTitle = itemCourseTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, while false keeps attachment
    // under the check below.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The guideline is checked first, so a layout missing both it and the cover reports the
      // guideline's id.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.item_course_discount;
      TextView itemCourseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDiscount == null) {
        break missingId;
      }

      id = R.id.item_course_live_state;
      TextView itemCourseLiveState = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseLiveState == null) {
        break missingId;
      }

      id = R.id.item_course_origin_price;
      TextView itemCourseOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseOriginPrice == null) {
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

      id = R.id.line;
      // Because line is declared as View, this lookup cannot fail on a cast; only absence breaks
      // out.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemCourseListBinding((ConstraintLayout) rootView, guideline, itemCourseCover,
          itemCourseDescription, itemCourseDiscount, itemCourseLiveState, itemCourseOriginPrice,
          itemCoursePrice, itemCourseTitle, line);
    }
    // Reached only by a break, so id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
