/*
 * Keeps the FrameLayout root of the empty_view_no_coupon layout and exposes it through getRoot; no
 * children are looked up. inflate builds the tree, adds it to parent only on request, and returns
 * the result of bind.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.store.R;

public final class EmptyViewNoCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyViewNoCouponBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNoCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewNoCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_no_coupon, parent, false);
    // parent is dereferenced only here, so callers may pass null for it only together with
    // attachToParent false; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNoCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewNoCouponBinding((FrameLayout) rootView);
  }
}
