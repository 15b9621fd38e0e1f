/*
 * Tracks video downloads from two back ends, the Aliyun download manager and PVDownloadManager for
 * Polyv, and merges them into one list of unfinished videos plus a list of finished downloads
 * grouped by course. init() must run before the other calls. It opens the per-user database, seeds
 * downloadingVideoList from both back ends and attaches the listeners. Every download event then
 * passes through updateDownloadingVideo, which appends, refreshes or removes an entry and reports
 * its position to the registered list listeners. Polyv records are converted to
 * AliyunDownloadMediaInfo with isPolyv set, so that deleteMedia and deleteDownloadingVideo can
 * route each item back to its own back end. reset() detaches the listeners, stops transfers,
 * closes the database and empties the unfinished list.
 */
package com.quavonex.common.ui.download;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo.Status;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.aliyun.private_service.PrivateService;
import com.blankj.utilcode.util.FileUtils;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.quavonex.common.app.App;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.TestNetwork;
import com.quavonex.common.network.model.VideoPlayParamResult;
import com.quavonex.common.ui.download.downloaded.DownloadedCourse;
import com.quavonex.common.ui.download.downloading.DownloadingVideo;
import com.quavonex.common.bean.CourseVideoParams;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.player.PVDownloadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A process-wide singleton whose lists and listeners are plain fields shared by every caller of
 * getInstance().
 */
public class DownloadManager {

    /**
     * Declared volatile so the double-checked lock in getInstance() never hands out a partly built
     * instance.
     */
    private static volatile DownloadManager mInstance;
    /**
     * Stays null until init() runs; prepareDownload, startDownload, stopDownload and deleteMedia
     * dereference it directly.
     */
    private AliyunDownloadManager aliyunDownloadManager;
    /**
     * Filled by init() from getDownloadDir(); createDownloadDir() creates this path, so it must
     * run after init().
     */
    private String downloadDir;
    /**
     * Gates uploadLog(); nothing in this class changes it from true.
     */
    private boolean uploadLog = true;

