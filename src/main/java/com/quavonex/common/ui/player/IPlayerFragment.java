/*
 * A contract for player fragments to handle a key press forwarded to them.
 */
package com.quavonex.common.ui.player;

import android.view.KeyEvent;

public interface IPlayerFragment {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
