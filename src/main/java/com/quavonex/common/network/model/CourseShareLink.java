package com.quavonex.common.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a course share carries: the link with its title, text and cover.
 */
public class CourseShareLink {

    /**
     * The JSON key "url" fills link, so renaming the field is harmless but changing the key is
     * not.
     */
    @SerializedName("url")
    private String link;

    private String title;

    private String content;

    /**
     * Read from the "coverPath" key.
     */
    @SerializedName("coverPath")
    private String imageUrl;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
