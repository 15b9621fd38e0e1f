/*
 * Gson fills the list from the response's "records" array; the plain getter and setter expose it,
 * and it stays null when the array is absent.
 */
package com.quavonex.purchase.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;

public class CouponListResult {

    @SerializedName("records")
    private List<CouponItem> list;

    public List<CouponItem> getList() {
        return list;
    }

    public void setList(List<CouponItem> list) {
        this.list = list;
    }
}
