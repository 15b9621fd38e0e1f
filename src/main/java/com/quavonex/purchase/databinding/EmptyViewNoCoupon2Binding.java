/*
 * Wraps the root of the empty_view_no_coupon_2 layout, a LinearLayout with no child views held, so
 * callers can inflate it or bind an existing view and reach that view through getRoot.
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

public final class EmptyViewNoCoupon2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyViewNoCoupon2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNoCoupon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewNoCoupon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while still returning the
    // root itself; attaching is done separately below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.empty_view_no_coupon_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNoCoupon2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewNoCoupon2Binding((LinearLayout) rootView);
  }
}
