// Stand-in for Easemob Kefu (helpdesk) SDK (ease UI): UI set-up; the stand-in screens need none.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
