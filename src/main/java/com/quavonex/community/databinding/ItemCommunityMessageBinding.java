/*
 * Binds the item_community_message layout into final fields: a ConstraintLayout root with a
 * Barrier, a FrameLayout, a ShapeableImageView, a plain View, four TextViews and a MaterialButton.
 * The inflate overloads inflate the layout and delegate to bind. bind resolves the nine ids in a
 * fixed order and throws for the first one it cannot find, so a returned binding never holds a
 * null field.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class ItemCommunityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a View in the hierarchy, so bind finds it by id like the others, and a missing
   * barrier also fails binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ShapeableImageView itemAvatar;

  @NonNull
  public final View itemBadge;

  @NonNull
  public final TextView itemContentText;

  @NonNull
  public final MaterialButton itemFollowBack;

  @NonNull
  public final TextView itemMessageContent;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemName;

  /**
   * Only bind constructs this, after checking all nine references.
   */
  private ItemCommunityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout contentLayout,
      @NonNull ShapeableImageView itemAvatar, @NonNull View itemBadge,
      @NonNull TextView itemContentText, @NonNull MaterialButton itemFollowBack,
      @NonNull TextView itemMessageContent, @NonNull TextView itemMessageTime,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.itemAvatar = itemAvatar;
    this.itemBadge = itemBadge;
    this.itemContentText = itemContentText;
    this.itemFollowBack = itemFollowBack;
    this.itemMessageContent = itemMessageContent;
    this.itemMessageTime = itemMessageTime;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result, while a non-null parent still builds
    // its layout params. The explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.item_community_message, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all nine ids below it.
   */
  @NonNull
  public static ItemCommunityMessageBinding bind(@NonNull View rootView) {
    // Stops at the first view not found; its id is reported below.
    int id;
    missingId: {
      // Setting id before each search leaves it pointing at the view that failed. If both
      // item_badge and item_name are missing, item_badge is reported because it is checked first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ShapeableImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_badge;
      View itemBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemBadge == null) {
        break missingId;
      }

      id = R.id.item_content_text;
      TextView itemContentText = ViewBindings.findChildViewById(rootView, id);
      if (itemContentText == null) {
        break missingId;
      }

      id = R.id.item_follow_back;
      // Because findChildViewById is generic, the assignment throws ClassCastException if the view
      // with this id is not a MaterialButton.
      MaterialButton itemFollowBack = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowBack == null) {
        break missingId;
      }

      id = R.id.item_message_content;
      TextView itemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageContent == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemCommunityMessageBinding((ConstraintLayout) rootView, barrier, contentLayout,
          itemAvatar, itemBadge, itemContentText, itemFollowBack, itemMessageContent,
          itemMessageTime, itemName);
    }
    // The message carries the package:id/entry name, for example "Missing required view with ID:
    // <package>:id/item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
