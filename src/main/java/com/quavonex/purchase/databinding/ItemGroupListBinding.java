/*
 * Wraps one inflated item_group_list layout, a FrameLayout root holding an avatar, a button and
 * three text views, in typed fields. Both inflate overloads end in bind, which looks up each view
 * under the root and only then calls the private constructor. As a result, every instance holds
 * all five views. Callers read the public fields and use getRoot to place the layout on screen.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemGroupHeaderAvatar;

  @NonNull
  public final TextView itemGroupHeaderName;

  @NonNull
  public final MaterialButton itemGroupJoin;

  @NonNull
  public final TextView itemGroupRemainCount;

  @NonNull
  public final TextView itemGroupScale;

  /**
   * Private so that bind is the only way to create an instance, and bind passes views only after
   * checking that each one is non-null.
   */
  private ItemGroupListBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemGroupHeaderAvatar, @NonNull TextView itemGroupHeaderName,
      @NonNull MaterialButton itemGroupJoin, @NonNull TextView itemGroupRemainCount,
      @NonNull TextView itemGroupScale) {
    this.rootView = rootView;
    this.itemGroupHeaderAvatar = itemGroupHeaderAvatar;
    this.itemGroupHeaderName = itemGroupHeaderName;
    this.itemGroupJoin = itemGroupJoin;
    this.itemGroupRemainCount = itemGroupRemainCount;
    this.itemGroupScale = itemGroupScale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, while the
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and id always holds the last id tried, so the first missing view
    // is the one reported. If the avatar and name exist but item_group_join does not, id is
    // R.id.item_group_join when the block exits.
    missingId: {
      id = R.id.item_group_header_avatar;
      CircleImageView itemGroupHeaderAvatar = rootView.findViewById(id);
      if (itemGroupHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_header_name;
      TextView itemGroupHeaderName = rootView.findViewById(id);
      if (itemGroupHeaderName == null) {
        break missingId;
      }

      id = R.id.item_group_join;
      MaterialButton itemGroupJoin = rootView.findViewById(id);
      if (itemGroupJoin == null) {
        break missingId;
      }

      id = R.id.item_group_remain_count;
      TextView itemGroupRemainCount = rootView.findViewById(id);
      if (itemGroupRemainCount == null) {
        break missingId;
      }

      id = R.id.item_group_scale;
      TextView itemGroupScale = rootView.findViewById(id);
      if (itemGroupScale == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout, which is the root type of item_group_list.
      // Any other root type throws ClassCastException here.
      return new ItemGroupListBinding((FrameLayout) rootView, itemGroupHeaderAvatar,
          itemGroupHeaderName, itemGroupJoin, itemGroupRemainCount, itemGroupScale);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
