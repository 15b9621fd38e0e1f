/*
 * Sets up the Polyv SDK client at start-up, and applies or checks the account settings it needs.
 */
package com.quavonex.player;

import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.log.PolyvCommonLog;

public class PlayerInitiator {
    /***
     * 初始化播放器SDK
     * @param context
     */
    public static void init(Context context) {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        // 多账号下载
        client.openMultiDownloadAccount(true);
        //初始化播放器配置的方法
        client.initSetting(context);
        //关闭log日志
        PolyvCommonLog.setDebug(false);
        // Sets the SDK's download queue count to 3.
        PolyvDownloaderManager.setDownloadQueueCount(3);
    }

    /***
     * 设置用户配置信息
     *
     * @param s : 配置信息
     * @return
     */
    public static boolean setConfig(String s) throws Exception {
        // The result of Util.s must hold at least four comma-separated values, or the indexing
        // below throws ArrayIndexOutOfBoundsException.
        s = Util.s(s);
        String[] configs = s.split(",");
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        return client.settingsWithUserid(configs[0], configs[1], configs[2], configs[3]);
    }

    /**
     * check config
     *
     * @return
     */
    public static boolean needSetConfig() {
        PolyvSDKClient client = PolyvSDKClient.getInstance();

        // Only the user id, write token and read token are checked; settings are needed again if
        // any of them is empty.
        if (TextUtils.isEmpty(client.getUserId()) ||
                TextUtils.isEmpty(client.getWritetoken()) ||
                TextUtils.isEmpty(client.getReadtoken())) {
            return true;
        }
        return false;
    }
}
