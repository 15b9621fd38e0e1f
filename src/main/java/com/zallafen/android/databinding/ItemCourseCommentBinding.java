/*
 * Binds the item_course_comment layout. Its root is a ConstraintLayout holding an avatar image,
 * name, date and content texts, and a LinearLayout with reply name and reply content texts.
 * inflate creates the tree and hands its root to bind, which resolves the seven children by id in
 * a fixed order and stores them in public final fields. bind throws when any child is absent and
 * names the first id it could not find, so every field of a returned binding is non-null.
 */
package com.zallafen.android.databinding;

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
import com.zallafen.android.R;

public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemCourseCommentAvatar;

  @NonNull
  public final TextView itemCourseCommentContent;

  @NonNull
  public final TextView itemCourseCommentDate;

  @NonNull
  public final TextView itemCourseCommentName;

  /**
   * The reply container is bound as a whole, alongside its two text children; bind looks those
   * children up from the root, not from this container.
   */
  @NonNull
  public final LinearLayout itemCourseCommentReply;

  @NonNull
  public final TextView itemCourseCommentReplyContent;

  @NonNull
  public final TextView itemCourseCommentReplyName;

  private ItemCourseCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemCourseCommentAvatar,
      @NonNull TextView itemCourseCommentContent, @NonNull TextView itemCourseCommentDate,
      @NonNull TextView itemCourseCommentName, @NonNull LinearLayout itemCourseCommentReply,
      @NonNull TextView itemCourseCommentReplyContent,
      @NonNull TextView itemCourseCommentReplyName) {
    this.rootView = rootView;
    this.itemCourseCommentAvatar = itemCourseCommentAvatar;
    this.itemCourseCommentContent = itemCourseCommentContent;
    this.itemCourseCommentDate = itemCourseCommentDate;
    this.itemCourseCommentName = itemCourseCommentName;
    this.itemCourseCommentReply = itemCourseCommentReply;
    this.itemCourseCommentReplyContent = itemCourseCommentReplyContent;
    this.itemCourseCommentReplyName = itemCourseCommentReplyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView call below does it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this order. When several children are absent, the error names only the
      // earliest, so the avatar is reported before the content.
      id = R.id.item_course_comment_avatar;
      ShapeableImageView itemCourseCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCommentAvatar == null) {
        break missingId;
      }

      id = R.id.item_course_comment_content;
      TextView itemCourseCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCommentContent == null) {
        break missingId;
      }

      id = R.id.item_course_comment_date;
      TextView itemCourseCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCommentDate == null) {
        break missingId;
      }

      id = R.id.item_course_comment_name;
      TextView itemCourseCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCommentName == null) {
        break missingId;
      }

      id = R.id.item_course_comment_reply;
      // findChildViewById is generic, so the declared LinearLayout type fixes the cast. A view
      // with this id but of another class fails here with ClassCastException instead of breaking
      // out.
      LinearLayout itemCourseCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCommentReply == null) {
        break missingId;
      }

      id = R.id.item_course_comment_reply_content;
      TextView itemCourseCommentReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCommentReplyContent == null) {
        break missingId;
      }

      id = R.id.item_course_comment_reply_name;
      TextView itemCourseCommentReplyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCommentReplyName == null) {
        break missingId;
      }

      return new ItemCourseCommentBinding((ConstraintLayout) rootView, itemCourseCommentAvatar,
          itemCourseCommentContent, itemCourseCommentDate, itemCourseCommentName,
          itemCourseCommentReply, itemCourseCommentReplyContent, itemCourseCommentReplyName);
    }
    // getResourceName returns the id's full package:type/entry name, so the message reads like
    // Missing required view with ID: <package>:id/item_course_comment_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
