/*
 * Binds the item_home_course_list layout: a ConstraintLayout root with two TextViews and a
 * RecyclerView, exposed as final fields. Callers get an instance only through inflate or bind.
 * inflate creates the view tree and passes its root to bind, which checks all three IDs before it
 * constructs the holder.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemHomeCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHomeCourseAll;

  @NonNull
  public final RecyclerView itemHomeCourseRecyclerView;

  @NonNull
  public final TextView itemHomeCourseTitle;

  private ItemHomeCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHomeCourseAll, @NonNull RecyclerView itemHomeCourseRecyclerView,
      @NonNull TextView itemHomeCourseTitle) {
    this.rootView = rootView;
    this.itemHomeCourseAll = itemHomeCourseAll;
    this.itemHomeCourseRecyclerView = itemHomeCourseRecyclerView;
    this.itemHomeCourseTitle = itemHomeCourseTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the root's layout attributes are resolved against it, while
    // attachToRoot is false so the returned view is the layout root itself, not parent; attaching,
    // when asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_home_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order all, recycler view, title; the first null breaks out with id set to
    // that view's ID, e.g. a layout with no item_home_course_recycler_view fails naming it, and
    // the title is never looked up.
    missingId: {
      id = R.id.item_home_course_all;
      TextView itemHomeCourseAll = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCourseAll == null) {
        break missingId;
      }

      id = R.id.item_home_course_recycler_view;
      RecyclerView itemHomeCourseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCourseRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_home_course_title;
      TextView itemHomeCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCourseTitle == null) {
        break missingId;
      }

      return new ItemHomeCourseListBinding((ConstraintLayout) rootView, itemHomeCourseAll,
          itemHomeCourseRecyclerView, itemHomeCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
