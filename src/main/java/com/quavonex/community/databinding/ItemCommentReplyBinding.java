/*
 * Binds the item_comment_reply layout into final fields: a ConstraintLayout root with six
 * TextViews, one plain View and one ShapeableImageView. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves the eight child ids in a fixed order and constructs a
 * binding only when all of them are found; otherwise it throws with the name of the first missing
 * id. The view set largely mirrors item_comment but has a single replyContent text and no nested
 * reply views.
 */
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

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionReply;

  @NonNull
  public final TextView commentPublishDate;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyLikeCount;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userTag;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private ItemCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionReply, @NonNull TextView commentPublishDate, @NonNull View divider,
      @NonNull TextView replyContent, @NonNull TextView replyLikeCount,
      @NonNull ShapeableImageView userAvatar, @NonNull TextView userNickname,
      @NonNull TextView userTag) {
    this.rootView = rootView;
    this.actionReply = actionReply;
    this.commentPublishDate = commentPublishDate;
    this.divider = divider;
    this.replyContent = replyContent;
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
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens
    // separately so the value passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all eight ids; lookups search its
   * descendants.
   */
  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // Stops at the first view not found; its id is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // divider and user_tag are absent, divider is reported because it is checked earlier.
      id = R.id.action_reply;
      TextView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.comment_publish_date;
      TextView commentPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (commentPublishDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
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

      // Runs only when no lookup broke out of the labeled block, so every argument is non-null.
      return new ItemCommentReplyBinding((ConstraintLayout) rootView, actionReply,
          commentPublishDate, divider, replyContent, replyLikeCount, userAvatar, userNickname,
          userTag);
    }
    // id still holds the value from the failed lookup. Its resource name, in package:id/entry
    // form, becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
