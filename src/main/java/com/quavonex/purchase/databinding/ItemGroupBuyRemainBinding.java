/*
 * Binds the item_group_buy_remain layout, an avatar with a name, to two typed fields. Unlike the
 * coupon bindings, its root is a FrameLayout, and bind casts it to that type. inflate builds the
 * tree and defers to bind, which throws a NullPointerException naming the first missing id.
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

import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyRemainBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so any layout params set on it must suit FrameLayout's
   * parent rather than ConstraintLayout.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. The optional addView that follows needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_group_buy_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before the name; if both are absent, only the avatar id is reported.
      id = R.id.item_group_buy_remain_avatar;
      CircleImageView itemGroupBuyRemainAvatar = rootView.findViewById(id);
      if (itemGroupBuyRemainAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_buy_remain_name;
      TextView itemGroupBuyRemainName = rootView.findViewById(id);
      if (itemGroupBuyRemainName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout, such as a ConstraintLayout, throws ClassCastException
      // here even though both child views were found.
      return new ItemGroupBuyRemainBinding((FrameLayout) rootView, itemGroupBuyRemainAvatar,
          itemGroupBuyRemainName);
    }
    // Reached only after a break. getResourceName turns the int id into its full name, for example
    // one ending in id/item_group_buy_remain_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
