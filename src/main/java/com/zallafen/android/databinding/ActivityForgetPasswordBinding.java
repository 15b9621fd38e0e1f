/*
 * Gives typed access to the eight child views of the activity_forget_password layout. inflate
 * builds the view tree and passes it to bind, which finds each view by id and throws an exception
 * naming the first absent one. Only when every lookup succeeds does the private constructor store
 * the views. The root LinearLayout comes back from getRoot, and the children stay in public final
 * fields.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.zallafen.android.R;

/**
 * Binding for activity_forget_password: phone, SMS code and new password fields.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout verifyCodeLayout;

  /**
   * Called only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCode,
      @NonNull Button btnReset,
      @NonNull EditText etMobile,
      @NonNull EditText etPassword,
      @NonNull EditText etVerifyCode,
      @NonNull TextInputLayout mobileLayout,
      @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnReset = btnReset;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.mobileLayout = mobileLayout;
    this.passwordLayout = passwordLayout;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching is done by the if below, and a true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    missingId: {
      // Traced case: on a layout lacking etPassword, btnGetCode, btnReset and etMobile are found,
      // id becomes R.id.etPassword, the break skips the remaining lookups and the exception names
      // etPassword.
      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      TextInputLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      TextInputLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here even when every id is present.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnGetCode, btnReset, etMobile, etPassword, etVerifyCode, mobileLayout, passwordLayout, verifyCodeLayout);
    }
    // The name comes from the view's own Resources, so the message shows the id's resource name
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
