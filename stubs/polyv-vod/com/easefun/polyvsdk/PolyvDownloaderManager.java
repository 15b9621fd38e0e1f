// Stand-in for PolyV VOD SDK: one downloader per video and bitrate, and the queue they share.
package com.easefun.polyvsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyvDownloaderManager {

    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();
    private static final List<PolyvDownloader> RUNNING = new ArrayList<>();
    private static final List<PolyvDownloader> WAITING = new ArrayList<>();
    private static int queueCount = 1;

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        return getPolyvDownloader(vid, bitrate, 0);
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        String key = vid + "_" + bitrate;
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    public static synchronized boolean isWaitingDownload(String vid, int bitrate) {
        PolyvDownloader downloader = DOWNLOADERS.get(vid + "_" + bitrate);
        return downloader != null && WAITING.contains(downloader);
    }

    public static synchronized void setDownloadQueueCount(int count) {
        queueCount = Math.max(1, count);
    }

    /** Returns true when the downloader may run now, false when it was put in the waiting list. */
    static synchronized boolean requestSlot(PolyvDownloader downloader) {
        if (RUNNING.contains(downloader)) {
            return true;
        }
        if (RUNNING.size() < queueCount) {
            WAITING.remove(downloader);
            RUNNING.add(downloader);
            return true;
        }
        if (!WAITING.contains(downloader)) {
            WAITING.add(downloader);
        }
        return false;
    }

    /** Frees the slot of a finished or stopped downloader and returns the next one to run, if any. */
    static synchronized PolyvDownloader releaseSlot(PolyvDownloader downloader) {
        WAITING.remove(downloader);
        if (!RUNNING.remove(downloader) || WAITING.isEmpty()) {
            return null;
        }
        return WAITING.get(0);
    }
}
