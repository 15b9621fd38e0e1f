/*
 * Binds the item_group_list layout, keeping its FrameLayout root and its five child views in final
 * fields: an avatar image, three text views and a MaterialButton. Callers get an instance from
 * inflate, which inflates and optionally attaches the layout before binding it, or from bind on a
 * root they already hold. bind checks the views in field order and throws NullPointerException for
 * the first absent one, so a returned instance has no null field.
 */
package com.quavonex.groupbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.groupbuy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemGroupHeaderAvatar;

  @NonNull
  public final TextView itemGroupHeaderName;

  /**
   * Typed as MaterialButton, so the view under item_group_join must be that class or a subclass;
   * otherwise its lookup throws ClassCastException.
   */
  @NonNull
  public final MaterialButton itemGroupJoin;

  @NonNull
  public final TextView itemGroupRemainCount;

  @NonNull
  public final TextView itemGroupScale;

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
    // false keeps root as the inflated layout instead of parent, while parent still supplies the
    // LayoutParams. A true attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    int id;
    // For a root that lacks both item_group_remain_count and item_group_scale, the first three
    // lookups pass and the fourth breaks, so only item_group_remain_count is named.
    missingId: {
      id = R.id.item_group_header_avatar;
      CircleImageView itemGroupHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_header_name;
      TextView itemGroupHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupHeaderName == null) {
        break missingId;
      }

      id = R.id.item_group_join;
      MaterialButton itemGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupJoin == null) {
        break missingId;
      }

      id = R.id.item_group_remain_count;
      TextView itemGroupRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupRemainCount == null) {
        break missingId;
      }

      id = R.id.item_group_scale;
      TextView itemGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupScale == null) {
        break missingId;
      }

      // Needs rootView to be a FrameLayout, or the cast throws ClassCastException after every
      // lookup has passed.
      return new ItemGroupListBinding((FrameLayout) rootView, itemGroupHeaderAvatar,
          itemGroupHeaderName, itemGroupJoin, itemGroupRemainCount, itemGroupScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
