/*
 * Gives typed access to the views of the item_major_list layout: a LinearLayout root holding a
 * title TextView and a RecyclerView. Both inflate overloads end in bind, which looks up each
 * required child by id and only then calls the private constructor, so an instance exists only
 * when every field holds a view. A missing child stops binding with a NullPointerException that
 * names the absent id.
 */
package com.quavonex.store.databinding;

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

import com.quavonex.store.R;

public final class ItemMajorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProjectListTitle;

  @NonNull
  public final RecyclerView itemProjectRecyclerView;

  /**
   * Private so that instances come only from bind, after its null checks have passed.
   */
  private ItemMajorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProjectListTitle, @NonNull RecyclerView itemProjectRecyclerView) {
    this.rootView = rootView;
    this.itemProjectListTitle = itemProjectListTitle;
    this.itemProjectRecyclerView = itemProjectRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the check below; a true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_major_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.item_project_list_title;
      TextView itemProjectListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectListTitle == null) {
        break missingId;
      }

      id = R.id.item_project_recycler_view;
      RecyclerView itemProjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectRecyclerView == null) {
        break missingId;
      }

      return new ItemMajorListBinding((LinearLayout) rootView, itemProjectListTitle,
          itemProjectRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
