/*
 * Binds the item_exam_answer_card_header layout, whose root is a TextView; header and the root are
 * the same view, so bind performs no child lookup and cannot report a missing id.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.examination.R;

public final class ItemExamAnswerCardHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ItemExamAnswerCardHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the explicit addView attaches only when attachToParent is true, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_answer_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerCardHeaderBinding bind(@NonNull View rootView) {
    // The only failure this method checks is a null root, thrown as NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is some other view type.
    TextView header = (TextView) rootView;

    return new ItemExamAnswerCardHeaderBinding((TextView) rootView, header);
  }
}
