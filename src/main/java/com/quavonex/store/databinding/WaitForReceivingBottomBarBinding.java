/*
 * Wraps the wait_for_receiving_bottom_bar layout, a ConstraintLayout with the buttons
 * btnConfirmReceipt and btnDeleteOrder plus a plain view named line. The inflate overloads create
 * the layout and delegate to bind. bind resolves each child by id and throws with the resource
 * name of the first one not found.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

public final class WaitForReceivingBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmReceipt;

  @NonNull
  public final MaterialButton btnDeleteOrder;

  /**
   * Typed as plain View, so any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View line;

  private WaitForReceivingBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirmReceipt, @NonNull MaterialButton btnDeleteOrder,
      @NonNull View line) {
    this.rootView = rootView;
    this.btnConfirmReceipt = btnConfirmReceipt;
    this.btnDeleteOrder = btnDeleteOrder;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitForReceivingBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitForReceivingBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step so that bind sees the root itself.
    View root = inflater.inflate(R.layout.wait_for_receiving_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitForReceivingBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // A missing view leaves id set to that view's id; with btnDeleteOrder absent, the block exits
    // there and line is never looked up.
    missingId: {
      id = R.id.btnConfirmReceipt;
      MaterialButton btnConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrder;
      MaterialButton btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new WaitForReceivingBottomBarBinding((ConstraintLayout) rootView, btnConfirmReceipt,
          btnDeleteOrder, line);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
