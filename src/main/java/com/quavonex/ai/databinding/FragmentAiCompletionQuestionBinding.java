/*
 * Gives callers eleven typed, non-null references to the child views of a layout whose root is a
 * NestedScrollView, so they never look those views up by id themselves. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each id in a fixed order, casts the root and
 * hands everything to the private constructor. Since bind is the only caller of that constructor,
 * an instance exists only when every lookup succeeded; otherwise bind throws and names the first
 * id it could not find.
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

public final class FragmentAiCompletionQuestionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose declared return type matches the cast that
   * bind applies to the root.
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
  public final RecyclerView answerResultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvAiFeedback;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvScore;

  /**
   * Stores each reference without checking it; the non-null guarantee comes from bind, which
   * rejects a missing view before this is ever called.
   */
  private FragmentAiCompletionQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aiFeedback, @NonNull TextView analysis,
      @NonNull LinearLayout analysisLayout, @NonNull RecyclerView answerResultLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scoreLayout,
      @NonNull TextView tvAiFeedback, @NonNull TextView tvAnalysis,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.aiFeedback = aiFeedback;
    this.analysis = analysis;
    this.analysisLayout = analysisLayout;
    this.answerResultLayout = answerResultLayout;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.tvAiFeedback = tvAiFeedback;
    this.tvAnalysis = tvAnalysis;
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
  public static FragmentAiCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet the parent still lets it build the root's
    // LayoutParams; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_ai_completion_question, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCompletionQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Each step sets id before its lookup so a break reports this exact view; a new lookup added
      // without updating id would report the previous view instead.
      id = R.id.aiFeedback;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view with
      // this id but an unrelated class fails with ClassCastException instead of returning null.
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

      id = R.id.answer_result_layout;
      RecyclerView answerResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerResultLayout == null) {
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

      // Assumes the tree's root is a NestedScrollView; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new FragmentAiCompletionQuestionBinding((NestedScrollView) rootView, aiFeedback,
          analysis, analysisLayout, answerResultLayout, recyclerView, scoreLayout, tvAiFeedback,
          tvAnalysis, tvQuestionStem, tvQuestionType, tvScore);
    }
    // Reached only through a break, so id still holds the failed id; a missing tvScore yields a
    // message ending in a name of the form package:id/tvScore, and the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
