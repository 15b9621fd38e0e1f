/*
 * Binds the views of the wait_for_deliver_order_header layout to typed fields: a ConstraintLayout
 * root holding a guideline, two state images and two text views. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an already inflated root to bind. bind looks
 * up every child by id and fails at once if any is absent. Once built, the instance only hands out
 * the views it found.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

public final class WaitForDeliverOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivStateBg;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, after all five children have been found non-null.
   */
  private WaitForDeliverOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivStateBg, @NonNull ImageView ivStateIcon,
      @NonNull TextView tvState, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivStateBg = ivStateBg;
    this.ivStateIcon = ivStateIcon;
    this.tvState = tvState;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitForDeliverOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitForDeliverOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root by hand, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.wait_for_deliver_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitForDeliverOrderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Checks run in field order, so when several views are missing the first one wins: with both
    // ivStateBg and tvText absent, the message names ivStateBg.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivStateBg;
      ImageView ivStateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBg == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new WaitForDeliverOrderHeaderBinding((ConstraintLayout) rootView, guideline, ivStateBg,
          ivStateIcon, tvState, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
