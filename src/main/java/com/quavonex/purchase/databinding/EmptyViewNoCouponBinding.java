/*
 * Gives typed access to the inflated empty_view_no_coupon layout: both inflate overloads pass the
 * new view to bind, which only checks it for null and casts it to LinearLayout before wrapping it.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.purchase.R;

public final class EmptyViewNoCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyViewNoCouponBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNoCouponBinding bind(@NonNull View rootView) {
    // The explicit check turns a null view into a NullPointerException carrying the text rootView;
    // a non-null view that is not a LinearLayout instead fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewNoCouponBinding((LinearLayout) rootView);
  }
}
