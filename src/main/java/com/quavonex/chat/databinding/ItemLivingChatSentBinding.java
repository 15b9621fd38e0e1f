/*
 * Binds the item_living_chat_sent layout to typed view fields, so callers get each child without
 * their own findViewById calls. Both inflate overloads create the root and hand it to bind, and
 * bind is also the entry point for an already inflated root. bind resolves all ten children and
 * only then calls the private constructor. The result holds final references and exposes the
 * ConstraintLayout root through getRoot.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is assigned exactly once, in the private constructor, from views that bind
 * has already checked against null.
 */
public final class ItemLivingChatSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemLivingChatAvatar;

  @NonNull
  public final TextView itemLivingChatContent;

  @NonNull
  public final ImageView itemLivingChatMessageError;

  @NonNull
  public final ProgressBar itemLivingChatMessageSending;

  @NonNull
  public final FrameLayout itemLivingChatMessageStatusLayout;

  @NonNull
  public final TextView itemLivingChatName;

  @NonNull
  public final TextView itemLivingChatRole;

  @NonNull
  public final TextView itemLivingChatTime;

  @NonNull
  public final FrameLayout itemLivingChatTimeLayout;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, but it is bound as a
   * required child, so the layout must keep the status_barrier id or bind throws.
   */
  @NonNull
  public final Barrier statusBarrier;

  private ItemLivingChatSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemLivingChatAvatar, @NonNull TextView itemLivingChatContent,
      @NonNull ImageView itemLivingChatMessageError,
      @NonNull ProgressBar itemLivingChatMessageSending,
      @NonNull FrameLayout itemLivingChatMessageStatusLayout, @NonNull TextView itemLivingChatName,
      @NonNull TextView itemLivingChatRole, @NonNull TextView itemLivingChatTime,
      @NonNull FrameLayout itemLivingChatTimeLayout, @NonNull Barrier statusBarrier) {
    this.rootView = rootView;
    this.itemLivingChatAvatar = itemLivingChatAvatar;
    this.itemLivingChatContent = itemLivingChatContent;
    this.itemLivingChatMessageError = itemLivingChatMessageError;
    this.itemLivingChatMessageSending = itemLivingChatMessageSending;
    this.itemLivingChatMessageStatusLayout = itemLivingChatMessageStatusLayout;
    this.itemLivingChatName = itemLivingChatName;
    this.itemLivingChatRole = itemLivingChatRole;
    this.itemLivingChatTime = itemLivingChatTime;
    this.itemLivingChatTimeLayout = itemLivingChatTimeLayout;
    this.statusBarrier = statusBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingChatSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater produces a detached root whose layout_ attributes get no parent
    // layout params; the caller must attach it elsewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout params are built for that parent's
   * type, while attaching is left to the explicit addView below; attachToParent set to true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ItemLivingChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_living_chat_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingChatSentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The lookup order fixes which id is reported: when several children are missing, only the
    // first one in this sequence reaches the error path.
    missingId: {
      id = R.id.item_living_chat_avatar;
      // findChildViewById returns null rather than throwing when no descendant has the id. A view
      // of another class under this id would instead fail the assignment with ClassCastException.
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
      ProgressBar itemLivingChatMessageSending = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatMessageSending == null) {
        break missingId;
      }

      id = R.id.item_living_chat_message_status_layout;
      FrameLayout itemLivingChatMessageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingChatMessageStatusLayout == null) {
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

      id = R.id.status_barrier;
      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusBarrier == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even after all ten children were found.
      return new ItemLivingChatSentBinding((ConstraintLayout) rootView, itemLivingChatAvatar,
          itemLivingChatContent, itemLivingChatMessageError, itemLivingChatMessageSending,
          itemLivingChatMessageStatusLayout, itemLivingChatName, itemLivingChatRole,
          itemLivingChatTime, itemLivingChatTimeLayout, statusBarrier);
    }
    // Reached only through a break. For example, with the avatar found and the content view
    // missing, id is R.id.item_living_chat_content, and getResourceName turns it into its
    // package:id/item_living_chat_content form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
