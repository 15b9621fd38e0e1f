/*
 * Keeps one process-wide list of Polyv video download tasks, mirrored in the SDK's download
 * database, and drives the SDK downloader for each task by vid and bitrate. init logs the user in,
 * opens the database and loads the saved tasks through getTask, which works out each task's state
 * and binds fresh SDK callbacks to it. Those callbacks update the task object, write progress to
 * the database and all lead into onDownload, which passes an integer state code to up to two
 * registered listeners. Adding, starting, stopping and deleting find tasks in the list by vid, so
 * the list must be loaded before they can match anything.
 */
package com.quavonex.player;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * PV视频下载工具类
 */
public class PVDownloadManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static PVDownloadManager mInstance;
    /**
     * In-memory task list: getDownloadList returns this same list, and getTask clears it and
     * refills it from the database.
     */
    private ArrayList<PolyvDownloadInfo> downloadList = new ArrayList<>();
    /**
     * Static and null until init runs; every database step below is skipped while it is null, so
     * tasks added before init are not saved.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Both listeners receive every state change from onDownload, this one first.
     */
    private DownloadListener downloadListener;
    /**
     * Notified after downloadListener; on deletion it gets null instead of the deleted task.
     */
    private DownloadListener downloadingListener;

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void removeDownloadListener() {
        this.downloadListener = null;
    }

    public void setDownloadingListener(DownloadListener downloadingListener) {
        this.downloadingListener = downloadingListener;
    }

    public void removeDownloadingListener() {
        this.downloadingListener = null;
    }

    private PVDownloadManager() {
    }

    /**
     * The first check avoids locking once the instance exists, and the second stops two threads
     * that both saw null from creating two instances.
     */
    public static PVDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (PVDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new PVDownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param userId
     */
    public void init(Context context, String userId) {
        //重置数据
        reset(context);
        //初始化PV用户
        PolyvUserClient.getInstance().login(userId, context);
        //初始化数据库数据
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        //获取下载任务
        getTask();
    }

    /**
     * 获取下载路径
     *
     * @return
     */
    public String getDownloadPath() {
        // Returns the empty string when the SDK has no download directory.
        if (PolyvSDKClient.getInstance().getDownloadDir() != null) {
            return PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath();
        }
        return "";
    }

    /**
     * 删除本地视频
     */
    public void delete(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        //查找下载视频
        PolyvDownloadInfo polyvDownloadInfo = null;
        // Takes the first task with this vid; start(Context, PolyvDownloadInfo) refuses to add a
        // second task with the same vid.
        for (PolyvDownloadInfo info : downloadList) {
            if (TextUtils.equals(vid, info.getVid())) {
                polyvDownloadInfo = info;
                break;
            }
        }
        //删除本地视频
        if (polyvDownloadInfo != null) {
            // Stop and progress callbacks are detached before stop, so the stop does not report
            // state 4 or write progress for a task that is being removed.
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(polyvDownloadInfo.getVid(), polyvDownloadInfo.getBitrate());
            downloader.setPolyvDownloadStopListener(null);
            downloader.setPolyvDownloadProressListener2(null);
            downloader.stop();
            // Files go first, then the database row (which notifies listeners with state 7), and
            // the list entry last, so listeners still find the task in the list when notified.
            deleteLocalFile(vid);
            deleteDatabase(polyvDownloadInfo);
            downloadList.remove(polyvDownloadInfo);
        }
    }

    private void deleteLocalFile(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        String filename = null;
        // Keeps the part before the first underscore, e.g. vid "abc123_9" gives "abc123".
        filename = vid.split("_")[0];
        if (filename == null) {
            return;
        }
        final List<File> files = FileUtils.listFilesInDir(getDownloadPath());

        for (File file : files) {
            // Substring match: every file in the download directory whose name contains that
            // prefix is deleted, whatever its extension.
            if (file.getName().contains(filename)) {
                FileUtils.delete(file);
            }
        }
    }

    /**
     * 从数据库删除
     *
     * @param polyvDownloadInfo
     */
    public void deleteDatabase(PolyvDownloadInfo polyvDownloadInfo) {
        if (polyvDownloadInfo == null) {
            return;
        }
        //从数据库删除
        if (downloadSQLiteHelper != null) {
            downloadSQLiteHelper.delete(polyvDownloadInfo);
        }
        //通知删除任务
        if (downloadListener != null) {
            // State 7 marks a deletion; this listener gets the deleted task.
            downloadListener.onDownload(polyvDownloadInfo, 7);
        }
        //通知删除任务
        if (downloadingListener != null) {
            // This listener is told only that something was deleted, not which task.
            downloadingListener.onDownload(null, 7);
        }
    }

    /**
     * 更新数据库
     *
     * @param polyvDownloadInfo
     */
    public void updateDatabase(PolyvDownloadInfo polyvDownloadInfo) {
        //更新数据库数据
        if (downloadSQLiteHelper != null) {
            // Does nothing before init has opened the database.
            downloadSQLiteHelper.update(polyvDownloadInfo);
        }
    }

    /**
     * 清理下载任务
     *
     * @param context
     */
    public void reset(Context context) {
        // Only stop callbacks are detached here; the other callbacks stay on the SDK downloaders
        // until getTask binds new ones.
        for (PolyvDownloadInfo info : downloadList) {
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            downloader.setPolyvDownloadStopListener(null);
        }
        //退出PV用户
        PolyvUserClient.getInstance().logout(context);
    }

    /**
     * 开始下载
     *
     * @param context
     * @param vid
     */
    public void start(Context context, String vid) {
        // Only restarts a task already in the list; an unknown vid does nothing, and new tasks go
        // through start(Context, PolyvDownloadInfo).
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        for (PolyvDownloadInfo info : downloadList) {
            if (TextUtils.equals(vid, info.getVid())) {
                // Looks up the downloader by the vid and bitrate stored with the task, the same
                // key its callbacks were bound under.
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                downloader.start(context);
                break;
            }
        }
    }

    /**
     * 停止下载
     *
     * @param vid
     */
    public void stop(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        for (PolyvDownloadInfo info : downloadList) {
            if (TextUtils.equals(vid, info.getVid())) {
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                downloader.stop();
                break;
            }
        }
    }

    /**
     * 停止所有下载
     */
    public void stopAll() {
        for (PolyvDownloadInfo info : downloadList) {
            // A task counts as finished only when total is non-zero and percent equals total; e.g.
            // 500 of 500 is skipped, while a task with total 0 has no progress yet and is still
            // stopped.
            boolean is100 = (info.getTotal() == 0 ? false : info.getPercent() == info.getTotal());
            if (is100) {
                continue;
            }
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            downloader.stop();
        }
    }

    /**
     * 开始所有下载
     *
     * @param context
     */
    public void startAll(Context context) {
        for (PolyvDownloadInfo info : downloadList) {
            // Same completion test as stopAll, so finished tasks are not started again.
            boolean is100 = (info.getTotal() == 0 ? false : info.getPercent() == info.getTotal());
            if (is100) {
                continue;
            }
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            downloader.start(context);
        }
    }

    /**
     * 添加下载
     *
     * @param context
     * @param downloadInfo
     */
    public void start(Context context, PolyvDownloadInfo downloadInfo) {
        // A null task or empty vid is ignored without any message.
        if (downloadInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(downloadInfo.getVid())) {
            return;
        }
        for (PolyvDownloadInfo info : downloadList) {
            if (TextUtils.equals(info.getVid(), downloadInfo.getVid())) {
                // A duplicate vid is reported to crash reporting and shown to the user, and the
                // new task is neither saved nor started.
                Throwable throwable = new Throwable("#视频重复# " + info.getNodeName() + ":" + info.getVid() + "," + downloadInfo.getNodeName() + ":" + downloadInfo.getVid());
                CrashReport.postCatchedException(throwable);
                ToastUtils.showLong("视频与“" + info.getNodeName() + "”的视频重复了");
                return;
            }
        }
        //  设置码率
        int bitrate = PolyvBitRate.liuChang.getNum();
        // The bitrate stays at the liuChang default when the video info is absent or cannot be
        // parsed.
        try {
            Video video = PolyvSDKUtil.loadVideoJSON2Video(downloadInfo.getVid());
            if (video != null) {
                //设置视频封面图
                downloadInfo.setCover(video.getFirstImage());
                // 设置视频大小
                bitrate = video.getDfNum();
                // Switches to the video's default bitrate and records the file size for that
                // bitrate.
                downloadInfo.setFilesize(video.getFileSizeMatchVideoType(bitrate, 0));
            }
        } catch (JSONException e) {
            // A JSON parse failure is reported to crash reporting, and the task goes on with the
            // default bitrate.
            CrashReport.postCatchedException(e);
        }
        // 设置码率
        downloadInfo.setBitrate(bitrate);
        //写入数据库
        if (downloadSQLiteHelper != null) {
            // Saved before the download starts, so the task exists in the database even if no
            // progress ever arrives.
            downloadSQLiteHelper.insert(downloadInfo);
        }
        //开始下载
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(), bitrate);
        // Callbacks are bound to this same downloadInfo object, which is the one added to the
        // list, so their updates show through getDownloadList.
        downloader.setPolyvDownloadWaitingListener(new DownloaderWaitingListener(this, downloadInfo));
        downloader.setPolyvDownloadStartListener2(new DownloaderStartListener(this, downloadInfo));
        downloader.setPolyvDownloadStopListener(new DownloaderStopListener(this, downloadInfo));
        downloader.setPolyvDownloadProressListener2(new DownloaderProgressListener(this, downloadInfo));
        downloader.setPolyvDownloadSpeedListener(new DownloaderSpeedListener(this, downloadInfo));
        downloader.start(context);
        //记录任务
        downloadList.add(downloadInfo);
    }

    /**
     * 获取下载列表
     *
     * @return
     */
    public ArrayList<PolyvDownloadInfo> getDownloadList() {
        // Returns the live list, not a copy, so callers see later changes and their own changes
        // affect this manager.
        return downloadList;
    }

    /**
     * 查询所有
     */
    public ArrayList<PolyvDownloadInfo> selectAll() {
        // Reloads from the database first, which replaces every task object in the list.
        getTask();
        return downloadList;
    }

    /**
     * 获取下载任务
     */
    public void getTask() {
        // Before init there is no database, and the list is left as it is.
        if (downloadSQLiteHelper == null) {
            return;
        }
        //更新记录
        downloadList.clear();
        // The objects loaded here replace the old ones, so the callbacks bound to the old objects
        // are replaced by the new bindings below.
        downloadList.addAll(downloadSQLiteHelper.getAll());
        for (PolyvDownloadInfo info : downloadList) {
            // This lookup also passes the file type, unlike the other downloader lookups in this
            // class.
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());
            //获取下载百分比
            int percent = 0;
            if (info.getTotal() != 0) {
                // Multiplies before dividing in long arithmetic, then truncates; e.g. 250 of 1000
                // gives 25, and 999 of 1000 gives 99, which is not yet finished.
                percent = (int) (info.getPercent() * 100 / info.getTotal());
            }
            //更新下载状态
            if (percent == 100) {
                //已完成
                info.setDownloadState(5);
            } else if (downloader.isDownloading()) {
                //下载中
                info.setDownloadState(3);
            } else if (PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate())) {
                //等待中
                info.setDownloadState(2);
            } else {
                //已停止
                info.setDownloadState(4);
            }
            //设置等待回调
            downloader.setPolyvDownloadWaitingListener(new DownloaderWaitingListener(this, info));
            //设置开始回调
            downloader.setPolyvDownloadStartListener2(new DownloaderStartListener(this, info));
            //设置停止回调
            downloader.setPolyvDownloadStopListener(new DownloaderStopListener(this, info));
            //设置进度回调
            downloader.setPolyvDownloadProressListener2(new DownloaderProgressListener(this, info));
            //设置速度回调监听器
            downloader.setPolyvDownloadSpeedListener(new DownloaderSpeedListener(this, info));
        }
    }

    /**
     * Only state 5 is copied onto list entries with the same vid; this lets DownloaderStopListener
     * report 5 rather than 4 for a finished task. Other states are passed on without changing any
     * stored state.
     */
    private void onDownload(PolyvDownloadInfo polyvDownloadInfo, int state) {
        if (state == 5) {
            //更新下载状态
            for (PolyvDownloadInfo info : downloadList) {
                if (TextUtils.equals(info.getVid(), polyvDownloadInfo.getVid())) {
                    info.setDownloadState(state);
                }
            }
        }
        //下载回调监听
        if (downloadListener != null) {
            downloadListener.onDownload(polyvDownloadInfo, state);
        }
        //下载回调监听
        if (downloadingListener != null) {
            downloadingListener.onDownload(polyvDownloadInfo, state);
        }
    }

    /**
     * Each callback class holds the manager weakly and drops the event once it is gone; the task
     * object is held strongly, and it is the object updated and reported.
     */
    private static class DownloaderWaitingListener implements IPolyvDownloaderWaitingListener {
        private WeakReference<PVDownloadManager> manager;
        private PolyvDownloadInfo downloadInfo;

        public DownloaderWaitingListener(PVDownloadManager manager, PolyvDownloadInfo downloadInfo) {
            this.manager = new WeakReference<>(manager);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onEnterWaiting() {
            if (manager.get() != null) {
                // State 2: the task is waiting in the SDK queue.
                manager.get().onDownload(downloadInfo, 2);
            }
        }
    }

    private static class DownloaderStartListener implements IPolyvDownloaderStartListener2 {
        private WeakReference<PVDownloadManager> manager;
        private PolyvDownloadInfo downloadInfo;

        public DownloaderStartListener(PVDownloadManager manager, PolyvDownloadInfo downloadInfo) {
            this.manager = new WeakReference<>(manager);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onStart() {
            if (manager.get() != null) {
                // State -3 marks the start of a download.
                manager.get().onDownload(downloadInfo, -3);
            }
        }
    }

    private static class DownloaderStopListener implements IPolyvDownloaderStopListener {
        private WeakReference<PVDownloadManager> manager;
        private PolyvDownloadInfo downloadInfo;

        public DownloaderStopListener(PVDownloadManager manager, PolyvDownloadInfo downloadInfo) {
            this.manager = new WeakReference<>(manager);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onStop() {
            if (manager.get() != null) {
                // The stored state is 5 only after onDownload has synced a success, so a stop
                // after completion is still reported as finished.
                if (downloadInfo.getDownloadState() == 5) {
                    manager.get().onDownload(downloadInfo, 5);
                } else {
                    manager.get().onDownload(downloadInfo, 4);
                }
            }
        }
    }

    private static class DownloaderProgressListener implements IPolyvDownloaderProgressListener2 {
        private WeakReference<PVDownloadManager> manager;
        private PolyvDownloadInfo downloadInfo;
        /**
         * Last total seen in a progress event, kept for onDownloadSuccess.
         */
        private long total;

        public DownloaderProgressListener(PVDownloadManager manager, PolyvDownloadInfo downloadInfo) {
            this.manager = new WeakReference<>(manager);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onDownload(long percent, long total) {
            this.total = total;
            // Progress and total are written to the object and to the database on every progress
            // event.
            downloadInfo.setPercent(percent);
            downloadInfo.setTotal(total);
            //更新下载状态
            if (downloadSQLiteHelper != null) {
                downloadSQLiteHelper.update(downloadInfo, percent, total);
            }
            //更新下载状态
            if (manager.get() != null) {
                manager.get().onDownload(downloadInfo, 3);
            }
        }

        @Override
        public void onDownloadSuccess(int totalSize) {
            // totalSize is not used: percent and total are both set to the last total, or to 1 if
            // no progress arrived, so percent equals total and getTask computes 100.
            if (total == 0) {
                total = 1;
            }
            downloadInfo.setPercent(total);
            downloadInfo.setTotal(total);
            //更新下载状态
            if (downloadSQLiteHelper != null) {
                downloadSQLiteHelper.update(downloadInfo, total, total);
            }
            //更新下载状态
            if (manager.get() != null) {
                manager.get().onDownload(downloadInfo, 5);
            }
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
            //保存错误代码和错误信息
            downloadInfo.setErrorCode(errorReason.getType().getCode());
            // The error code and message are kept only on the object; they are not written to the
            // database here.
            downloadInfo.setErrorMsg(PolyvErrorMessageUtils.getDownloaderErrorMessage(errorReason.getType(), downloadInfo.getFileType()));
            ToastUtils.showLong(downloadInfo.getErrorMsg());
            Throwable throwable = new Throwable("code = " + downloadInfo.getErrorCode() + " + msg = " + downloadInfo.getErrorMsg());
            CrashReport.postCatchedException(throwable);
            //更新下载状态
            if (manager.get() != null) {
                // State 6 marks a failed download.
                manager.get().onDownload(downloadInfo, 6);
            }
        }
    }

    private static class DownloaderSpeedListener implements IPolyvDownloaderSpeedListener {
        private WeakReference<PVDownloadManager> manager;
        private PolyvDownloadInfo downloadInfo;

        public DownloaderSpeedListener(PVDownloadManager manager, PolyvDownloadInfo downloadInfo) {
            this.manager = new WeakReference<>(manager);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onSpeed(int speed) {
            // Speed updates reuse state 3, the same code that progress uses.
            downloadInfo.setSpeed(speed);
            //更新下载状态
            if (manager.get() != null) {
                manager.get().onDownload(downloadInfo, 3);
            }
        }
    }

    /**
     * States passed here: 2 waiting, -3 started, 3 progress or speed, 4 stopped, 5 finished, 6
     * failed, 7 deleted.
     */
    public interface DownloadListener {
        void onDownload(PolyvDownloadInfo downloadInfo, int state);
    }

}
