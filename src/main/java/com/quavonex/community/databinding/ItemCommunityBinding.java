/*
 * Binds the item_community layout, a LinearLayout root with fifteen required children, into final
 * fields. The children are two FrameLayouts, one plain View, seven TextViews, one LinearLayout,
 * two NineGridLayouts, one ItemContentView and one CommunityUserView. The inflate overloads feed
 * the inflated root to bind. bind resolves each id in a fixed order, either returning a binding
 * whose fields are all non-null or throwing for the first id it cannot find. Unlike the other item
 * bindings shown here, the root is a LinearLayout, so getRoot and the cast in bind use that type.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.community.R;
import com.quavonex.community.view.CommunityUserView;
import com.quavonex.community.view.ItemContentView;
import com.quavonex.community.view.NineGridLayout;

public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout imagesLayout;

  @NonNull
  public final TextView itemCircleName;

  @NonNull
  public final TextView itemCommentCount;

  @NonNull
  public final ItemContentView itemContent;

  @NonNull
  public final TextView itemForwardContent;

  @NonNull
  public final TextView itemForwardCount;

  /**
   * itemForwardImages and itemImages share the NineGridLayout type but are separate views, found
   * through different ids in bind.
   */
  @NonNull
  public final NineGridLayout itemForwardImages;

  @NonNull
  public final LinearLayout itemForwardLayout;

  @NonNull
  public final TextView itemForwardPostDeleted;

  @NonNull
  public final TextView itemForwardUser;

  @NonNull
  public final NineGridLayout itemImages;

  @NonNull
  public final TextView itemLikeCount;

  @NonNull
  public final CommunityUserView itemUserView;

  /**
   * Private so instances come only from bind, which has already checked every one of the fifteen
   * references.
   */
  private ItemCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout circleLayout, @NonNull View divider, @NonNull FrameLayout imagesLayout,
      @NonNull TextView itemCircleName, @NonNull TextView itemCommentCount,
      @NonNull ItemContentView itemContent, @NonNull TextView itemForwardContent,
      @NonNull TextView itemForwardCount, @NonNull NineGridLayout itemForwardImages,
      @NonNull LinearLayout itemForwardLayout, @NonNull TextView itemForwardPostDeleted,
      @NonNull TextView itemForwardUser, @NonNull NineGridLayout itemImages,
      @NonNull TextView itemLikeCount, @NonNull CommunityUserView itemUserView) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.divider = divider;
    this.imagesLayout = imagesLayout;
    this.itemCircleName = itemCircleName;
    this.itemCommentCount = itemCommentCount;
    this.itemContent = itemContent;
    this.itemForwardContent = itemForwardContent;
    this.itemForwardCount = itemForwardCount;
    this.itemForwardImages = itemForwardImages;
    this.itemForwardLayout = itemForwardLayout;
    this.itemForwardPostDeleted = itemForwardPostDeleted;
    this.itemForwardUser = itemForwardUser;
    this.itemImages = itemImages;
    this.itemLikeCount = itemLikeCount;
    this.itemUserView = itemUserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. A
    // non-null parent is used only to build its layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all fifteen ids somewhere below it. Otherwise this
   * method throws instead of returning.
   */
  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first view not found; its id is reported below.
    int id;
    missingId: {
      // Each step records id before searching, so the value left in id after a break is exactly
      // the view that was not found.
      id = R.id.circle_layout;
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.images_layout;
      FrameLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.item_circle_name;
      TextView itemCircleName = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleName == null) {
        break missingId;
      }

      id = R.id.item_comment_count;
      TextView itemCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentCount == null) {
        break missingId;
      }

      id = R.id.item_content;
      // findChildViewById is generic over the result type. If the view carrying item_content is
      // not an ItemContentView, the assignment throws ClassCastException rather than returning
      // null.
      ItemContentView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_forward_content;
      TextView itemForwardContent = ViewBindings.findChildViewById(rootView, id);
      if (itemForwardContent == null) {
        break missingId;
      }

      id = R.id.item_forward_count;
      TextView itemForwardCount = ViewBindings.findChildViewById(rootView, id);
      if (itemForwardCount == null) {
        break missingId;
      }

      id = R.id.item_forward_images;
      NineGridLayout itemForwardImages = ViewBindings.findChildViewById(rootView, id);
      if (itemForwardImages == null) {
        break missingId;
      }

      id = R.id.item_forward_layout;
      LinearLayout itemForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemForwardLayout == null) {
        break missingId;
      }

      id = R.id.item_forward_post_deleted;
      TextView itemForwardPostDeleted = ViewBindings.findChildViewById(rootView, id);
      if (itemForwardPostDeleted == null) {
        break missingId;
      }

      id = R.id.item_forward_user;
      TextView itemForwardUser = ViewBindings.findChildViewById(rootView, id);
      if (itemForwardUser == null) {
        break missingId;
      }

      id = R.id.item_images;
      NineGridLayout itemImages = ViewBindings.findChildViewById(rootView, id);
      if (itemImages == null) {
        break missingId;
      }

      id = R.id.item_like_count;
      TextView itemLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeCount == null) {
        break missingId;
      }

      id = R.id.item_user_view;
      CommunityUserView itemUserView = ViewBindings.findChildViewById(rootView, id);
      if (itemUserView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemCommunityBinding((LinearLayout) rootView, circleLayout, divider, imagesLayout,
          itemCircleName, itemCommentCount, itemContent, itemForwardContent, itemForwardCount,
          itemForwardImages, itemForwardLayout, itemForwardPostDeleted, itemForwardUser, itemImages,
          itemLikeCount, itemUserView);
    }
    // For a missing item_images, for example, the thrown message reads "Missing required view with
    // ID: <package>:id/item_images".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
