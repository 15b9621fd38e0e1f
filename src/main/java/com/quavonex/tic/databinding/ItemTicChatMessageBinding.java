/*
 * Binds the item_tic_chat_message layout: a ConstraintLayout root with a ShapeableImageView and
 * two TextViews. inflate creates the layout and passes its root to bind. bind fetches each view by
 * ID below the root and throws a NullPointerException naming the first one not found.
 */
package com.quavonex.tic.databinding;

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
import com.quavonex.tic.R;

public final class ItemTicChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNickname;

  /**
   * Reached only from bind, after all three views were found.
   */
  private ItemTicChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemAvatar, @NonNull TextView itemContent,
      @NonNull TextView itemNickname) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemNickname = itemNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the message row itself; the parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.item_tic_chat_message, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicChatMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is avatar, content, nickname; the first null breaks out with id still holding
    // that view's ID.
    missingId: {
      id = R.id.item_avatar;
      // findChildViewById searches only below rootView, so a view carrying this ID on the root
      // itself would not match.
      ShapeableImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      return new ItemTicChatMessageBinding((ConstraintLayout) rootView, itemAvatar, itemContent,
          itemNickname);
    }
    // The ID is turned into its resource name so the message names the layout element rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
