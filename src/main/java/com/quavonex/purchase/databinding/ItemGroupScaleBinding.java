/*
 * Wraps one inflated item_group_scale layout, a FrameLayout root with a single text view, in typed
 * fields. Both inflate overloads pass through bind, which finds that view under the root or throws
 * before any instance exists.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.purchase.R;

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
    // With false, inflate returns the item's own root while still taking layout params from the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupScaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_group_info;
      TextView itemGroupInfo = rootView.findViewById(id);
      if (itemGroupInfo == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new ItemGroupScaleBinding((FrameLayout) rootView, itemGroupInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
