/*
 * Plain Serializable holder of a pinned message's title and content, so a list of them can travel
 * as an Intent extra. Both fields stay null until set.
 */
package com.quavonex.common.bean;

import java.io.Serializable;

/**
 * A pinned message of a live room ("liveNews").
 */
public class StickyMessage implements Serializable {

    private String title;

    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
