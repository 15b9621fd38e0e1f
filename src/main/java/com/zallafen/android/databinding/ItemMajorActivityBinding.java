/*
 * Binds the item_major_activity layout, a LinearLayout root holding an icon, name, price and count
 * texts, an enable-state text, an expand-or-collapse text, a nested price container and a
 * RecyclerView. The inflate overloads build the tree and hand it to bind. bind finds each child by
 * id in a fixed order and throws at the first one missing, so a returned binding has every field
 * filled.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemMajorActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChildCount;

  @NonNull
  public final TextView itemEnableState;

  @NonNull
  public final TextView itemExpandOrCollapse;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  /**
   * A nested LinearLayout bound separately from its contents; itemPrice is looked up on its own
   * rather than through this container.
   */
  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Shares the recyclerView id name with the live course layout; each binding resolves it inside
   * its own root, so the two do not conflict.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemMajorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemChildCount, @NonNull TextView itemEnableState,
      @NonNull TextView itemExpandOrCollapse, @NonNull ImageView itemIcon,
      @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull LinearLayout priceLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemChildCount = itemChildCount;
    this.itemEnableState = itemEnableState;
    this.itemExpandOrCollapse = itemExpandOrCollapse;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.priceLayout = priceLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does that, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_major_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorActivityBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order from item_child_count to recyclerView; each stores its id first,
    // so a break leaves id naming the earliest missing view.
    missingId: {
      id = R.id.item_child_count;
      TextView itemChildCount = ViewBindings.findChildViewById(rootView, id);
      if (itemChildCount == null) {
        break missingId;
      }

      id = R.id.item_enable_state;
      TextView itemEnableState = ViewBindings.findChildViewById(rootView, id);
      if (itemEnableState == null) {
        break missingId;
      }

      id = R.id.item_expand_or_collapse;
      TextView itemExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after every lookup
      // has passed.
      return new ItemMajorActivityBinding((LinearLayout) rootView, itemChildCount, itemEnableState,
          itemExpandOrCollapse, itemIcon, itemName, itemPrice, priceLayout, recyclerView);
    }
    // Turns the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
