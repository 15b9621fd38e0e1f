/*
 * Gson-mapped summary of a product's marketing campaigns, offering checks over the campaign list
 * by campaign type.
 */
package com.quavonex.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignIntroductionBean {
    //优惠券标签
    @SerializedName("havaCoupon")
    private int couponTag;

    @SerializedName("marketingCampaignInfo")
    private List<MarketingCampaign> marketingCampaign;

    public int getCouponTag() {
        return couponTag;
    }

    public List<MarketingCampaign> getMarketingCampaign() {
        return marketingCampaign;
    }

    /**
     * False for both a missing and an empty list.
     */
    public boolean hasCampaign() {
        return marketingCampaign != null && !marketingCampaign.isEmpty();
    }

    //默认显示
    public boolean showIntroductionPrice() {
        // Returns false as soon as any campaign is a timed discount or a group buy. A list holding
        // only deductions, an empty list or a null list keeps the introduction price shown.
        if (marketingCampaign == null) return true;
        for (MarketingCampaign item: marketingCampaign) {
            if (item.isTimeLimitedDiscount()) {
                return false;
            }
            if (item.isGroupBuy()) {
                return false;
            }
        }

        return true;
    }

    public boolean hasTimeLimitedDiscount() {
        // A null list counts as having none; the same holds for hasDeduction and hasGroupBuy.
        if (marketingCampaign == null) return false;
        for (MarketingCampaign item: marketingCampaign) {
            if (item.isTimeLimitedDiscount()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasDeduction() {
        if (marketingCampaign == null) return false;
        for (MarketingCampaign item: marketingCampaign) {
            if (item.isDeduction()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasGroupBuy() {
        if (marketingCampaign == null) return false;
        for (MarketingCampaign item: marketingCampaign) {
            if (item.isGroupBuy()) {
                return true;
            }
        }
        return false;
    }


}
