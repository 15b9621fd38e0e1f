// Stand-in for RichText: a link of the text, whose look linkFix may change.
package com.zzhoujay.richtext;

public class LinkHolder {

    private final String url;
    private int color;

    LinkHolder(String url, int color) {
        this.url = url;
        this.color = color;
    }

    public String getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
