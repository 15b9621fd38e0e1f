/*
 * Binds layout R.layout.item_shipping_address and exposes five required children: four TextViews
 * and one ImageView. Both inflate overloads create the root and pass it to bind, which finds each
 * child by id in a fixed order and builds the object only when all five exist. Otherwise bind
 * throws a NullPointerException naming the first missing id, and getRoot returns the root that
 * bind received.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

public final class ItemShippingAddressBinding implements ViewBinding {
  /**
   * The same root passed to bind, cast to ConstraintLayout. Any other root class throws
   * ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemShippingAddress;

  @NonNull
  public final TextView itemShippingAddressDefaultTag;

  /**
   * This field is the only ImageView; its other four siblings are TextViews.
   */
  @NonNull
  public final ImageView itemShippingAddressEdit;

  @NonNull
  public final TextView itemShippingAddressMobile;

  @NonNull
  public final TextView itemShippingAddressName;

  /**
   * Private, so instances come only from bind. The four TextView parameters must keep the same
   * order as in bind's call, because a swap would still compile but bind the wrong text field.
   */
  private ItemShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemShippingAddress, @NonNull TextView itemShippingAddressDefaultTag,
      @NonNull ImageView itemShippingAddressEdit, @NonNull TextView itemShippingAddressMobile,
      @NonNull TextView itemShippingAddressName) {
    this.rootView = rootView;
    this.itemShippingAddress = itemShippingAddress;
    this.itemShippingAddressDefaultTag = itemShippingAddressDefaultTag;
    this.itemShippingAddressEdit = itemShippingAddressEdit;
    this.itemShippingAddressMobile = itemShippingAddressMobile;
    this.itemShippingAddressName = itemShippingAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while the inflater does not attach; attaching is done below
    // only on request.
    View root = inflater.inflate(R.layout.item_shipping_address, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingAddressBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the exception can name whichever view was missing.
    int id;
    // The first null result breaks out of this block and skips the remaining lookups. If both the
    // name and mobile views were missing, only item_shipping_address_mobile would be named,
    // because it is checked first.
    missingId: {
      id = R.id.item_shipping_address;
      TextView itemShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingAddress == null) {
        break missingId;
      }

      id = R.id.item_shipping_address_default_tag;
      TextView itemShippingAddressDefaultTag = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingAddressDefaultTag == null) {
        break missingId;
      }

      id = R.id.item_shipping_address_edit;
      ImageView itemShippingAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingAddressEdit == null) {
        break missingId;
      }

      id = R.id.item_shipping_address_mobile;
      TextView itemShippingAddressMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingAddressMobile == null) {
        break missingId;
      }

      id = R.id.item_shipping_address_name;
      TextView itemShippingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingAddressName == null) {
        break missingId;
      }

      // Runs only when all five children are found, and the root must be a ConstraintLayout for
      // the cast.
      return new ItemShippingAddressBinding((ConstraintLayout) rootView, itemShippingAddress,
          itemShippingAddressDefaultTag, itemShippingAddressEdit, itemShippingAddressMobile,
          itemShippingAddressName);
    }
    // getResourceName maps the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
