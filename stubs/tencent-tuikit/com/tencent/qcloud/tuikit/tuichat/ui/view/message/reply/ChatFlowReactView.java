// Stand-in for Tencent TUIKit: a view of the kit that only layouts name.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChatFlowReactView extends FrameLayout {
    public ChatFlowReactView(Context context) {
        super(context);
    }

    public ChatFlowReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
