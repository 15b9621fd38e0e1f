// Stand-in for Tencent TUIKit (TUIChat): a text message that quotes another one.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ReplyMessageBean extends TextMessageBean {
    public ReplyMessageBean(V2TIMMessage v2TIMMessage) {
        super(v2TIMMessage);
    }
}
