/*
 * Wraps the comment-row layout so callers reach its seven child views through final fields instead
 * of looking each one up. Either inflate overload builds the view tree and passes it to bind. bind
 * finds every required child by id, stops at the first one that is missing, and only then calls
 * the private constructor. getRoot hands back the top LinearLayout, which is the view a caller
 * attaches or uses as a list item.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGoodsCommentBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemGoodsCommentAvatar;

  @NonNull
  public final TextView itemGoodsCommentContent;

  /**
   * Only exposed here: the caller must set any adapter and layout manager for this nested list.
   */
  @NonNull
  public final RecyclerView itemGoodsCommentImages;

  @NonNull
  public final TextView itemGoodsCommentMerchantReply;

  @NonNull
  public final TextView itemGoodsCommentName;

  @NonNull
  public final LinearLayout itemGoodsCommentReply;

  @NonNull
  public final TextView itemGoodsCommentTime;

  private ItemGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemGoodsCommentAvatar, @NonNull TextView itemGoodsCommentContent,
      @NonNull RecyclerView itemGoodsCommentImages,
      @NonNull TextView itemGoodsCommentMerchantReply, @NonNull TextView itemGoodsCommentName,
      @NonNull LinearLayout itemGoodsCommentReply, @NonNull TextView itemGoodsCommentTime) {
    this.rootView = rootView;
    this.itemGoodsCommentAvatar = itemGoodsCommentAvatar;
    this.itemGoodsCommentContent = itemGoodsCommentContent;
    this.itemGoodsCommentImages = itemGoodsCommentImages;
    this.itemGoodsCommentMerchantReply = itemGoodsCommentMerchantReply;
    this.itemGoodsCommentName = itemGoodsCommentName;
    this.itemGoodsCommentReply = itemGoodsCommentReply;
    this.itemGoodsCommentTime = itemGoodsCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout attributes on the root element of item_goods_comment have
    // nothing to resolve against, so LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching afterwards with addView keeps
    // the inflated root as the value passed to bind, whereas inflating with attach set to true
    // would return the parent. A true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The checks run in field order, so when several views are absent only the first one is
      // reported. For example, with both the avatar and the time missing, the message names the
      // avatar.
      id = R.id.item_goods_comment_avatar;
      CircleImageView itemGoodsCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCommentAvatar == null) {
        break missingId;
      }

      id = R.id.item_goods_comment_content;
      TextView itemGoodsCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCommentContent == null) {
        break missingId;
      }

      id = R.id.item_goods_comment_images;
      RecyclerView itemGoodsCommentImages = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCommentImages == null) {
        break missingId;
      }

      id = R.id.item_goods_comment_merchant_reply;
      TextView itemGoodsCommentMerchantReply = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCommentMerchantReply == null) {
        break missingId;
      }

      id = R.id.item_goods_comment_name;
      TextView itemGoodsCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCommentName == null) {
        break missingId;
      }

      id = R.id.item_goods_comment_reply;
      LinearLayout itemGoodsCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCommentReply == null) {
        break missingId;
      }

      id = R.id.item_goods_comment_time;
      TextView itemGoodsCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCommentTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, which is what lets every field be
      // marked NonNull.
      return new ItemGoodsCommentBinding((LinearLayout) rootView, itemGoodsCommentAvatar,
          itemGoodsCommentContent, itemGoodsCommentImages, itemGoodsCommentMerchantReply,
          itemGoodsCommentName, itemGoodsCommentReply, itemGoodsCommentTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
