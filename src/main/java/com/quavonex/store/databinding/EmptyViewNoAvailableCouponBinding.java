/*
 * Holds the root of the empty_view_no_available_coupon layout, which has no child views for this
 * class to bind, so bind only checks for null and casts. inflate creates the tree, optionally adds
 * it to parent, then hands it to bind.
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

public final class EmptyViewNoAvailableCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyViewNoAvailableCouponBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNoAvailableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewNoAvailableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_no_available_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNoAvailableCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless rootView is a FrameLayout, so bind must be given
    // the root of this layout or of one with the same root type.
    return new EmptyViewNoAvailableCouponBinding((FrameLayout) rootView);
  }
}
