// Stand-in for the Aliyun player demo module (AlivcPlayerExpand): a player overlay that shows and hides.
package com.aliyun.player.alivcplayerexpand.view.interfaces;

import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;

public interface ViewAction {

    enum HideType {
        Normal,
        End
    }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode mode);
}
