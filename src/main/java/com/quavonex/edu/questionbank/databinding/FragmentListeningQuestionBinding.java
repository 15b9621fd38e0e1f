/*
 * Maps the thirteen views of the fragment_listening_question layout onto typed fields, under a
 * FrameLayout root rather than a scroll view. Its lookups cover a DragLayout with its drag bar and
 * bottom drawer, a PolyvPlayerView, and a TabLayout beside a ViewPager2, in place of the analysis
 * and score views of the other question bindings. inflate hands the root to bind, which looks up
 * each id and builds the binding only when none is missing, throwing a NullPointerException that
 * names the absent id otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.view.DragLayout;
import com.quavonex.player.PolyvPlayerView;

public final class FragmentListeningQuestionBinding implements ViewBinding {
    /**
     * The layout's top view, typed FrameLayout because bind casts the root to that class; exposed
     * only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and assigned once in the constructor, so it keeps referring to
     * the same view for the life of this binding.
     */
    @NonNull
    public final LinearLayout bottomDrawer;

    @NonNull
    public final ConstraintLayout controllerLayout;

    @NonNull
    public final FrameLayout dragBar;

    @NonNull
    public final DragLayout dragLayout;

    @NonNull
    public final ImageView ivPlayAudio;

    /**
     * Typed as PolyvPlayerView from the player package, so the view under polyvPlayer must be of
     * that class or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PolyvPlayerView polyvPlayer;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvQuestionStem;

    @NonNull
    public final TextView tvQuestionType;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private so that only bind can build an instance, after all thirteen lookups have succeeded;
     * four parameters are TextViews, so the argument order in bind must follow this list exactly.
     */
    private FragmentListeningQuestionBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomDrawer, @NonNull ConstraintLayout controllerLayout,
            @NonNull FrameLayout dragBar, @NonNull DragLayout dragLayout,
            @NonNull ImageView ivPlayAudio, @NonNull PolyvPlayerView polyvPlayer,
            @NonNull SeekBar progress, @NonNull TabLayout tabLayout, @NonNull TextView tvDuration,
            @NonNull TextView tvProgress, @NonNull TextView tvQuestionStem,
            @NonNull TextView tvQuestionType, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomDrawer = bottomDrawer;
        this.controllerLayout = controllerLayout;
        this.dragBar = dragBar;
        this.dragLayout = dragLayout;
        this.ivPlayAudio = ivPlayAudio;
        this.polyvPlayer = polyvPlayer;
        this.progress = progress;
        this.tabLayout = tabLayout;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.tvQuestionStem = tvQuestionStem;
        this.tvQuestionType = tvQuestionType;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root from the constructor, typed FrameLayout to save callers a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attaching; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentListeningQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListeningQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout's own root; parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_listening_question, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly,
        // and it runs before bind, so a missing id throws after the root is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in a fixed order and reports the first one missing; the root passed in must be a
     * FrameLayout that holds all thirteen.
     */
    @NonNull
    public static FragmentListeningQuestionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block; id is set before each lookup, so it still
        // holds the missing id afterwards.
        missingId: {
            id = R.id.bottomDrawer;
            LinearLayout bottomDrawer = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawer == null) {
                break missingId;
            }

            id = R.id.controllerLayout;
            ConstraintLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
            if (controllerLayout == null) {
                break missingId;
            }

            id = R.id.dragBar;
            FrameLayout dragBar = ViewBindings.findChildViewById(rootView, id);
            if (dragBar == null) {
                break missingId;
            }

            id = R.id.dragLayout;
            DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragLayout == null) {
                break missingId;
            }

            id = R.id.ivPlayAudio;
            ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayAudio == null) {
                break missingId;
            }

            id = R.id.polyvPlayer;
            PolyvPlayerView polyvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayer == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout, for example when bind is
            // given a root from a different layout.
            return new FragmentListeningQuestionBinding((FrameLayout) rootView, bottomDrawer,
                    controllerLayout, dragBar, dragLayout, ivPlayAudio, polyvPlayer, progress,
                    tabLayout, tvDuration, tvProgress, tvQuestionStem, tvQuestionType, viewPager);
        }
        // Reached only through a break; getResourceName returns the package-qualified name, so a
        // missing viewPager would appear as a name ending in "id/viewPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
