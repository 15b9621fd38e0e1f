// Stand-in for the Aliyun player demo module (AlivcPlayerExpand): player colour themes.
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Blue,
    Green,
    Orange,
    Red
}
