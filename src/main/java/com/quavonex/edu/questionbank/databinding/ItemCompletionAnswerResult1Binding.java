/*
 * Holds typed references to the three chips of one answer-result row, whose root is a chip group.
 * Callers either inflate the row layout, which passes the new view on to bind, or give an already
 * inflated view straight to bind. bind looks up each chip below the root in a fixed order and
 * builds the holder only when all three are found; otherwise it throws and names the first id that
 * failed. The holder's fields are final, so it keeps the same chip references for the life of the
 * row view.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quavonex.edu.questionbank.R;

public final class ItemCompletionAnswerResult1Binding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final Chip itemCompletionAnswerCorrect;

  @NonNull
  public final Chip itemCompletionAnswerMine;

  @NonNull
  public final Chip itemCompletionAnswerTag;

  private ItemCompletionAnswerResult1Binding(@NonNull ChipGroup rootView,
      @NonNull Chip itemCompletionAnswerCorrect, @NonNull Chip itemCompletionAnswerMine,
      @NonNull Chip itemCompletionAnswerTag) {
    this.rootView = rootView;
    this.itemCompletionAnswerCorrect = itemCompletionAnswerCorrect;
    this.itemCompletionAnswerMine = itemCompletionAnswerMine;
    this.itemCompletionAnswerTag = itemCompletionAnswerTag;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionAnswerResult1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionAnswerResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and the view is
    // attached separately below; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_completion_answer_result1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionAnswerResult1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_completion_answer_correct;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup.
      Chip itemCompletionAnswerCorrect = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionAnswerCorrect == null) {
        break missingId;
      }

      id = R.id.item_completion_answer_mine;
      Chip itemCompletionAnswerMine = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionAnswerMine == null) {
        break missingId;
      }

      id = R.id.item_completion_answer_tag;
      Chip itemCompletionAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionAnswerTag == null) {
        break missingId;
      }

      // The root cast holds only if the layout's top view is a ChipGroup; any other type throws
      // ClassCastException.
      return new ItemCompletionAnswerResult1Binding((ChipGroup) rootView, itemCompletionAnswerCorrect,
          itemCompletionAnswerMine, itemCompletionAnswerTag);
    }
    // Example: if the mine chip is absent, the correct chip was already found, the tag chip is
    // never looked up, and id still holds item_completion_answer_mine, so the message ends with
    // ":id/item_completion_answer_mine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
