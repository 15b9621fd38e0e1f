// Stand-in for the PolyV VOD demo player: a layer of the player screen that only layouts name.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerLogoView extends FrameLayout {
    public PolyvPlayerLogoView(Context context) {
        super(context);
    }

    public PolyvPlayerLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
