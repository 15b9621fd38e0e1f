// Stand-in for PolyV VOD SDK: told when a download has to wait for a free slot.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderWaitingListener {
    void onEnterWaiting();
}
