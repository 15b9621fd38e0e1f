/*
 * Binds the activity_interactive_classroom layout to typed view references. In place of the
 * StreamPlayer that the two big-classroom bindings hold under mainPlayer, it holds a
 * TXCloudVideoView under videoView. inflate builds the tree, using the parent only to supply
 * layout parameters. bind then looks up sixteen children by id in alphabetical order and
 * constructs the binding once all of them are present. Any missing child aborts with an exception
 * that names the first absent id, so a binding never holds a null field.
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
import com.quavonex.tic.R;
import com.quavonex.tic.view.ControlView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The fields are final, and instances come only from bind, whether it is called directly or
 * through inflate.
 */
public final class ActivityInteractiveClassroomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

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
     * videoView is looked up last, so its absence is reported only when every other id was found.
     */
    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * Arguments are assigned in the order bind passes them. Adding a view means updating the field
     * list, this parameter list and the call in bind together.
     */
    private ActivityInteractiveClassroomBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout chatContainer, @NonNull View clickView,
            @NonNull ControlView controlView, @NonNull ShapeableImageView cover,
            @NonNull FrameLayout coverLayout, @NonNull View danmakuGestureView,
            @NonNull View gestureView, @NonNull FrameLayout mainContainer,
            @NonNull FrameLayout mainView, @NonNull FrameLayout minorContainer,
            @NonNull FrameLayout minorView, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvWatchCount,
            @NonNull TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.chatContainer = chatContainer;
        this.clickView = clickView;
        this.controlView = controlView;
        this.cover = cover;
        this.coverLayout = coverLayout;
        this.danmakuGestureView = danmakuGestureView;
        this.gestureView = gestureView;
        this.mainContainer = mainContainer;
        this.mainView = mainView;
        this.minorContainer = minorContainer;
        this.minorView = minorView;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvWatchCount = tvWatchCount;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attachment; the root's layout_ attributes
     * are lost.
     */
    @NonNull
    public static ActivityInteractiveClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInteractiveClassroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the inflated root, not parent, which is
        // the view bind must search.
        View root = inflater.inflate(R.layout.activity_interactive_classroom, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on a tree from another layout: the first id not found is the one reported,
     * because lookups run in alphabetical order.
     */
    @NonNull
    public static ActivityInteractiveClassroomBinding bind(@NonNull View rootView) {
        // After a break, this variable still holds the id whose lookup returned null, which is
        // what the error message reports.
        int id;
        missingId: {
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

            id = R.id.videoView;
            // A child found under this id that is not a TXCloudVideoView throws ClassCastException
            // at the assignment rather than being treated as missing.
            TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. If the root is not a
            // ConstraintLayout, the cast throws ClassCastException even though every child was
            // found.
            return new ActivityInteractiveClassroomBinding((ConstraintLayout) rootView, chatContainer, clickView, controlView, cover, coverLayout, danmakuGestureView, gestureView, mainContainer, mainView, minorContainer, minorView, recyclerView, tvName, tvTitle, tvWatchCount, videoView);
        }
        // getResourceName gives the package:id/entry form, so a missing video view yields a
        // message ending in id/videoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
