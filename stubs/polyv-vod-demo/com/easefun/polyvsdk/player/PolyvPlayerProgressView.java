// Stand-in for the PolyV VOD demo player: a layer of the player screen that only layouts name.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerProgressView extends FrameLayout {
    public PolyvPlayerProgressView(Context context) {
        super(context);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
