/*
 * Binds the five required child views of the control view layout, which is inflated straight into
 * a container the caller supplies. Unlike the other bindings here, inflate attaches the layout to
 * parent and then binds parent itself, so the root is the caller's container rather than a view
 * the layout creates. There is also no overload that works without a parent.
 */
package com.quavonex.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.classroom.R;

import java.util.Objects;

public final class ControlViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScreenMode;

  @NonNull
  public final ImageView ivShare;

  private ControlViewBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull FrameLayout inputLayout, @NonNull ImageView ivBack, @NonNull ImageView ivScreenMode,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputLayout = inputLayout;
    this.ivBack = ivBack;
    this.ivScreenMode = ivScreenMode;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, inflate adds the content to parent. The id lookups
    // that follow therefore search all of parent's descendants, not only the newly added ones.
    inflater.inflate(R.layout.control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ControlViewBinding bind(@NonNull View rootView) {
    // As in the other bindings, id tracks the current lookup so the exception below names the
    // first missing child. rootView is stored as a plain View, so no cast is needed.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScreenMode;
      ImageView ivScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMode == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      return new ControlViewBinding(rootView, etInput, inputLayout, ivBack, ivScreenMode, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
