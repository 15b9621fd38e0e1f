package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;
import com.quavonex.community.view.FollowButton;

public final class ItemFansAndFollowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemAvatar;

  @NonNull
  public final FollowButton itemFollow;

  @NonNull
  public final TextView itemName;

  private ItemFansAndFollowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemAvatar, @NonNull FollowButton itemFollow,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemFollow = itemFollow;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansAndFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansAndFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans_and_follows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansAndFollowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id that failed. If both the avatar and the name are missing, the message names only
    // item_avatar, because it is checked first.
    missingId: {
      id = R.id.item_avatar;
      ShapeableImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_follow;
      FollowButton itemFollow = ViewBindings.findChildViewById(rootView, id);
      if (itemFollow == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are found. A root that is not a
      // ConstraintLayout fails with a ClassCastException, not with the missing-view message.
      return new ItemFansAndFollowsBinding((ConstraintLayout) rootView, itemAvatar, itemFollow,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
