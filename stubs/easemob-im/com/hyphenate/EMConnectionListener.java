// Stand-in for Easemob (Hyphenate) IM SDK: connection events.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
