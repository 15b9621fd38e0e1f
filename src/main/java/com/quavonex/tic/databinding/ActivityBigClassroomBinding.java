/*
 * Holds typed references to the views of the activity_big_classroom layout, so callers reach them
 * without doing their own lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up nineteen child views by id and builds the binding only if
 * every lookup succeeds and the root is a ConstraintLayout; in any other case it throws. Once
 * built, every reference is final, and the root is reachable only through getRoot.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.streamplayer.view.player.StreamPlayer;
import com.quavonex.tic.R;
import com.quavonex.tic.view.ControlView;

/**
 * Only bind can create instances, because the constructor is private; inflate reaches the
 * constructor through bind.
 */
public final class ActivityBigClassroomBinding implements ViewBinding {
    /**
     * This field is private and exposed through getRoot. The cast in bind is what guarantees the
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the child whose id has the same name as the field. The NonNull
     * annotations hold because bind builds no binding while any lookup returns null.
     */
    @NonNull
    public final FrameLayout chatContainer;

    @NonNull
    public final View clickView;

    @NonNull
    public final ControlView controlView;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final FrameLayout coverLayout;

    @NonNull
    public final View danmakuGestureView;

    @NonNull
    public final FrameLayout danmakuLayout;

    @NonNull
    public final View gestureView;

    /**
     * This field is declared as a plain View, so a caller that needs the API of a more specific
     * class must cast it.
     */
    @NonNull
    public final View guideline;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final StreamPlayer mainPlayer;

    @NonNull
    public final FrameLayout mainView;

    @NonNull
    public final FrameLayout minorContainer;

    @NonNull
    public final FrameLayout minorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWatchCount;

    /**
     * Stores the references without checking them; bind, the only caller, has already rejected
     * nulls.
     */
    private ActivityBigClassroomBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout chatContainer, @NonNull View clickView,
            @NonNull ControlView controlView, @NonNull ShapeableImageView cover,
            @NonNull FrameLayout coverLayout, @NonNull View danmakuGestureView,
            @NonNull FrameLayout danmakuLayout, @NonNull View gestureView,
            @NonNull View guideline, @NonNull FrameLayout mainContainer,
            @NonNull StreamPlayer mainPlayer, @NonNull FrameLayout mainView,
            @NonNull FrameLayout minorContainer, @NonNull FrameLayout minorView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout titleLayout,
            @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvWatchCount) {
        this.rootView = rootView;
        this.chatContainer = chatContainer;
        this.clickView = clickView;
        this.controlView = controlView;
        this.cover = cover;
        this.coverLayout = coverLayout;
        this.danmakuGestureView = danmakuGestureView;
        this.danmakuLayout = danmakuLayout;
        this.gestureView = gestureView;
        this.guideline = guideline;
        this.mainContainer = mainContainer;
        this.mainPlayer = mainPlayer;
        this.mainView = mainView;
        this.minorContainer = minorContainer;
        this.minorView = minorView;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvWatchCount = tvWatchCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the root element's
     * layout_ attributes are dropped and the result is left detached.
     */
    @NonNull
    public static ActivityBigClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true flag dereferences it.
     */
    @NonNull
    public static ActivityBigClassroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's LayoutParams
        // from it while still returning the layout's own root, which is what bind needs;
        // attachment then happens by hand.
        View root = inflater.inflate(R.layout.activity_big_classroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ids in alphabetical order and stops at the first one missing. For example, if both
     * cover and tvName are absent, only cover is reported.
     */
    @NonNull
    public static ActivityBigClassroomBinding bind(@NonNull View rootView) {
        // This variable keeps the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Breaking out of this labeled block is the only path to the exception; a complete set of
        // views returns from inside it.
        missingId: {
            id = R.id.chatContainer;
            // findChildViewById is generic, so a view found under this id but of another class
            // fails the assignment with ClassCastException instead of being reported as missing.
            FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }

            id = R.id.clickView;
            View clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.controlView;
            ControlView controlView = ViewBindings.findChildViewById(rootView, id);
            if (controlView == null) {
                break missingId;
            }

            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.coverLayout;
            FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.danmakuGestureView;
            View danmakuGestureView = ViewBindings.findChildViewById(rootView, id);
            if (danmakuGestureView == null) {
                break missingId;
            }

            id = R.id.danmakuLayout;
            FrameLayout danmakuLayout = ViewBindings.findChildViewById(rootView, id);
            if (danmakuLayout == null) {
                break missingId;
            }

            id = R.id.gestureView;
            View gestureView = ViewBindings.findChildViewById(rootView, id);
            if (gestureView == null) {
                break missingId;
            }

            id = R.id.guideline;
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.mainPlayer;
            StreamPlayer mainPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mainPlayer == null) {
                break missingId;
            }

            id = R.id.mainView;
            FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.minorContainer;
            FrameLayout minorContainer = ViewBindings.findChildViewById(rootView, id);
            if (minorContainer == null) {
                break missingId;
            }

            id = R.id.minorView;
            FrameLayout minorView = ViewBindings.findChildViewById(rootView, id);
            if (minorView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWatchCount;
            TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchCount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, so a root
            // of the wrong type is rejected only after every child has been found.
            return new ActivityBigClassroomBinding((ConstraintLayout) rootView, chatContainer,
                    clickView, controlView, cover, coverLayout, danmakuGestureView, danmakuLayout,
                    gestureView, guideline, mainContainer, mainPlayer, mainView, minorContainer,
                    minorView, recyclerView, titleLayout, tvName, tvTitle, tvWatchCount);
        }
        // Turns the numeric id into a readable name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so the caller never receives a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
