/*
 * Binds the item_living_chat layout: a ConstraintLayout with eight required children, namely a
 * CircleImageView, four TextViews, an ImageView, a ProgressBar and a FrameLayout. inflate creates
 * the root and hands it to bind. bind looks each child up by id in field order and returns a
 * holder of final fields, or throws NullPointerException naming the first missing id. The
 * three-argument inflate with attachToParent false gives the root layout params from parent
 * without adding it, which suits callers that add the view themselves.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class ItemLivingChatBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts to ConstraintLayout, so getRoot hands callers that
   * type without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemLivingChatAvatar;

  @NonNull
  public final TextView itemLivingChatContent;

  /**
   * The view at this id must be an ImageView or a subclass of it, such as ImageButton, for bind to
   * succeed.
   */
  @NonNull
  public final ImageView itemLivingChatMessageError;

  /**
   * The view at this id must be a ProgressBar or a subclass of it. Like every field here, it is
   * required, so bind fails when the id is absent.
   */
  @NonNull
  public final ProgressBar itemLivingChatMessageSending;

  @NonNull
  public final TextView itemLivingChatName;

  @NonNull
  public final TextView itemLivingChatRole;

  @NonNull
  public final TextView itemLivingChatTime;

  /**
   * This is a FrameLayout id that is separate from the TextView itemLivingChatTime; bind requires
   * both ids.
   */
  @NonNull
  public final FrameLayout itemLivingChatTimeLayout;

  private ItemLivingChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemLivingChatAvatar, @NonNull TextView itemLivingChatContent,
      @NonNull ImageView itemLivingChatMessageError,
      @NonNull ProgressBar itemLivingChatMessageSending, @NonNull TextView itemLivingChatName,
      @NonNull TextView itemLivingChatRole, @NonNull TextView itemLivingChatTime,
      @NonNull FrameLayout itemLivingChatTimeLayout) {
    this.rootView = rootView;
    this.itemLivingChatAvatar = itemLivingChatAvatar;
    this.itemLivingChatContent = itemLivingChatContent;
    this.itemLivingChatMessageError = itemLivingChatMessageError;
    this.itemLivingChatMessageSending = itemLivingChatMessageSending;
    this.itemLivingChatName = itemLivingChatName;
    this.itemLivingChatRole = itemLivingChatRole;
    this.itemLivingChatTime = itemLivingChatTime;
    this.itemLivingChatTimeLayout = itemLivingChatTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the row's own root; with true it would return
    // parent, and bind would wrap the wrong view.
    View root = inflater.inflate(R.layout.item_living_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingChatBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Checks run from item_living_chat_avatar to item_living_chat_time_layout. If the avatar is
    // missing, none of the seven later lookups run, and the message names the avatar.
    missingId: {
      id = R.id.item_living_chat_avatar;
      CircleImageView itemLivingChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatAvatar == null) {
        break missingId;
      }

      id = R.id.item_living_chat_content;
      TextView itemLivingChatContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatContent == null) {
        break missingId;
      }

      id = R.id.item_living_chat_message_error;
      ImageView itemLivingChatMessageError = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatMessageError == null) {
        break missingId;
      }

      id = R.id.item_living_chat_message_sending;
      // A view of the wrong class at this id, such as a plain View, fails the assignment with
      // ClassCastException instead of reaching the error below.
      ProgressBar itemLivingChatMessageSending = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatMessageSending == null) {
        break missingId;
      }

      id = R.id.item_living_chat_name;
      TextView itemLivingChatName = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatName == null) {
        break missingId;
      }

      id = R.id.item_living_chat_role;
      TextView itemLivingChatRole = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatRole == null) {
        break missingId;
      }

      id = R.id.item_living_chat_time;
      TextView itemLivingChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatTime == null) {
        break missingId;
      }

      id = R.id.item_living_chat_time_layout;
      FrameLayout itemLivingChatTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatTimeLayout == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ItemLivingChatBinding((ConstraintLayout) rootView, itemLivingChatAvatar,
          itemLivingChatContent, itemLivingChatMessageError, itemLivingChatMessageSending,
          itemLivingChatName, itemLivingChatRole, itemLivingChatTime, itemLivingChatTimeLayout);
    }
    // The message carries the full resource name, for example one ending in
    // :id/item_living_chat_role, rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
