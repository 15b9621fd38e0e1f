/*
 * Holds the single confirm button of the illegal operation dialog layout. inflate creates the
 * layout and passes its root to bind. bind requires btnConfirm to be present and throws a
 * NullPointerException naming it when it is absent. The root must be a LinearLayout for the cast
 * in bind.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class DialogIllegalOperationDetectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  private DialogIllegalOperationDetectedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIllegalOperationDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIllegalOperationDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind receives the dialog's own
    // root rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_illegal_operation_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIllegalOperationDetectedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means btnConfirm is missing.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogIllegalOperationDetectedBinding((LinearLayout) rootView, btnConfirm);
    }
    // The message carries the resource name of the id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
