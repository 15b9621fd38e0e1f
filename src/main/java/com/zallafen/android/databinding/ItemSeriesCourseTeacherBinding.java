/*
 * Binds R.layout.item_series_course_teacher, a LinearLayout with a ShapeableImageView avatar and a
 * name TextView. Both inflate overloads end in bind, which finds the two children by id before
 * building the binding, so neither field is null in a returned instance. A missing child makes
 * bind throw a NullPointerException naming that id instead of returning.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

public final class ItemSeriesCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemCourseTeacherAvatar;

  @NonNull
  public final TextView itemCourseTeacherName;

  private ItemSeriesCourseTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemCourseTeacherAvatar,
      @NonNull TextView itemCourseTeacherName) {
    this.rootView = rootView;
    this.itemCourseTeacherAvatar = itemCourseTeacherAvatar;
    this.itemCourseTeacherName = itemCourseTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params even when attachToParent is false; it may be null,
    // in which case the root's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.item_series_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesCourseTeacherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The avatar is checked before the name, so a layout lacking both reports
    // item_course_teacher_avatar.
    missingId: {
      id = R.id.item_course_teacher_avatar;
      ShapeableImageView itemCourseTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.item_course_teacher_name;
      TextView itemCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTeacherName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new ItemSeriesCourseTeacherBinding((LinearLayout) rootView, itemCourseTeacherAvatar,
          itemCourseTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
