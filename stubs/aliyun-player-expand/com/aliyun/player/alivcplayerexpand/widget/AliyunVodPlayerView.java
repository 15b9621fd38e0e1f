// Stand-in for the Aliyun player demo module (AlivcPlayerExpand): the player view with cover, title bar and tips.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends FrameLayout {

    private final AliPlayer player;
    private final ImageView coverView;
    private final LinearLayout titleBar;
    private final TextView titleView;
    private final TipsView tipsView;

    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean autoPlay;
    private boolean startPending;
    private boolean pausedByStop;
    private boolean prepared;
    private long position;
    private String title;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnInfoListener onInfoListener;
    private OnPlayStateChangeListener onPlayStateChangeListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    private OnBackClickListener onBackClickListener;
    private OnTipsViewBackClickListener onTipsViewBackClickListener;
    private OnOrientationChangeListener orientationChangeListener;
    private TipsView.OnTipClickListener onTipClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        addView(new SurfaceView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextColor(Color.WHITE);
        back.setTextSize(24);
        back.setPadding(24, 8, 24, 8);
        back.setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onClick();
            }
        });
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleBar.addView(back);
        titleBar.addView(titleView);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        tipsView = new TipsView(context);
        tipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                if (onTipClickListener != null) {
                    onTipClickListener.onContinuePlay();
                }
            }

            @Override
            public void onStopPlay() {
                if (onTipClickListener != null) {
                    onTipClickListener.onStopPlay();
                }
            }

            @Override
            public void onRetryPlay(int code) {
                if (onTipClickListener != null) {
                    onTipClickListener.onRetryPlay(code);
                }
            }

            @Override
            public void onReplay() {
                player.seekTo(0, IPlayer.SeekMode.Accurate);
                player.start();
                if (onTipClickListener != null) {
                    onTipClickListener.onReplay();
                }
            }

            @Override
            public void onRefreshSts() {
                if (onTipClickListener != null) {
                    onTipClickListener.onRefreshSts();
                }
            }

            @Override
            public void onWait() {
                if (onTipClickListener != null) {
                    onTipClickListener.onWait();
                }
            }

            @Override
            public void onExit() {
                if (onTipsViewBackClickListener != null) {
                    onTipsViewBackClickListener.onBackClick();
                }
                if (onTipClickListener != null) {
                    onTipClickListener.onExit();
                }
            }
        });
        addView(tipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        player = AliPlayerFactory.createAliPlayer(context);
        player.setOnPreparedListener(() -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay || startPending) {
                startPending = false;
                player.start();
            }
        });
        player.setOnRenderingStartListener(() -> {
            coverView.setVisibility(GONE);
            if (onFirstFrameStartListener != null) {
                onFirstFrameStartListener.onFirstFrameStart();
            }
        });
        player.setOnCompletionListener(() -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        player.setOnErrorListener(info -> {
            tipsView.showErrorTipView(info.getCode() == null ? 0 : info.getCode().ordinal(), info.getMsg());
            if (onErrorListener != null) {
                onErrorListener.onError(info);
            }
        });
        player.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                position = info.getExtraValue();
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(info);
            }
        });
        player.setOnStateChangedListener(state -> {
            if (onPlayStateChangeListener != null) {
                onPlayStateChangeListener.onPlayStateChange(state);
            }
        });
    }

    public void setVidSts(VidSts vidSts) {
        title = vidSts == null ? null : vidSts.getTitle();
        titleView.setText(title);
        load(() -> player.setDataSource(vidSts));
    }

    /** A local file starts playing once it is prepared. */
    public void setLocalSource(UrlSource urlSource) {
        title = null;
        titleView.setText(null);
        startPending = true;
        load(() -> player.setDataSource(urlSource));
    }

    private void load(Runnable setSource) {
        prepared = false;
        position = 0;
        tipsView.hideAll();
        setSource.run();
        player.prepare();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isLoop() {
        return player.isLoop();
    }

    public void start() {
        int state = player.getPlayerState();
        if (state == AliPlayer.STATE_STOPPED) {
            startPending = true;
            prepared = false;
            player.prepare();
        } else if (prepared) {
            tipsView.hideAll();
            player.start();
        } else {
            startPending = true;
        }
    }

    public void pause() {
        startPending = false;
        player.pause();
    }

    public boolean isPlaying() {
        return player.getPlayerState() == AliPlayer.STATE_STARTED;
    }

    public int getPlayerState() {
        return player.getPlayerState();
    }

    public int getDuration() {
        return (int) player.getDuration();
    }

    public int getCurrentPosition() {
        return (int) position;
    }

    public void seekTo(int position) {
        this.position = position;
        player.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    /** Seeks and keeps playing from there. */
    public void autoSeekTo(int position) {
        seekTo(position);
        start();
    }

    public MediaInfo getMediaInfo() {
        if (!prepared) {
            return null;
        }
        MediaInfo info = new MediaInfo();
        info.setTitle(title);
        return info;
    }

    public void setCoverUri(String uri) {
        coverView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(coverView);
    }

    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    public void setHideTitleBarInSmall() {
        if (screenMode == AliyunScreenMode.Small) {
            titleBar.setVisibility(GONE);
        }
    }

    public void showReplay() {
        tipsView.showReplayTipView();
    }

    public void hideErrorTipView() {
        if (tipsView.isErrorShow()) {
            tipsView.hideAll();
        }
    }

    public void reset() {
        startPending = false;
        prepared = false;
        tipsView.hideAll();
        player.stop();
    }

    public void realStop() {
        startPending = false;
        player.stop();
    }

    public void onResume() {
        if (pausedByStop) {
            pausedByStop = false;
            player.start();
        }
    }

    public void onStop() {
        if (isPlaying()) {
            pausedByStop = true;
            player.pause();
        }
    }

    public void onDestroy() {
        player.stop();
        player.release();
    }

    /** Returns false when the key was used here (back leaves full screen), true otherwise. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeScreenMode(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? AliyunScreenMode.Full : AliyunScreenMode.Small);
    }

    private void changeScreenMode(AliyunScreenMode mode) {
        if (mode == screenMode) {
            return;
        }
        screenMode = mode;
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(mode == AliyunScreenMode.Full, mode);
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener l) {
        onPlayStateChangeListener = l;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) {
        onFirstFrameStartListener = l;
    }

    public void setOnBackClickListener(OnBackClickListener l) {
        onBackClickListener = l;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener l) {
        onTipsViewBackClickListener = l;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener l) {
        onTipClickListener = l;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener l) {
        orientationChangeListener = l;
    }

    public interface OnPlayStateChangeListener {
        void onPlayStateChange(int playerState);
    }

    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnTipsViewBackClickListener {
        void onBackClick();
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean fromPort, AliyunScreenMode currentMode);
    }
}
