package com.zallafen.android;

/**
 * The start-up picture and the page it opens.
 */
public class SplashImageResult {
    /**
     * There is no setter or constructor here, so both getters may return null.
     */
    private String imageUrl;
    private String webUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
