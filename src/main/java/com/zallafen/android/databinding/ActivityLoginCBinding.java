/*
 * Wraps the login screen layout so its twelve child views are available as typed, non-null fields.
 * Callers get an instance in one of two ways: inflate builds R.layout.activity_login_c and can
 * attach it to a parent, while bind takes a view tree that is already inflated. Both paths end in
 * bind. It looks up every required view by ID and calls the private constructor only after all
 * lookups succeed, so a constructed binding never holds a missing view. The fields are final and
 * set once, so they keep the views found at bind time.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zallafen.android.R;

public final class ActivityLoginCBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast in bind; getRoot returns it while the public fields hold
   * views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private so instances come only from bind, after every view has passed its null check.
   */
  private ActivityLoginCBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountLayout, @NonNull MaterialButton btnLogin,
      @NonNull CheckBox checkbox, @NonNull TextInputEditText etAccount,
      @NonNull TextInputEditText etPassword, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvRegister,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.passwordLayout = passwordLayout;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister = tvRegister;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params for that parent
    // without attaching; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.activity_login_c, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A successful path returns from inside this labeled block, so the code after it is reached
    // only by a break after a lookup returned null.
    missingId: {
      id = R.id.accountLayout;
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root view type throws
      // ClassCastException here.
      return new ActivityLoginCBinding((LinearLayout) rootView, accountLayout, btnLogin, checkbox,
          etAccount, etPassword, ivAvatar, ivBack, passwordLayout, tvCodeLogin, tvForgetPassword,
          tvRegister, tvUserProtocol);
    }
    // id still holds the ID of the first failed lookup. For example, if accountLayout and btnLogin
    // are found but checkbox is absent, id equals R.id.checkbox and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
