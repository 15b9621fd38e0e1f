/*
 * Binds the item_living_danmaku layout, a LinearLayout root, to three TextView fields for content,
 * name and role. Both inflate overloads end in bind, which finds all three children before the
 * private constructor stores them. A binding object therefore exists only when the full set was
 * present.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

public final class ItemLivingDanmakuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLivingDanmakuContent;

  @NonNull
  public final TextView itemLivingDanmakuName;

  @NonNull
  public final TextView itemLivingDanmakuRole;

  /**
   * Reachable only from bind, after all three lookups succeeded.
   */
  private ItemLivingDanmakuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLivingDanmakuContent, @NonNull TextView itemLivingDanmakuName,
      @NonNull TextView itemLivingDanmakuRole) {
    this.rootView = rootView;
    this.itemLivingDanmakuContent = itemLivingDanmakuContent;
    this.itemLivingDanmakuName = itemLivingDanmakuName;
    this.itemLivingDanmakuRole = itemLivingDanmakuRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attach stays false and the addView below
    // does the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_living_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingDanmakuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The lookups run content, name, role; if more than one is missing, the id reported is the
    // first in that order.
    missingId: {
      id = R.id.item_living_danmaku_content;
      TextView itemLivingDanmakuContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingDanmakuContent == null) {
        break missingId;
      }

      id = R.id.item_living_danmaku_name;
      TextView itemLivingDanmakuName = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingDanmakuName == null) {
        break missingId;
      }

      id = R.id.item_living_danmaku_role;
      TextView itemLivingDanmakuRole = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingDanmakuRole == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives a root of another view
      // type.
      return new ItemLivingDanmakuBinding((LinearLayout) rootView, itemLivingDanmakuContent,
          itemLivingDanmakuName, itemLivingDanmakuRole);
    }
    // id still holds the id whose lookup failed, which getResourceName renders in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
