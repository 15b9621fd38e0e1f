package com.quavonex.chat.view.living;

/**
 * One stream of a live room: its quality name and play URL.
 */
public class Quality {
    /**
     * Both fields are null until set. The player passes url straight to UrlSource and compares
     * Quality objects by reference.
     */
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
