/*
 * Wraps the FrameLayout root of the item_home_blank layout, which has no other bound views:
 * inflate loads the layout and hands its root to bind, which checks it, casts it and stores it for
 * getRoot.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallafen.android.R;

public final class ItemHomeBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHomeBlankBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout's own root rather than parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.item_home_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBlankBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemHomeBlankBinding((FrameLayout) rootView);
  }
}
