/*
 * Base fragment that plays course video from either a VidSts streaming source or a local path, and
 * connects the player view to three view models. Its own VideoPlayerViewModel fetches play
 * credentials and share links. The activity-scoped PlayerControllerViewModel sends play, pause,
 * stop and resume commands in, and PlayerActivityViewModel receives play state and watched
 * position out. A start offset or an error position is applied once the first frame starts. A
 * network watchdog restarts the current source after a reconnect. Subclasses supply the course
 * type, the play action and whether the view count is shown.
 */
package com.quavonex.common.ui.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.R;
import com.quavonex.common.databinding.VideoPlayerFragmentBinding;
import com.quavonex.common.bean.CourseVideoParams;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.ui.SharePosterDialogFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.player.IPlayerFragment;

public abstract class VideoPlayerFragment extends BaseFragment implements IPlayerFragment {
  private VideoPlayerFragmentBinding binding;
  /**
   * Activity-scoped and assigned near the end of bindViewModel; player listeners and observers set
   * up earlier read it only when they fire.
   */
  protected PlayerActivityViewModel playerActivityViewModel;

  private VideoPlayerViewModel mViewModel;
  protected PlayerControllerViewModel playerController;
  /**
   * Current streaming source: it starts empty, is filled from fetched credentials or replaced by a
   * play command, and is set to null when a local file plays, which the completion, reconnect and
   * retry paths check for.
   */
  private VidSts aliyunVidSts = new VidSts();
  /**
   * Resume offset in seconds that seek() applies on the first frame; 0 means start from the
   * beginning.
   */
  private double videoProgress;
  /**
   * Position in milliseconds recorded before a retry; when positive it takes priority over
   * videoProgress in seek() and is reset to 0 after one use.
   */
  private long errorPosition = 0;

