/*
 * Binds the settlement-address layout: a LinearLayout root holding an inner LinearLayout, two
 * image views and three text views. bind checks six ids one by one and builds the holder only when
 * each is found, so a caller receives references it can use without null checks. inflate is the
 * usual entry point, and bind also works on a root view that has already been inflated.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class FragmentSettlementAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvUserInfo;

  private FragmentSettlementAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull ImageView arrow, @NonNull ImageView ivLocation,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.arrow = arrow;
    this.ivLocation = ivLocation;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settlement_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every missing view: any null jumps past the
    // constructor to the throw below. When all six ids are present, the return inside the block is
    // taken and the throw is never reached.
    missingId: {
      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all child lookups
      // have already succeeded.
      return new FragmentSettlementAddressBinding((LinearLayout) rootView, addressLayout, arrow,
          ivLocation, tvAddAddress, tvAddress, tvUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
