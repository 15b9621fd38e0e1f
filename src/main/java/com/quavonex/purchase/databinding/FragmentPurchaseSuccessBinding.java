/*
 * Binds the purchase-success layout, giving typed access to three buttons, a LinearLayout, an
 * image view and a text view, all under a NestedScrollView root. Construction goes through
 * inflate, which delegates to bind. bind resolves six ids in field order and either returns a
 * fully populated holder or throws. No state is shared between instances: each call makes a new
 * object over whatever view it is given.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class FragmentPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnBackToHome;

  @NonNull
  public final MaterialButton btnCheckGroup;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvSuccess;

  private FragmentPurchaseSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnBackToHome, @NonNull MaterialButton btnCheckGroup,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout codeLayout, @NonNull ImageView ivCode,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnCheckGroup = btnCheckGroup;
    this.btnSave = btnSave;
    this.codeLayout = codeLayout;
    this.ivCode = ivCode;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays readable after a break and carries the
    // failing id to the error path.
    int id;
    missingId: {
      id = R.id.btnBackToHome;
      MaterialButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btnCheckGroup;
      MaterialButton btnCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGroup == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, so every @NonNull field is filled.
      return new FragmentPurchaseSuccessBinding((NestedScrollView) rootView, btnBackToHome,
          btnCheckGroup, btnSave, codeLayout, ivCode, tvSuccess);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message can be
    // matched to the layout instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
