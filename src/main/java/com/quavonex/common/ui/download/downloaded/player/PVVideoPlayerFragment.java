/*
 * Plays a downloaded course through the PVPlayerFragment base, driven by commands from the
 * activity-scoped CourseDownloadedViewModel. It acts only on play, resume and reset values of 1,
 * so a sibling player listening for 0 can share the same view model. Callbacks from the base class
 * for back, state change and play click are posted back to the view model for the host to observe.
 */
package com.quavonex.common.ui.download.downloaded.player;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.easefun.polyvsdk.PolyvBitRate;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedViewModel;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.player.PVPlayerFragment;

public class PVVideoPlayerFragment extends PVPlayerFragment {

    private CourseDownloadedViewModel activityViewModel;
    private AliyunDownloadMediaInfo mediaInfo;

    public static PVVideoPlayerFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        PVVideoPlayerFragment fragment = new PVVideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags are inherited from PVPlayerFragment and are set right after super.onCreate,
        // before the view is created.
        autoContinue = true;
        disableBitrate = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        // The marquee text is the string saved under "ID" in SPUtils, or empty if there is none.
        setMarqueeView(SPUtils.getString("ID", ""));
    }


    private void bindViewModel() {
        // Scoping to getActivity() returns the same instance that the host and the other player
        // fragment use.
        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDownloadedViewModel.class);
        activityViewModel.getMediaInfo().observe(getViewLifecycleOwner(), mediaInfo -> {
            this.mediaInfo = mediaInfo;
            GlideManager.showCourseCover(getContext(), this.mediaInfo.getCoverUrl(), binding.ivCover);
        });
        activityViewModel.getPlayAction().observe(getViewLifecycleOwner(), integer -> {
            // A play request of 1 that arrives before any media info is ignored. Any other value
            // pauses this player, for example a 0 meant for the local player.
            if (integer == 1) {
                if (mediaInfo != null) {
                    binding.rel.setVisibility(View.INVISIBLE);
                    play(mediaInfo.getVid(), PolyvBitRate.ziDong.getNum(), true, false);
                }
            } else {
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                }
            }
        });
        activityViewModel.getResumeAction().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1) {
                binding.videoView.start();
            }
        });
        activityViewModel.getResetAction().observe(getViewLifecycleOwner(), integer -> {
            // Releases the player and makes the rel cover layer visible again, undoing the
            // INVISIBLE set when play started.
            if (integer == 1) {
                binding.videoView.release();
                binding.rel.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBack(int type) {
        activityViewModel.back();
    }

    @Override
    public void onPlayStateChange(int playState) {
        activityViewModel.setPlayState(playState);
    }

    @Override
    public void onPlayClick() {
        activityViewModel.playDefault();
    }

    @Override
    public void onShareClick() {

    }
}
