/*
 * Holds one course as parsed from JSON and turns its raw price and live status codes into what a
 * list row shows: the price text, and a label, icon and background for the live state.
 */
package com.zallafen.android.ui.course;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;
import com.zallafen.android.R;

/**
 * 课程列表里的一门课程。
 */
public class Course {
    private int id;
    @SerializedName("name")
    private String title;
    private String description;
    @SerializedName("coverPath")
    private String cover;
    private Double price;
    /**
     * Both prices are nullable; a missing one reads as no discount, and a missing price reads as
     * free.
     */
    private Double discountPrice;
    /** 1 点播课 2 专题（课程包） */
    private int courseType;
    /** 0 不是直播 1 未开始 2 直播中 3 回放 */
    private int liveStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public boolean isCoursePackage() {
        return courseType == 2;
    }

    /**
     * True for every status above 0, so replay (3) also counts as live.
     */
    public boolean isLive() {
        return liveStatus > 0;
    }

    public boolean hasDiscount() {
        return discountPrice != null && price != null && discountPrice < price;
    }

    public String getPriceString() {
        // Example: price 99 and discountPrice 79 give 79; discountPrice 0 with price 99 still
        // counts as a discount and yields 免费.
        Double p = hasDiscount() ? discountPrice : price;
        if (p == null || p <= 0) {
            return "免费";
        }
        return StringUtil.formatPrice("￥%s", p);
    }

    public String getLiveStateStr() {
        switch (liveStatus) {
            case 2:
                return "直播中";
            case 3:
                return "回放";
            default:
                // Status 1, status 0 and any unknown value all fall here, as in the icon and
                // background switches below.
                return "未开始";
        }
    }

    public int getLiveStateIcon() {
        switch (liveStatus) {
            case 2:
                return R.drawable.ic_live_on_air;
            case 3:
                return R.drawable.ic_live_review;
            default:
                return R.drawable.ic_live_not_started;
        }
    }

    public int getLiveStateBg() {
        switch (liveStatus) {
            case 2:
                return R.drawable.live_on_air_bg;
            case 3:
                return R.drawable.live_review_bg;
            default:
                return R.drawable.live_not_started_bg;
        }
    }
}
