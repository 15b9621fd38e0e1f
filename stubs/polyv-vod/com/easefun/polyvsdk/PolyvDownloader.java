// Stand-in for PolyV VOD SDK: downloads one video. With no video service, the file is counted up to a fixed size and written empty.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;

import java.io.File;
import java.io.IOException;

public class PolyvDownloader {

    /**
     * Every download reports this fixed 1 MiB total, whatever the video or bitrate, where the real
     * SDK reports the file's actual size. STEP is 104857 bytes, so ten 300 ms steps reach 1048570,
     * and an eleventh is clamped to TOTAL and finishes after about 3.3 s.
     */
    private static final long TOTAL = 1024 * 1024;
    private static final long STEP = TOTAL / 10;
    private static final long STEP_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String vid;
    private final int bitrate;
    private final int fileType;
    private boolean downloading;
    private long current;
    private Context context;

    private IPolyvDownloaderWaitingListener waitingListener;
    private IPolyvDownloaderStartListener2 startListener;
    private IPolyvDownloaderStopListener stopListener;
    private IPolyvDownloaderProgressListener2 progressListener;
    private IPolyvDownloaderSpeedListener speedListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            current = Math.min(TOTAL, current + STEP);
            if (speedListener != null) {
                // Each step reports a constant 349523 bytes per second (104857 * 1000 / 300), not
                // a measured speed as the real SDK gives.
                speedListener.onSpeed((int) (STEP * 1000 / STEP_MS));
            }
            if (progressListener != null) {
                progressListener.onDownload(current, TOTAL);
            }
            if (current < TOTAL) {
                handler.postDelayed(this, STEP_MS);
            } else {
                finish();
            }
        }
    };

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
        if (downloading) {
            return;
        }
        if (!PolyvDownloaderManager.requestSlot(this)) {
            if (waitingListener != null) {
                waitingListener.onEnterWaiting();
            }
            return;
        }
        downloading = true;
        if (startListener != null) {
            startListener.onStart();
        }
        handler.postDelayed(step, STEP_MS);
    }

    public void stop() {
        handler.removeCallbacks(step);
        boolean wasActive = downloading || PolyvDownloaderManager.isWaitingDownload(vid, bitrate);
        downloading = false;
        startNext(PolyvDownloaderManager.releaseSlot(this));
        if (wasActive && stopListener != null) {
            stopListener.onStop();
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    private void finish() {
        downloading = false;
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        PolyvDownloaderErrorReason.ErrorType error = null;
        if (dir == null) {
            error = PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NULL;
        } else {
            try {
                dir.mkdirs();
                new File(dir, vid + "_" + bitrate + (fileType == 1 ? ".mp3" : ".mp4")).createNewFile();
            } catch (IOException e) {
                error = PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_FAILED;
            }
        }
        startNext(PolyvDownloaderManager.releaseSlot(this));
        if (progressListener == null) {
            return;
        }
        if (error == null) {
            progressListener.onDownloadSuccess((int) TOTAL);
        } else {
            progressListener.onDownloadFail(new PolyvDownloaderErrorReason(error));
        }
    }

    private void startNext(PolyvDownloader next) {
        if (next != null && next.context != null) {
            next.start(next.context);
        }
    }

    public void setPolyvDownloadWaitingListener(IPolyvDownloaderWaitingListener l) {
        waitingListener = l;
    }

    public void setPolyvDownloadStartListener2(IPolyvDownloaderStartListener2 l) {
        startListener = l;
    }

    public void setPolyvDownloadStopListener(IPolyvDownloaderStopListener l) {
        stopListener = l;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 l) {
        progressListener = l;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener l) {
        speedListener = l;
    }
}
