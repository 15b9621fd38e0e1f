// Stand-in for Tencent TUIKit (TUIChat): a message as the chat list shows it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMessageBean {
    private final V2TIMMessage v2TIMMessage;

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    public String getNickName() {
        return v2TIMMessage.getNickName();
    }

    /** Text the list shows for this message. */
    public String getDisplayString() {
        return v2TIMMessage.getTextElem() == null ? "" : v2TIMMessage.getTextElem().getText();
    }
}
