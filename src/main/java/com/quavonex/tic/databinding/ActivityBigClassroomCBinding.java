/*
 * Binds the activity_big_classroom_c layout to typed view references. inflate builds the view
 * tree, bind collects seventeen children by id, and the private constructor stores them. Unlike
 * the binding for activity_big_classroom, it expects a second StreamPlayer under cameraPlayer and
 * has no danmakuLayout, guideline or titleLayout field, so each binding matches only its own
 * layout. A missing or wrongly typed child, or a root that is not a ConstraintLayout, makes bind
 * throw instead of returning.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The fields cannot be reassigned, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class ActivityBigClassroomCBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cameraPlayer and mainPlayer share the StreamPlayer type but are separate views, found under
     * distinct ids.
     */
    @NonNull
    public final StreamPlayer cameraPlayer;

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
    public final View gestureView;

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
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWatchCount;

    /**
     * Parameters follow the alphabetical order of the ids, matching the call at the end of bind.
     * The two StreamPlayer parameters sit apart, and swapping arguments of the same type would not
     * be caught at compile time.
     */
    private ActivityBigClassroomCBinding(@NonNull ConstraintLayout rootView,
            @NonNull StreamPlayer cameraPlayer, @NonNull FrameLayout chatContainer,
            @NonNull View clickView, @NonNull ControlView controlView,
            @NonNull ShapeableImageView cover, @NonNull FrameLayout coverLayout,
            @NonNull View danmakuGestureView, @NonNull View gestureView,
            @NonNull FrameLayout mainContainer, @NonNull StreamPlayer mainPlayer,
            @NonNull FrameLayout mainView, @NonNull FrameLayout minorContainer,
            @NonNull FrameLayout minorView, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvWatchCount) {
        this.rootView = rootView;
        this.cameraPlayer = cameraPlayer;
        this.chatContainer = chatContainer;
        this.clickView = clickView;
        this.controlView = controlView;
        this.cover = cover;
        this.coverLayout = coverLayout;
        this.danmakuGestureView = danmakuGestureView;
        this.gestureView = gestureView;
        this.mainContainer = mainContainer;
        this.mainPlayer = mainPlayer;
        this.mainView = mainView;
        this.minorContainer = minorContainer;
        this.minorView = minorView;
        this.recyclerView = recyclerView;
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
     * Inflates without a parent, so the returned root is left detached and keeps none of its own
     * layout_ attributes.
     */
    @NonNull
    public static ActivityBigClassroomCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBigClassroomCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent;
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_big_classroom_c, parent, false);
        // Here parent is dereferenced, so a true flag with a null parent fails with
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A tree with no cameraPlayer child fails on the very first lookup, before any other id is
     * tried.
     */
    @NonNull
    public static ActivityBigClassroomCBinding bind(@NonNull View rootView) {
        int id;
        // Each null check leaves this block with id still set to the lookup that failed.
        missingId: {
            id = R.id.cameraPlayer;
            // A view found under this id that is not a StreamPlayer fails the implicit generic
            // cast with ClassCastException.
            StreamPlayer cameraPlayer = ViewBindings.findChildViewById(rootView, id);
            if (cameraPlayer == null) {
                break missingId;
            }

            id = R.id.chatContainer;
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

            id = R.id.gestureView;
            View gestureView = ViewBindings.findChildViewById(rootView, id);
            if (gestureView == null) {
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

            // This line is reached only when all seventeen lookups succeed; the ConstraintLayout
            // cast is the last check.
            return new ActivityBigClassroomCBinding((ConstraintLayout) rootView, cameraPlayer,
                    chatContainer, clickView, controlView, cover, coverLayout, danmakuGestureView,
                    gestureView, mainContainer, mainPlayer, mainView, minorContainer, minorView,
                    recyclerView, tvName, tvTitle, tvWatchCount);
        }
        // The resource name comes in package:id/entry form, so a missing camera view produces a
        // message ending in id/cameraPlayer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
