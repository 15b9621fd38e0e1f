/*
 * Binds R.layout.item_project_list, a LinearLayout holding a title TextView and a RecyclerView.
 * inflate builds the tree and passes its root to bind, which finds both children by id. The
 * binding is created only when both exist; otherwise a NullPointerException names the missing id.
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

public final class ItemProjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProjectListTitle;

  @NonNull
  public final RecyclerView itemProjectRecyclerView;

  private ItemProjectListBinding(@NonNull LinearLayout rootView,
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
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so root is the LinearLayout
    // from the layout file and not the parent.
    View root = inflater.inflate(R.layout.item_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The title is checked before the list, so when both are absent the error names
    // item_project_list_title.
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

      // A root that is not a LinearLayout throws ClassCastException here even though both children
      // were found.
      return new ItemProjectListBinding((LinearLayout) rootView, itemProjectListTitle,
          itemProjectRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
