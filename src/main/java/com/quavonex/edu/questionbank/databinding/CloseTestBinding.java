/*
 * Wraps a layout whose root is itself the only bound view. bind casts the root to FrameLayout and
 * stores that one object in both rootView and fragmentContainer. No child is looked up by id, so
 * the only failures are a null root or a root that is not a FrameLayout.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

public final class CloseTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CloseTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseTestBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so this explicit check is what rejects a null root with
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer and getRoot() are the same object, so changes made through either one
    // affect the same view.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new CloseTestBinding((FrameLayout) rootView, fragmentContainer);
  }
}
