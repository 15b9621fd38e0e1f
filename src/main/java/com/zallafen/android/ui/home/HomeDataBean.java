/*
 * Holds the whole home page response: banners, course sections, module shortcuts, a discount
 * banner and an activity list. Gson fills the renamed fields from the banners, classList and
 * kingKongDistrict keys. The getters return these as parsed, so any of them is null when its key
 * is absent.
 */
package com.zallafen.android.ui.home;

import com.google.gson.annotations.SerializedName;
import com.zallafen.android.network.model.DiscountBanner;
import com.zallafen.android.network.model.HomeActivityItem;

import java.util.List;

public class HomeDataBean {

    @SerializedName("banners")
    private List<BannerBean> bannerList;
    @SerializedName("classList")
    private List<HomeSectionBean> sectionList;
    @SerializedName("kingKongDistrict")
    private List<HomeModuleData> moduleList;
    private DiscountBanner discounts;
    private List<HomeActivityItem> activityList;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<HomeSectionBean> getSectionList() {
        return sectionList;
    }

    public List<HomeModuleData> getModuleList() {
        return moduleList;
    }

    public List<HomeActivityItem> getActivityList(){
        return activityList;
    }

    public DiscountBanner getDiscountBanner(){
        return discounts;
    }
}
