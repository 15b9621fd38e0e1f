// Stand-in for Tencent IM SDK (imsdk-plus internals): message events of the core.
package com.tencent.imsdk.message;

import java.util.List;

public interface MessageListener {
    void onReceiveNewMessage(List<? extends Message> messageList);

    void onReceiveMessageRevoked(List<? extends MessageKey> keyList);

    void onReceiveMessageModified(List<? extends Message> messageList);

    void onReceiveC2CMessageReceipt(List<? extends C2CMessageReceipt> receiptList);

    void onReceiveGroupMessageReceipt(List<? extends GroupMessageReceipt> receiptList);
}
