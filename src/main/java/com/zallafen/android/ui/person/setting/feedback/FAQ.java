/*
 * One FAQ entry, a title and a content string, read only through getters.
 */
package com.zallafen.android.ui.person.setting.feedback;

public class FAQ {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
