// Stand-in for the Aliyun player demo module (AliyunPlayerBase): player screen modes.
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small,
    Full
}
