// Stand-in for Tencent TUIKit (TUIChat): a text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    public TextMessageBean(V2TIMMessage v2TIMMessage) {
        super(v2TIMMessage);
        text = v2TIMMessage.getTextElem() == null ? null : v2TIMMessage.getTextElem().getText();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getDisplayString() {
        return text == null ? "" : text;
    }
}
