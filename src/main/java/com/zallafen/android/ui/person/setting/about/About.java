package com.zallafen.android.ui.person.setting.about;

/**
 * The about-us page: a name and HTML content.
 */
public class About {

    private String name;
    /**
     * Both fields come straight from JSON and stay null when their keys are absent.
     */
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
