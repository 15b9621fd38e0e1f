/*
 * Binds an answer option row whose root is a FrameLayout and holds a LinearLayout background plus
 * content and tag TextViews. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind. bind finds the three children by ID in the order background,
 * content, tag. The first absent child ends the lookup with an exception naming its ID, and only a
 * complete set produces a binding.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

public final class ItemAiQuestionOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemQuestionOptionsBg;

  @NonNull
  public final TextView itemQuestionOptionsContent;

  @NonNull
  public final TextView itemQuestionOptionsTag;

  private ItemAiQuestionOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemQuestionOptionsBg,
      @NonNull TextView itemQuestionOptionsContent, @NonNull TextView itemQuestionOptionsTag) {
    this.rootView = rootView;
    this.itemQuestionOptionsBg = itemQuestionOptionsBg;
    this.itemQuestionOptionsContent = itemQuestionOptionsContent;
    this.itemQuestionOptionsTag = itemQuestionOptionsTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root rather than the parent; adding to
    // parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_question_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQuestionOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the lookup that failed; for example, a missing tag view leaves id as
    // R.id.item_question_options_tag, because the two lookups before it succeeded.
    missingId: {
      id = R.id.item_question_options_bg;
      LinearLayout itemQuestionOptionsBg = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsBg == null) {
        break missingId;
      }

      id = R.id.item_question_options_content;
      // Content and tag are both typed TextView, so any TextView subclass under these IDs is
      // accepted, and any other view type fails with ClassCastException at the assignment.
      TextView itemQuestionOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsContent == null) {
        break missingId;
      }

      id = R.id.item_question_options_tag;
      TextView itemQuestionOptionsTag = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsTag == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root cast fails if the layout root is not a
      // FrameLayout.
      return new ItemAiQuestionOptionsBinding((FrameLayout) rootView, itemQuestionOptionsBg,
          itemQuestionOptionsContent, itemQuestionOptionsTag);
    }
    // The resource name of the failed ID goes into the message in place of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
