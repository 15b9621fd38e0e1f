/*
 * Binds a layout whose root is a ConstraintLayout to three non-null child references: two
 * ImageViews and a TextView. inflate builds the tree and delegates to bind, which looks up the ids
 * in a fixed order. bind stops and throws at the first id it cannot find, and otherwise creates
 * the binding through the private constructor, the only way to obtain one.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

public final class ItemAiChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemName;

  private ItemAiChatHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView itemDelete, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; if icon is missing, the other
      // two views are never searched for.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_delete;
      // The assignment casts implicitly, so the view under this id must be an ImageView or a
      // subclass of it, or ClassCastException is thrown.
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws here, after all three
      // lookups have passed.
      return new ItemAiChatHistoryBinding((ConstraintLayout) rootView, icon, itemDelete, itemName);
    }
    // Only a break reaches this line, so id holds the failed lookup's id and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
