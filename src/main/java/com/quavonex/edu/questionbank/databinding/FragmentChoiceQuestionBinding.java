/*
 * Collects typed references to the views of fragment_choice_question: the question text, a report
 * button, a score row, video and audio controls, the analysis text, a list and the answer labels.
 * inflate produces the tree under a NestedScrollView root, and bind resolves twenty views one by
 * one. A layout change that drops or retypes any of them therefore surfaces as an exception at
 * bind time rather than later, when the view is used. The binding keeps nothing but these final
 * references, all tied to one view tree.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.view.PlayerViewParent;
import com.quavonex.edu.questionbank.R;

/**
 * Binding for fragment_choice_question: stem, options, the answer result and the analysis.
 */
public final class FragmentChoiceQuestionBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView; getRoot returns it with that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionStem;

  /**
   * Typed as MaterialButton, so the view under btnReport must be that class or a subclass, or bind
   * fails its cast.
   */
  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvScore;

  /**
   * Typed as PlayerViewParent; bind casts the found view to it, so the layout must declare that
   * class under playerLayout.
   */
  @NonNull
  public final PlayerViewParent playerLayout;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final FrameLayout playButtonLayout;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ConstraintLayout analysisAudioLayout;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCorrectAnswer;

  /**
   * myAnswer and tvMyAnswer are separate views with separate ids, and bind requires both.
   */
  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  /**
   * Adding a view takes four matching changes: a field, a parameter here, a lookup in bind, and an
   * argument in bind's constructor call.
   */
  private FragmentChoiceQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvQuestionType,
      @NonNull TextView tvQuestionStem,
      @NonNull MaterialButton btnReport,
      @NonNull LinearLayout analysisLayout,
      @NonNull LinearLayout scoreLayout,
      @NonNull TextView tvScore,
      @NonNull PlayerViewParent playerLayout,
      @NonNull ImageView ivPlayerCover,
      @NonNull FrameLayout playButtonLayout,
      @NonNull ImageView ivPlayVideo,
      @NonNull ConstraintLayout analysisAudioLayout,
      @NonNull ImageView ivPlayAudio,
      @NonNull SeekBar progress,
      @NonNull TextView tvProgress,
      @NonNull TextView tvDuration,
      @NonNull TextView tvAnalysis,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCorrectAnswer,
      @NonNull TextView myAnswer,
      @NonNull TextView tvMyAnswer) {
    this.rootView = rootView;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionStem = tvQuestionStem;
    this.btnReport = btnReport;
    this.analysisLayout = analysisLayout;
    this.scoreLayout = scoreLayout;
    this.tvScore = tvScore;
    this.playerLayout = playerLayout;
    this.ivPlayerCover = ivPlayerCover;
    this.playButtonLayout = playButtonLayout;
    this.ivPlayVideo = ivPlayVideo;
    this.analysisAudioLayout = analysisAudioLayout;
    this.ivPlayAudio = ivPlayAudio;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.tvDuration = tvDuration;
    this.tvAnalysis = tvAnalysis;
    this.recyclerView = recyclerView;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.myAnswer = myAnswer;
    this.tvMyAnswer = tvMyAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, so no layout params come
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, so attachToParent true with a
    // null parent is a NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is set before each one so the
    // error below names exactly that view, for example tvScore when scoreLayout exists but tvScore
    // does not.
    missingId: {
      id = R.id.tvQuestionType;
      TextView tvQuestionType = (TextView) rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = (TextView) rootView.findViewById(id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = (MaterialButton) rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.analysisLayout;
      LinearLayout analysisLayout = (LinearLayout) rootView.findViewById(id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = (LinearLayout) rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // A view of another class under this id throws ClassCastException at the cast, not the
      // missing-view exception.
      id = R.id.playerLayout;
      PlayerViewParent playerLayout = (PlayerViewParent) rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.ivPlayerCover;
      ImageView ivPlayerCover = (ImageView) rootView.findViewById(id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.playButtonLayout;
      FrameLayout playButtonLayout = (FrameLayout) rootView.findViewById(id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = (ImageView) rootView.findViewById(id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.analysisAudioLayout;
      ConstraintLayout analysisAudioLayout = (ConstraintLayout) rootView.findViewById(id);
      if (analysisAudioLayout == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = (ImageView) rootView.findViewById(id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      // The seek bar is looked up under the id progress; it and the two time labels after it are
      // each required.
      id = R.id.progress;
      SeekBar progress = (SeekBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = (TextView) rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, so this id must be unique within the
      // layout for the right list to be bound.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = (TextView) rootView.findViewById(id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.myAnswer;
      TextView myAnswer = (TextView) rootView.findViewById(id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.tvMyAnswer;
      TextView tvMyAnswer = (TextView) rootView.findViewById(id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast to NestedScrollView throws if the
      // layout's root is of another class.
      return new FragmentChoiceQuestionBinding((NestedScrollView) rootView, tvQuestionType, tvQuestionStem, btnReport, analysisLayout, scoreLayout, tvScore, playerLayout, ivPlayerCover, playButtonLayout, ivPlayVideo, analysisAudioLayout, ivPlayAudio, progress, tvProgress, tvDuration, tvAnalysis, recyclerView, tvCorrectAnswer, myAnswer, tvMyAnswer);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
