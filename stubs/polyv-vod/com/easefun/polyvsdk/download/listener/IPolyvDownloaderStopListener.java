// Stand-in for PolyV VOD SDK: told when a download stops.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStopListener {
    void onStop();
}
