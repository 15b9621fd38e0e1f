/*
 * Binds activity_changepssword, which pairs old, new and confirm password fields with their
 * TextInputLayout wrappers. It also has a modify button and a back image. Callers use an inflate
 * overload, or bind on an existing tree. bind looks up the eight required children in alphabetical
 * order of field name. It builds the binding only when every lookup returns a view. Otherwise the
 * first missing id ends the block and is reported by name in a NullPointerException.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zallafen.android.R;

/**
 * Views of activity_changepssword: old, new and confirmed password, each in its input layout.
 */
public final class ActivityChangepsswordBinding implements ViewBinding {
  /**
   * The root is a LinearLayout and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModify;

  /**
   * Each password has two required views, the wrapper layout and the edit text, looked up under
   * separate ids.
   */
  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  /**
   * Unlike activity_change_password, this layout also binds a back image, so the layout must
   * provide ivBack.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  private ActivityChangepsswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnModify,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etOldPassword,
      @NonNull ImageView ivBack, @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextInputLayout oldPasswordLayout) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivBack = ivBack;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordLayout = oldPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepsswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepsswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachRoot false even when a parent is given; a true attachToParent then adds
    // the root manually and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_changepssword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepsswordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip to the shared error path, where id still
    // holds that lookup's id.
    missingId: {
      id = R.id.btnModify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordLayout;
      TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      // Runs only if all eight views were found; a root that is not a LinearLayout fails the cast.
      return new ActivityChangepsswordBinding((LinearLayout) rootView, btnModify,
          confirmPasswordLayout, etConfirmPassword, etNewPassword, etOldPassword, ivBack,
          newPasswordLayout, oldPasswordLayout);
    }
    // Only reached by a break; getResourceName names the absent view for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
