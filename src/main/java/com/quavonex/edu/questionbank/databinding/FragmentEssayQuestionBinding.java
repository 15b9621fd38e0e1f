/*
 * Gives typed access to the twenty views of the fragment_essay_question layout, including the
 * EditText etInput and the TextView tvCounter, which the completion binding lacks, while it has no
 * answerResultLayout. Inflation flows through inflate into bind, where each id is looked up under
 * the root in turn; the private constructor runs only after all twenty are found. A layout without
 * one of these ids produces a NullPointerException that names it, so each field of a returned
 * binding is non-null. getRoot returns the NestedScrollView that heads the layout.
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

public final class FragmentEssayQuestionBinding implements ViewBinding {
    /**
     * The inflated root, private and reached through getRoot; bind casts it to NestedScrollView,
     * so a different root type never gets this far.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Public fields are final, filled once by the constructor, and keep referring to the same
     * views as long as this binding is held.
     */
    @NonNull
    public final ConstraintLayout analysisAudioLayout;

    @NonNull
    public final LinearLayout analysisLayout;

    @NonNull
    public final TextView answer;

    @NonNull
    public final MaterialButton btnReport;

    /**
     * Typed as EditText, so whatever view the layout places under etInput must be an EditText or a
     * subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivPlayAudio;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final ImageView ivPlayerCover;

    @NonNull
    public final FrameLayout playButtonLayout;

    /**
     * Must be a PlayerViewParent in the layout, for the same typed-assignment reason as the other
     * fields.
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
    public final TextView tvCounter;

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
     * Only bind calls this, so every argument has already been checked for null. Eleven of the
     * parameters are TextView-typed, so a change to this list must be mirrored exactly in the call
     * at the end of bind or text views would be bound to the wrong fields without complaint.
     */
    private FragmentEssayQuestionBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout analysisAudioLayout, @NonNull LinearLayout analysisLayout,
            @NonNull TextView answer, @NonNull MaterialButton btnReport, @NonNull EditText etInput,
            @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayVideo,
            @NonNull ImageView ivPlayerCover, @NonNull FrameLayout playButtonLayout,
            @NonNull PlayerViewParent playerLayout, @NonNull SeekBar progress,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout scoreLayout,
            @NonNull TextView tvAnalysis, @NonNull TextView tvCounter, @NonNull TextView tvDuration,
            @NonNull TextView tvProgress, @NonNull TextView tvQuestionStem,
            @NonNull TextView tvQuestionType, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.analysisAudioLayout = analysisAudioLayout;
        this.analysisLayout = analysisLayout;
        this.answer = answer;
        this.btnReport = btnReport;
        this.etInput = etInput;
        this.ivPlayAudio = ivPlayAudio;
        this.ivPlayVideo = ivPlayVideo;
        this.ivPlayerCover = ivPlayerCover;
        this.playButtonLayout = playButtonLayout;
        this.playerLayout = playerLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.scoreLayout = scoreLayout;
        this.tvAnalysis = tvAnalysis;
        this.tvCounter = tvCounter;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.tvQuestionStem = tvQuestionStem;
        this.tvQuestionType = tvQuestionType;
        this.tvScore = tvScore;
    }

    /**
     * Hands back the root passed to the constructor; the NestedScrollView return type narrows the
     * ViewBinding contract so no cast is needed.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching; the caller must place
     * getRoot into a hierarchy itself.
     */
    @NonNull
    public static FragmentEssayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent with a null parent fails at parent.addView, so attaching
     * requires a real container.
     */
    @NonNull
    public static FragmentEssayQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater uses parent only for layout params and returns
        // the layout's own root, which bind then inspects.
        View root = inflater.inflate(R.layout.fragment_essay_question, parent, false);
        // Adding the view here, before bind, means a missing id is reported only after the root
        // has already been attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view carrying this layout, not just one from inflate, as long as its root is a
     * NestedScrollView containing all twenty ids; the ids are checked in a fixed order and the
     * first one not found is reported.
     */
    @NonNull
    public static FragmentEssayQuestionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block; because id is assigned just before
        // each lookup, it still identifies the failing view afterwards.
        missingId: {
            id = R.id.analysisAudioLayout;
            // findChildViewById looks among the root's descendants, not the root itself, and
            // returns null for an id it cannot find.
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

            // The cast throws ClassCastException when rootView is not a NestedScrollView, for
            // instance if bind is called on a view from another layout.
            return new FragmentEssayQuestionBinding((NestedScrollView) rootView, analysisAudioLayout,
                    analysisLayout, answer, btnReport, etInput, ivPlayAudio, ivPlayVideo,
                    ivPlayerCover, playButtonLayout, playerLayout, progress, recyclerView,
                    scoreLayout, tvAnalysis, tvCounter, tvDuration, tvProgress, tvQuestionStem,
                    tvQuestionType, tvScore);
        }
        // Only reachable through a break; getResourceName maps the numeric id to its
        // package-qualified name, so a missing etInput would appear as a name ending in
        // "id/etInput".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so nothing forces callers to catch it; it surfaces a mismatch between this
        // class and the layout as soon as binding is attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
