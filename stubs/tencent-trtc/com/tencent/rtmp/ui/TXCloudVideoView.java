// Stand-in for Tencent LiteAV TRTC SDK: the view a local or remote video renders into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Frees the rendering; the stand-in has none, so it only clears the view. */
    public void onDestroy() {
        removeAllViews();
    }
}
