/*
 * Wraps the smallest group-buy item, an avatar and a name inside a FrameLayout. inflate creates
 * the tree from item_group_buy_remain and passes it to bind, which looks up both children and
 * throws if either is missing. The result gives direct access to the two views plus the root.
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

import com.quavonex.store.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyRemainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemGroupBuyRemainAvatar;

  @NonNull
  public final TextView itemGroupBuyRemainName;

  private ItemGroupBuyRemainBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemGroupBuyRemainAvatar,
      @NonNull TextView itemGroupBuyRemainName) {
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
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, and requires a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.item_group_buy_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The avatar is checked before the name, so a tree missing both reports the avatar's id.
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

      // Both lookups succeeded. The root is cast to FrameLayout, which fails if the layout's top
      // element is another type.
      return new ItemGroupBuyRemainBinding((FrameLayout) rootView, itemGroupBuyRemainAvatar,
          itemGroupBuyRemainName);
    }
    // Reports the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
