/*
 * Binds R.layout.item_system_message, a LinearLayout with title, content and time TextViews and an
 * ImageView named dot. Callers reach bind either through inflate, which builds the tree and may
 * add it to a parent, or directly with an existing root. bind resolves the four children by id and
 * returns a binding only when each one is present. getRoot returns the LinearLayout that bind was
 * given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSystemMessageContent;

  @NonNull
  public final ImageView itemSystemMessageDot;

  @NonNull
  public final TextView itemSystemMessageTime;

  @NonNull
  public final TextView itemSystemMessageTitle;

  private ItemSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSystemMessageContent, @NonNull ImageView itemSystemMessageDot,
      @NonNull TextView itemSystemMessageTime, @NonNull TextView itemSystemMessageTitle) {
    this.rootView = rootView;
    this.itemSystemMessageContent = itemSystemMessageContent;
    this.itemSystemMessageDot = itemSystemMessageDot;
    this.itemSystemMessageTime = itemSystemMessageTime;
    this.itemSystemMessageTitle = itemSystemMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root; with true it would return
    // parent and bind would look for the children in parent's tree.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow the field order content, dot, time, title; e.g. with dot and time both
    // missing, id ends as item_system_message_dot and only that id is reported.
    missingId: {
      id = R.id.item_system_message_content;
      TextView itemSystemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageContent == null) {
        break missingId;
      }

      id = R.id.item_system_message_dot;
      ImageView itemSystemMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageDot == null) {
        break missingId;
      }

      id = R.id.item_system_message_time;
      TextView itemSystemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_system_message_title;
      TextView itemSystemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null lookup left the block before reaching
      // this return.
      return new ItemSystemMessageBinding((LinearLayout) rootView, itemSystemMessageContent,
          itemSystemMessageDot, itemSystemMessageTime, itemSystemMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
