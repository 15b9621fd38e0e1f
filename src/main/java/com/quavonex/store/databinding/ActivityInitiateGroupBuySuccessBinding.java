/*
 * Binds the activity_initiate_group_buy_success layout, a LinearLayout root holding a Button and a
 * back ImageView, to typed fields. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent when asked and then hand the root to bind. bind can also be called directly
 * on a root inflated elsewhere.
 */
package com.quavonex.store.databinding;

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

import com.quavonex.store.R;

/**
 * Holds the group-buy success screen's back button and the button that opens the group.
 */
public final class ActivityInitiateGroupBuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivBack;

  private ActivityInitiateGroupBuySuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btn, @NonNull ImageView ivBack) {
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
  public static ActivityInitiateGroupBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateGroupBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so the root can be added explicitly below. That addView call
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_initiate_group_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateGroupBuySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn is checked before ivBack, so if both are missing the exception names btn.
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind on a root of another class
      // fails here with a ClassCastException.
      return new ActivityInitiateGroupBuySuccessBinding((LinearLayout) rootView, btn, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
