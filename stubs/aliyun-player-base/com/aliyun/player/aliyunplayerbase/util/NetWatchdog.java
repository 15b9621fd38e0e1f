// Stand-in for the Aliyun player demo module (AliyunPlayerBase): watches network changes.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {

    private static final int NONE = 0;
    private static final int WIFI = 1;
    private static final int MOBILE = 2;

    private final Context context;
    private NetConnectedListener netConnectedListener;
    private NetChangeListener netChangeListener;
    private int lastType;
    private boolean watching;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            int type = currentType();
            int before = lastType;
            lastType = type;
            if (type == before) {
                return;
            }
            if (type == NONE) {
                if (netChangeListener != null) {
                    netChangeListener.onNetDisconnected();
                }
                if (netConnectedListener != null) {
                    netConnectedListener.onNetUnConnected();
                }
                return;
            }
            if (netChangeListener != null) {
                if (before == WIFI && type == MOBILE) {
                    netChangeListener.onWifiTo4G();
                } else if (before == MOBILE && type == WIFI) {
                    netChangeListener.on4GToWifi();
                }
            }
            if (netConnectedListener != null) {
                netConnectedListener.onReNetConnected(before == NONE);
            }
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetConnectedListener(NetConnectedListener l) {
        netConnectedListener = l;
    }

    public void setNetChangeListener(NetChangeListener l) {
        netChangeListener = l;
    }

    public void startWatch() {
        if (watching) {
            return;
        }
        watching = true;
        lastType = currentType();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!watching) {
            return;
        }
        watching = false;
        context.unregisterReceiver(receiver);
    }

    private int currentType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }
}
