/*
 * Lets a host forward key presses to a player, which returns whether it consumed them.
 */
package com.quavonex.common.ui.download.downloaded.player;

import android.view.KeyEvent;

public interface IPlayerFragment {

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);
}
