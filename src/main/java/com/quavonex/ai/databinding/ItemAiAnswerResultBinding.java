/*
 * Binds a layout whose root is a FrameLayout to its single required TextView. Both inflate
 * overloads end in bind, which throws when that view is missing and otherwise wraps the root and
 * the view.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

public final class ItemAiAnswerResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemAnswerCardNumber;

  private ItemAiAnswerResultBinding(@NonNull FrameLayout rootView,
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
  public static ItemAiAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAnswerResultBinding bind(@NonNull View rootView) {
    // With only one view to find, the id is used directly and no labeled block is needed to track
    // which lookup failed.
    TextView itemAnswerCardNumber = ViewBindings.findChildViewById(rootView, R.id.item_answer_card_number);
    if (itemAnswerCardNumber == null) {
      // Turns the id into its resource name, so the error names the missing view rather than a
      // number.
      String missingId = rootView.getResources().getResourceName(R.id.item_answer_card_number);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the inflated root is a FrameLayout; any other root class throws ClassCastException.
    return new ItemAiAnswerResultBinding((FrameLayout) rootView, itemAnswerCardNumber);
  }
}
