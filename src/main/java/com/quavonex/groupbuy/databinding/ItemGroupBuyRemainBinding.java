/*
 * Binds the item_group_buy_remain layout, a FrameLayout root with an avatar image and a name text
 * view. inflate inflates the layout, adds it to parent when asked, and passes it to bind. bind
 * looks up the two views and either builds the binding or throws NullPointerException naming the
 * first one that is absent.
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

import com.quavonex.groupbuy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyRemainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemGroupBuyRemainAvatar;

  @NonNull
  public final TextView itemGroupBuyRemainName;

  private ItemGroupBuyRemainBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemGroupBuyRemainAvatar, @NonNull TextView itemGroupBuyRemainName) {
    this.rootView = rootView;
    this.itemGroupBuyRemainAvatar = itemGroupBuyRemainAvatar;
    this.itemGroupBuyRemainName = itemGroupBuyRemainName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBuyRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the new layout, not parent. Attaching through
    // addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_buy_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding bind(@NonNull View rootView) {
    int id;
    // The avatar is checked first, so if neither view exists the message names only
    // item_group_buy_remain_avatar.
    missingId: {
      id = R.id.item_group_buy_remain_avatar;
      CircleImageView itemGroupBuyRemainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyRemainAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_buy_remain_name;
      TextView itemGroupBuyRemainName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyRemainName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout.
      return new ItemGroupBuyRemainBinding((FrameLayout) rootView, itemGroupBuyRemainAvatar,
          itemGroupBuyRemainName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
