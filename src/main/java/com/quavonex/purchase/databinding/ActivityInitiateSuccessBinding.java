/*
 * Wraps the activity_initiate_success layout and exposes its button and back image as typed fields
 * over a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up btn and
 * then ivBack, and either returns a binding with both fields set or throws, naming the first id it
 * could not find.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ActivityInitiateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivBack;

  private ActivityInitiateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams; it is attached below only when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_initiate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if btn is missing the exception names btn and ivBack is
    // never searched for.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the top view of the layout is not a LinearLayout.
      return new ActivityInitiateSuccessBinding((LinearLayout) rootView, btn, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