    /**
     * Checks once without the lock for speed, then again inside it so two racing threads cannot
     * each construct an instance.
     */
    public static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    private DownloadedCourseUpdateListener downloadedCourseUpdateListener;
    private DownloadListener downloadListener;
    /**
     * Finished downloads grouped by course id; getCourseList() rebuilds it and
     * onDownloadCompletion appends to it.
     */
    private List<DownloadedCourse> courseList = new ArrayList<>();
    /**
     * One entry per unfinished download from either back end, looked up by vid; the positions
     * passed to list listeners are indexes into this list.
     */
    private List<DownloadingVideo> downloadingVideoList = new ArrayList<>();
    private List<DownloadingVideoListUpdateListener> downloadingUpdateListenerList = new ArrayList<>();
    /**
     * Receives Polyv state changes and converts each one to the Aliyun media type, so both back
     * ends share the same update path.
     */
    private PVDownloadManager.DownloadListener polyvDownloadListener = (info, state) -> {
        if (info == null) {
            return;
        }
        AliyunDownloadMediaInfo mediaInfo = convertMediaInfo(info);
        mediaInfo.setStatus(convertStatus(state));
        // Completion is recorded in courseList before updateDownloadingVideo removes the entry
        // from the unfinished list.
        if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            onDownloadCompletion(mediaInfo);
        }
        updateDownloadingVideo(mediaInfo);
    };

    private DownloadManager() {
    }

    /**
     * Maps a Polyv numeric state to Status: 1 Prepare, 2 Wait, 3 and -3 Start, 4 Stop, 5 Complete,
     * 6 Error; any other value, including 0, becomes Idle. init() and getCourseList() test the raw
     * value 5 directly, which matches Complete here.
     */
    private Status convertStatus(int state) {
        if (state == 1) {
            return Status.Prepare;
        } else if (state == 2) {
            return Status.Wait;
        } else if (state == 3 || state == -3) {
            return Status.Start;
        } else if (state == 4) {
            return Status.Stop;
        } else if (state == 5) {
            return Status.Complete;
        } else if (state == 6) {
            return Status.Error;
        }
        return Status.Idle;
    }

    /**
     * Chapter id and section id both take the Polyv node id, and name and chapter name both take
     * the node name.
     */
    public AliyunDownloadMediaInfo convertMediaInfo(PolyvDownloadInfo info) {
        AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
        mediaInfo.setVid(info.getVid());
        mediaInfo.setCoverUrl(info.getCover());
        mediaInfo.setName(info.getNodeName());
        mediaInfo.setTitle(info.getTitle());
        mediaInfo.polyvDuration = info.getDuration();
        mediaInfo.isPolyv = true;
        mediaInfo.setCourseId(info.getCourseId());
        mediaInfo.setCourseName(info.getCourseName());
        mediaInfo.setCourseCover(info.getCourseCover());
        mediaInfo.setChapterId(info.getNodeId());
        mediaInfo.setChapterName(info.getNodeName());
        mediaInfo.setSectionId(info.getNodeId());
        // Progress is getPercent() scaled to a 0–100 value over getTotal(); for example, 512 of
        // 1024 gives 51200 / 1024 = 50. The 100L makes the multiplication long, and a total of
        // zero or less leaves progress at 0 instead of dividing by zero.
        int progress = 0;
        if (info.getTotal() > 0) {
            progress = (int) (info.getPercent() * 100L / info.getTotal());
        }
        mediaInfo.setProgress(progress);
        mediaInfo.setSize(info.getTotal());
        return mediaInfo;
    }

    /**
     * TextUtils.equals treats two null vids as equal, so an entry with no vid matches a record
     * with no vid.
     */
    private boolean containsPolyvInfo(PolyvDownloadInfo info) {
        for (DownloadingVideo video : downloadingVideoList) {
            if (TextUtils.equals(video.getMedia().getVid(), info.getVid())) {
                return true;
            }
        }
        return false;
    }

    public void init() {
        // The stored user id, or "default" when none is stored, scopes the Polyv manager, the
        // database and the download directory alike.
        String userId = SPUtils.getString("ID", "default");
        PVDownloadManager.getInstance().init(App.getInstance(), userId);
        PVDownloadManager.getInstance().setDownloadingListener(polyvDownloadListener);
        downloadDir = getDownloadDir();
        DatabaseManager.getInstance().createDataBase(App.getInstance(), userId);
        List<AliyunDownloadMediaInfo> infoList = DatabaseManager.getInstance().selectAll();
        for (AliyunDownloadMediaInfo info : infoList) {
            // Records left in Start are rewritten to Stop in the database, so after a restart they
            // appear stopped until the user starts them again.
            if (info.getStatus() == Status.Start) {
                info.setStatus(Status.Stop);
                DatabaseManager.getInstance().update(info);
            }
            // Complete and Delete records are skipped here; finished items are served by
            // getCourseList() instead.
            if (info.getStatus() != Status.Complete && info.getStatus() != Status.Delete) {
                DownloadingVideo video = new DownloadingVideo();
                video.setMedia(info);
                downloadingVideoList.add(video);
            }
        }
        List<PolyvDownloadInfo> downloadInfoList = PVDownloadManager.getInstance().getDownloadList();
        for (PolyvDownloadInfo info : downloadInfoList) {
            // State 5 means Complete in convertStatus, so only unfinished Polyv downloads join the
            // list.
            if (info.getDownloadState() != 5) {
                DownloadingVideo video = new DownloadingVideo();
                AliyunDownloadMediaInfo mediaInfo = convertMediaInfo(info);
                mediaInfo.setStatus(convertStatus(info.getDownloadState()));
                video.setMedia(mediaInfo);
                downloadingVideoList.add(video);
            }
        }

        aliyunDownloadManager = AliyunDownloadManager.getInstance(App.getInstance());
        aliyunDownloadManager.setDownloadDir(downloadDir);
        // Limits the Aliyun manager to one download at a time.
        aliyunDownloadManager.setMaxNum(1);
        aliyunDownloadManager.setEncryptFilePath(App.getInstance().getExternalFilesDirs(null)[0].getPath() + "/aliyun/encryptedApp.dat");
        // PrivateService is given the encrypt file path only after it has been set on the manager
        // on the line above.
        PrivateService.initService(App.getInstance(), aliyunDownloadManager.getEncryptFilePath());
        AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {

            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
                Log.d("ccc", "DownloadManager.onPrepared: === ");
                // After sortByQuality the last element is the highest-ranked quality present. For
                // example, LD, HD and SD come back as LD, SD, HD, so HD is downloaded.
                List<AliyunDownloadMediaInfo> infoList = sortByQuality(infos);
                AliyunDownloadMediaInfo info = infoList.get(infoList.size() - 1);
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                aliyunDownloadManager.startDownload(info);
                updateDownloadingVideo(info);
            }


            @Override
            public void onAdd(AliyunDownloadMediaInfo info) {
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onStart(AliyunDownloadMediaInfo info) {
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo info, int i) {
                Log.d("ccc", "DownloadManager.onProgress: ======= ");
                if (downloadListener != null) {
                    Log.d("ccc", "DownloadManager.onProgress: ----- ");
                    downloadListener.onDownload(info, i);
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo info) {
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo info) {
                Log.d("ccc", "DownloadManager.onCompletion: ===== " + info.getStatus());
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                onDownloadCompletion(info);
                updateDownloadingVideo(info);
            }

            @Override
            public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String request) {
                Log.e("ccc", "DownloadManager.onError: code = " + code);
                Log.e("ccc", "DownloadManager.onError: msg = " + msg);
                // The toast is shown only for ERROR_UNKNOWN_ERROR with the message "memory_less";
                // the listener update and uploadLog still run for every error.
                if (code == ErrorCode.ERROR_UNKNOWN_ERROR && TextUtils.equals(msg, "memory_less")) {
                    ToastUtil.showToast("下载失败，内存空间不足");
                }
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
                uploadLog(code, msg);
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {
                if (downloadListener != null) {
                    downloadListener.onDownload(outMediaInfo, outMediaInfo.getProgress());
                }
                updateDownloadingVideo(outMediaInfo);
            }


            @Override
            public void onFileProgress(AliyunDownloadMediaInfo outMediaInfo) {
                if (downloadListener != null) {
                    downloadListener.onDownload(outMediaInfo, outMediaInfo.getProgress());
                }
                updateDownloadingVideo(outMediaInfo);
            }

            // Delete events are ignored; entries leave the list through deleteDownloadingVideo or
            // through a Complete update.
            @Override
            public void onDelete(AliyunDownloadMediaInfo info) {
            }

            @Override
            public void onDeleteAll() {
            }

        };
        aliyunDownloadManager.setDownloadInfoListener(downloadInfoListener);
    }

    /**
     * Sends the error as one string built without a separator, for example "code:
     * ERROR_UNKNOWN_ERRORmsg: memory_less", on an IO thread and ignores the result. A null code
     * throws on name() and is caught and printed.
     */
    private void uploadLog(ErrorCode code, String msg) {
        if (!uploadLog) {
            return;
        }
        try {
            String info = "code: " + code.name() + "msg: " + msg;
            TestNetwork.getInstance().getBaseApi().uploadInfo(info)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResultObserver<Object>() {
                        @Override
                        public void onFail(String msg) {

                        }

                        @Override
                        public void onSuccess(Object data) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the variants in a fixed quality ranking: SQ, HQ, FD, LD, SD, HD, 2K, 4K, OD. An
     * empty input is returned as it is.
     */
    private List<AliyunDownloadMediaInfo> sortByQuality(List<AliyunDownloadMediaInfo> infos) {
        if (infos.size() <= 0) {
            return infos;
        }
        AliyunDownloadMediaInfo sq = null;
        AliyunDownloadMediaInfo hq = null;
        AliyunDownloadMediaInfo fd = null;
        AliyunDownloadMediaInfo ld = null;
        AliyunDownloadMediaInfo sd = null;
        AliyunDownloadMediaInfo hd = null;
        AliyunDownloadMediaInfo k2 = null;
        AliyunDownloadMediaInfo k4 = null;
        AliyunDownloadMediaInfo od = null;
        // A later variant with the same quality replaces an earlier one, and qualities outside the
        // nine known labels are dropped from the result.
        for (AliyunDownloadMediaInfo item : infos) {
            if ("FD".equals(item.getQuality())) {
                fd = item;
                continue;
            } else if ("LD".equals(item.getQuality())) {
                ld = item;
                continue;
            } else if ("SD".equals(item.getQuality())) {
                sd = item;
                continue;
            } else if ("HD".equals(item.getQuality())) {
                hd = item;
                continue;
            } else if ("2K".equals(item.getQuality())) {
                k2 = item;
                continue;
            } else if ("4K".equals(item.getQuality())) {
                k4 = item;
                continue;
            } else if ("OD".equals(item.getQuality())) {
                od = item;
                continue;
            } else if ("SQ".equals(item.getQuality())) {
                sq = item;
                continue;
            } else if ("HQ".equals(item.getQuality())) {
                hq = item;
                continue;
            }
        }
        // Insertion order defines the ranking; onPrepared relies on the best candidate being last.
        List<AliyunDownloadMediaInfo> infoList = new LinkedList<>();
        if (sq != null) {
            infoList.add(sq);
        }
        if (hq != null)
            infoList.add(hq);
        if (fd != null)
            infoList.add(fd);
        if (ld != null)
            infoList.add(ld);
        if (sd != null)
            infoList.add(sd);
        if (hd != null)
            infoList.add(hd);
        if (k2 != null)
            infoList.add(k2);
        if (k4 != null)
            infoList.add(k4);
        if (od != null)
            infoList.add(od);
        return infoList;
    }

    /**
     * On Android Q and above the path is inside the app's own external Movies directory; on older
     * versions it is under the shared external storage root, in a folder named after the package.
     * Both paths end in "/<userId>/video/".
     */
    private String getDownloadDir() {
        String userId = SPUtils.getString("ID", "default");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/" + userId + "/video/";
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + App.getInstance().getPackageName() + "/" + userId + "/video/";
        }
    }

    /**
     * Reads the database again on each call; nothing is cached.
     */
    public List<AliyunDownloadMediaInfo> selectAll() {
        return DatabaseManager.getInstance().selectAll();
    }

    /**
     * The Polyv and Aliyun listeners are detached before the reset, so events raised during
     * teardown don't touch the list that is cleared at the end.
     */
    public void reset() {
        // The Polyv listener is removed first, so Polyv events raised by the reset and stopAll()
        // calls that follow no longer reach updateDownloadingVideo.
        PVDownloadManager.getInstance().removeDownloadingListener();
        PVDownloadManager.getInstance().reset(App.getInstance());
        stopAll();
        if (aliyunDownloadManager != null) {
            aliyunDownloadManager.setDownloadInfoListener(null);
            // Loops over a copy, so stopping downloads does not depend on the manager's own list
            // staying unchanged during the loop.
            for (AliyunDownloadMediaInfo info : new ArrayList<>(aliyunDownloadManager.getDownloadingList())) {
                aliyunDownloadManager.stopDownload(info, false);
            }
        }
        // After closing, database reads such as selectAll() and getCourseList() need init() to run
        // again.
        DatabaseManager.getInstance().close();
        // courseList is left as it is here; the next getCourseList() call rebuilds it.
        downloadingVideoList.clear();
    }

    public void createDownloadDir() {
        if (!FileUtils.isFileExists(downloadDir)) {
            FileUtils.createOrExistsDir(downloadDir);
        }
    }

    /**
     * The completed item is added to courseList only while a course listener is registered;
     * otherwise courseList picks it up only when getCourseList() rebuilds from both back ends.
     */
    private void onDownloadCompletion(AliyunDownloadMediaInfo info) {
        if (downloadedCourseUpdateListener != null) {
            addDownloadedCourse(info);
            downloadedCourseUpdateListener.onUpdate();
        }
    }

    /**
     * Finds the entry by vid. An unknown vid is appended and announced at its new position,
     * whatever its status. A known vid is either removed when Complete or updated in place and
     * announced at its current index.
     */
    private void updateDownloadingVideo(AliyunDownloadMediaInfo info) {
        DownloadingVideo video = getVideo(info.getVid());
        if (video == null) {
            DownloadingVideo downloadingVideo = new DownloadingVideo();
            downloadingVideo.setMedia(info);
            downloadingVideoList.add(downloadingVideo);
            for (DownloadingVideoListUpdateListener listener : downloadingUpdateListenerList) {
                // The entry was just appended, so this index is the last position in the list.
                listener.onUpdate(downloadingVideoList.indexOf(downloadingVideo));
            }
        } else {
            if (info.getStatus() == Status.Complete) {
                removeDownloadingVideo(video);
            } else {
                video.setMedia(info);
                for (DownloadingVideoListUpdateListener listener : downloadingUpdateListenerList) {
                    listener.onUpdate(downloadingVideoList.indexOf(video));
                }
            }
        }
    }

    /**
     * Returns the first entry whose vid matches, or null when there is none.
     */
    private DownloadingVideo getVideo(String vid) {
        for (DownloadingVideo video : downloadingVideoList) {
            if (TextUtils.equals(vid, video.getMedia().getVid())) {
                return video;
            }
        }
        return null;
    }

    /**
     * Deletes through the back end that owns the item, chosen by isPolyv, then drops the entry and
     * notifies the list listeners.
     */
    public void deleteDownloadingVideo(DownloadingVideo video) {
        if (video.getMedia().isPolyv) {
            PVDownloadManager.getInstance().delete(video.getMedia().getVid());
        } else {
            deleteMedia(video.getMedia());
        }
        removeDownloadingVideo(video);
    }

    private void removeDownloadingVideo(DownloadingVideo video) {
        // The index is read before removal so listeners receive the position the entry held; it is
        // -1 if the entry was not in the list.
        int index = downloadingVideoList.indexOf(video);
        downloadingVideoList.remove(video);
        for (DownloadingVideoListUpdateListener listener : downloadingUpdateListenerList) {
            listener.remove(index);
        }
    }

    /**
     * Routes deletion by isPolyv: Polyv items are deleted by vid, and all other items go to the
     * Aliyun manager's deleteFile.
     */
    public void deleteMedia(AliyunDownloadMediaInfo media) {
        if (media.isPolyv) {
            PVDownloadManager.getInstance().delete(media.getVid());
        } else {
            aliyunDownloadManager.deleteFile(media);
        }
    }

    /**
     * Linear search over the current courseList, which is filled only by getCourseList() or
     * onDownloadCompletion; returns null when no course matches.
     */
    public DownloadedCourse getCourse(int courseId) {
        for (DownloadedCourse course : courseList) {
            if (course.getId() == courseId) {
                return course;
            }
        }
        return null;
    }

    /**
     * Clears and rebuilds courseList from completed database records and from Polyv downloads in
     * state 5, then returns the same list object.
     */
    public List<DownloadedCourse> getCourseList() {
        courseList.clear();
        List<AliyunDownloadMediaInfo> infoList = DatabaseManager.getInstance().selectAll();
        for (AliyunDownloadMediaInfo info : infoList) {
            if (info.getStatus() == Status.Complete) {
                addDownloadedCourse(info);
            }
        }
        List<PolyvDownloadInfo> downloadInfoList = PVDownloadManager.getInstance().getDownloadList();
        for (PolyvDownloadInfo info : downloadInfoList) {
            if (info.getDownloadState() == 5) {
                AliyunDownloadMediaInfo mediaInfo = convertMediaInfo(info);
                mediaInfo.setStatus(convertStatus(info.getDownloadState()));
                addDownloadedCourse(mediaInfo);
            }
        }
        return courseList;
    }

    /**
     * The first item seen for a course id supplies that course's cover and title; later items are
     * only appended to it.
     */
    private void addDownloadedCourse(AliyunDownloadMediaInfo info) {
        DownloadedCourse course = getCourse(info.getCourseId());
        if (course == null) {
            course = new DownloadedCourse();
            course.setId(info.getCourseId());
            course.setCover(info.getCourseCover());
            course.setTitle(info.getCourseName());
            course.addInfo(info);
            courseList.add(course);
        } else {
            course.addInfo(info);
        }
    }

    /**
     * Returns the live list rather than a copy, so changing it shifts the indexes that listeners
     * receive.
     */
    public List<DownloadingVideo> getDownloadingVideoList() {
        return downloadingVideoList;
    }

    /**
     * The Aliyun manager reports back through onPrepared, which picks a quality and starts the
     * download.
     */
    public void prepareDownload(VidSts vidSts) {
        aliyunDownloadManager.prepareDownload(vidSts);
    }

    /**
     * If the Aliyun manager has no VidSts yet, credentials are fetched first and the download
     * starts once they arrive; after that the stored VidSts is reused for later starts.
     */
    public void startDownload(AliyunDownloadMediaInfo info) {
        Log.d("ccc", "DownloadManager.stopDownload: vidsts = " + aliyunDownloadManager.getmVidSts());
        if (aliyunDownloadManager.getmVidSts() == null) {
            getVidSts(info);
        } else {
            aliyunDownloadManager.startDownload(info);
        }
    }

    /**
     * Starts every entry whose vid matches, not only the first one.
     */
    public void startDownload(String vid) {
        for (DownloadingVideo video : downloadingVideoList) {
            if (TextUtils.equals(vid, video.getMedia().getVid())) {
                startDownload(video.getMedia());
            }
        }
    }

    public void stopDownload(AliyunDownloadMediaInfo info) {
        aliyunDownloadManager.stopDownload(info, false);
    }

    /**
     * Requests play parameters on an IO thread and handles the reply on the main thread. A null
     * result shows a toast and a failure is ignored; in both cases no download starts.
     */
    private void getVidSts(AliyunDownloadMediaInfo info) {
        BaseNetwork.getInstance().getBaseApi().getVideoPlayParams(info.getVid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VideoPlayParamResult>() {
                    @Override
                    public void onSuccess(VideoPlayParamResult data) {
                        if (data == null || data.getResult() == null) {
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        CourseVideoParams result = data.getResult();
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(result.getVid());
                        // Only the region comes from the global player config; the vid and the STS
                        // key, secret and token come from the server reply.
                        vidSts.setRegion(GlobalPlayerConfig.mRegion);
                        vidSts.setAccessKeyId(result.getAccessKeyId());
                        vidSts.setAccessKeySecret(result.getAccessKeySecret());
                        vidSts.setSecurityToken(result.getSecurityToken());
                        aliyunDownloadManager.setmVidSts(vidSts);
                        aliyunDownloadManager.startDownload(info);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Searches only the Aliyun manager's downloading list, so a vid known only to Polyv is not
     * stopped here.
     */
    public void stopDownload(String vid) {
        List<AliyunDownloadMediaInfo> infoList = aliyunDownloadManager.getDownloadingList();
        for (AliyunDownloadMediaInfo info : infoList) {
            if (TextUtils.equals(info.getVid(), vid)) {
                aliyunDownloadManager.stopDownload(info, false);
            }
        }
    }

    /**
     * startAll and stopAll act only on the Polyv manager.
     */
    public void startAll() {
        PVDownloadManager.getInstance().startAll(App.getInstance());
    }

    public void stopAll() {
        PVDownloadManager.getInstance().stopAll();
    }


    /**
     * Holds a single listener; setting a new one replaces the previous one.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void removeDownloadListener() {
        downloadListener = null;
    }

    /**
     * Also decides whether onDownloadCompletion adds finished items to courseList.
     */
    public void setDownloadedCourseUpdateListener(DownloadedCourseUpdateListener l) {
        downloadedCourseUpdateListener = l;
    }

    public void removeDownloadedCourseUpdateListener() {
        downloadedCourseUpdateListener = null;
    }

    /**
     * Backed by a list that allows duplicates, so a listener added twice receives each
     * notification twice.
     */
    public void addDownloadingVideoListUpdateListener(DownloadingVideoListUpdateListener l) {
        downloadingUpdateListenerList.add(l);
    }

    public void removeDownloadingVideoListUpdateListener(DownloadingVideoListUpdateListener l) {
        downloadingUpdateListenerList.remove(l);
    }


    /**
     * Called for every Aliyun event apart from delete, with the current media info and progress.
     */
    public interface DownloadListener {
        void onDownload(AliyunDownloadMediaInfo info, int progress);
    }

    /**
     * Called after a completed download has been added to courseList.
     */
    public interface DownloadedCourseUpdateListener {
        void onUpdate();
    }

    /**
     * onUpdate gives the index of an entry that was added or changed; remove gives the index the
     * entry held before it was removed.
     */
    public interface DownloadingVideoListUpdateListener {
        void onUpdate(int position);

        void remove(int position);
    }
}