  private NetWatchdog mNetWatchdog;
  /**
   * Set to false by the watchdog on disconnect; it returns to true only when a reconnect finds a
   * non-null source to restart.
   */
  private boolean isConnected = true;// 标记下，当前网络状况
  protected int courseId;
  protected int nodeId = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires an arguments bundle; a missing course_id key yields 0, which share() then sends as
    // is.
    courseId = getArguments().getInt("course_id", 0);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = VideoPlayerFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Click listeners are attached last, so share() cannot run before mViewModel has been created
    // in bindViewModel.
    initMarqueeView();
    initVideoPlay();
    bindViewModel();
    setListener();
  }

  private void initMarqueeView() {
    binding.marqueeView.setFocusable(true);
    binding.marqueeView.requestFocus();
    // The marquee shows the string stored under the "ID" key, or nothing if there is none.
    binding.marqueeView.setText(SPUtils.getString("ID", ""));
  }

  protected void hideMarqueeView() {
    binding.marqueeView.setVisibility(View.INVISIBLE);
  }

  private void initVideoPlay() {
    binding.videoView.setOnBackClickListener(() -> {
      // Converts milliseconds to whole seconds by integer division, so 61500 ms uploads 61.
      playerActivityViewModel.uploadProgress(binding.videoView.getCurrentPosition() / 1000, true);
    });
    binding.videoView.setOnPreparedListener(this::onPrepared);
    // Resume positions are applied here rather than on prepare, so the seek happens once media
    // info is available.
    binding.videoView.setOnFirstFrameStartListener(this::seek);
    binding.videoView.setOnPlayStateChangeListener(playState -> {
      playerActivityViewModel.setPlayState(playState);
    });
    binding.videoView.setOnCompletionListener(() -> {
      // While a local file plays, aliyunVidSts is null and the completion event carries an empty
      // vid.
      if (aliyunVidSts != null) {
        EventUtils.postEvent(aliyunVidSts.getVid(), "event_vod_video_play_complete");
      } else {
        EventUtils.postEvent("", "event_vod_video_play_complete");
      }
      binding.videoView.showReplay();
    });
    binding.videoView.setOnTipsViewBackClickListener(this::back);
    binding.videoView.setOnTipClickListener(new TipsView.OnTipClickListener() {
      @Override
      public void onContinuePlay() {

      }

      @Override
      public void onRetryPlay(int code) {
        retryOnError();
      }

      @Override
      public void onExit() {

      }

      @Override
      public void onReplay() {
        // Clears the saved offset so that the replay's first frame starts from zero instead of
        // seeking back.
        videoProgress = 0;
      }

      @Override
      public void onWait() {

      }

      @Override
      public void onStopPlay() {

      }

      @Override
      public void onRefreshSts() {
        retryOnError();
      }
    });

    // Stopped in onDestroy.
    mNetWatchdog = new NetWatchdog(requireContext());
    mNetWatchdog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
      @Override
      public void onReNetConnected(boolean isReconnect) {
        // Acts only on a reconnect that follows a recorded disconnect, which restarts the current
        // source once.
        if (!isConnected) {
          if (null != aliyunVidSts) {
            binding.videoView.setVidSts(aliyunVidSts);
            binding.videoView.start();
            isConnected = true;
          }
        }
      }

      @Override
      public void onNetUnConnected() {
        isConnected = false;
      }
    });
    mNetWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
      @Override
      public void onWifiTo4G() {
      }

      @Override
      public void on4GToWifi() {
      }

      @Override
      public void onNetDisconnected() {
        ToastUtil.showToast("网络断开");
      }
    });
    mNetWatchdog.startWatch();
  }

  private void bindViewModel() {
    mViewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
    // Each non-null link opens the share panel; the copy and poster entries are handled here, and
    // any other clicked view goes to the generic share with the link's title, content, URL and
    // image.
    mViewModel.getShareLink().observe(getViewLifecycleOwner(), shareLink -> {
      if (null != shareLink) {
        ShareUtils.getInstance().showCourseShare(getContext(), view -> {
          if (view.getId() == R.id.tv_copy_link) {
            ClipboardUtils.copyText(shareLink.getLink());
            ToastUtil.showToast("分享链接已复制到剪切板");
          } else if (view.getId() == R.id.tv_share_poster) {
            SharePosterDialogFragment.newInstance(courseId).show(getChildFragmentManager(), "poster");
          } else {
            ShareUtils.getInstance().share(getActivity(), view,
                shareLink.getTitle(), shareLink.getContent(), shareLink.getLink(),
                shareLink.getImageUrl());
          }
        });
      }
    });
    mViewModel.getPlayParam().observe(getViewLifecycleOwner(), result -> {
      // On success the credentials are written into the existing aliyunVidSts object with a fixed
      // region. On a missing result the old source is restarted as it was. A retry comes back
      // through here, and seek() then restores errorPosition on the first frame.
      binding.errorLayout.setVisibility(View.GONE);
      if (result != null && result.getResult() != null) {
        CourseVideoParams param = result.getResult();
        aliyunVidSts.setVid(param.getVid());
        aliyunVidSts.setRegion("cn-shanghai");
        aliyunVidSts.setAccessKeyId(param.getAccessKeyId());
        aliyunVidSts.setAccessKeySecret(param.getAccessKeySecret());
        aliyunVidSts.setSecurityToken(param.getSecurityToken());
        binding.videoView.setVidSts(aliyunVidSts);
        binding.rel.setVisibility(View.GONE);
        binding.videoView.setAutoPlay(true);
        binding.videoView.start();
        return;
      }
      ToastUtil.showShort("数据有误");
      binding.videoView.setVidSts(aliyunVidSts);
      binding.videoView.start();
    });
    // A failed credential load resets and stops the player rather than leaving the old source
    // playing.
    mViewModel.onLoadParamFial.observe(getViewLifecycleOwner(), msg -> {
      binding.videoView.reset();
      binding.videoView.realStop();
      ToastUtil.showShort(msg);
    });
    mViewModel.getMessage().observe(getViewLifecycleOwner(), msg -> {
      ToastUtil.showShort(msg);
    });

    playerController = new ViewModelProvider(requireActivity()).get(PlayerControllerViewModel.class);
    playerController.getNodeId().observe(getViewLifecycleOwner(), nodeId -> {
      this.nodeId = nodeId;
    });
    playerController.getPlayLocalVideo().observe(getViewLifecycleOwner(), pair -> {
      playerActivityViewModel.setPlayType(0);
      playLocalVideo(pair.first, pair.second);
    });
    playerController.getPlayAction().observe(getViewLifecycleOwner(), param -> {
      playerActivityViewModel.setPlayType(0);
      // The second value is the resume offset in seconds, which seek() reads once the first frame
      // starts.
      this.videoProgress = param.second;
      Log.d("ccc", "VideoPlayerFragment.bindViewModel: videoProgress = " + videoProgress);
      // The posted object becomes the current source, so a later credential refresh in the
      // play-param observer changes this same object.
      this.aliyunVidSts = param.first;
      binding.videoView.setVidSts(aliyunVidSts);
      binding.videoView.setAutoPlay(false);
      binding.rel.setVisibility(View.INVISIBLE);
      binding.videoView.setAutoPlay(true);
      binding.videoView.start();
    });
    playerController.getCover().observe(getViewLifecycleOwner(), url -> {
      GlideManager.showCourseCover(getContext(), url, binding.ivCover);
      binding.videoView.setCoverUri(url);
    });
    playerController.getPauseAction().observe(getViewLifecycleOwner(), v -> {
      // Pausing applies only while playing; it shows the overlay but keeps the play button hidden,
      // unlike stop.
      if (binding.videoView.isPlaying()) {
        binding.videoView.pause();
        binding.tvPlay.setVisibility(View.GONE);
        binding.rel.setVisibility(View.VISIBLE);
      }
    });
    playerController.getStopAction().observe(getViewLifecycleOwner(), v -> {
      binding.videoView.reset();
      binding.videoView.realStop();
      binding.tvPlay.setVisibility(View.VISIBLE);
      binding.rel.setVisibility(View.VISIBLE);
    });
    playerController.getResumeAction().observe(getViewLifecycleOwner(), v -> {
      binding.videoView.onResume();
    });

    // Observers registered above receive values only once the view lifecycle is started, after
    // this method has assigned the field.
    playerActivityViewModel = new ViewModelProvider(requireActivity()).get(PlayerActivityViewModel.class);
    playerActivityViewModel.getMarqueeViewState().observe(getViewLifecycleOwner(), b -> {
      Log.d("ccc", "VideoPlayerFragment.bindViewModel: " + b);
      // Once hidden, nothing in this class shows the marquee again.
      if (b) hideMarqueeView();
    });
    playerActivityViewModel.getProgressAction().observe(getViewLifecycleOwner(), index -> {
      // Only index 0 triggers an upload; any other value is ignored.
      if (index == 0) {
        int progress = binding.videoView.getCurrentPosition() / 1000;
        playerActivityViewModel.uploadProgress(progress, false);
      }
    });
    playerActivityViewModel.getCourseData().observe(getViewLifecycleOwner(), data -> {
      GlideManager.showDetailCourseCover(getContext(), data.first, binding.ivCover);
      binding.videoView.setCoverUri(data.first);
      // showViewCount() is false by default, so the count is hidden unless a subclass overrides
      // it.
      if (showViewCount()) {
        binding.tvViewCount.setText(StringUtil.format("%d人已观看此教学视频", data.second));
      } else {
        binding.tvViewCount.setVisibility(View.GONE);
      }
    });
  }

  private void setListener() {
    binding.ivBack.setOnClickListener(v -> back());
    binding.arrowBack.setOnClickListener(v -> back());
    throttleFirstClick(binding.tvPlay, this::play);
    throttleFirstClick(binding.ivShare, this::share);
  }

  protected void share() {
    mViewModel.getShareLink(courseId, getCourseType());
  }

  protected abstract int getCourseType();

  protected abstract void play();

  private void playLocalVideo(String path, double progress) {
    videoProgress = progress;
    // Clearing the streaming source makes the reconnect and retry paths skip, and completion
    // report an empty vid, while a local file plays.
    aliyunVidSts = null;
    binding.rel.setVisibility(View.INVISIBLE);
    UrlSource urlSource = new UrlSource();
    urlSource.setUri(path);
    binding.videoView.setLocalSource(urlSource);
  }

  private void back() {
    Log.d("ccc", "VideoPlayerFragment.back: " + getResources().getConfiguration().orientation);
    // In landscape, back only rotates to portrait; the position is uploaded only when back is
    // pressed in portrait.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      playerActivityViewModel.uploadProgress(binding.videoView.getCurrentPosition() / 1000, true);
    }
  }

  private void retryOnError() {
    // A retry needs a network connection and a known vid. For example, a failure at 95000 ms
    // stores 95000, reloads the credentials, and seek() later jumps back to 95000.
    if (!NetworkUtils.isConnected()) {
      showToast("网络未连接，请先连接网络");
      return;
    }
    if (aliyunVidSts != null && !TextUtils.isEmpty(aliyunVidSts.getVid())) {
      errorPosition = binding.videoView.getCurrentPosition();
      mViewModel.loadPlayParam(aliyunVidSts.getVid());
    }
  }

  private void onPrepared() {
    binding.marqueeView.startScroll();
  }

  private void seek() {
    // Without media info, no seek is attempted, and both positions remain set for a later first
    // frame.
    if (binding.videoView.getMediaInfo() != null) {
      if (errorPosition > 0) {
        binding.videoView.autoSeekTo((int) (errorPosition));
        binding.rel.setVisibility(View.INVISIBLE);
        errorPosition = 0;
      } else {
        Log.d("ccc", "VideoPlayerFragment.seek: videoProgress = " + videoProgress);
        if (videoProgress > 0) {
          // For example, 90.5 seconds shows as 01:30 and seeks to 90500 ms.
          ToastUtil.showToast("您上次观看到视频" + DateUtils.formatElapsedTime((long) videoProgress));
          int progress = (int) (videoProgress * 1000);
          // Offsets below one millisecond truncate to 0 and skip the seek.
          if (progress != 0) {
            binding.videoView.autoSeekTo(progress);
            binding.rel.setVisibility(View.INVISIBLE);
          }
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Forwards the fragment's lifecycle to the player view so that playback follows the screen.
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
    // The watchdog is stopped here so it no longer reports network changes after the fragment is
    // destroyed.
    if (mNetWatchdog != null) {
      mNetWatchdog.stopWatch();
    }
    binding.marqueeView.stopScroll();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Before the view is inflated, every key is reported as handled.
    if (binding == null) return true;

    boolean handler = binding.videoView.onKeyDown(keyCode, event);
    // A back press that the player view consumed also uploads the watched position in seconds.
    if (keyCode == KeyEvent.KEYCODE_BACK && handler && playerActivityViewModel != null) {
      playerActivityViewModel.uploadProgress(binding.videoView.getCurrentPosition() / 1000, true);
    }
    return handler;
  }

  protected boolean showViewCount() {
    return false;
  }
}
