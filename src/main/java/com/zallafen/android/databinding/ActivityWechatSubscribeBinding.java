/*
 * Exposes the three children of the activity_wechat_subscribe layout under a LinearLayout root: a
 * Button btnConfirm, an ImageView ivCode and a TextView tvBack. inflate creates the tree and calls
 * bind, which requires each id to be present before it constructs the binding.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Views of activity_wechat_subscribe: the QR code and the subscribe button.
 */
public final class ActivityWechatSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCode;

  /**
   * Bound as a TextView; bind fails with ClassCastException if the view with this id is of an
   * unrelated class.
   */
  @NonNull
  public final TextView tvBack;

  private ActivityWechatSubscribeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivCode, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCode = ivCode;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechat_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw with id unchanged. For example, if
    // ivCode is absent, btnConfirm is found, id is R.id.ivCode, and the error names ivCode while
    // tvBack is never looked up.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityWechatSubscribeBinding((LinearLayout) rootView, btnConfirm, ivCode,
          tvBack);
    }
    // Turns the failing id into its resource name so the NullPointerException identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
