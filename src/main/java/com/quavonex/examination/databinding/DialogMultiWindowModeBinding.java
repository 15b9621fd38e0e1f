/*
 * Wraps the multi-window mode dialog layout, which exposes no child views, only its LinearLayout
 * root. bind does no id lookups. It only rejects a null root and casts the root to LinearLayout.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.examination.R;

public final class DialogMultiWindowModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogMultiWindowModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiWindowModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiWindowModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_multi_window_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiWindowModeBinding bind(@NonNull View rootView) {
    // This check is needed because a null would pass the cast below and be stored as the root,
    // since no child lookup runs to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogMultiWindowModeBinding((LinearLayout) rootView);
  }
}
