/*
 * Binds the fragment_ai_choice_question layout, whose NestedScrollView root holds a question stem,
 * a type label, an option list and several result, score, analysis and feedback views. The inflate
 * overloads inflate detached, optionally attach to the parent, then call bind. bind resolves
 * fourteen children by id in declaration order and throws at the first missing one, so a returned
 * binding has all fourteen references set. Field names mostly match their ids; the one exception
 * is answerResultLayout, which is found under a snake-case id, and that matters when reading the
 * error text.
 */
package com.quavonex.ai.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

public final class FragmentAiChoiceQuestionBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and getRoot exposes it with that type, so callers can use
   * scroll APIs without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aiFeedback;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final LinearLayout answerResultLayout;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvAiFeedback;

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

  @NonNull
  public final TextView tvScore;

  private FragmentAiChoiceQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aiFeedback, @NonNull TextView analysis,
      @NonNull LinearLayout analysisLayout, @NonNull LinearLayout answerResultLayout,
      @NonNull TextView myAnswer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scoreLayout, @NonNull TextView tvAiFeedback,
      @NonNull TextView tvAnalysis, @NonNull TextView tvCorrectAnswer, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.aiFeedback = aiFeedback;
    this.analysis = analysis;
    this.analysisLayout = analysisLayout;
    this.answerResultLayout = answerResultLayout;
    this.myAnswer = myAnswer;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.tvAiFeedback = tvAiFeedback;
    this.tvAnalysis = tvAnalysis;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at inflate time; attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChoiceQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.aiFeedback;
      // The result is cast to TextView on assignment, so a view with this id but a different type
      // throws ClassCastException here instead of producing the missing-view message.
      TextView aiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (aiFeedback == null) {
        break missingId;
      }

      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.analysisLayout;
      LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      // The resource id is answer_result_layout, while the field is answerResultLayout; an error
      // message for this view shows the snake-case name.
      id = R.id.answer_result_layout;
      LinearLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerResultLayout == null) {
        break missingId;
      }

      id = R.id.myAnswer;
      TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      // tvAiFeedback is looked up under its own id, separate from aiFeedback above; the layout
      // must contain both, or bind throws.
      id = R.id.tvAiFeedback;
      TextView tvAiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvAiFeedback == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvMyAnswer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; reaching this line means
      // every one of the fourteen lookups returned a view.
      return new FragmentAiChoiceQuestionBinding((NestedScrollView) rootView, aiFeedback, analysis,
          analysisLayout, answerResultLayout, myAnswer, recyclerView, scoreLayout, tvAiFeedback,
          tvAnalysis, tvCorrectAnswer, tvMyAnswer, tvQuestionStem, tvQuestionType, tvScore);
    }
    // With aiFeedback through myAnswer present but recyclerView absent, the message names
    // recyclerView, and the eight views after it, from scoreLayout to tvScore, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
