/*
 * Binds the completion-question row, which has a frame-layout root holding a linear background
 * container, an editable blank and a tag label. inflate builds the view from the question layout
 * and hands it to bind. bind resolves the three children in order and returns the holder, or
 * throws with the name of the first id it could not find.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemCompletionQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemCompletionQuestionBg;

  @NonNull
  public final EditText itemCompletionQuestionBlank;

  @NonNull
  public final TextView itemCompletionQuestionTag;

  private ItemCompletionQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemCompletionQuestionBg,
      @NonNull EditText itemCompletionQuestionBlank, @NonNull TextView itemCompletionQuestionTag) {
    this.rootView = rootView;
    this.itemCompletionQuestionBg = itemCompletionQuestionBg;
    this.itemCompletionQuestionBlank = itemCompletionQuestionBlank;
    this.itemCompletionQuestionTag = itemCompletionQuestionTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_completion_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionQuestionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_completion_question_bg;
      // The lookup searches descendants of the root, not the root itself. The result takes the
      // variable's declared type, so a view of another class with this id throws
      // ClassCastException.
      LinearLayout itemCompletionQuestionBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionQuestionBg == null) {
        break missingId;
      }

      id = R.id.item_completion_question_blank;
      EditText itemCompletionQuestionBlank = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionQuestionBlank == null) {
        break missingId;
      }

      id = R.id.item_completion_question_tag;
      TextView itemCompletionQuestionTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionQuestionTag == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed, and the cast holds only if the root
      // is a FrameLayout.
      return new ItemCompletionQuestionBinding((FrameLayout) rootView, itemCompletionQuestionBg,
          itemCompletionQuestionBlank, itemCompletionQuestionTag);
    }
    // Example: a layout with the background and blank but no tag leaves id at
    // item_completion_question_tag, and the exception text ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
