/*
 * Binds the custom_dialog_share_invite layout, a LinearLayout root holding four ImageViews, to a
 * holder with one final field per view. Both inflate overloads end in bind. bind resolves ivQq,
 * ivWeiChat, ivWeiChatCircle and ivWeibo in that order and throws on the first one that is absent.
 * After construction the instance does no further work; callers only read its fields and getRoot.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class CustomDialogShareInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeiChat;

  @NonNull
  public final ImageView ivWeiChatCircle;

  @NonNull
  public final ImageView ivWeibo;

  private CustomDialogShareInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivWeiChat, @NonNull ImageView ivWeiChatCircle,
      @NonNull ImageView ivWeibo) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivWeiChat = ivWeiChat;
    this.ivWeiChatCircle = ivWeiChatCircle;
    this.ivWeibo = ivWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent serves only for layout
    // parameters. The addView below does the attaching and assumes parent is non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogShareInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if ivWeiChatCircle is absent, ivQq and ivWeiChat
    // are found first. The break then leaves id at R.id.ivWeiChatCircle, and ivWeibo is never
    // searched.
    missingId: {
      id = R.id.ivQq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.ivWeiChat;
      ImageView ivWeiChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiChat == null) {
        break missingId;
      }

      id = R.id.ivWeiChatCircle;
      ImageView ivWeiChatCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiChatCircle == null) {
        break missingId;
      }

      id = R.id.ivWeibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new CustomDialogShareInviteBinding((LinearLayout) rootView, ivQq, ivWeiChat,
          ivWeiChatCircle, ivWeibo);
    }
    // This line is reached only after a break. It converts the stored id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
