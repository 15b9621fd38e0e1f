package com.quavonex.purchase.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.cart.CartItem;

import java.util.List;

/**
 * The course cart: its goods grouped by campaign.
 */
public class CartListResult {
    @SerializedName("shoppingCartVos")
    private List<CartItem> list;

    /**
     * Null when the response has no shoppingCartVos key, as Gson then leaves the field unset.
     */
    public List<CartItem> getList() {
        return list;
    }
}
