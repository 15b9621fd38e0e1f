package com.quavonex.common.network.model;

/**
 * The course shown on a share poster; link is what the poster's QR code holds.
 */
public class SharePosterInfo {

    private String cover;

    private String name;

    /**
     * Primitive fields read as 0 when never set, while object fields read as null.
     */
    private double price;

    private int purchasedCount;

    private String link;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getPurchasedCount() {
        return purchasedCount;
    }

    public String getLink() {
        return link;
    }
}
