/*
 * Drives the Polyv player on the course detail page from actions posted to two activity-scoped
 * view models. A Polyv play action sets the play type to 1, keeps the start position in seconds
 * and starts playback. Once the video is prepared, the player hides the cover layer, seeks to that
 * position and reports a started state. Pause, stop, resume, marquee and cover actions go to the
 * video view, and a progress request with index 1 or a back press sends the current position in
 * seconds back through the activity view model.
 */
package com.quavonex.common.ui.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.easefun.polyvsdk.PolyvBitRate;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.player.PVPlayerFragment;

/**
 * 课程详情页的保利威播放器：播放目录选中的保利威视频，按要求上报播放进度。
 */
public class PVVideoPlayerFragment extends PVPlayerFragment {
    private PlayerActivityViewModel playerActivityViewModel;
    /**
     * Start position in seconds from the last play action; 0 or less plays from the beginning.
     */
    private double videoProgress;

    public static PVVideoPlayerFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        PVVideoPlayerFragment fragment = new PVVideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.videoView.setOnPreparedListener(() -> {
            binding.rel.setVisibility(View.INVISIBLE);
            // progress is in seconds, the view seeks in milliseconds
            if (videoProgress > 0) {
                // e.g. 12.5 seconds seeks to 12500.
                binding.videoView.seekTo((int) (videoProgress * 1000));
            }
            onPlayStateChange(STATE_STARTED);
        });
        PlayerControllerViewModel playerController = new ViewModelProvider(requireActivity()).get(PlayerControllerViewModel.class);
        playerActivityViewModel = new ViewModelProvider(requireActivity()).get(PlayerActivityViewModel.class);
        playerController.getPlayPolyvAction().observe(getViewLifecycleOwner(), pair -> {
            // Type 1 lets the host activity show the Polyv container before playback starts.
            playerActivityViewModel.setPlayType(1);
            videoProgress = pair.second;
            play(pair.first, PolyvBitRate.ziDong.getNum(), true, false);
        });
        playerController.getMarqueeText().observe(getViewLifecycleOwner(), this::setMarqueeView);
        playerController.getCover().observe(getViewLifecycleOwner(), url -> GlideManager.showCourseCover(getContext(), url, binding.ivCover));
        playerController.getPauseAction().observe(getViewLifecycleOwner(), v -> pause());
        playerController.getStopAction().observe(getViewLifecycleOwner(), v -> {
            binding.videoView.release();
            binding.rel.setVisibility(View.VISIBLE);
        });
        playerController.getResumeAction().observe(getViewLifecycleOwner(), v -> binding.videoView.start());
        // Index 1 addresses this player and other indexes are ignored here; the position is cut to
        // whole seconds, e.g. 65400 ms gives 65.
        playerActivityViewModel.getProgressAction().observe(getViewLifecycleOwner(), index -> {
            if (index == 1) {
                playerActivityViewModel.uploadProgress(binding.videoView.getCurrentPosition() / 1000, false);
            }
        });
        // Whichever of this and the cover action fires last decides the cover shown.
        playerActivityViewModel.getCourseData().observe(getViewLifecycleOwner(), data ->
                GlideManager.showDetailCourseCover(getContext(), data.first, binding.ivCover));
    }

    @Override
    public void onBack(int type) {
        // Sends the position with finish set to true, asking the observer to close the page after
        // saving it.
        playerActivityViewModel.uploadProgress(binding.videoView.getCurrentPosition() / 1000, true);
    }

    @Override
    public void onPlayStateChange(int playState) {
        playerActivityViewModel.setPlayState(playState);
    }

    @Override
    public void onPlayClick() {
        playerActivityViewModel.playDefault();
    }

    @Override
    public void onShareClick() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is claimed only once a video has a duration; binding is checked because a key may
        // arrive when there is no view. Returning false means handled, which is how the host
        // activity reads it.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding != null && binding.videoView.getDuration() > 0) {
            onBack(0);
            return false;
        }
        return true;
    }
}
