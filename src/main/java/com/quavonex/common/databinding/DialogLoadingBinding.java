/*
 * Inflates the dialog_loading layout and binds its LinearLayout root and one TextView. Unlike the
 * other bindings, bind needs no labelled block. It does one lookup and throws directly if that
 * view is absent.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final TextView tipTextView;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as dialogLoadingView.
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, and the cast comes first. A top view that is not a
    // LinearLayout throws ClassCastException before tipTextView is checked.
    LinearLayout dialogLoadingView = (LinearLayout) rootView;

    // The only child lookup, so the resource name in the message can only be tipTextView's.
    int id = R.id.tipTextView;
    TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
    if (tipTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again here; it is the same object as dialogLoadingView.
    return new DialogLoadingBinding((LinearLayout) rootView, dialogLoadingView, tipTextView);
  }
}
