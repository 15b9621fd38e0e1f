/*
 * Gives typed access to the ten views of activity_password_login: two text-input wrappers with
 * their edit fields, a check box, a login button, a back button and three text views. inflate
 * builds the tree and hands its root to bind. bind finds each view by id in a fixed order and
 * creates the binding only when all ten are present. Callers holding a binding can use every field
 * without null checks, but removing or renaming any of these ids in the layout makes bind throw.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.zallafen.android.R;

/**
 * Binding for activity_password_login: account and password fields, protocol check box and buttons.
 */
public final class ActivityPasswordLoginBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each input is bound twice, once as the TextInputLayout wrapper and once as its EditText, and
   * each has its own id, so both ids must stay in the layout.
   */
  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvUserProtocol;

  private ActivityPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountLayout,
      @NonNull Button btnLogin,
      @NonNull CheckBox checkbox,
      @NonNull EditText etAccount,
      @NonNull EditText etPassword,
      @NonNull ImageView ivBack,
      @NonNull TextInputLayout passwordLayout,
      @NonNull TextView tvCodeLogin,
      @NonNull TextView tvForgetPassword,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.passwordLayout = passwordLayout;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind searches the right
    // tree; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when more than one view is
   * missing: the first one missing in this order.
   */
  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    missingId: {
      id = R.id.accountLayout;
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityPasswordLoginBinding((LinearLayout) rootView, accountLayout, btnLogin, checkbox, etAccount, etPassword, ivBack, passwordLayout, tvCodeLogin, tvForgetPassword, tvUserProtocol);
    }
    // Example: if accountLayout, btnLogin and checkbox are found but etAccount is missing, id is
    // R.id.etAccount, the message names it, and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
