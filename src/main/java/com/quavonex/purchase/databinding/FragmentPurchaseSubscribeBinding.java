/*
 * Holds typed references to the five named views of the subscribe-screen layout under a
 * NestedScrollView root. Either inflate overload inflates the layout and calls bind. bind looks up
 * each child in a fixed order and builds the holder only when all of them are present; otherwise
 * it throws, naming the first missing id. Callers keep the returned object and read its public
 * final fields.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class FragmentPurchaseSubscribeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCheckGroup;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvSuccess;

  private FragmentPurchaseSubscribeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCheckGroup, @NonNull TextView btnConfirm,
      @NonNull ImageView ivCode, @NonNull TextView tvBackToHome, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnCheckGroup = btnCheckGroup;
    this.btnConfirm = btnConfirm;
    this.ivCode = ivCode;
    this.tvBackToHome = tvBackToHome;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // names the view that was not found. For example, if ivCode is absent, btnCheckGroup and
    // btnConfirm resolve, then id holds R.id.ivCode and the error reports it.
    missingId: {
      id = R.id.btnCheckGroup;
      MaterialButton btnCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGroup == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a different root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentPurchaseSubscribeBinding((NestedScrollView) rootView, btnCheckGroup,
          btnConfirm, ivCode, tvBackToHome, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
