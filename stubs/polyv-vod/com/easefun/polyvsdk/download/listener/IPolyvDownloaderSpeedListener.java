// Stand-in for PolyV VOD SDK: told the download speed in bytes per second.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {
    void onSpeed(int speed);
}
