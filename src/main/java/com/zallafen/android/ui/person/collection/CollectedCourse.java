/*
 * Favorited-course entity filled by Gson, with several fields renamed from their JSON keys. It
 * turns the raw price fields into display text, sets course packages apart from VOD and live, and
 * maps the live status code to a label, an icon and a background. Text getters return "" instead
 * of null.
 */
package com.zallafen.android.ui.person.collection;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;
import com.zallafen.android.R;

/**
 * 我的收藏-课程实体
 *
 */
public class CollectedCourse {
    // 课程ID
    private int id;
    // 课程标题
    @SerializedName("name")
    private String title;
    // 课程简介副标题
    @SerializedName("subhead")
    private String description;
    // 课程封面
    @SerializedName("url")
    private String cover;
    // 课程类型：2-套餐包
    @SerializedName("type")
    private int courseType;
    // 课程价格
    private double price;
    //课程折扣价格
    private Double discountPrice;
    /**
     * Nullable; only a positive value switches the price display to the group price.
     */
    @SerializedName("groupPrice")
    private Double groupPrice;
    // 课程是否有拼团
    @SerializedName("hasMarketingCampaign")
    private int discountTag;
    // 课程播放类型：1点播，2直播
    @SerializedName("playType")
    private int videoType;
    // 课程直播状态, 1直播中，2已结束，其余未开始
    private int liveStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    /**
     * False for a null or zero group price, so the string "null" and ￥0 are never shown as a group
     * price.
     */
    public boolean hasDiscount() {
        return (groupPrice != null && groupPrice > 0);
    }

    /**
     * Returns price only in the group-price case, for showing the original price beside it;
     * otherwise 0.
     */
    public double getOriginPrice() {
        if (hasDiscount()) {
            return price;
        }
        return 0;
    }

    /**
     * discountPrice wins whenever it is present, even at 0, which then shows as free.
     */
    private double getCurrentPrice() {
        if (discountPrice != null) {
            return discountPrice;
        }
        return price;
    }

    /**
     * With groupPrice 19.9 the group price is formatted; with no group price, discountPrice null
     * and price 0 it shows "免费"; with discountPrice 9 and price 20 it formats 9.
     */
    public String getPriceString() {
        if (hasDiscount()) {
            return StringUtil.numberFormat("￥%s", groupPrice);
        } else if (getCurrentPrice() <= 0) {
            return "免费";
        }
        return StringUtil.numberFormat("￥%s", getCurrentPrice());
    }

    public boolean isCoursePackage() {
        return courseType == 2;
    }

    /**
     * Type 2 overrides playType, so a package is never counted as VOD or live.
     */
    public boolean isVod() {
        return !isCoursePackage() && videoType == 1;
    }

    public boolean isLive() {
        return !isCoursePackage() && videoType == 2;
    }

    /**
     * Same code 2 that getLiveStateStr shows as ended.
     */
    public boolean isReview() {
        return liveStatus == 2;
    }

    public String getDiscountLabel() {
        return "拼团价";
    }

    /**
     * Any status other than 1 or 2, including the default 0, counts as not started; the icon and
     * background getters use the same three-way split.
     */
    public String getLiveStateStr() {
        if (liveStatus == 1) {
            return "直播中";
        } else if (liveStatus == 2) {
            return "已结束";
        } else {
            return "未开始";
        }
    }

    public int getLiveStateIcon() {
        if (liveStatus == 1) {
            return R.drawable.ic_live_on_air;
        } else if (liveStatus == 2) {
            return R.drawable.ic_live_review;
        } else {
            return R.drawable.ic_live_not_started;
        }
    }

    public int getLiveStateBg() {
        if (liveStatus == 1) {
            return R.drawable.live_on_air_bg;
        } else if (liveStatus == 2) {
            return R.drawable.live_review_bg;
        } else {
            return R.drawable.live_not_started_bg;
        }
    }
}
