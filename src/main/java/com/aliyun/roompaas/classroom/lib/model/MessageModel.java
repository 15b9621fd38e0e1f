/*
 * Chat list entry with a type and text, optionally carrying a CommentModel or a CommentEvent
 * depending on the constructor, plus a random display color fixed per object.
 */
package com.aliyun.roompaas.classroom.lib.model;

import com.alibaba.dingpaas.chat.CommentModel;
import com.aliyun.roompaas.chat.exposable.event.CommentEvent;
import com.aliyun.roompaas.uibase.util.ColorUtil;

public class MessageModel {
    public String type;
    public String content;
    public CommentModel model;
    public CommentEvent event;
    public final int color = ColorUtil.randomColor();

    /**
     * Leaves both model and event null.
     */
    public MessageModel(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public MessageModel(String type, String content, CommentModel model) {
        this.type = type;
        this.content = content;
        this.model = model;
    }

    public MessageModel(String type, String content, CommentEvent event) {
        this.type = type;
        this.content = content;
        this.event = event;
    }
}
