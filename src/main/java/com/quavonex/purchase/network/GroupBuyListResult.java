/*
 * Gson fills the list from the response's "records" array. getList stores an empty ArrayList the
 * first time it finds the field null, so callers never receive null.
 */
package com.quavonex.purchase.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.groupbuy.GroupBuyItem;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyListResult {

    @SerializedName("records")
    private List<GroupBuyItem> list;

    public List<GroupBuyItem> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
