/*
 * Binds the item_home_news layout, whose LinearLayout root contains two TextViews and a
 * RecyclerView. inflate turns the layout into views, and bind resolves the three children by ID.
 * bind throws if any of them is absent, and otherwise keeps them with the root in one holder whose
 * fields are final.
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

public final class ItemHomeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with R.id.item_home_course_all, the same ID that ItemHomeCourseListBinding binds;
   * each lookup searches only under its own root, so the two layouts can share it without
   * conflict.
   */
  @NonNull
  public final TextView itemHomeCourseAll;

  @NonNull
  public final RecyclerView itemHomeNewsRecyclerView;

  @NonNull
  public final TextView itemHomeNewsTitle;

  private ItemHomeNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemHomeCourseAll,
      @NonNull RecyclerView itemHomeNewsRecyclerView, @NonNull TextView itemHomeNewsTitle) {
    this.rootView = rootView;
    this.itemHomeCourseAll = itemHomeCourseAll;
    this.itemHomeNewsRecyclerView = itemHomeNewsRecyclerView;
    this.itemHomeNewsTitle = itemHomeNewsTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first lookup fails, id already holds item_home_course_all and the two later views
      // are never searched.
      id = R.id.item_home_course_all;
      TextView itemHomeCourseAll = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCourseAll == null) {
        break missingId;
      }

      id = R.id.item_home_news_recycler_view;
      RecyclerView itemHomeNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_home_news_title;
      TextView itemHomeNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNewsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a root of any other type
      // fails with a ClassCastException.
      return new ItemHomeNewsBinding((LinearLayout) rootView, itemHomeCourseAll,
          itemHomeNewsRecyclerView, itemHomeNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
