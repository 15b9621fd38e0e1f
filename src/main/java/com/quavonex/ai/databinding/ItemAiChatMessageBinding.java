/*
 * Binds a layout whose root is a ConstraintLayout to twelve typed child references: two nested
 * ConstraintLayouts, a RecyclerView, a TextView and the other views they hold, plus a ProgressBar
 * and two ImageViews. inflate builds the tree and always ends in bind. bind walks the ids in
 * declaration order and breaks out at the first missing one to report it. If every lookup
 * succeeds, bind casts the root and passes all twelve views to the private constructor, so any
 * instance that exists is fully populated.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.ai.R;

/**
 * The instance exposes views but holds no other state; any content or visibility set on these
 * views lives in the views themselves.
 */
public final class ItemAiChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ShapeableImageView itemChatImage;

  @NonNull
  public final MaterialButton itemCopy;

  @NonNull
  public final RecyclerView itemLeftMessage;

  @NonNull
  public final TextView itemRightMessage;

  @NonNull
  public final ImageView itemThumbDown;

  @NonNull
  public final ImageView itemThumbUp;

  @NonNull
  public final ConstraintLayout leftMessageLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout rightMessageLayout;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind once all twelve lookups have succeeded, which is what guarantees the
   * non-null fields.
   */
  private ItemAiChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomLine,
      @NonNull ShapeableImageView itemChatImage, @NonNull MaterialButton itemCopy,
      @NonNull RecyclerView itemLeftMessage, @NonNull TextView itemRightMessage,
      @NonNull ImageView itemThumbDown, @NonNull ImageView itemThumbUp,
      @NonNull ConstraintLayout leftMessageLayout, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout rightMessageLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.itemChatImage = itemChatImage;
    this.itemCopy = itemCopy;
    this.itemLeftMessage = itemLeftMessage;
    this.itemRightMessage = itemRightMessage;
    this.itemThumbDown = itemThumbDown;
    this.itemThumbUp = itemThumbUp;
    this.leftMessageLayout = leftMessageLayout;
    this.loading = loading;
    this.rightMessageLayout = rightMessageLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching, so the caller must add the returned root
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // while keeping the returned view the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_ai_chat_message, parent, false);
    if (attachToParent) {
      // Attaching is requested separately here, and parent must be non-null in that case, or this
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatMessageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Each block first records the id it is about to search for, so the shared error path after
      // the block can name whichever view was missing.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // Declared as plain View, so any view class under this id passes; only absence can fail this
      // step.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_chat_image;
      // The generic lookup casts to ShapeableImageView on assignment; a plain ImageView under this
      // id would throw ClassCastException.
      ShapeableImageView itemChatImage = ViewBindings.findChildViewById(rootView, id);
      if (itemChatImage == null) {
        break missingId;
      }

      id = R.id.item_copy;
      // The view under this id must be a MaterialButton or a subclass of it, or the implicit cast
      // fails.
      MaterialButton itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_left_message;
      // The view under this id must be a RecyclerView, which the TextView under item_right_message
      // below is not, so the two ids cannot be swapped without failing one of these casts.
      RecyclerView itemLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftMessage == null) {
        break missingId;
      }

      id = R.id.item_right_message;
      TextView itemRightMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemRightMessage == null) {
        break missingId;
      }

      id = R.id.item_thumb_down;
      ImageView itemThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbDown == null) {
        break missingId;
      }

      id = R.id.item_thumb_up;
      ImageView itemThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbUp == null) {
        break missingId;
      }

      id = R.id.left_message_layout;
      // Both this nested ConstraintLayout and the one under right_message_layout must be present,
      // or bind fails with no binding returned.
      ConstraintLayout leftMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.right_message_layout;
      ConstraintLayout rightMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a tree with any other root class throws
      // ClassCastException even after every lookup has passed.
      return new ItemAiChatMessageBinding((ConstraintLayout) rootView, bottomLayout, bottomLine,
          itemChatImage, itemCopy, itemLeftMessage, itemRightMessage, itemThumbDown, itemThumbUp,
          leftMessageLayout, loading, rightMessageLayout, textView);
    }
    // Only reached through a break, so id names the first missing view in lookup order; a missing
    // loading view, for example, is reported while right_message_layout and textView are never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
