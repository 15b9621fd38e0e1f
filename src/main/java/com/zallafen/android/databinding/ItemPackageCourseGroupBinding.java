/*
 * Binds R.layout.item_package_course_group, a LinearLayout that pairs a title TextView with a
 * RecyclerView. Both inflate overloads finish in bind, which finds the two children by id and
 * fails with a NullPointerException naming the first id it cannot find. The RecyclerView is handed
 * back as found, with no adapter or layout manager set here.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemPackageCourseGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPackageCourseGroupTitle;

  @NonNull
  public final RecyclerView itemPackageCourseList;

  private ItemPackageCourseGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPackageCourseGroupTitle,
      @NonNull RecyclerView itemPackageCourseList) {
    this.rootView = rootView;
    this.itemPackageCourseGroupTitle = itemPackageCourseGroupTitle;
    this.itemPackageCourseList = itemPackageCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_course_group, parent, false);
    if (attachToParent) {
      // Added only after inflation, so a null parent is never touched when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageCourseGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.item_package_course_group_title;
      TextView itemPackageCourseGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseGroupTitle == null) {
        break missingId;
      }

      id = R.id.item_package_course_list;
      RecyclerView itemPackageCourseList = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot declares; a root of another type throws
      // ClassCastException.
      return new ItemPackageCourseGroupBinding((LinearLayout) rootView, itemPackageCourseGroupTitle,
          itemPackageCourseList);
    }
    // id is the last one assigned before the break, e.g. item_package_course_list when the title
    // was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
