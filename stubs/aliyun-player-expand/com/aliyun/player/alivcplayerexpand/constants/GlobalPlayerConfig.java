// Stand-in for the Aliyun player demo module (AlivcPlayerExpand): global player settings.
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {
    /** Region of the VOD service the STS credentials belong to. */
    public static String mRegion = "cn-shanghai";
}
