// Stand-in for PolyV VOD SDK: the view for advert and head clips; it shows nothing here.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvAuxiliaryVideoView extends FrameLayout {
    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
