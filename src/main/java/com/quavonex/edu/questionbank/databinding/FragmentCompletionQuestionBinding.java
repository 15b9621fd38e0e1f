/*
 * Binds the nineteen views of the fragment_completion_question layout to typed public fields, so
 * callers read them directly instead of repeating id lookups. Both inflate overloads end in bind,
 * which finds each view by id under the root and, only when every lookup succeeds, hands them all
 * to the private constructor. If any id is absent, bind throws a NullPointerException naming that
 * id, so a binding that is returned never holds a null field. getRoot gives back the
 * NestedScrollView at the top of the layout.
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

public final class FragmentCompletionQuestionBinding implements ViewBinding {
    /**
     * The top of the inflated layout, kept private and reached through getRoot; it is typed
     * NestedScrollView because bind casts the root to that class before building the binding.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every public field is final and set once by the constructor, so it points at the same view
     * object for the whole life of this binding; inflating again yields a new binding rather than
     * updating these.
     */
    @NonNull
    public final ConstraintLayout analysisAudioLayout;

    @NonNull
    public final LinearLayout analysisLayout;

    @NonNull
    public final TextView answer;

    @NonNull
    public final RecyclerView answerResultLayout;

    @NonNull
    public final MaterialButton btnReport;

    @NonNull
    public final ImageView ivPlayAudio;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final ImageView ivPlayerCover;

    @NonNull
    public final FrameLayout playButtonLayout;

    /**
     * Declared as the app's PlayerViewParent, so the view under this id must be of that class; the
     * typed assignment in bind would otherwise fail with a ClassCastException rather than
     * returning null.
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
    public final TextView tvProgress;

    @NonNull
    public final TextView tvQuestionStem;

    @NonNull
    public final TextView tvQuestionType;

    @NonNull
    public final TextView tvScore;

    /**
     * Private so that bind is the only caller, which guarantees each argument was null-checked
     * first. Many parameters share a type (ten are TextView-typed, two are RecyclerView), so the
     * argument order in bind must match this list exactly or views would be swapped without any
     * error.
     */
    private FragmentCompletionQuestionBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout analysisAudioLayout, @NonNull LinearLayout analysisLayout,
            @NonNull TextView answer, @NonNull RecyclerView answerResultLayout,
            @NonNull MaterialButton btnReport, @NonNull ImageView ivPlayAudio,
            @NonNull ImageView ivPlayVideo, @NonNull ImageView ivPlayerCover,
            @NonNull FrameLayout playButtonLayout, @NonNull PlayerViewParent playerLayout,
            @NonNull SeekBar progress, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout scoreLayout, @NonNull TextView tvAnalysis,
            @NonNull TextView tvDuration, @NonNull TextView tvProgress,
            @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
            @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.analysisAudioLayout = analysisAudioLayout;
        this.analysisLayout = analysisLayout;
        this.answer = answer;
        this.answerResultLayout = answerResultLayout;
        this.btnReport = btnReport;
        this.ivPlayAudio = ivPlayAudio;
        this.ivPlayVideo = ivPlayVideo;
        this.ivPlayerCover = ivPlayerCover;
        this.playButtonLayout = playButtonLayout;
        this.playerLayout = playerLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.scoreLayout = scoreLayout;
        this.tvAnalysis = tvAnalysis;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.tvQuestionStem = tvQuestionStem;
        this.tvQuestionType = tvQuestionType;
        this.tvScore = tvScore;
    }

    /**
     * Returns the same root the constructor received; narrowing ViewBinding's View return type to
     * NestedScrollView spares callers a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so no container layout params are applied and the
     * caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root; attachToParent true needs a non-null
     * parent, because parent.addView is then called on it directly.
     */
    @NonNull
    public static FragmentCompletionQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false here so that inflate returns the layout's own root
        // rather than the parent, which bind needs for its cast and lookups.
        View root = inflater.inflate(R.layout.fragment_completion_question, parent, false);
        // Attaching happens before bind, so if an id is missing the exception is thrown with the
        // root already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose layout matches, such as one inflated elsewhere, provided it is a
     * NestedScrollView holding all nineteen ids; the lookups run in a fixed order and the first
     * missing id is the one reported.
     */
    @NonNull
    public static FragmentCompletionQuestionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return; because id is
        // assigned before each lookup, it still holds the id that was not found once control
        // leaves the block.
        missingId: {
            id = R.id.analysisAudioLayout;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and yields null when no view has this id.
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

            id = R.id.answer_result_layout;
            RecyclerView answerResultLayout = ViewBindings.findChildViewById(rootView, id);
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

            // Throws ClassCastException if rootView is not a NestedScrollView, for example when
            // bind is handed a view from a different layout.
            return new FragmentCompletionQuestionBinding((NestedScrollView) rootView,
                    analysisAudioLayout, analysisLayout, answer, answerResultLayout, btnReport,
                    ivPlayAudio, ivPlayVideo, ivPlayerCover, playButtonLayout, playerLayout,
                    progress, recyclerView, scoreLayout, tvAnalysis, tvDuration, tvProgress,
                    tvQuestionStem, tvQuestionType, tvScore);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package-qualified name, so a missing tvScore shows up as a name ending in "id/tvScore".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it; the layout file and this
        // class must agree on every id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
