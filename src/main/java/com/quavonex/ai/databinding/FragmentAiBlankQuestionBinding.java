/*
 * Wraps the fragment_ai_blank_question layout, whose FrameLayout root is the only view this
 * binding exposes. Both inflate overloads end in bind, which looks up no children and only checks
 * and casts the root.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.ai.R;

public final class FragmentAiBlankQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAiBlankQuestionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBlankQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBlankQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_blank_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBlankQuestionBinding bind(@NonNull View rootView) {
    // The explicit check throws with the argument's name at once instead of failing later. A root
    // that is not a FrameLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAiBlankQuestionBinding((FrameLayout) rootView);
  }
}
