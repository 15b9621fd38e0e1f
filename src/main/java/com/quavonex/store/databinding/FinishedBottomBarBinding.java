/*
 * Binds the finished_bottom_bar layout, a ConstraintLayout holding two MaterialButtons and a plain
 * View. inflate inflates the layout, attaches it only on request, and calls bind. bind resolves
 * the three children in a fixed order and builds the holder only when all are found. The final
 * fields keep each binding tied to one view tree, so inflating again yields a separate binding.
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

public final class FinishedBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteOrder;

  @NonNull
  public final MaterialButton btnPurchaseAgain;

  @NonNull
  public final View line;

  private FinishedBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteOrder, @NonNull MaterialButton btnPurchaseAgain,
      @NonNull View line) {
    this.rootView = rootView;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnPurchaseAgain = btnPurchaseAgain;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishedBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishedBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent. The explicit addView then decides attachment, and bind runs on the root in both
    // cases.
    View root = inflater.inflate(R.layout.finished_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishedBottomBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id on the view that failed. For
      // example, if btnPurchaseAgain is absent, the message names btnPurchaseAgain and line is
      // never searched for.
      id = R.id.btnDeleteOrder;
      MaterialButton btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btnPurchaseAgain;
      MaterialButton btnPurchaseAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseAgain == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type passes the
      // searches and then fails with ClassCastException.
      return new FinishedBottomBarBinding((ConstraintLayout) rootView, btnDeleteOrder,
          btnPurchaseAgain, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
