/*
 * Provides typed access to the activity_update_telephone layout under a LinearLayout root: two
 * Buttons, btnGetCode and btnModify, and two EditTexts, etMobile and etVerifyCode. inflate
 * produces the view tree and calls bind, which resolves the four ids one after another and returns
 * a binding only when each is present.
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

import com.zallafen.android.R;

/**
 * Views of activity_update_telephone: the new number and its SMS code.
 */
public final class ActivityUpdateTelephoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * The two Buttons share a type, as do the two EditTexts, so only argument order keeps btnGetCode
   * apart from btnModify and etMobile apart from etVerifyCode.
   */
  private ActivityUpdateTelephoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnModify, @NonNull EditText etMobile, @NonNull EditText etVerifyCode) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnModify = btnModify;
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_telephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTelephoneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the failed view.
    int id;
    // A break out of this labeled block skips the return and lands on the throw. For instance, a
    // layout lacking etMobile passes the two Button lookups, sets id to R.id.etMobile, and reports
    // that name without trying etVerifyCode.
    missingId: {
      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnModify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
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

      return new ActivityUpdateTelephoneBinding((LinearLayout) rootView, btnGetCode, btnModify,
          etMobile, etVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
