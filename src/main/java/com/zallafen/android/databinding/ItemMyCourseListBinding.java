/*
 * Gives typed access to the five child views of R.layout.item_my_course_list, a ConstraintLayout
 * row with a rounded cover image, three TextViews and a Guideline. The two inflate methods build
 * the view tree and pass its root to bind; bind may also be called on a root that already exists.
 * Each lookup in bind must succeed before the constructor runs, so every public field is non-null
 * once an instance exists.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zallafen.android.R;

public final class ItemMyCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseLiveState;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView itemMyCourseExpirationDate;

  private ItemMyCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RoundedImageView itemCourseCover,
      @NonNull TextView itemCourseLiveState, @NonNull TextView itemCourseTitle,
      @NonNull TextView itemMyCourseExpirationDate) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseLiveState = itemCourseLiveState;
    this.itemCourseTitle = itemCourseTitle;
    this.itemMyCourseExpirationDate = itemMyCourseExpirationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, so the layout's root width and height attributes are
    // not applied until it is added somewhere that supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_course_list, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call fails with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so when a break leaves this block id still names the view that
    // was not found; views are checked in this order and checking stops at the first gap.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_course_cover;
      RoundedImageView itemCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCover == null) {
        break missingId;
      }

      id = R.id.item_course_live_state;
      TextView itemCourseLiveState = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseLiveState == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_my_course_expiration_date;
      TextView itemMyCourseExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCourseExpirationDate == null) {
        break missingId;
      }

      // The root is cast rather than looked up: the binding assumes the inflated root itself is a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new ItemMyCourseListBinding((ConstraintLayout) rootView, guideline, itemCourseCover,
          itemCourseLiveState, itemCourseTitle, itemMyCourseExpirationDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
