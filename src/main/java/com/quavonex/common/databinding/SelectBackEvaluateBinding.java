/*
 * Binds the select_back_evaluate layout to typed fields for its FrameLayout root, a
 * MaterialButton, an EditText and a ProperRatingBar. inflate creates the view tree and forwards
 * the root to bind. bind requires all three children and passes them to the private constructor;
 * the first missing one aborts binding with an exception naming its id.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;
import com.quavonex.common.util.ratingbar.ProperRatingBar;

public final class SelectBackEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as ProperRatingBar, so the view found under id ratingBar must be that class; otherwise
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ProperRatingBar ratingBar;

  private SelectBackEvaluateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etContent,
      @NonNull ProperRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBackEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBackEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToRoot false, the returned view is the layout's root, not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.select_back_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBackEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checks run button, text field, rating bar. If the text field and rating bar are both
      // absent, id ends as R.id.etContent and that is the name reported.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ProperRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new SelectBackEvaluateBinding((FrameLayout) rootView, btnSubmit, etContent, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
