/*
 * Binds the item_answer_result layout, a FrameLayout root holding one required TextView, through
 * inflate and then bind: bind either finds that view and builds the object or throws with the
 * view's resource name.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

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
    View root = inflater.inflate(R.layout.item_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The resource is named item_answer_card_number while the field is itemAnswerCardNumber, so
      // a miss is reported under the resource name, as package:id/item_answer_card_number.
      id = R.id.item_answer_card_number;
      TextView itemAnswerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerCardNumber == null) {
        break missingId;
      }

      // Reached only when the text view was found; the root must be a FrameLayout for the cast.
      return new ItemAnswerResultBinding((FrameLayout) rootView, itemAnswerCardNumber);
    }
    // With a single lookup, id can only be item_answer_card_number here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
