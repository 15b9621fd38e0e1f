/*
 * Holds typed references to the views of the polyv_player_view layout, so callers reach the video
 * view, the media controller, the overlays and the text views without repeated ID lookups. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up all twenty-seven child views in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that resource ID. Only when every lookup succeeds does it cast the root to FrameLayout and
 * build the binding, whose field references never change afterwards.
 */
package com.quavonex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView;
import com.easefun.polyvsdk.player.PolyvPlayerAuxiliaryView;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerLogoView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaControllerC;
import com.easefun.polyvsdk.player.PolyvPlayerPlayErrorView;
import com.easefun.polyvsdk.player.PolyvPlayerPlayRouteView;
import com.easefun.polyvsdk.player.PolyvPlayerPreviewView;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.view.PolyvLoadingLayout;
import com.easefun.polyvsdk.view.PolyvNetworkPoorIndicateLayout;
import com.easefun.polyvsdk.view.PolyvTouchSpeedLayout;
import com.quavonex.player.PlayerMarqueeView;
import com.quavonex.player.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private and only bind calls it, so every instance has passed the full set of lookups.
 */
public final class PolyvPlayerViewBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that type; it is exposed only through
     * getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field holds the view found under the ID spelled as its snake_case form, for
     * example auxiliary_loading_progress; none can be null, since bind returns a binding only
     * after every lookup found a view.
     */
    @NonNull
    public final ProgressBar auxiliaryLoadingProgress;

    @NonNull
    public final TextView cancelFlowPlayButton;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final FrameLayout flDanmu;

    @NonNull
    public final TextView flowPlayButton;

    @NonNull
    public final LinearLayout flowPlayLayout;

    @NonNull
    public final ImageView ivVlmsCover;

    @NonNull
    public final PolyvLoadingLayout loadingLayout;

    @NonNull
    public final PolyvPlayerLogoView logoLayout;

    @NonNull
    public final PlayerMarqueeView marqueeView;

    @NonNull
    public final PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;

    /**
     * polyvCoverView and polyvSourceAudioCover share this type but come from different IDs,
     * polyv_cover_view and polyv_source_audio_cover, so they are two separate views and are not
     * interchangeable.
     */
    @NonNull
    public final PolyvPlayerAudioCoverView polyvCoverView;

    @NonNull
    public final PolyvNetworkPoorIndicateLayout polyvNetworkPoorIndicateLayout;

    @NonNull
    public final PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView;

    /**
     * The field name follows the ID polyv_player_first_start_view rather than its type,
     * PolyvPlayerPreviewView.
     */
    @NonNull
    public final PolyvPlayerPreviewView polyvPlayerFirstStartView;

    @NonNull
    public final PolyvPlayerLightView polyvPlayerLightView;

    @NonNull
    public final PolyvPlayerMediaControllerC polyvPlayerMediaController;

    @NonNull
    public final PolyvPlayerPlayErrorView polyvPlayerPlayErrorView;

    @NonNull
    public final PolyvPlayerPlayRouteView polyvPlayerPlayRouteView;

    @NonNull
    public final PolyvPlayerProgressView polyvPlayerProgressView;

    @NonNull
    public final PolyvTouchSpeedLayout polyvPlayerTouchSpeedLayout;

    @NonNull
    public final PolyvPlayerVolumeView polyvPlayerVolumeView;

    @NonNull
    public final PolyvPlayerAudioCoverView polyvSourceAudioCover;

    /**
     * srt and topSrt are two distinct TextViews looked up under the IDs srt and top_srt.
     */
    @NonNull
    public final TextView srt;

    @NonNull
    public final TextView topSrt;

    @NonNull
    public final PolyvVideoView videoView;

    @NonNull
    public final RelativeLayout viewLayout;

    /**
     * Only stores the references it is given; all null checks have already happened in bind, which
     * is its sole caller.
     */
    private PolyvPlayerViewBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar auxiliaryLoadingProgress, @NonNull TextView cancelFlowPlayButton,
            @NonNull TextView countDown, @NonNull FrameLayout flDanmu,
            @NonNull TextView flowPlayButton, @NonNull LinearLayout flowPlayLayout,
            @NonNull ImageView ivVlmsCover, @NonNull PolyvLoadingLayout loadingLayout,
            @NonNull PolyvPlayerLogoView logoLayout, @NonNull PlayerMarqueeView marqueeView,
            @NonNull PolyvAuxiliaryVideoView polyvAuxiliaryVideoView,
            @NonNull PolyvPlayerAudioCoverView polyvCoverView,
            @NonNull PolyvNetworkPoorIndicateLayout polyvNetworkPoorIndicateLayout,
            @NonNull PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView,
            @NonNull PolyvPlayerPreviewView polyvPlayerFirstStartView,
            @NonNull PolyvPlayerLightView polyvPlayerLightView,
            @NonNull PolyvPlayerMediaControllerC polyvPlayerMediaController,
            @NonNull PolyvPlayerPlayErrorView polyvPlayerPlayErrorView,
            @NonNull PolyvPlayerPlayRouteView polyvPlayerPlayRouteView,
            @NonNull PolyvPlayerProgressView polyvPlayerProgressView,
            @NonNull PolyvTouchSpeedLayout polyvPlayerTouchSpeedLayout,
            @NonNull PolyvPlayerVolumeView polyvPlayerVolumeView,
            @NonNull PolyvPlayerAudioCoverView polyvSourceAudioCover, @NonNull TextView srt,
            @NonNull TextView topSrt, @NonNull PolyvVideoView videoView,
            @NonNull RelativeLayout viewLayout) {
        this.rootView = rootView;
        this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
        this.cancelFlowPlayButton = cancelFlowPlayButton;
        this.countDown = countDown;
        this.flDanmu = flDanmu;
        this.flowPlayButton = flowPlayButton;
        this.flowPlayLayout = flowPlayLayout;
        this.ivVlmsCover = ivVlmsCover;
        this.loadingLayout = loadingLayout;
        this.logoLayout = logoLayout;
        this.marqueeView = marqueeView;
        this.polyvAuxiliaryVideoView = polyvAuxiliaryVideoView;
        this.polyvCoverView = polyvCoverView;
        this.polyvNetworkPoorIndicateLayout = polyvNetworkPoorIndicateLayout;
        this.polyvPlayerAuxiliaryView = polyvPlayerAuxiliaryView;
        this.polyvPlayerFirstStartView = polyvPlayerFirstStartView;
        this.polyvPlayerLightView = polyvPlayerLightView;
        this.polyvPlayerMediaController = polyvPlayerMediaController;
        this.polyvPlayerPlayErrorView = polyvPlayerPlayErrorView;
        this.polyvPlayerPlayRouteView = polyvPlayerPlayRouteView;
        this.polyvPlayerProgressView = polyvPlayerProgressView;
        this.polyvPlayerTouchSpeedLayout = polyvPlayerTouchSpeedLayout;
        this.polyvPlayerVolumeView = polyvPlayerVolumeView;
        this.polyvSourceAudioCover = polyvSourceAudioCover;
        this.srt = srt;
        this.topSrt = topSrt;
        this.videoView = videoView;
        this.viewLayout = viewLayout;
    }

    /**
     * Returns the view passed to bind, narrowed from the View that ViewBinding declares to
     * FrameLayout; after inflate this is the layout's top-level view, not the parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are not applied until the caller adds the view to a parent itself.
     */
    @NonNull
    public static PolyvPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolyvPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams that suit it, but attaching is left
        // to the code below: with true, inflate would return the parent instead of the layout
        // root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.polyv_player_view, parent, false);
        // When attachToParent is true the parent is dereferenced, so it must be non-null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing a required ID fails in the same way as
        // a direct call to bind.
        return bind(root);
    }

    @NonNull
    public static PolyvPlayerViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the ID of the view that was
        // not found and can be used for the error message.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the error code after the block only when some view is missing.
        missingId: {
            // The lookups run in alphabetical order of field name, and only the first missing view
            // is reported: if both count_down and srt are absent, the message names count_down and
            // never mentions srt.
            id = R.id.auxiliary_loading_progress;
            ProgressBar auxiliaryLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryLoadingProgress == null) {
                break missingId;
            }

            id = R.id.cancel_flow_play_button;
            TextView cancelFlowPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelFlowPlayButton == null) {
                break missingId;
            }

            id = R.id.count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.fl_danmu;
            FrameLayout flDanmu = ViewBindings.findChildViewById(rootView, id);
            if (flDanmu == null) {
                break missingId;
            }

            id = R.id.flow_play_button;
            TextView flowPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (flowPlayButton == null) {
                break missingId;
            }

            id = R.id.flow_play_layout;
            LinearLayout flowPlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowPlayLayout == null) {
                break missingId;
            }

            id = R.id.iv_vlms_cover;
            ImageView ivVlmsCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVlmsCover == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            PolyvLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.logo_layout;
            PolyvPlayerLogoView logoLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoLayout == null) {
                break missingId;
            }

            id = R.id.marquee_view;
            PlayerMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.polyv_auxiliary_video_view;
            PolyvAuxiliaryVideoView polyvAuxiliaryVideoView = ViewBindings.findChildViewById(rootView, id);
            if (polyvAuxiliaryVideoView == null) {
                break missingId;
            }

            id = R.id.polyv_cover_view;
            PolyvPlayerAudioCoverView polyvCoverView = ViewBindings.findChildViewById(rootView, id);
            if (polyvCoverView == null) {
                break missingId;
            }

            id = R.id.polyv_network_poor_indicate_layout;
            PolyvNetworkPoorIndicateLayout polyvNetworkPoorIndicateLayout = ViewBindings.findChildViewById(rootView, id);
            if (polyvNetworkPoorIndicateLayout == null) {
                break missingId;
            }

            id = R.id.polyv_player_auxiliary_view;
            PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerAuxiliaryView == null) {
                break missingId;
            }

            id = R.id.polyv_player_first_start_view;
            PolyvPlayerPreviewView polyvPlayerFirstStartView = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerFirstStartView == null) {
                break missingId;
            }

            id = R.id.polyv_player_light_view;
            PolyvPlayerLightView polyvPlayerLightView = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerLightView == null) {
                break missingId;
            }

            id = R.id.polyv_player_media_controller;
            PolyvPlayerMediaControllerC polyvPlayerMediaController = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerMediaController == null) {
                break missingId;
            }

            id = R.id.polyv_player_play_error_view;
            PolyvPlayerPlayErrorView polyvPlayerPlayErrorView = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerPlayErrorView == null) {
                break missingId;
            }

            id = R.id.polyv_player_play_route_view;
            PolyvPlayerPlayRouteView polyvPlayerPlayRouteView = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerPlayRouteView == null) {
                break missingId;
            }

            id = R.id.polyv_player_progress_view;
            PolyvPlayerProgressView polyvPlayerProgressView = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerProgressView == null) {
                break missingId;
            }

            id = R.id.polyv_player_touch_speed_layout;
            PolyvTouchSpeedLayout polyvPlayerTouchSpeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerTouchSpeedLayout == null) {
                break missingId;
            }

            id = R.id.polyv_player_volume_view;
            PolyvPlayerVolumeView polyvPlayerVolumeView = ViewBindings.findChildViewById(rootView, id);
            if (polyvPlayerVolumeView == null) {
                break missingId;
            }

            id = R.id.polyv_source_audio_cover;
            PolyvPlayerAudioCoverView polyvSourceAudioCover = ViewBindings.findChildViewById(rootView, id);
            if (polyvSourceAudioCover == null) {
                break missingId;
            }

            id = R.id.srt;
            TextView srt = ViewBindings.findChildViewById(rootView, id);
            if (srt == null) {
                break missingId;
            }

            id = R.id.top_srt;
            TextView topSrt = ViewBindings.findChildViewById(rootView, id);
            if (topSrt == null) {
                break missingId;
            }

            id = R.id.video_view;
            PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_layout;
            RelativeLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewLayout == null) {
                break missingId;
            }

            // The cast comes only after all lookups succeed, so a root that is not a FrameLayout
            // but contains every ID fails here with a ClassCastException, not with the
            // missing-view error.
            return new PolyvPlayerViewBinding((FrameLayout) rootView, auxiliaryLoadingProgress,
                    cancelFlowPlayButton, countDown, flDanmu, flowPlayButton, flowPlayLayout,
                    ivVlmsCover, loadingLayout, logoLayout, marqueeView, polyvAuxiliaryVideoView,
                    polyvCoverView, polyvNetworkPoorIndicateLayout, polyvPlayerAuxiliaryView,
                    polyvPlayerFirstStartView, polyvPlayerLightView, polyvPlayerMediaController,
                    polyvPlayerPlayErrorView, polyvPlayerPlayRouteView, polyvPlayerProgressView,
                    polyvPlayerTouchSpeedLayout, polyvPlayerVolumeView, polyvSourceAudioCover,
                    srt, topSrt, videoView, viewLayout);
        }
        // Reached only through a break. The local variable can share the label's name because Java
        // keeps labels in a separate namespace. getResourceName gives the qualified form, with the
        // ID written as id/ followed by its entry name, which is more readable in a log than the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract on bind and both inflate
        // methods; for example, a root lacking view_layout but holding all other IDs yields a
        // message ending in id/view_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
