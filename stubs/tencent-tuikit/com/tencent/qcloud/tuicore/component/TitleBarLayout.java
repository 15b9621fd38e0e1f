// Stand-in for Tencent TUIKit (TUICore): the title bar over the chat.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView titleView;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setPadding(0, 24, 0, 24);
        addView(titleView);
    }

    /**
     * This stub shows one centred title, while the kit's setTitle also takes a position for the
     * title.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
