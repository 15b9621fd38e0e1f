/*
 * Binds the fragment_input_dialog layout: a FrameLayout root holding a MaterialButton and an
 * EditText. inflate produces the root and passes it to bind. bind finds both children by id and
 * returns them as final fields, or throws naming whichever one was missing first.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.chat.R;

@SuppressWarnings("ALL")
public final class FragmentInputDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etInput;

  private FragmentInputDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the inflated root; parent only supplies its layout
    // params. Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_input_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_send;
      // btn_send is checked before et_input, so if both are missing the message names btn_send.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException here.
      return new FragmentInputDialogBinding((FrameLayout) rootView, btnSend, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
