// Stand-in for PolyV VOD SDK: the marquee layer over the video.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVMarqueeView extends FrameLayout {
    public PLVMarqueeView(Context context) {
        super(context);
    }

    public PLVMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
