/*
 * Gives typed access to the title, message, positive and negative text views of the custom_dialog
 * layout under a LinearLayout root. Callers get a holder from inflate, which inflates detached and
 * optionally adds the root to a parent, or from bind on an existing root. bind checks the four ids
 * in order and throws NullPointerException with the first missing id's resource name. A returned
 * holder therefore always has all four fields set.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customDialogMessage;

  @NonNull
  public final TextView customDialogNegative;

  @NonNull
  public final TextView customDialogPositive;

  @NonNull
  public final TextView customDialogTitle;

  /**
   * Arguments arrive in the order message, negative, positive, title. All four are TextView, so
   * the compiler would not catch a swap at the call in bind.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customDialogMessage, @NonNull TextView customDialogNegative,
      @NonNull TextView customDialogPositive, @NonNull TextView customDialogTitle) {
    this.rootView = rootView;
    this.customDialogMessage = customDialogMessage;
    this.customDialogNegative = customDialogNegative;
    this.customDialogPositive = customDialogPositive;
    this.customDialogTitle = customDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the dialog layout itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The message is looked up first; if message and title are both missing, only the message id
      // is reported.
      id = R.id.custom_dialog_message;
      TextView customDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (customDialogMessage == null) {
        break missingId;
      }

      id = R.id.custom_dialog_negative;
      TextView customDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (customDialogNegative == null) {
        break missingId;
      }

      id = R.id.custom_dialog_positive;
      TextView customDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (customDialogPositive == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      return new CustomDialogBinding((LinearLayout) rootView, customDialogMessage,
          customDialogNegative, customDialogPositive, customDialogTitle);
    }
    // id holds the id of the step that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
