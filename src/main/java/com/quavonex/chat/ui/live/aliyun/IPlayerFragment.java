package com.quavonex.chat.ui.live.aliyun;

/**
 * The live screen's player fragment; the activity offers it the back key first.
 */
public interface IPlayerFragment {

    /**
     * @return true when the player used the key itself (e.g. to leave full screen)
     */
    boolean onBackPressed();
}
