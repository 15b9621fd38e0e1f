/*
 * Binds the views of the activity_shipping_address layout to typed final fields. inflate builds
 * the tree from the layout and hands its root to bind. bind looks up each of 10 required children
 * by id in field order and stops at the first one absent. It either constructs the binding with
 * all of them or throws NullPointerException naming the missing id.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

public final class ActivityShippingAddressBinding implements ViewBinding {
  /**
   * Not looked up by id: this is the view given to bind, cast to LinearLayout, and it is what
   * getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final ConstraintLayout defaultAddressLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, once all 10 lookups have found a view; it stores references without
   * checks.
   */
  private ActivityShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull ConstraintLayout defaultAddressLayout,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddress, @NonNull TextView tvDefault,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.defaultAddressLayout = defaultAddressLayout;
    this.iv = iv;
    this.ivBack = ivBack;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false returns the layout root rather than the parent, and addView then does any
   * attach. That makes a non-null parent a requirement when attachToParent is true.
   */
  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view throws from here after root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every required id. For example, if line and tvName
   * were both absent, only line is reported, since it is checked fifth and tvName last.
   */
  @NonNull
  public static ActivityShippingAddressBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.defaultAddressLayout;
      ConstraintLayout defaultAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      // A missing view breaks out of the block with id still equal to the id just tried, which the
      // error path below reads.
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityShippingAddressBinding((LinearLayout) rootView, btnCreate,
          defaultAddressLayout, iv, ivBack, line, recyclerView, tvAddress, tvDefault, tvMobile,
          tvName);
    }
    // getResourceName yields the full resource name, for example com.quavonex.store:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
