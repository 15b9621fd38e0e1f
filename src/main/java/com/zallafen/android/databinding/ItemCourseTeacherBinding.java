/*
 * Binds the item_course_teacher layout: a ConstraintLayout holding a Barrier, an avatar image, and
 * name and role texts. inflate inflates the layout and passes its root to bind, which finds the
 * four children by id in order and stores them in final fields. bind throws if any child is
 * absent, naming the first missing id, so a returned binding has all four fields set.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

public final class ItemCourseTeacherBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind even though a Barrier only positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView itemCourseTeacherAvatar;

  @NonNull
  public final TextView itemCourseTeacherName;

  @NonNull
  public final TextView itemCourseTeacherRole;

  private ItemCourseTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView itemCourseTeacherAvatar,
      @NonNull TextView itemCourseTeacherName, @NonNull TextView itemCourseTeacherRole) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemCourseTeacherAvatar = itemCourseTeacherAvatar;
    this.itemCourseTeacherName = itemCourseTeacherName;
    this.itemCourseTeacherRole = itemCourseTeacherRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params; false defers
    // attaching to the check below.
    View root = inflater.inflate(R.layout.item_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTeacherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The barrier is checked first, so a layout lacking it and the avatar reports the barrier's
      // id.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.item_course_teacher_role;
      TextView itemCourseTeacherRole = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTeacherRole == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemCourseTeacherBinding((ConstraintLayout) rootView, barrier,
          itemCourseTeacherAvatar, itemCourseTeacherName, itemCourseTeacherRole);
    }
    // getResourceName turns the id into its package:type/entry form, for example ending in
    // id/item_course_teacher_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
