/*
 * Binds a question row layout whose root is a FrameLayout and holds typed references to three
 * children: a LinearLayout background, an EditText blank and a TextView tag. Both inflate
 * overloads create the views, optionally add them to a parent, and always finish through bind.
 * bind looks each child up by ID in a fixed order and stops at the first one it cannot find,
 * raising an exception that names that ID. A binding is constructed only when all three children
 * exist.
 */
package com.quavonex.ai.databinding;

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

import com.quavonex.ai.R;

public final class ItemAiCompletionQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemCompletionQuestionBg;

  @NonNull
  public final EditText itemCompletionQuestionBlank;

  @NonNull
  public final TextView itemCompletionQuestionTag;

  private ItemAiCompletionQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemCompletionQuestionBg, @NonNull EditText itemCompletionQuestionBlank,
      @NonNull TextView itemCompletionQuestionTag) {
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
  public static ItemAiCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the inflated root rather than the parent; the view
    // is added by hand afterwards, and a null parent with attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.item_ai_completion_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCompletionQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // being searched, so the code below can name it; for example, if the blank is absent, id
    // equals R.id.item_completion_question_blank when the break happens.
    missingId: {
      id = R.id.item_completion_question_bg;
      LinearLayout itemCompletionQuestionBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionQuestionBg == null) {
        break missingId;
      }

      id = R.id.item_completion_question_blank;
      // The result type is inferred from the variable, so a view with this ID that is not an
      // EditText causes a ClassCastException at this assignment.
      EditText itemCompletionQuestionBlank = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionQuestionBlank == null) {
        break missingId;
      }

      id = R.id.item_completion_question_tag;
      TextView itemCompletionQuestionTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletionQuestionTag == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ItemAiCompletionQuestionBinding((FrameLayout) rootView, itemCompletionQuestionBg,
          itemCompletionQuestionBlank, itemCompletionQuestionTag);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
