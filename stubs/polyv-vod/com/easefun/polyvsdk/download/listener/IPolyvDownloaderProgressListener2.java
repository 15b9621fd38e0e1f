// Stand-in for PolyV VOD SDK: download progress, success and failure.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);

    void onDownloadSuccess(int totalSize);

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
