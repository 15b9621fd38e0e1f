/*
 * Wraps an AliPlayer in a FrameLayout that stacks a SurfaceView, a LivingControlView overlay and a
 * LivingQualityView, and wires the overlay's buttons to the player. The caller passes the stream
 * list to setQualityList, which makes the first entry current, and starts playback with
 * setUrlSource. Choosing another entry in the quality view, or calling playLowestQuality, replaces
 * the data source and prepares it again, and auto-play starts it. The screen mode is kept in a
 * field and mirrored in the control view and in the activity's requested orientation. The host
 * forwards its lifecycle to onResume, onStop and onDestroy, where pausedByUser and
 * stoppedInBackground together decide whether returning prepares the stream again.
 */
package com.quavonex.chat.view.living;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Live player view: an AliPlayer with the living control overlay and the quality list. The quality
 * list runs from the best stream to the lowest; the first entry plays first.
 */
public class AliyunVodPlayerView extends FrameLayout {

    public enum Theme {
        Blue,
        Green,
        Orange,
        Red
    }

    private AliPlayer player;
    private LivingControlView controlView;
    private LivingQualityView qualityView;
    /**
     * Replaced as a whole by setQualityList, which stores the caller's list itself.
     */
    private List<Quality> qualityList = new ArrayList<>();
    /**
     * Compared by reference with the clicked entry and with the list's last entry, so it must be
     * one of the objects held in qualityList.
     */
    private Quality currentQuality;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private OnQualityItemClickListener onQualityItemClickListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    /**
     * Set by the play-state button and read by onStop, so a stream the user paused is not stopped
     * and is not restarted by onResume.
     */
    private boolean pausedByUser;
    /**
     * True only between an onStop that stopped the player and the next onResume, which clears it
     * before preparing again.
     */
    private boolean stoppedInBackground;

