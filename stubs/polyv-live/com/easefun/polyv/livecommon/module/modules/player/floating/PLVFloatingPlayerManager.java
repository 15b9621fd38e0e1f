// Stand-in for PolyV live scenes (common demo module): the floating small-window player.
package com.easefun.polyv.livecommon.module.modules.player.floating;

public class PLVFloatingPlayerManager {
    private static final PLVFloatingPlayerManager INSTANCE = new PLVFloatingPlayerManager();

    public static PLVFloatingPlayerManager getInstance() {
        return INSTANCE;
    }

    /** No floating window is ever shown here, so there is nothing to close. */
    public void clear() {
    }
}
