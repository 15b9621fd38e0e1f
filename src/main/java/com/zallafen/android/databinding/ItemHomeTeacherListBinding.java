/*
 * Binds the item_home_teacher_list layout, whose ConstraintLayout root holds an image, a
 * ChipGroup, two TextViews and a Guideline, to typed fields. The inflate overloads create the view
 * tree and then hand it to bind, and bind alone resolves the children and calls the private
 * constructor. A missing child stops binding with an exception naming its id, so a returned object
 * has every field set.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

public final class ItemHomeTeacherListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final ChipGroup degree;

  @NonNull
  public final TextView description;

  /**
   * A Guideline only positions other children, but it is still a required lookup here, so a layout
   * that drops it fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView name;

  private ItemHomeTeacherListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull ChipGroup degree, @NonNull TextView description,
      @NonNull Guideline guideline, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.degree = degree;
    this.description = description;
    this.guideline = guideline;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does that, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeacherListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cover, degree, description, guideline, name, and id is updated
    // before each one; if both description and name are missing, only description is reported.
    missingId: {
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.degree;
      ChipGroup degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups have succeeded.
      return new ItemHomeTeacherListBinding((ConstraintLayout) rootView, cover, degree, description,
          guideline, name);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
