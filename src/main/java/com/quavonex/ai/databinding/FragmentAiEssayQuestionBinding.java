/*
 * Wraps a layout rooted in a NestedScrollView and exposes thirteen of its child views as typed,
 * non-null fields, including an EditText and a counter TextView. inflate creates the tree and
 * always finishes by calling bind. bind resolves every id in declaration order, stops at the first
 * one it cannot find and throws, and otherwise builds the instance through the private
 * constructor. Callers therefore receive either a fully populated binding or an exception, never a
 * partial one.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

/**
 * Immutable after construction: every field is final and assigned once, so a binding stays tied to
 * the single view tree it was created from.
 */
public final class FragmentAiEssayQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aiFeedback;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final EditText etInput;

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
  public final TextView tvCounter;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind calls this, after confirming that all thirteen views exist, which is why no argument
   * is checked here.
   */
  private FragmentAiEssayQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aiFeedback, @NonNull TextView analysis,
      @NonNull LinearLayout analysisLayout, @NonNull EditText etInput,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scoreLayout,
      @NonNull TextView tvAiFeedback, @NonNull TextView tvAnalysis,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvCounter,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.aiFeedback = aiFeedback;
    this.analysis = analysis;
    this.analysisLayout = analysisLayout;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.tvAiFeedback = tvAiFeedback;
    this.tvAnalysis = tvAnalysis;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCounter = tvCounter;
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
  public static FragmentAiEssayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and without attaching, leaving the caller to place
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiEssayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is handled by the check below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ai_essay_question, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException; callers that
      // attach must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiEssayQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it holds exactly the id that was not
      // found, which the code after the block turns into a name.
      id = R.id.aiFeedback;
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

      id = R.id.etInput;
      // The implicit cast requires the view under this id to be an EditText or a subclass of it; a
      // plain TextView with the same id would throw ClassCastException here.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      // A missing counter view fails the whole bind even though later views may exist; the search
      // order matches the field order, and the first gap wins.
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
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

      // The root must be a NestedScrollView, or this cast throws after all the lookups have
      // passed.
      return new FragmentAiEssayQuestionBinding((NestedScrollView) rootView, aiFeedback, analysis,
          analysisLayout, etInput, recyclerView, scoreLayout, tvAiFeedback, tvAnalysis,
          tvCorrectAnswer, tvCounter, tvQuestionStem, tvQuestionType, tvScore);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the NullPointerException message names the missing view rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
