/*
 * Binds the finished_order_header layout, a ConstraintLayout with a Guideline, two ImageViews and
 * two TextViews. inflate builds the tree, adds it to parent only when asked, and passes it to
 * bind. bind looks up the five children by id in a fixed order. The first one missing stops
 * binding with a NullPointerException that carries its resource name. Only when all are present
 * does bind construct the holder around the cast root.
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

public final class FinishedOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper, not a visible view. bind still requires it like the
   * other children, so removing its id from the layout makes every bind call throw.
   */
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
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FinishedOrderHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static FinishedOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishedOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.finished_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishedOrderHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order guideline, ivStateBg, ivStateIcon, tvState, tvText. If both image
      // views are absent, the break after ivStateBg reports ivStateBg, and nothing later is
      // searched.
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

      return new FinishedOrderHeaderBinding((ConstraintLayout) rootView, guideline, ivStateBg,
          ivStateIcon, tvState, tvText);
    }
    // Reached only through a break, so id is the failed lookup's id; getResourceName yields its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
