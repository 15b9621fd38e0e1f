/*
 * Gson model of a points-record page: the JSON keys url, list and nowInte fill avatar, list and
 * balance.
 */
package com.quavonex.account.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.account.ui.balance.BalanceRecordBean;

import java.util.List;

public class BalanceRecordsResult {

    @SerializedName("url")
    private String avatar;
    @SerializedName("list")
    private List<BalanceRecordBean> list;
    /**
     * Stays 0 when nowInte is absent from the response, so a zero balance cannot be told apart
     * from a missing one.
     */
    @SerializedName("nowInte")
    private int balance;

    public String getAvatar() {
        return avatar;
    }

    public List<BalanceRecordBean> getList() {
        return list;
    }

    public void setList(List<BalanceRecordBean> list) {
        this.list = list;
    }

    public int getBalance() {
        return balance;
    }
}
