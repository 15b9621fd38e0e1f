// Stand-in for Tencent TUIKit (TUIChat): a group chat.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupInfo extends ChatInfo {
}
