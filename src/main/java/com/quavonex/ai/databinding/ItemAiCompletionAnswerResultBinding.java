/*
 * Wraps a layout whose root is itself a TextView, and exposes that one view both as the root and
 * as the result field. Both inflate overloads build the view tree and then pass it to bind, which
 * only checks for null and casts, with no child lookups.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.ai.R;

public final class ItemAiCompletionAnswerResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView result;

  private ItemAiCompletionAnswerResultBinding(@NonNull TextView rootView, @NonNull TextView result) {
    this.rootView = rootView;
    this.result = result;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCompletionAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCompletionAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives the TextView; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_ai_completion_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCompletionAnswerResultBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a binding with a null root from being
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as result, so if the layout root is not a TextView this cast throws
    // ClassCastException.
    TextView result = (TextView) rootView;

    return new ItemAiCompletionAnswerResultBinding((TextView) rootView, result);
  }
}
