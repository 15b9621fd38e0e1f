/*
 * Binds the item_exam_question_type_score layout, a ConstraintLayout root holding three TextViews
 * and one plain View, to public final fields. inflate builds the tree and hands it to bind, which
 * looks up item_score, item_type, line and score in that order. The constructor runs only when all
 * four are present; the first missing one is named in a NullPointerException.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class ItemExamQuestionTypeScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final TextView itemType;

  /**
   * Typed only as View, so bind accepts any view type carrying the line id without a narrower
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView score;

  private ItemExamQuestionTypeScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemScore, @NonNull TextView itemType, @NonNull View line,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.itemScore = itemScore;
    this.itemType = itemType;
    this.line = line;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionTypeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionTypeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attachment; addView below attaches when attachToParent
    // is true and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.item_exam_question_type_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionTypeScoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup; with item_score and item_type found but line
    // absent, the message names line.
    missingId: {
      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout raises
      // ClassCastException only after all four children were found.
      return new ItemExamQuestionTypeScoreBinding((ConstraintLayout) rootView, itemScore, itemType,
          line, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
