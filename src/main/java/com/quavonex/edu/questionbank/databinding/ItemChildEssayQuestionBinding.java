/*
 * Wraps the item_child_essay_question layout, whose root is a NestedScrollView, and exposes
 * twenty-one of its descendant views as public fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor. bind
 * looks up every child by ID in a fixed order, then either builds an instance holding all of them
 * or throws, naming the first one it could not find. As a result, every field of a returned
 * instance is non-null and never changes after construction.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.view.PlayerViewParent;

public final class ItemChildEssayQuestionBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; its type matches the cast bind applies
   * before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout analysisAudioLayout;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView answer;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final FrameLayout playButtonLayout;

  @NonNull
  public final PlayerViewParent playerLayout;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvScore;

  /**
   * Private so instances come only from bind, after each argument has passed its null check; each
   * argument is stored as given into the field of the same name.
   */
  private ItemChildEssayQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout analysisAudioLayout, @NonNull LinearLayout analysisLayout,
      @NonNull TextView answer, @NonNull MaterialButton btnReport, @NonNull EditText etInput,
      @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivPlayerCover, @NonNull TextView originalText,
      @NonNull FrameLayout playButtonLayout, @NonNull PlayerViewParent playerLayout,
      @NonNull SeekBar progress, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scoreLayout, @NonNull TextView tvAnalysis, @NonNull TextView tvCounter,
      @NonNull TextView tvDuration, @NonNull TextView tvOriginalText, @NonNull TextView tvProgress,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.analysisAudioLayout = analysisAudioLayout;
    this.analysisLayout = analysisLayout;
    this.answer = answer;
    this.btnReport = btnReport;
    this.etInput = etInput;
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPlayerCover = ivPlayerCover;
    this.originalText = originalText;
    this.playButtonLayout = playButtonLayout;
    this.playerLayout = playerLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.tvAnalysis = tvAnalysis;
    this.tvCounter = tvCounter;
    this.tvDuration = tvDuration;
    this.tvOriginalText = tvOriginalText;
    this.tvProgress = tvProgress;
    this.tvQuestionStem = tvQuestionStem;
    this.tvScore = tvScore;
  }

  /**
   * Returns the outermost view of the inflated layout; every public field refers to a view
   * somewhere beneath it, so this is the view to place into a hierarchy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from any container.
   */
  @NonNull
  public static ItemChildEssayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly; with
   * false, the parent only informs inflation and the root stays detached.
   */
  @NonNull
  public static ItemChildEssayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the call returns the layout's own root rather
    // than the parent, which is the view bind needs; the parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.item_child_essay_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to NestedScrollView once all lookups
   * pass, so a view of another type raises ClassCastException.
   */
  @NonNull
  public static ItemChildEssayQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Example: if etInput and tvScore are both absent, the lookups for analysisAudioLayout through
    // btnReport succeed, the etInput check breaks out with id set to R.id.etInput, and tvScore is
    // never looked for, so the error names etInput only.
    missingId: {
      id = R.id.analysisAudioLayout;
      ConstraintLayout analysisAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisAudioLayout == null) {
        break missingId;
      }

      id = R.id.analysisLayout;
      LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivPlayerCover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.originalText;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.playButtonLayout;
      FrameLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      PlayerViewParent playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views, so no constructor argument is
      // null.
      return new ItemChildEssayQuestionBinding((NestedScrollView) rootView, analysisAudioLayout,
          analysisLayout, answer, btnReport, etInput, ivPlayAudio, ivPlayVideo, ivPlayerCover,
          originalText, playButtonLayout, playerLayout, progress, recyclerView, scoreLayout,
          tvAnalysis, tvCounter, tvDuration, tvOriginalText, tvProgress, tvQuestionStem, tvScore);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views; the
    // type is NullPointerException even though the cause is a view missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
