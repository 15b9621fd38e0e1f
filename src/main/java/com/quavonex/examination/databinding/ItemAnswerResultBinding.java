/*
 * Binds the item_answer_result layout, a FrameLayout root with a single TextView child, to typed
 * fields. inflate builds the tree and calls bind, which looks the child up by id and throws a
 * NullPointerException naming it when it is absent.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class ItemAnswerResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemAnswerCardNumber;

  private ItemAnswerResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemAnswerCardNumber) {
    this.rootView = rootView;
    this.itemAnswerCardNumber = itemAnswerCardNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; attachment happens through
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With one lookup, the only way to reach the throw is a missing item_answer_card_number, which
    // the message then names.
    missingId: {
      id = R.id.item_answer_card_number;
      TextView itemAnswerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerCardNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemAnswerResultBinding((FrameLayout) rootView, itemAnswerCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
