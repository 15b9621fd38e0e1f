/*
 * Binds the item_home_activity layout: a LinearLayout root with an "all" text view, a
 * RecyclerView, a MarqueeTextView title and a nested LinearLayout, titleLayout. inflate creates
 * the tree, and bind resolves the four children in that order from the root's descendants. bind
 * returns a holder only when every child exists. The RecyclerView is only referenced here; no
 * adapter or layout manager is set. A missing child ends binding with an exception naming its id.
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

import com.haohaohu.autoscrolltextview.MarqueeTextView;
import com.zallafen.android.R;

public final class ItemHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeActivityAll;

  @NonNull
  public final RecyclerView itemHomeActivityRecyclerView;

  @NonNull
  public final MarqueeTextView itemHomeActivityTitle;

  /**
   * titleLayout is a separate LinearLayout found by id, not the root; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout titleLayout;

  private ItemHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeActivityAll,
      @NonNull RecyclerView itemHomeActivityRecyclerView,
      @NonNull MarqueeTextView itemHomeActivityTitle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.itemHomeActivityAll = itemHomeActivityAll;
    this.itemHomeActivityRecyclerView = itemHomeActivityRecyclerView;
    this.itemHomeActivityTitle = itemHomeActivityTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's LinearLayout root, which bind casts.
    // parent still supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_home_activity_all;
      TextView itemHomeActivityAll = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeActivityAll == null) {
        break missingId;
      }

      id = R.id.item_home_activity_recycler_view;
      RecyclerView itemHomeActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_home_activity_title;
      MarqueeTextView itemHomeActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeActivityTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemHomeActivityBinding((LinearLayout) rootView, itemHomeActivityAll,
          itemHomeActivityRecyclerView, itemHomeActivityTitle, titleLayout);
    }
    // id still holds the failed lookup, for example the recycler view's id when the "all" text was
    // found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
