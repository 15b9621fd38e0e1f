/*
 * Binds the item_question_options layout: its ConstraintLayout root and two text views found by
 * ID. Either inflate overload feeds the new root into bind. bind exposes the root twice, once as
 * the private rootView behind getRoot and once as the public background field. It then looks up
 * the two text views and throws if either is absent.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

public final class ItemQuestionOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root view. Changing its
   * background or padding changes the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemQuestionOptionsBg;

  @NonNull
  public final TextView itemQuestionOptionsContent;

  @NonNull
  public final TextView itemQuestionOptionsTag;

  private ItemQuestionOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemQuestionOptionsBg,
      @NonNull TextView itemQuestionOptionsContent, @NonNull TextView itemQuestionOptionsTag) {
    this.rootView = rootView;
    this.itemQuestionOptionsBg = itemQuestionOptionsBg;
    this.itemQuestionOptionsContent = itemQuestionOptionsContent;
    this.itemQuestionOptionsTag = itemQuestionOptionsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind then
    // casts. The addView that follows attaches it only on request.
    View root = inflater.inflate(R.layout.item_question_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Taken from the root itself rather than by lookup, so it cannot be null and needs no entry
      // in id. id is only read after a break, which this step never causes.
      ConstraintLayout itemQuestionOptionsBg = (ConstraintLayout) rootView;

      id = R.id.item_question_options_content;
      TextView itemQuestionOptionsContent = (TextView) rootView.findViewById(id);
      if (itemQuestionOptionsContent == null) {
        break missingId;
      }

      id = R.id.item_question_options_tag;
      TextView itemQuestionOptionsTag = (TextView) rootView.findViewById(id);
      if (itemQuestionOptionsTag == null) {
        break missingId;
      }

      return new ItemQuestionOptionsBinding((ConstraintLayout) rootView, itemQuestionOptionsBg,
          itemQuestionOptionsContent, itemQuestionOptionsTag);
    }
    // Builds the message from the resource name of whichever text view lookup failed first,
    // content being checked before tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
