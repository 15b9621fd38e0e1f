/*
 * Binds the item_question_options_new layout, whose root is a FrameLayout, to three required child
 * views: a LinearLayout and two TextViews. Both inflate overloads inflate without attaching, add
 * the root to the parent by hand if asked, and pass it to bind. bind finds each child by ID and
 * builds the holder only when all three exist, so its fields are never null.
 */
package com.quavonex.edu.questionbank.databinding;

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

import com.quavonex.edu.questionbank.R;

public final class ItemQuestionOptionsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemQuestionOptionsBg;

  @NonNull
  public final TextView itemQuestionOptionsContent;

  @NonNull
  public final TextView itemQuestionOptionsTag;

  private ItemQuestionOptionsNewBinding(@NonNull FrameLayout rootView,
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
  public static ItemQuestionOptionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and without parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOptionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects; the
    // parent is only used for layout parameters.
    View root = inflater.inflate(R.layout.item_question_options_new, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched when a break happens, so the error names the first missing
    // view; with both content and tag absent, the message names item_question_options_content.
    missingId: {
      id = R.id.item_question_options_bg;
      LinearLayout itemQuestionOptionsBg = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsBg == null) {
        break missingId;
      }

      id = R.id.item_question_options_content;
      TextView itemQuestionOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsContent == null) {
        break missingId;
      }

      id = R.id.item_question_options_tag;
      TextView itemQuestionOptionsTag = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsTag == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the layout root is not a FrameLayout.
      return new ItemQuestionOptionsNewBinding((FrameLayout) rootView, itemQuestionOptionsBg,
          itemQuestionOptionsContent, itemQuestionOptionsTag);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
