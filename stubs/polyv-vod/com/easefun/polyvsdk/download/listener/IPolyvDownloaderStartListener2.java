// Stand-in for PolyV VOD SDK: told when a download starts.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener2 {
    void onStart();
}
