/*
 * Wraps the item_question_report_tag layout, whose root is a single Chip with no child views to
 * look up. Inflating and binding only check that the root is present and cast it, so this binding
 * is a typed handle on the Chip.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.quavonex.edu.questionbank.R;

public final class ItemQuestionReportTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemQuestionReportTagBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionReportTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionReportTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the Chip itself is returned and not the parent; attaching, when
    // asked for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_report_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionReportTagBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws a ClassCastException here.
    return new ItemQuestionReportTagBinding((Chip) rootView);
  }
}
