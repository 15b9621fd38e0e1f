package com.zallafen.android.ui.person.setting.cancel;

/**
 * The HTML notice shown before an account is cancelled.
 */
public class CancelAccountInfo {

    /**
     * This stays null when the content key is missing, and the getter passes it through as is.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
