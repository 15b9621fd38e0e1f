/*
 * Binds the views of the item_child_choice_question layout to typed, final fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which finds
 * all 22 child views by ID and hands them, with the root, to the private constructor. If any one
 * lookup fails, bind throws instead of building an object, so an instance always holds every view.
 * The fields are set once in the constructor and never reassigned, so a binding stays tied to the
 * view tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.view.PlayerViewParent;

public final class ItemChildChoiceQuestionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it is given to
     * NestedScrollView, so this is the outermost view of the layout.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout analysisAudioLayout;

    @NonNull
    public final LinearLayout analysisLayout;

    /**
     * Bound from the ID answer_result_layout, whose underscored spelling differs from this field's
     * name, so searching the layout for the field name will not find it.
     */
    @NonNull
    public final LinearLayout answerResultLayout;

    @NonNull
    public final MaterialButton btnReport;

    @NonNull
    public final ImageView ivPlayAudio;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final ImageView ivPlayerCover;

    @NonNull
    public final TextView myAnswer;

    @NonNull
    public final TextView originalText;

    @NonNull
    public final FrameLayout playButtonLayout;

    /**
     * Typed as PlayerViewParent, so the view under R.id.playerLayout must be that class or a
     * subclass. Otherwise the typed assignment in bind throws ClassCastException.
     */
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
    public final TextView tvCorrectAnswer;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMyAnswer;

    @NonNull
    public final TextView tvOriginalText;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvQuestionStem;

    @NonNull
    public final TextView tvScore;

    private ItemChildChoiceQuestionBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout analysisAudioLayout, @NonNull LinearLayout analysisLayout,
            @NonNull LinearLayout answerResultLayout, @NonNull MaterialButton btnReport,
            @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayVideo,
            @NonNull ImageView ivPlayerCover, @NonNull TextView myAnswer,
            @NonNull TextView originalText, @NonNull FrameLayout playButtonLayout,
            @NonNull PlayerViewParent playerLayout, @NonNull SeekBar progress,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout scoreLayout,
            @NonNull TextView tvAnalysis, @NonNull TextView tvCorrectAnswer,
            @NonNull TextView tvDuration, @NonNull TextView tvMyAnswer,
            @NonNull TextView tvOriginalText, @NonNull TextView tvProgress,
            @NonNull TextView tvQuestionStem, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.analysisAudioLayout = analysisAudioLayout;
        this.analysisLayout = analysisLayout;
        this.answerResultLayout = answerResultLayout;
        this.btnReport = btnReport;
        this.ivPlayAudio = ivPlayAudio;
        this.ivPlayVideo = ivPlayVideo;
        this.ivPlayerCover = ivPlayerCover;
        this.myAnswer = myAnswer;
        this.originalText = originalText;
        this.playButtonLayout = playButtonLayout;
        this.playerLayout = playerLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.scoreLayout = scoreLayout;
        this.tvAnalysis = tvAnalysis;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvDuration = tvDuration;
        this.tvMyAnswer = tvMyAnswer;
        this.tvOriginalText = tvOriginalText;
        this.tvProgress = tvProgress;
        this.tvQuestionStem = tvQuestionStem;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the root element's layout
     * attributes are not resolved against any container, and the view is left detached.
     */
    @NonNull
    public static ItemChildChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. Passing parent still lets
        // the inflater build layout params for the root from the parent's type. The inflater
        // returns the layout root rather than parent, and bind needs that root. Attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.item_child_choice_question, parent, false);
        // When attachToParent is true, parent must not be null: inflate(inflater, null, true)
        // throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the view is attached, so if bind throws, the new view has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemChildChoiceQuestionBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When the labeled block is left early, it still
        // names the view that was not found, which the code after the block reports.
        int id;
        // Each lookup below records the ID, searches beneath rootView, and breaks out of this
        // block on null. Lookups run in field order, so only the first absent view is reported.
        // Example: if tvAnalysis and tvScore are both absent, id holds R.id.tvAnalysis at the
        // break and the message names only that view.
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

            id = R.id.answer_result_layout;
            LinearLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerResultLayout == null) {
                break missingId;
            }

            id = R.id.btnReport;
            MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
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

            id = R.id.myAnswer;
            TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
            if (myAnswer == null) {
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

            id = R.id.tvCorrectAnswer;
            TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectAnswer == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvMyAnswer;
            TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAnswer == null) {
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

            // Reached only when all 22 lookups succeeded. The cast throws ClassCastException if
            // rootView is not a NestedScrollView, for example when bind is given an inner view
            // instead of the layout's root.
            return new ItemChildChoiceQuestionBinding((NestedScrollView) rootView, analysisAudioLayout, analysisLayout, answerResultLayout, btnReport, ivPlayAudio, ivPlayVideo, ivPlayerCover, myAnswer, originalText, playButtonLayout, playerLayout, progress, recyclerView, scoreLayout, tvAnalysis, tvCorrectAnswer, tvDuration, tvMyAnswer, tvOriginalText, tvProgress, tvQuestionStem, tvScore);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name for the
        // message. It throws Resources.NotFoundException if rootView's resources do not know the
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps bind's @NonNull result. The message
        // ends with the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