    public AliyunVodPlayerView(Context context) {
        super(context);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the player and the child views exist before any setter
     * runs.
     */
    private void init() {
        player = AliPlayerFactory.createAliPlayer(getContext());
        // With auto-play on, every prepare() starts playback by itself; play, setUrlSource and
        // onResume rely on this.
        player.setAutoPlay(true);
        controlView = new LivingControlView(getContext());
        qualityView = new LivingQualityView(getContext());
        SurfaceView surfaceView = new SurfaceView(getContext());
        // The player is attached to the surface when it is created, told about size changes, and
        // detached when the surface is destroyed, so it never draws into a surface that is gone.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        // Children stack in the order they are added: video at the bottom, then the controls, then
        // the quality list over both, each filling the view.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(qualityView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only the first rendered frame switches the control to Playing and notifies the host;
        // prepare on its own does not change the button.
        player.setOnRenderingStartListener(() -> {
            controlView.setPlayState(LivingControlView.PlayState.Playing);
            if (onFirstFrameStartListener != null) {
                onFirstFrameStartListener.onFirstFrameStart();
            }
        });
        // The button's own isPlaying state picks the action, and pausedByUser records that the
        // pause came from the user.
        controlView.setOnPlayStateClickListener(() -> {
            if (controlView.isPlaying()) {
                player.pause();
                pausedByUser = true;
                controlView.setPlayState(LivingControlView.PlayState.NotPlaying);
            } else {
                player.start();
                pausedByUser = false;
                controlView.setPlayState(LivingControlView.PlayState.Playing);
            }
        });
        controlView.setOnScreenModeClickListener(() ->
                changeScreenMode(screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small));
        // In full screen, back only leaves full screen; in small mode it finishes the host, but
        // only when the context is an Activity.
        controlView.setOnBackClickListener(() -> {
            if (!onBackPressed() && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        controlView.setOnQualityBtnClickListener(new LivingControlView.OnQualityBtnClickListener() {
            @Override
            public void onHideQualityView() {
                qualityView.hide();
            }

            @Override
            public void onQualityBtnClick(android.view.View anchorView, String current) {
                // With no streams there is nothing to choose from, so the popup is not shown.
                if (qualityList.isEmpty()) {
                    return;
                }
                qualityView.setQuality(qualityList, current);
                qualityView.showAtTop(anchorView);
            }
        });
        qualityView.setOnQualityClickListener(quality -> {
            // Picking the stream that is already playing does nothing: no callback and no reload.
            if (quality == currentQuality) {
                return;
            }
            if (onQualityItemClickListener != null) {
                onQualityItemClickListener.onQualityItemClick(quality.getName());
            }
            // The host is told about the choice before the stream is replaced.
            play(quality);
        });
    }

    /**
     * An empty list keeps the previous current entry and label. This call only selects the first
     * entry; playback starts through setUrlSource.
     */
    public void setQualityList(List<Quality> qualityList) {
        this.qualityList = qualityList;
        if (!qualityList.isEmpty()) {
            currentQuality = qualityList.get(0);
            controlView.setCurrentQuality(currentQuality.getName());
        }
    }

    /**
     * Replacing the source and preparing it restarts loading from scratch; auto-play then starts
     * playback.
     */
    public void setUrlSource(UrlSource urlSource) {
        player.setDataSource(urlSource);
        player.prepare();
    }

    /**
     * Current entry and label are updated before loading, so a later click on the same entry is
     * ignored.
     */
    private void play(Quality quality) {
        currentQuality = quality;
        controlView.setCurrentQuality(quality.getName());
        UrlSource source = new UrlSource();
        source.setUri(quality.getUrl());
        setUrlSource(source);
    }

    /**
     * Switches to the last (lowest) stream of the list; nothing happens without another stream.
     */
    public void playLowestQuality() {
        if (qualityList.isEmpty()) {
            return;
        }
        // Example: with list [HD, SD] and HD current, SD is played; a second call finds SD current
        // and does nothing. With a one-entry list set by setQualityList, the last entry is already
        // current.
        Quality lowest = qualityList.get(qualityList.size() - 1);
        if (lowest != currentQuality) {
            play(lowest);
        }
    }

    public void setMuted(boolean isMuted) {
        controlView.setMuted(isMuted);
    }

    public void setOnChatMessageSwitcherClickListener(LivingControlView.OnChatMessageSwitcherClickListener l) {
        controlView.setOnChatMessageSwitcherClickListener(l);
    }

    public void setOnSendChatMessageClickListener(OnClickListener l) {
        controlView.setOnSendChatMessageClickListener(l);
    }

    public void setOnQualityItemClickListener(OnQualityItemClickListener l) {
        onQualityItemClickListener = l;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) {
        onFirstFrameStartListener = l;
    }

    public void setOnLoadingListener(IPlayer.OnLoadingStatusListener l) {
        player.setOnLoadingStatusListener(l);
    }

    /**
     * The orientation is requested only when the context is an Activity; otherwise only the field
     * and the button change.
     */
    private void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
        controlView.setScreenModeStatus(mode);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void exitFullScreen() {
        if (screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
        }
    }

    /**
     * @return true when the key left full screen
     */
    public boolean onBackPressed() {
        if (screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return true;
        }
        return false;
    }

    /**
     * Prepares again the stream that onStop stopped, so it plays on from the live edge; a stream that
     * the play button paused stays paused.
     */
    public void onResume() {
        // The flag is cleared first, so an onResume with no stop before it does nothing. A stream
        // the user paused was never stopped, so it stays paused.
        if (stoppedInBackground) {
            stoppedInBackground = false;
            player.prepare();
        }
    }

    /**
     * Stops the stream while the screen is hidden, so it neither plays nor loads in the background.
     */
    public void onStop() {
        // A user pause leaves the player paused rather than stopped, and onResume then finds no
        // flag.
        if (!pausedByUser) {
            stoppedInBackground = true;
            player.stop();
        }
    }

    /**
     * The player is released here, so no other method may use it afterwards; call this last.
     */
    public void onDestroy() {
        player.stop();
        player.release();
    }

    public interface OnQualityItemClickListener {
        void onQualityItemClick(String quality);
    }

    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }
}
