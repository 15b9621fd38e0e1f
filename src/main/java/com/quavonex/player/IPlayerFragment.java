/*
 * Lets an activity pass key presses to a fragment, which returns false to stop the activity's own
 * handling.
 */
package com.quavonex.player;

import android.view.KeyEvent;

/**
 * 判断是否继续执行activity
 */
public interface IPlayerFragment {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
