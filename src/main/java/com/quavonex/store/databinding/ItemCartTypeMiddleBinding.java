/*
 * Wraps the item_cart_type_middle layout, keeping only its root; bind verifies nothing beneath the
 * root, so no missing-id error can occur.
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

public final class ItemCartTypeMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCartTypeMiddleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartTypeMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartTypeMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.item_cart_type_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartTypeMiddleBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException carrying the parameter name, the only
    // failure besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a FrameLayout.
    return new ItemCartTypeMiddleBinding((FrameLayout) rootView);
  }
}
