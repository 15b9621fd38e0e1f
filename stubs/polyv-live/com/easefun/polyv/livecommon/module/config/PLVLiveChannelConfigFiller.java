// Stand-in for PolyV live scenes (common demo module): the account the live scenes use.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    private static String userId;
    private static String appId;
    private static String appSecret;

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }
}
