/*
 * Gives typed access to the item_store_group_scale_list layout: a LinearLayout root holding two
 * labels, one for price and one for scale. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up the price label and then the scale label, and it either returns
 * a binding holding both or throws, naming the first missing ID.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

public final class ItemStoreGroupScaleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both label fields are final and set only in bind, so they keep the views found at bind time
   * even if the layout is later changed.
   */
  @NonNull
  public final TextView itemGroupPrice;

  @NonNull
  public final TextView itemGroupScale;

  private ItemStoreGroupScaleListBinding(@NonNull LinearLayout rootView,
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
  public static ItemStoreGroupScaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGroupScaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_store_group_scale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGroupScaleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The price label is checked first, so when both labels are absent the exception names
      // item_group_price.
      id = R.id.item_group_price;
      TextView itemGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupPrice == null) {
        break missingId;
      }

      id = R.id.item_group_scale;
      // The lookup searches the root's descendants only; the root view's own ID never matches.
      TextView itemGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupScale == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and runs only after both labels are found.
      return new ItemStoreGroupScaleListBinding((LinearLayout) rootView, itemGroupPrice,
          itemGroupScale);
    }
    // getResourceName turns the numeric ID left by the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
