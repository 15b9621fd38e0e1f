/*
 * Wraps a layout whose root is itself a TextView, so bind needs no id lookup. It checks the view
 * for null, casts it once, and stores the same object both as the root and as
 * itemAnswerCardNumber.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

public final class ItemAnswerCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemAnswerCardNumber;

  private ItemAnswerCardBinding(@NonNull TextView rootView,
      @NonNull TextView itemAnswerCardNumber) {
    this.rootView = rootView;
    this.itemAnswerCardNumber = itemAnswerCardNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardBinding bind(@NonNull View rootView) {
    // An explicit check takes the place of the id lookups used elsewhere. A null view therefore
    // still fails with NullPointerException, here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView itemAnswerCardNumber = (TextView) rootView;

    return new ItemAnswerCardBinding((TextView) rootView, itemAnswerCardNumber);
  }
}
