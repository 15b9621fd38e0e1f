/*
 * Base fragment for a course's section list inside the player screen. It reads the course id from
 * its arguments, then after the activity is created shares the activity-scoped
 * PlayerActivityViewModel: it copies watch count, name, cover and play state into fields, calls
 * loadParams when the default-play signal fires, and handles upload-progress events. Playback
 * calls go to PlayerControllerViewModel, which is assigned only in bindViewModel, so play, pause,
 * stop, resume and setCover work only after onActivityCreated. The download listener registered by
 * initDownload is removed in onDestroy.
 */
package com.quavonex.common.ui.player.catalog;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.VidSts;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.player.PlayerActivityViewModel;
import com.quavonex.common.ui.player.PlayerControllerViewModel;

import io.reactivex.schedulers.Schedulers;

public abstract class BaseCatalogFragment extends BaseFragment {
    public static final int CATALOG_TYPE_SECTION = 3;

    protected PlayerActivityViewModel playerActivityViewModel;
    private PlayerControllerViewModel playerController;
    private DownloadManager downloadManager;

    protected int courseId;
    /**
     * Sent with every progress upload; subclasses may change it before uploading.
     */
    protected int videoType = 1;
    protected String courseName;
    protected int playState;
    protected int watchCount;
    protected String courseCover;

    /**
     * 上报进度的小节id
     */
    protected int uploadSectionId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Assigned before super.onViewCreated runs; with no arguments, courseId stays 0 and is
            // still used in uploads.
            courseId = getArguments().getInt("course_id");
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound here rather than in onCreateView because the observers need both the activity and
        // the view lifecycle owner.
        bindViewModel();
    }

    private void bindViewModel() {
        playerActivityViewModel = new ViewModelProvider(requireActivity()).get(PlayerActivityViewModel.class);

        // Every emission reloads the play parameters, and observers tied to the view lifecycle are
        // dropped when the view is destroyed.
        playerActivityViewModel.getPlayDefaultAction().observe(getViewLifecycleOwner(), v -> loadParams());
        playerActivityViewModel.getWatchCount().observe(getViewLifecycleOwner(), integer -> {
            watchCount = integer;
        });
        playerActivityViewModel.getCourseName().observe(getViewLifecycleOwner(), courseName -> {
            this.courseName = courseName;
        });
        playerActivityViewModel.getCourseCover().observe(getViewLifecycleOwner(), courseCover -> {
            this.courseCover = courseCover;
        });
        playerActivityViewModel.getPlayState().observe(getViewLifecycleOwner(), integer -> {
            playState = integer;
        });
        playerActivityViewModel.getUploadProgress().observe(getViewLifecycleOwner(), pair -> {
            // The pair holds the progress and a finish flag. A progress of zero or less skips the
            // network: for example, (0.0, true) calls progressUploaded and then finishes. (35.5,
            // false) instead posts 35.5 and keeps the page open.
            if (pair.first <= 0) {
                progressUploaded();
                if (pair.second) {
                    finish();
                }
                return;
            }
            uploadProgress(pair.first, pair.second);
        });

        // Taken from the same activity scope, so it is the controller instance shared with the
        // player.
        playerController = new ViewModelProvider(requireActivity()).get(PlayerControllerViewModel.class);
    }

    protected void setCover(String cover) {
        playerController.setCover(cover);
    }

    protected void stop() {
        playerController.stop();
    }

    protected void pause() {
        playerController.pause();
    }

    protected void play(Pair<VidSts, Double> data) {
        // Passes the two parts of the pair as the controller's two play arguments.
        playerController.play(data.first, data.second);
    }

    protected void resume() {
        playerController.resume();
    }

    /**
     * 播放默认小节：加载它的播放参数。
     */
    protected abstract void loadParams();

    /**
     * 选中这个小节（播放完成后选中下一节）。
     */
    protected void selectSection(int sectionId) {
    }

    protected void progressUploaded() {
    }

    protected void uploadProgress() {
        // Makes no request itself; it only asks the activity view model with an argument of 0.
        playerActivityViewModel.getProgress(0);
    }

    private void uploadProgress(double progress, boolean finish) {
        // Posts courseId, uploadSectionId, the progress and videoType, subscribing on the IO
        // scheduler.
        BaseNetwork
                .getInstance()
                .getBaseApi()
                .uploadProgress(courseId, uploadSectionId, progress, videoType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressUploaded();
                        //上报成功以后再执行关闭页面
                        if (finish) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed upload is handled the same way as a successful one, so a page
                        // that asked to close still closes.
                        progressUploaded();
                        if (finish) {
                            finish();
                        }
                    }
                });
    }

    protected void initDownload() {
        downloadManager = DownloadManager.getInstance();
        // Each download update gives the media info and its section id to updateNode, which
        // subclasses override to refresh that row.
        downloadManager.setDownloadListener(this::updateNode);
    }

    protected void updateNode(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int sectionId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initDownload never ran; clearing it also stops a second removal.
        if (downloadManager != null) {
            downloadManager.removeDownloadListener();
            downloadManager = null;
        }
    }

}
