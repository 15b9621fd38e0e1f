/*
 * A base fragment for Polyv video pages that plays a vid in one layout's video view, with an
 * overlay (rel) hidden while playing. Prepared, completed and paused events are passed to
 * onPlayStateChange using the constants below, and the back, play and share buttons go to abstract
 * methods. startOnPrepared, set by play, decides whether the prepared callback lets playback run
 * or pauses it. The video view is released when the fragment's view is destroyed.
 */
package com.quavonex.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavonex.common.BaseFragment;
import com.quavonex.player.databinding.FragmentPvPlayerBinding;

/**
 * 保利威播放器页面的基类：播放vid，报告播放状态（3 播放中，4 暂停，6 播放完成），
 * 点击返回、播放、分享交给子类。
 */
public abstract class PVPlayerFragment extends BaseFragment implements IPlayerFragment {
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 6;

    /**
     * Set in onCreateView and used by every method below, so they need the view to exist.
     */
    protected FragmentPvPlayerBinding binding;
    /** 播放完成后自动重新开始 */
    protected boolean autoContinue;
    /** 不提供清晰度切换 */
    protected boolean disableBitrate;
    /**
     * Read from the "course_id" argument, and 0 when it is missing.
     */
    protected int courseId;
    private TextView marqueeText;
    /**
     * Starts true; play overwrites it before each load so the prepared callback knows the caller's
     * choice.
     */
    private boolean startOnPrepared = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPvPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getInt("course_id");
        }
        binding.videoView.setOnPreparedListener(() -> {
            if (!startOnPrepared) {
                // The view starts itself once this callback returns, so the pause is posted after it.
                binding.videoView.post(binding.videoView::pause);
                return;
            }
            // A prepared start hides the overlay and reports STATE_STARTED.
            binding.rel.setVisibility(View.INVISIBLE);
            onPlayStateChange(STATE_STARTED);
        });
        binding.videoView.setOnCompletionListener(() -> {
            // Completion is reported first; the video then restarts or the overlay comes back.
            onPlayStateChange(STATE_COMPLETED);
            if (autoContinue) {
                binding.videoView.start();
            } else {
                binding.rel.setVisibility(View.VISIBLE);
            }
        });
        binding.tvPlay.setOnClickListener(v -> onPlayClick());
        binding.arrowBack.setOnClickListener(v -> onBack(0));
        binding.ivShare.setOnClickListener(v -> onShareClick());
    }

    /**
     * 播放视频。startNow为false时只加载不开始。
     */
    protected void play(String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        binding.rel.setVisibility(View.INVISIBLE);
        // Set before setVid so the prepared callback of this load already sees it.
        startOnPrepared = startNow;
        binding.videoView.setVid(vid, bitrate, isMustFromLocal);
        if (!startNow) {
            binding.videoView.pause();
        }
    }

    protected void pause() {
        // Reports STATE_PAUSED only if playback was actually running, so repeated calls report
        // nothing.
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            onPlayStateChange(STATE_PAUSED);
        }
    }

    protected void setMarqueeView(String text) {
        // One TextView is created on first use and then only its text changes; onDestroyView
        // clears it so a new view gets a new one.
        if (marqueeText == null) {
            marqueeText = new TextView(getContext());
            binding.polyvMarqueeView.addView(marqueeText);
        }
        marqueeText.setText(text);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is reported as handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page pauses playback and reports the pause if it was playing.
        pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.videoView.release();
        marqueeText = null;
    }

    public abstract void onBack(int type);

    public abstract void onPlayStateChange(int playState);

    public abstract void onPlayClick();

    public abstract void onShareClick();
}
