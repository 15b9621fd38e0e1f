/*
 * Holds the views of one address-list row under a ConstraintLayout root: the address and user-info
 * texts, a default marker, delete, set-default and edit controls, a FrameLayout container and a
 * plain View. A row is created through inflate, and bind checks all eight children before handing
 * back the holder. Each call yields its own instance, and because the fields are final, a holder
 * always refers to the views it was bound with.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemDefault;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final ImageView itemEdit;

  @NonNull
  public final FrameLayout itemManageLayout;

  @NonNull
  public final TextView itemSetDefault;

  @NonNull
  public final TextView itemUserInfo;

  /**
   * For the typed fields, a view of another class under the same id causes ClassCastException at
   * assignment; this field, typed View, accepts any class.
   */
  @NonNull
  public final View view;

  private ItemAddressListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemAddress,
      @NonNull TextView itemDefault, @NonNull TextView itemDelete, @NonNull ImageView itemEdit,
      @NonNull FrameLayout itemManageLayout, @NonNull TextView itemSetDefault,
      @NonNull TextView itemUserInfo, @NonNull View view) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemDefault = itemDefault;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemManageLayout = itemManageLayout;
    this.itemSetDefault = itemSetDefault;
    this.itemUserInfo = itemUserInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order. If item_edit, the fourth, is absent, the first three
    // succeed, id holds R.id.item_edit, and the error names it even when later ids are missing
    // too; only the first missing view is ever reported.
    missingId: {
      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_default;
      TextView itemDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemDefault == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_manage_layout;
      FrameLayout itemManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemManageLayout == null) {
        break missingId;
      }

      id = R.id.item_set_default;
      TextView itemSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemSetDefault == null) {
        break missingId;
      }

      id = R.id.item_user_info;
      TextView itemUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eight children were found, so the holder is fully populated; the ConstraintLayout cast
      // fails with ClassCastException for any other root type.
      return new ItemAddressListBinding((ConstraintLayout) rootView, itemAddress, itemDefault,
          itemDelete, itemEdit, itemManageLayout, itemSetDefault, itemUserInfo, view);
    }
    // The message is built from the resource name, so a failure shows the missing id's name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
