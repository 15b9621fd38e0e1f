/*
 * Wraps the item_group_scale layout, whose FrameLayout root holds one text view, item_group_info,
 * which callers reach through a final field.
 */
package com.quavonex.groupbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.groupbuy.R;

public final class ItemGroupScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemGroupInfo;

  private ItemGroupScaleBinding(@NonNull FrameLayout rootView, @NonNull TextView itemGroupInfo) {
    this.rootView = rootView;
    this.itemGroupInfo = itemGroupInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent, which is what bind has to
    // receive. addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupScaleBinding bind(@NonNull View rootView) {
    // With one lookup no labeled block is needed: the id is known at the failed check, and the
    // exception is thrown there before rootView is cast.
    int id = R.id.item_group_info;
    TextView itemGroupInfo = ViewBindings.findChildViewById(rootView, id);
    if (itemGroupInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ItemGroupScaleBinding((FrameLayout) rootView, itemGroupInfo);
  }
}
