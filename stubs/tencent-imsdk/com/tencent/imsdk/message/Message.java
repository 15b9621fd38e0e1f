// Stand-in for Tencent IM SDK (imsdk-plus internals): a message as the core sends it.
package com.tencent.imsdk.message;

import java.util.ArrayList;
import java.util.List;

public class Message {
    public static final int MESSAGE_TYPE_GROUP = 2;
    public static final int PLATFORM_ANDROID = 2;

    private final List<MessageBaseElement> elements = new ArrayList<>();
    private int messageType;
    private String senderUserID;
    private String groupID;
    private String nickName;
    private int lifeTime;
    private int platform;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public List<MessageBaseElement> getMessageBaseElements() {
        return elements;
    }

    public void addElement(MessageBaseElement element) {
        elements.add(element);
    }
}
