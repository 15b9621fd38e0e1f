/*
 * Binds the item_discount_course layout, a LinearLayout with name and price texts. inflate creates
 * the tree and passes its root to bind, which looks up both texts by id and stores them in final
 * fields. bind throws naming the first absent id, so a returned binding always holds both views.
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

import com.zallafen.android.R;

public final class ItemDiscountCourseBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDiscountCourseName;

  @NonNull
  public final TextView itemDiscountCoursePrice;

  private ItemDiscountCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDiscountCourseName, @NonNull TextView itemDiscountCoursePrice) {
    this.rootView = rootView;
    this.itemDiscountCourseName = itemDiscountCourseName;
    this.itemDiscountCoursePrice = itemDiscountCoursePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.item_discount_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The name is checked before the price, so if both are missing, the message names
      // item_discount_course_name.
      id = R.id.item_discount_course_name;
      TextView itemDiscountCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountCourseName == null) {
        break missingId;
      }

      id = R.id.item_discount_course_price;
      TextView itemDiscountCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountCoursePrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemDiscountCourseBinding((LinearLayout) rootView, itemDiscountCourseName,
          itemDiscountCoursePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
