/*
 * Wraps a row whose whole layout is one text view and exposes that view both as the root and as
 * the result field. inflate creates the view and hands it to bind, which does no child lookups.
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

public final class ItemCompletionAnswerResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView result;

  private ItemCompletionAnswerResultBinding(@NonNull TextView rootView,
      @NonNull TextView result) {
    this.rootView = rootView;
    this.result = result;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout params; addView follows
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_completion_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionAnswerResultBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the result view, so both fields point at the same object; a root that is
    // not a TextView throws ClassCastException.
    TextView result = (TextView) rootView;

    return new ItemCompletionAnswerResultBinding((TextView) rootView, result);
  }
}
