/*
 * Gives typed access to the item_store layout: a LinearLayout root holding a title TextView and a
 * RecyclerView. Inflation goes from the one-argument overload to the three-argument one and then
 * to bind. bind resolves the two views in a fixed order and either returns a complete binding or
 * throws, naming the first ID it could not find.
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

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCategoryTitle;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  private ItemStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCategoryTitle, @NonNull RecyclerView itemRecyclerView) {
    this.rootView = rootView;
    this.itemCategoryTitle = itemCategoryTitle;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_category_title;
      // The lookup searches the root's descendants but not the root view itself, so the root's own
      // ID never satisfies it.
      TextView itemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTitle == null) {
        break missingId;
      }

      // If the title is found but the list is not, the break leaves id at R.id.item_recycler_view,
      // so the exception names the list and not the title.
      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after both child lookups have passed.
      return new ItemStoreBinding((LinearLayout) rootView, itemCategoryTitle, itemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
