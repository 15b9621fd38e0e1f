/*
 * Binds the activity_cancel_account tree, rooted in a FrameLayout, to ten final view fields. These
 * are three buttons, two LinearLayout panels, three image views and two text views. The inflate
 * overloads create the tree and delegate to bind. bind resolves the ten required ids one by one
 * and constructs the binding only if none is missing. The first missing id, in alphabetical order
 * of field name, is reported in a NullPointerException. The panels are plain references; which
 * panel is visible is left to the code that uses the binding.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Views of activity_cancel_account: the notice panel and the confirm panel shown in its place.
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root type is FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCancelAccount;

  @NonNull
  public final Button btnConfirm;

  /**
   * Both panels are bound as LinearLayout, so the layout must give each of these ids that type.
   */
  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivBack and ivBack2 are separate required views; each must exist under its own id.
   */
  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvInfo;

  private ActivityCancelAccountBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCancelAccount, @NonNull Button btnConfirm,
      @NonNull LinearLayout confirmLayout, @NonNull LinearLayout infoLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull ImageView ivClose,
      @NonNull TextView tvAccount, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelAccount = btnCancelAccount;
    this.btnConfirm = btnConfirm;
    this.confirmLayout = confirmLayout;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivClose = ivClose;
    this.tvAccount = tvAccount;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; a true attachToParent then adds the root
    // itself, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, find, break on null. After a break, id
    // names the failing view.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelAccount;
      Button btnCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccount == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the root to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new ActivityCancelAccountBinding((FrameLayout) rootView, btnCancel, btnCancelAccount,
          btnConfirm, confirmLayout, infoLayout, ivBack, ivBack2, ivClose, tvAccount, tvInfo);
    }
    // getResourceName gives a readable name for the missing id, so the message identifies the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
