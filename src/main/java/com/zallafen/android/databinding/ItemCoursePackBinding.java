/*
 * Binds the item_course_pack layout: a ConstraintLayout with a guideline, a cover image, and texts
 * for participant count, price, price symbol and title. inflate inflates the layout and passes the
 * root to bind, which resolves the six children by id in order and stores them in final fields, so
 * callers fill the views directly. A missing child makes bind throw with that child's resource
 * name, and no binding is returned.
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

public final class ItemCoursePackBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind like every other child, although a Guideline only places other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseParticipantCount;

  @NonNull
  public final TextView itemCoursePrice;

  /**
   * The price symbol is a separate view from the price text, and bind demands both ids.
   */
  @NonNull
  public final TextView itemCoursePriceSymbol;

  @NonNull
  public final TextView itemCourseTitle;

  private ItemCoursePackBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ShapeableImageView itemCourseCover,
      @NonNull TextView itemCourseParticipantCount, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCoursePriceSymbol, @NonNull TextView itemCourseTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseParticipantCount = itemCourseParticipantCount;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCoursePriceSymbol = itemCoursePriceSymbol;
    this.itemCourseTitle = itemCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below; the parent, if any, is used only for layout
    // params.
    View root = inflater.inflate(R.layout.item_course_pack, parent, false);
    if (attachToParent) {
      // With attachToParent true, addView is called on parent, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Checked first, so if the guideline and the title are both absent, the exception names the
      // guideline.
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

      id = R.id.item_course_price_symbol;
      TextView itemCoursePriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      // All six lookups succeeded here; the root cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemCoursePackBinding((ConstraintLayout) rootView, guideline, itemCourseCover,
          itemCourseParticipantCount, itemCoursePrice, itemCoursePriceSymbol, itemCourseTitle);
    }
    // For example, when item_course_price_symbol is absent, id still holds that id here and the
    // message ends in id/item_course_price_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
