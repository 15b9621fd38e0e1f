/*
 * Binds the item_selected_area row, holding a name text and a timeline view from its root. inflate
 * builds the layout and hands the root to bind. bind finds both children, throws on the first one
 * missing, and requires the root to be a LinearLayout.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.quavonex.purchase.R;

public final class ItemSelectedAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * TimelineView comes from the vipulasri timelineview library and is found by id like the
   * platform views.
   */
  @NonNull
  public final TimelineView itemTimeline;

  private ItemSelectedAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull TimelineView itemTimeline) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemTimeline = itemTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_selected_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_name is checked first, so if both ids are missing, the message names item_name.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_timeline;
      TimelineView itemTimeline = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectedAreaBinding((LinearLayout) rootView, itemName, itemTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
