/*
 * Wraps a choice-question layout: a NestedScrollView root holding the question type and stem, a
 * RecyclerView, two MaterialButtons, and answer-result and analysis sections with their text
 * views. inflate builds R.layout.item_choice_question and passes it to bind. bind looks up the ten
 * children by id in declaration order and either returns a wrapper holding all of them or throws
 * NullPointerException naming the first one missing. The root stays private and is reached through
 * getRoot.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemChoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final LinearLayout answerResultLayout;

  @NonNull
  public final MaterialButton btnNextOrSubmit;

  @NonNull
  public final MaterialButton btnShowAnalysis;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * Called only from bind once all ten lookups have succeeded, so none of the final fields is ever
   * null.
   */
  private ItemChoiceQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout analysisLayout, @NonNull LinearLayout answerResultLayout,
      @NonNull MaterialButton btnNextOrSubmit, @NonNull MaterialButton btnShowAnalysis,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnalysis,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.answerResultLayout = answerResultLayout;
    this.btnNextOrSubmit = btnNextOrSubmit;
    this.btnShowAnalysis = btnShowAnalysis;
    this.recyclerView = recyclerView;
    this.tvAnalysis = tvAnalysis;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so the returned root is the inflated NestedScrollView
    // rather than the parent the inflater would return if it attached.
    View root = inflater.inflate(R.layout.item_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the first missing view.
    int id;
    // For example, if btnShowAnalysis is missing, the first three lookups succeed and id is left
    // at R.id.btnShowAnalysis. The break then skips the other six lookups and the constructor and
    // reaches the throw.
    missingId: {
      id = R.id.analysisLayout;
      LinearLayout analysisLayout = (LinearLayout) rootView.findViewById(id);
      if (analysisLayout == null) {
        break missingId;
      }

      // This id is written with underscores, answer_result_layout, though the field is
      // answerResultLayout.
      id = R.id.answer_result_layout;
      LinearLayout answerResultLayout = (LinearLayout) rootView.findViewById(id);
      if (answerResultLayout == null) {
        break missingId;
      }

      id = R.id.btnNextOrSubmit;
      // The cast runs before the null check, so a view with this id that is not a MaterialButton
      // throws ClassCastException instead of the missing-view error.
      MaterialButton btnNextOrSubmit = (MaterialButton) rootView.findViewById(id);
      if (btnNextOrSubmit == null) {
        break missingId;
      }

      id = R.id.btnShowAnalysis;
      MaterialButton btnShowAnalysis = (MaterialButton) rootView.findViewById(id);
      if (btnShowAnalysis == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = (TextView) rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = (TextView) rootView.findViewById(id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvMyAnswer;
      TextView tvMyAnswer = (TextView) rootView.findViewById(id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = (TextView) rootView.findViewById(id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = (TextView) rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Any other root type throws ClassCastException here,
      // and only after every child has been found.
      return new ItemChoiceQuestionBinding((NestedScrollView) rootView, analysisLayout,
          answerResultLayout, btnNextOrSubmit, btnShowAnalysis, recyclerView, tvAnalysis,
          tvCorrectAnswer, tvMyAnswer, tvQuestionStem, tvQuestionType);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
