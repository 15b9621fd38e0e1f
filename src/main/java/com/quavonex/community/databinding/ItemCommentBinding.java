/*
 * Binds the item_comment layout into final fields: a ConstraintLayout root with nine TextViews,
 * one LinearLayout, one plain View and one ShapeableImageView. Both inflate overloads end in bind,
 * and callers that already hold an inflated view can call bind directly. bind looks up the twelve
 * child ids in a fixed order and throws on the first one that is absent, so every constructed
 * binding holds all its fields non-null. getRoot returns the same root view that bind received.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCheckAllReply;

  @NonNull
  public final TextView actionReply;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentPublishDate;

  @NonNull
  public final LinearLayout commentReplyLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemCommentReply1;

  @NonNull
  public final TextView itemCommentReply2;

  @NonNull
  public final TextView replyLikeCount;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userTag;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found;
   * the constructor just stores the references.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCheckAllReply, @NonNull TextView actionReply,
      @NonNull TextView commentContent, @NonNull TextView commentPublishDate,
      @NonNull LinearLayout commentReplyLayout, @NonNull View divider,
      @NonNull TextView itemCommentReply1, @NonNull TextView itemCommentReply2,
      @NonNull TextView replyLikeCount, @NonNull ShapeableImageView userAvatar,
      @NonNull TextView userNickname, @NonNull TextView userTag) {
    this.rootView = rootView;
    this.actionCheckAllReply = actionCheckAllReply;
    this.actionReply = actionReply;
    this.commentContent = commentContent;
    this.commentPublishDate = commentPublishDate;
    this.commentReplyLayout = commentReplyLayout;
    this.divider = divider;
    this.itemCommentReply1 = itemCommentReply1;
    this.itemCommentReply2 = itemCommentReply2;
    this.replyLikeCount = replyLikeCount;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.userTag = userTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params for the root and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent build the root's layout params. Attaching by hand
    // afterwards means bind receives the inflated root, whereas attaching inside inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id. rootView must itself be a ConstraintLayout,
   * because the final step casts it.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Stops at the first view not found; its id is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was
      // missing. For example, if action_reply is absent, the first lookup succeeds and the second
      // breaks with id still equal to R.id.action_reply.
      id = R.id.action_check_all_reply;
      TextView actionCheckAllReply = ViewBindings.findChildViewById(rootView, id);
      if (actionCheckAllReply == null) {
        break missingId;
      }

      id = R.id.action_reply;
      TextView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_publish_date;
      TextView commentPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (commentPublishDate == null) {
        break missingId;
      }

      id = R.id.comment_reply_layout;
      LinearLayout commentReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_comment_reply_1;
      TextView itemCommentReply1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentReply1 == null) {
        break missingId;
      }

      id = R.id.item_comment_reply_2;
      TextView itemCommentReply2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentReply2 == null) {
        break missingId;
      }

      id = R.id.reply_like_count;
      TextView replyLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (replyLikeCount == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_tag;
      TextView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the root is a different layout type.
      return new ItemCommentBinding((ConstraintLayout) rootView, actionCheckAllReply, actionReply,
          commentContent, commentPublishDate, commentReplyLayout, divider, itemCommentReply1,
          itemCommentReply2, replyLikeCount, userAvatar, userNickname, userTag);
    }
    // getResourceName returns the full package:id/entry form, so a missing comment_content
    // produces "Missing required view with ID: <package>:id/comment_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
