/*
 * Gson model of one row in the order list, also used as a multi-type list entity. The boolean
 * helpers turn raw codes into display choices: the state label, its text color, and which buttons
 * to hide. Group purchase orders (type 11) read their state from the nested GroupInfo status.
 * Other orders use isPay, where 4 counts as paid and 1 as unpaid.
 */
package com.quavonex.purchase.ui.order;

import android.graphics.Color;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItem implements MultiItemEntity {

    private int id;
    private int type;
    @SerializedName("tradeNo")
    private String number;
    private double price;

    @SerializedName("url")
    private String courseCover;
    @SerializedName("name")
    private String courseName;
    private List<GoodsInfo> list;
    @SerializedName("isPay")
    private int payTag;
    private int status;//2已取消
    @SerializedName("commodityPrices")
    private double goodsPrice; //商品原价
    private int isRefund;

    @SerializedName("groupPurchaseOrder")
    private GroupInfo groupInfo;//type 11

    @Override
    public int getItemType() {
        // A null list and an empty list both give type 1; one or more goods entries give type 2.
        return list == null || list.isEmpty() ? 1 : 2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<GoodsInfo> getList() {
        return list;
    }

    public boolean hasPaid() {
        return payTag == 4;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public double getOrderPrice() {
        return price;
    }

    /**
     * The checks run in a fixed order: refund beats cancellation (status 2), and cancellation
     * beats the group state. A group order with no group info, or with a group status outside 0 to
     * 3, falls through to isPay. There, 4 gives the done label and any other value gives the
     * pending payment label.
     */
    public String getOrderState() {
        if (isRefunded()) return "已退款";
        if (status == 2) return "已取消";
        if (isGroupBuy()) {
            if (groupInfo != null) {
                if (groupInfo.getStatus() == 0) {
                    return "待付款";
                } else if (groupInfo.getStatus() == 1) {
                    return "拼团中";
                } else if (groupInfo.getStatus() == 2) {
                    return "拼团失败";
                } else if (groupInfo.getStatus() == 3) return "已完成";
            }
        }
        return payTag == 4 ? "已完成" : "待付款";
    }

    /**
     * Cancelled and completed orders get the first color. Only an uncancelled, unfinished order
     * with isPay 1 gets the second.
     */
    public int getStateTextColor() {
        if (status == 2) return Color.parseColor("#979DAB");
        return dealSuccess() ? Color.parseColor("#979DAB") :
                (orderUnpaid() ? Color.parseColor("#FE4C38") : Color.parseColor("#979DAB"));
    }

    public boolean dealSuccess() {
        return isGroupBuy() ? (groupInfo != null && groupInfo.status == 3) : payTag == 4;
    }

    public boolean isGrouping() {
        // Missing group info gives false, as in dealSuccess.
        return isGroupBuy() && groupInfo != null && groupInfo.getStatus() == 1;
    }

    public boolean groupingFail() {
        return isGroupBuy() && groupInfo != null && groupInfo.getStatus() == 2;
    }

    public boolean orderUnpaid() {
        return payTag == 1;
    }

    public boolean isGroupBuy() {
        return type == 11;
    }

    public boolean isRefunded() {
        return isRefund == 1;
    }

    /**
     * Pay stays visible only for an uncancelled order whose isPay is 1.
     */
    public boolean hidePay() {
        if (status == 2) return true;
        return payTag != 1;
    }

    public boolean hideDelete() {
        return status != 2 && !dealSuccess() && !isRefunded();
    }

    /**
     * Cancel shows for an uncancelled order that is either unpaid or still gathering a group.
     */
    public boolean hideCancel() {
        if (status == 2) return true;
        return !orderUnpaid() && !isGrouping();
    }

    /**
     * Refund shows only for a group order whose group failed and that has not been refunded yet.
     */
    public boolean hideRefund() {
        if (isRefunded()) return true;
        return !groupingFail();
    }

    public int getGroupId() {
        // Returns 0 when the order came without group info.
        return groupInfo == null ? 0 : groupInfo.id;
    }

    /**
     * Nested groupPurchaseOrder record; its status, 0 to 3, drives the group checks above.
     */
    static class GroupInfo {
        private int id;
        private int status;

        int getStatus() {
            return status;
        }

    }

}
