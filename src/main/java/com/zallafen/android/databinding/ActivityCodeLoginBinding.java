/*
 * Binds activity_code_login, exposing the mobile and verification code fields, the get-code and
 * login buttons and a back image. The inflate overloads create the view tree, and both end in
 * bind. bind walks the five required ids in alphabetical order of field name. The binding is
 * returned only when all five views are found; a missing view is reported with its resource name.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Binding for activity_code_login: phone and SMS code fields with the get-code and log-in buttons.
 */
public final class ActivityCodeLoginBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  private ActivityCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCode,
      @NonNull Button btnLogin,
      @NonNull EditText etMobile,
      @NonNull EditText etVerifyCode,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is inflated without parent params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; attachToParent true adds the root to it and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    missingId: {
      // Lookups run in a fixed order, so with several views missing, btnGetCode is reported before
      // the rest.
      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Five non-null views are in hand here; the cast assumes a LinearLayout root.
      return new ActivityCodeLoginBinding((LinearLayout) rootView, btnGetCode, btnLogin, etMobile, etVerifyCode, ivBack);
    }
    // id holds the value of the lookup that broke out, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
