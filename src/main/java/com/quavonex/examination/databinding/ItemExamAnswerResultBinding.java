/*
 * Binds the item_exam_answer_result layout, a FrameLayout root holding a TextView and an
 * ImageView, to typed fields. Both inflate overloads end in bind, which finds
 * item_answer_card_number and then item_mark by id and constructs the binding only when both
 * exist.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class ItemExamAnswerResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemAnswerCardNumber;

  @NonNull
  public final ImageView itemMark;

  private ItemExamAnswerResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemAnswerCardNumber, @NonNull ImageView itemMark) {
    this.rootView = rootView;
    this.itemAnswerCardNumber = itemAnswerCardNumber;
    this.itemMark = itemMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the view is attached by the addView below, which needs
    // parent to be non-null once attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result jumps past the return to the throw; when both views are missing, only
    // item_answer_card_number is reported because it is looked up first.
    missingId: {
      id = R.id.item_answer_card_number;
      TextView itemAnswerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerCardNumber == null) {
        break missingId;
      }

      id = R.id.item_mark;
      ImageView itemMark = ViewBindings.findChildViewById(rootView, id);
      if (itemMark == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ItemExamAnswerResultBinding((FrameLayout) rootView, itemAnswerCardNumber,
          itemMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
