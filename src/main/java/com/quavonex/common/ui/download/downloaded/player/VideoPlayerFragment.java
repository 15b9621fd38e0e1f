/*
 * Plays a downloaded course's local file with the player view in its binding, driven by the
 * activity-scoped CourseDownloadedViewModel. It reacts only to play, resume and reset values of 0
 * and pauses on any other play value, so it can sit beside a player that takes 1. Media info from
 * the view model supplies the cover and the file path, and the tvPlay button starts playback
 * directly. Fragment lifecycle calls and key presses are forwarded to the player view, and the
 * marquee scrolls once a video is prepared.
 */
package com.quavonex.common.ui.download.downloaded.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.UrlSource;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.databinding.VideoPlayerFragmentBinding;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedViewModel;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;

public class VideoPlayerFragment extends BaseFragment implements IPlayerFragment {

    private VideoPlayerFragmentBinding binding;
    private CourseDownloadedViewModel activityViewModel;
    private int sectionId;
    private AliyunDownloadMediaInfo mediaInfo;

    public static VideoPlayerFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoPlayerFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMarqueeView();
        // The state listener registered here reads activityViewModel only when it fires, and
        // bindViewModel assigns that field on the next line.
        initVideoPlay();
        bindViewModel();
        setListener();
    }

    private void initMarqueeView() {
        binding.marqueeView.setFocusable(true);
        binding.marqueeView.requestFocus();
        // Shows the string saved under "ID" in SPUtils, or empty if there is none.
        binding.marqueeView.setText(SPUtils.getString("ID", ""));
    }

    private void initVideoPlay() {
        binding.videoView.setOnBackClickListener(() -> finish());
        binding.videoView.setOnErrorListener(info -> {
            // For these server, network and loading-timeout codes the error tip is hidden, while
            // any other code leaves it shown.
            if (info.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED ||
                    info.getCode() == ErrorCode.ERROR_SERVER_VOD_UNKNOWN ||
                    info.getCode() == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT ||
                    info.getCode() == ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT ||
                    info.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
                binding.videoView.hideErrorTipView();
            }
        });
        binding.videoView.setOnPreparedListener(this::onPrepared);
        binding.videoView.setOnPlayStateChangeListener(
                i -> activityViewModel.setPlayState(i));
        binding.videoView.setOnCompletionListener(() -> {
            // 显示重播
            binding.videoView.showReplay();
        });
    }

    private void bindViewModel() {
        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDownloadedViewModel.class);
        activityViewModel.getMediaInfo().observe(getViewLifecycleOwner(), mediaInfo -> {
            this.mediaInfo = mediaInfo;
            GlideManager.showCourseCover(getContext(), this.mediaInfo.getCoverUrl(), binding.ivCover);
        });
        activityViewModel.getPlayAction().observe(getViewLifecycleOwner(), integer -> {
            // A 0 request needs media info. The player is paused first so the new source replaces
            // any current playback.
            if (integer == 0) {
                if (mediaInfo == null)
                    return;
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                }
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(mediaInfo.getSavePath());
                // A null save path ends the request after the pause, leaving the rel overlay
                // visible.
                if (mediaInfo.getSavePath() == null)
                    return;
                binding.videoView.setLocalSource(urlSource);
                // The overlay is removed only once a source has been set.
                binding.rel.setVisibility(View.GONE);
            } else {
                // Any non-zero value, such as a 1 meant for the other player, only pauses this
                // one.
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                }
            }
        });
        activityViewModel.getResumeAction().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 0) {
                binding.videoView.onResume();
            }
        });
        activityViewModel.getResetAction().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 0) {
                // Both reset and realStop run before the overlay is shown again.
                binding.videoView.reset();
                binding.videoView.realStop();
                binding.rel.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setListener() {
        // Share stays hidden but keeps its space. Both back controls post to the view model rather
        // than closing the fragment themselves.
        binding.ivShare.setVisibility(View.INVISIBLE);
        binding.ivBack.setOnClickListener(view -> activityViewModel.back());
        binding.arrowBack.setOnClickListener(view -> activityViewModel.back());
        // Sets the local file as the source directly, not through the view model, and shows a
        // toast if no media info has arrived yet.
        binding.tvPlay.setOnClickListener(view -> {
            if (mediaInfo == null) {
                ToastUtil.showShort("暂无课程");
                return;
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mediaInfo.getSavePath());
            binding.videoView.setLocalSource(urlSource);
            binding.rel.setVisibility(View.GONE);
        });
    }

    /**
     * Scrolling starts only once the player reports that it is prepared.
     */
    private void onPrepared() {
        binding.marqueeView.startScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded to the player view to keep it in step with the fragment's lifecycle.
        binding.videoView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.videoView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoView.onDestroy();
        // Scrolling is stopped after the player view is destroyed.
        binding.marqueeView.stopScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the player view's result, telling the host whether the key was consumed.
        return binding.videoView.onKeyDown(keyCode, event);
    }
}
