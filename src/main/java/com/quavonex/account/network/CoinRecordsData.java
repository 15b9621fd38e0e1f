/*
 * Gson model for the coin-record response, mapping recordList and myPoint.
 */
package com.quavonex.account.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;

import java.util.List;

public class CoinRecordsData {

    @SerializedName("recordList")
    private List<CoinRecord> list;

    @SerializedName("myPoint")
    private double amount;

    /**
     * Returns the amount already formatted by StringUtil.numberFormat, so callers get display text
     * rather than the raw double.
     */
    public String getAmount() {
        return StringUtil.numberFormat(amount);
    }

    public List<CoinRecord> getList() {
        return list;
    }
}
