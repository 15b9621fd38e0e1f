/*
 * Binds the views of the item_child_completion_question layout to final, typed fields. Either
 * inflate method inflates that layout and passes the root to bind, which can also be called
 * directly on an existing root. bind looks up all 21 child views by ID in a fixed order and, only
 * if every one is found, passes them with the root to the private constructor. A single absent ID
 * makes bind throw, naming that ID. Compared with the choice-question binding in this document,
 * this one adds answer and answerResultRecyclerView, types answerResultLayout as a
 * ConstraintLayout, and has no myAnswer, tvCorrectAnswer or tvMyAnswer.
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

public final class ItemChildCompletionQuestionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout analysisAudioLayout;

    @NonNull
    public final LinearLayout analysisLayout;

    @NonNull
    public final TextView answer;

    /**
     * Uses the same answer_result_layout ID as the choice-question binding, but here the view
     * under it must be a ConstraintLayout. A LinearLayout under that ID would make the typed
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout answerResultLayout;

    /**
     * A second RecyclerView, separate from recyclerView, looked up under
     * answer_result_recycler_view. Each of the two needs its own adapter setup.
     */
    @NonNull
    public final RecyclerView answerResultRecyclerView;

    @NonNull
    public final MaterialButton btnReport;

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

    /**
     * Declared as PlayerViewParent, so the layout must place that class or a subclass under
     * R.id.playerLayout.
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
     * Private: instances come only from bind, which has already checked each argument for null.
     */
    private ItemChildCompletionQuestionBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout analysisAudioLayout, @NonNull LinearLayout analysisLayout,
            @NonNull TextView answer, @NonNull ConstraintLayout answerResultLayout,
            @NonNull RecyclerView answerResultRecyclerView, @NonNull MaterialButton btnReport,
            @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayVideo,
            @NonNull ImageView ivPlayerCover, @NonNull TextView originalText,
            @NonNull FrameLayout playButtonLayout, @NonNull PlayerViewParent playerLayout,
            @NonNull SeekBar progress, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout scoreLayout, @NonNull TextView tvAnalysis,
            @NonNull TextView tvDuration, @NonNull TextView tvOriginalText,
            @NonNull TextView tvProgress, @NonNull TextView tvQuestionStem,
            @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.analysisAudioLayout = analysisAudioLayout;
        this.analysisLayout = analysisLayout;
        this.answer = answer;
        this.answerResultLayout = answerResultLayout;
        this.answerResultRecyclerView = answerResultRecyclerView;
        this.btnReport = btnReport;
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
        this.tvDuration = tvDuration;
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

    @NonNull
    public static ItemChildCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. Use the three-argument form when the root's
        // layout parameters should come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can resolve the root's layout parameters.
        // attachToRoot is fixed to false so inflate returns the layout root, which bind needs,
        // rather than parent.
        View root = inflater.inflate(R.layout.item_child_completion_question, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so if bind throws, parent keeps the child it has just been given.
        return bind(root);
    }

    @NonNull
    public static ItemChildCompletionQuestionBinding bind(@NonNull View rootView) {
        // The last ID tried. A break leaves it pointing at the view that was not found.
        int id;
        // A labeled block used as an early exit: every null result jumps past the return to the
        // error path below. Order matters for reporting. With answer and tvScore both absent, the
        // checks stop at R.id.answer, the third lookup, and the exception names answer alone.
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

            // The ID is written with underscores while the field is camel case, so searching the
            // layout for the field name will not find it.
            id = R.id.answer_result_layout;
            ConstraintLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerResultLayout == null) {
                break missingId;
            }

            id = R.id.answer_result_recycler_view;
            RecyclerView answerResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (answerResultRecyclerView == null) {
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

            // All 21 views were found. rootView must itself be a NestedScrollView, or this cast
            // throws ClassCastException even though every child lookup succeeded.
            return new ItemChildCompletionQuestionBinding((NestedScrollView) rootView, analysisAudioLayout, analysisLayout, answer, answerResultLayout, answerResultRecyclerView, btnReport, ivPlayAudio, ivPlayVideo, ivPlayerCover, originalText, playButtonLayout, playerLayout, progress, recyclerView, scoreLayout, tvAnalysis, tvDuration, tvOriginalText, tvProgress, tvQuestionStem, tvScore);
        }
        // Converts the numeric ID into its package:type/entry resource name so the message is
        // readable. An ID these resources do not know makes this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries only the name of the first missing view, even when several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
