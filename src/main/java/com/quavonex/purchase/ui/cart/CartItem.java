/*
 * Holds one cart group: its goods list and a campaign id, where a non-zero id means the group
 * carries a discount.
 */
package com.quavonex.purchase.ui.cart;

import java.util.ArrayList;
import java.util.List;

public class CartItem {
    private List<GoodsItem> list;
    // 活动
    private int campaignId;


    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one that is kept, so additions to
     * the returned list persist.
     */
    public List<GoodsItem> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<GoodsItem> list) {
        this.list = list;
    }

    public boolean hasDiscount() {
        return campaignId != 0;
    }
}
