/*
 * Binds the activity_bind_telephone tree, which has a mobile text, a code field and two buttons,
 * to final fields. Callers inflate through one of the two inflate methods, or call bind on a tree
 * they already have. bind fetches the four children in alphabetical order. If one is missing, it
 * jumps out of the labelled block and throws with that view's resource name. After construction,
 * the binding holds no state beyond these references.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Views of activity_bind_telephone: the current number and the SMS code that proves it.
 */
public final class ActivityBindTelephoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvMobile;

  private ActivityBindTelephoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnNext, @NonNull EditText etVerifyCode, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnNext = btnNext;
    this.etVerifyCode = etVerifyCode;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params unless attachToParent is true, in which case
    // the root is added to it.
    View root = inflater.inflate(R.layout.activity_bind_telephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTelephoneBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and can be reported
    // below.
    int id;
    missingId: {
      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups return non-null, and the cast expects a
      // LinearLayout root.
      return new ActivityBindTelephoneBinding((LinearLayout) rootView, btnGetCode, btnNext,
          etVerifyCode, tvMobile);
    }
    // getResourceName converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
