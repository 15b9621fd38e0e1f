/*
 * Binds the twelve views of activity_register to final fields: three text-input wrappers with
 * their edit fields, two buttons, a check box, a back button and a text view. inflate creates the
 * tree and passes its root to bind. bind finds each view by id in a fixed order and builds the
 * binding only when all are present. The binding has no other state, so a caller can use all
 * fields at once, but removing or renaming any listed id in the layout makes bind throw.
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
 * Binding for activity_register: phone, SMS code and password fields, protocol check box and buttons.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three inputs is bound as both its TextInputLayout wrapper and its EditText, using
   * separate ids, so the wrapper and the field must each keep their own id.
   */
  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextInputLayout verifyCodeLayout;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountLayout,
      @NonNull Button btnGetCode,
      @NonNull Button btnRegister,
      @NonNull CheckBox checkbox,
      @NonNull EditText etAccount,
      @NonNull EditText etPassword,
      @NonNull EditText etVerifyCode,
      @NonNull ImageView ivBack,
      @NonNull TextInputLayout passwordLayout,
      @NonNull TextView tvUserProtocol,
      @NonNull TextInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.passwordLayout = passwordLayout;
    this.tvUserProtocol = tvUserProtocol;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so root is the inflated view and not the parent; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several views are missing, only the first one in the lookup order below is reported,
   * because the search ends at the first null.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    missingId: {
      id = R.id.accountLayout;
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      TextInputLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, accountLayout, btnGetCode, btnRegister, checkbox, etAccount, etPassword, etVerifyCode, ivBack, passwordLayout, tvUserProtocol, verifyCodeLayout);
    }
    // Example: if every view up to and including ivBack is found but passwordLayout is missing, id
    // is R.id.passwordLayout, and tvUserProtocol and verifyCodeLayout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
