/*
 * View binding for the activity_downloading layout, holding nine child views under a LinearLayout
 * root. These are delete and select-all TextViews, start-all and stop-all FrameLayouts, a manage
 * CheckBox, controller and manage LinearLayouts, a back ImageView and a RecyclerView. Both inflate
 * overloads lead to bind, which finds each view in declaration order. It either builds the binding
 * from all nine or throws a NullPointerException carrying the resource name of the first missing
 * one.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ActivityDownloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSelectAll;

  /**
   * Declared as FrameLayout, so the view under btnStartAll in the layout must be a FrameLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout btnStartAll;

  @NonNull
  public final FrameLayout btnStopAll;

  @NonNull
  public final CheckBox cbManage;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnSelectAll, @NonNull FrameLayout btnStartAll,
      @NonNull FrameLayout btnStopAll, @NonNull CheckBox cbManage,
      @NonNull LinearLayout controllerLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout manageLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.btnStartAll = btnStartAll;
    this.btnStopAll = btnStopAll;
    this.cbManage = cbManage;
    this.controllerLayout = controllerLayout;
    this.ivBack = ivBack;
    this.manageLayout = manageLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind always gets the layout's own root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result from any lookup breaks out with id still set to that view's ID. With
    // controllerLayout missing, for example, id is R.id.controllerLayout and ivBack, manageLayout
    // and recyclerView are never searched. The message then names controllerLayout.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnStartAll;
      FrameLayout btnStartAll = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAll == null) {
        break missingId;
      }

      id = R.id.btnStopAll;
      FrameLayout btnStopAll = ViewBindings.findChildViewById(rootView, id);
      if (btnStopAll == null) {
        break missingId;
      }

      id = R.id.cbManage;
      CheckBox cbManage = ViewBindings.findChildViewById(rootView, id);
      if (cbManage == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine views are found.
      return new ActivityDownloadingBinding((LinearLayout) rootView, btnDelete, btnSelectAll,
          btnStartAll, btnStopAll, cbManage, controllerLayout, ivBack, manageLayout, recyclerView);
    }
    // The resource name makes the error readable instead of showing a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
