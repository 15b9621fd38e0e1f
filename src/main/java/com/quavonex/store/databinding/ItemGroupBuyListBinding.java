/*
 * Holds the views of one group-buy entry, an avatar, a name, a join button and two text views,
 * inside a FrameLayout root. inflate turns item_group_buy_list into a view tree and hands it to
 * bind. bind fetches each child by id and builds the binding only when all five exist; otherwise
 * it throws, naming the first missing id.
 */
package com.quavonex.store.databinding;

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
import com.quavonex.store.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyListBinding implements ViewBinding {
  /**
   * The top view of the entry. bind casts whatever view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemGroupHeaderAvatar;

  @NonNull
  public final TextView itemGroupHeaderName;

  /**
   * Exposed as a MaterialButton so callers can attach click handling or change its state directly.
   */
  @NonNull
  public final MaterialButton itemGroupJoin;

  @NonNull
  public final TextView itemGroupRemainCount;

  @NonNull
  public final TextView itemGroupScale;

  private ItemGroupBuyListBinding(@NonNull FrameLayout rootView,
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
  public static ItemGroupBuyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation itself. When attachToParent is true it is
    // added afterwards with addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_group_buy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, avatar first and scale last. That order
      // decides which id appears in the exception when more than one view is absent.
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

      // Reached only when none of the five lookups returned null.
      return new ItemGroupBuyListBinding((FrameLayout) rootView, itemGroupHeaderAvatar,
          itemGroupHeaderName, itemGroupJoin, itemGroupRemainCount, itemGroupScale);
    }
    // The resource name makes the failure readable, for instance naming item_group_join rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
