// Stand-in for the Aliyun player demo module (AlivcPlayerExpand): the download queue.
package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * There is no VOD service here: a prepared vid offers one HD item, and a started item counts up
 * to 100 percent and is then saved as an empty file under the download folder.
 */
public class AliyunDownloadManager {

    private static final long STEP_MS = 300L;
    private static final int STEP_PERCENT = 10;
    private static AliyunDownloadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadMediaInfo> queue = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> running = new ArrayList<>();
    private AliyunDownloadInfoListener listener;
    private String downloadDir;
    private String encryptFilePath;
    private int maxNum = 1;
    private VidSts mVidSts;

    private AliyunDownloadManager() {
    }

    /**
     * The context argument is ignored in this stub. The demo module's manager keeps the
     * application context for its downloader.
     */
    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = Math.max(1, maxNum);
    }

    public void setEncryptFilePath(String encryptFilePath) {
        this.encryptFilePath = encryptFilePath;
    }

    public String getEncryptFilePath() {
        return encryptFilePath;
    }

    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        this.listener = listener;
    }

    public VidSts getmVidSts() {
        return mVidSts;
    }

    public void setmVidSts(VidSts vidSts) {
        mVidSts = vidSts;
    }

    public void prepareDownload(VidSts vidSts) {
        mVidSts = vidSts;
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidSts.getVid());
        info.setTitle(vidSts.getTitle());
        info.setQuality("HD");
        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        handler.post(() -> {
            if (listener != null) {
                listener.onPrepared(Collections.singletonList(info));
            }
        });
    }

    public void startDownload(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo item = find(info.getVid());
        if (item == null) {
            item = info;
            queue.add(item);
            if (listener != null) {
                listener.onAdd(item);
            }
        }
        if (running.contains(item) || item.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            return;
        }
        if (running.size() >= maxNum) {
            item.setStatus(AliyunDownloadMediaInfo.Status.Wait);
            save(item);
            if (listener != null) {
                listener.onWait(item);
            }
            return;
        }
        running.add(item);
        item.setStatus(AliyunDownloadMediaInfo.Status.Start);
        save(item);
        if (listener != null) {
            listener.onStart(item);
        }
        scheduleStep(item);
    }

    public void stopDownload(AliyunDownloadMediaInfo info, boolean notify) {
        AliyunDownloadMediaInfo item = find(info.getVid());
        if (item == null) {
            return;
        }
        handler.removeCallbacksAndMessages(item);
        running.remove(item);
        item.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        save(item);
        if (listener != null) {
            listener.onStop(item);
        }
        startNextWaiting();
    }

    public List<AliyunDownloadMediaInfo> getDownloadingList() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        for (AliyunDownloadMediaInfo item : queue) {
            if (item.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                list.add(item);
            }
        }
        return list;
    }

    public void deleteFile(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo item = find(info.getVid());
        if (item != null) {
            handler.removeCallbacksAndMessages(item);
            running.remove(item);
            queue.remove(item);
        }
        if (info.getSavePath() != null) {
            new File(info.getSavePath()).delete();
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Delete);
        DatabaseManager.getInstance().delete(info);
        if (listener != null) {
            listener.onDelete(info);
        }
        startNextWaiting();
    }

    private void scheduleStep(AliyunDownloadMediaInfo item) {
        handler.postAtTime(() -> step(item), item, SystemClock.uptimeMillis() + STEP_MS);
    }

    private void step(AliyunDownloadMediaInfo item) {
        int progress = Math.min(100, item.getProgress() + STEP_PERCENT);
        item.setProgress(progress);
        if (progress < 100) {
            if (listener != null) {
                listener.onProgress(item, progress);
            }
            scheduleStep(item);
            return;
        }
        running.remove(item);
        File file = new File(downloadDir, item.getVid() + "_" + item.getQuality() + ".mp4");
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            item.setStatus(AliyunDownloadMediaInfo.Status.Error);
            save(item);
            if (listener != null) {
                listener.onError(item, ErrorCode.ERROR_UNKNOWN_ERROR, e.getMessage(), "");
            }
            startNextWaiting();
            return;
        }
        item.setSavePath(file.getAbsolutePath());
        item.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        save(item);
        if (listener != null) {
            listener.onCompletion(item);
        }
        startNextWaiting();
    }

    private void startNextWaiting() {
        for (AliyunDownloadMediaInfo item : new ArrayList<>(queue)) {
            if (running.size() >= maxNum) {
                return;
            }
            if (item.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                startDownload(item);
            }
        }
    }

    private AliyunDownloadMediaInfo find(String vid) {
        for (AliyunDownloadMediaInfo item : queue) {
            if (item.getVid() != null && item.getVid().equals(vid)) {
                return item;
            }
        }
        return null;
    }

    private void save(AliyunDownloadMediaInfo item) {
        DatabaseManager.getInstance().update(item);
    }
}
