/*
 * Binds activity_change_password, where the mobile, verification code and new password each come
 * as a TextInputEditText plus its enclosing TextInputLayout. There are also confirm and get-code
 * buttons. Inflation goes through the inflate overloads, which hand the tree to bind. bind
 * requires all eight children. It checks them in alphabetical order of field name and throws for
 * the first one absent, so a binding is never half filled.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zallafen.android.R;

/**
 * Views of activity_change_password: mobile, SMS code and new password, each in its input layout.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the fields below are children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etVerifyCode;

  /**
   * The layouts are bound separately from their edit texts, so the layout must give both the
   * wrapper and the inner field their own ids.
   */
  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout verifyCodeLayout;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnGetCode, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etVerifyCode,
      @NonNull TextInputLayout mobileLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetCode = btnGetCode;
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
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params at this point; attaching waits for the
    // flag. The flag being true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the id that
    // was not found.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      TextInputEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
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

      // All eight lookups passed; the cast expects the layout's root to be a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnConfirm, btnGetCode,
          etMobile, etPassword, etVerifyCode, mobileLayout, passwordLayout, verifyCodeLayout);
    }
    // Converts the failing id to its resource name and throws; this path runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
