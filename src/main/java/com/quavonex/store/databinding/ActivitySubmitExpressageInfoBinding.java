/*
 * Binds the views of the expressage-info submission layout, so code can use the submit button, the
 * two EditTexts, the back icon and the RecyclerView through typed fields. inflate creates the tree
 * from the layout resource and passes the root to bind. bind resolves each view by ID in field
 * order and throws NullPointerException naming the first one that is absent. The instance keeps no
 * state beyond these final references and the LinearLayout root.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

public final class ActivitySubmitExpressageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material Components MaterialButton, so the layout element with this ID must be
   * that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etExpressageNo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySubmitExpressageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etCompanyName,
      @NonNull EditText etExpressageNo, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCompanyName = etCompanyName;
    this.etExpressageNo = etExpressageNo;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitExpressageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitExpressageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent, if given, only shapes the LayoutParams, and addView below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_submit_expressage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitExpressageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before every lookup is what lets a break report the right view; with btnSubmit
      // present but etCompanyName absent, id holds etCompanyName's ID when the block exits.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etExpressageNo;
      EditText etExpressageNo = ViewBindings.findChildViewById(rootView, id);
      if (etExpressageNo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySubmitExpressageInfoBinding((LinearLayout) rootView, btnSubmit,
          etCompanyName, etExpressageNo, ivBack, recyclerView);
    }
    // Reached only through a break, when id holds the missing view's ID; getResourceName converts
    // it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
