/*
 * Binds the item_group_scale_list layout, a LinearLayout root with two text views,
 * item_group_price and item_group_scale. Both inflate overloads end in bind, which looks the two
 * up in that order and throws NullPointerException naming the first one that is missing.
 */
package com.quavonex.groupbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.groupbuy.R;

public final class ItemGroupScaleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemGroupPrice;

  @NonNull
  public final TextView itemGroupScale;

  private ItemGroupScaleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemGroupPrice, @NonNull TextView itemGroupScale) {
    this.rootView = rootView;
    this.itemGroupPrice = itemGroupPrice;
    this.itemGroupScale = itemGroupScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupScaleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupScaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_scale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupScaleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_group_price;
      TextView itemGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupPrice == null) {
        break missingId;
      }

      // ItemGroupListBinding looks up the same R.id.item_group_scale. Each bind searches only
      // below its own rootView, so the two layouts do not find each other's view.
      id = R.id.item_group_scale;
      TextView itemGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupScale == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemGroupScaleListBinding((LinearLayout) rootView, itemGroupPrice, itemGroupScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
