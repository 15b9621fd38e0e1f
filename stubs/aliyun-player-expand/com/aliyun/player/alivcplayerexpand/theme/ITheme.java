// Stand-in for the Aliyun player demo module (AlivcPlayerExpand): a view that takes a theme.
package com.aliyun.player.alivcplayerexpand.theme;

public interface ITheme {
    void setTheme(Theme theme);
}
