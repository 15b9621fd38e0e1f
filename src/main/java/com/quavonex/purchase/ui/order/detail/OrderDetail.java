/*
 * Gson model for the order detail screen, with getters for prices, times, the goods list and the
 * jump target. Like the list row model, it maps raw codes to display choices: label text, icon and
 * background drawables, and button visibility. The label checks refund first, then cancellation,
 * then the group state for type 11 orders, then isPay. The receive address and the order user info
 * arrive as JSON strings and are parsed again on each call. The overTime string drives a countdown
 * against the device clock.
 */
package com.quavonex.purchase.ui.order.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.R;
import com.quavonex.purchase.network.AddressInfo;
import com.quavonex.purchase.network.UserExtraInfo;
import com.quavonex.purchase.ui.order.GoodsInfo;

import java.util.List;

public class OrderDetail {

    private int type;
    private int isRefund;
    private String orderUserInfo;
    private String platformName;
    @SerializedName("groupPurchaseOrder")
    private GroupInfo groupInfo;
    @SerializedName("url")
    private String goodsCover;
    @SerializedName("name")
    private String goodsName;
    private int status;
    @SerializedName("commodityPrices")
    private double goodsTotalPrice;
    @SerializedName("reductionPrice")
    private double specialDiscount;
    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon; //优惠券抵扣
    private Double groupSubtractPrice;
    @SerializedName("tradeNo")
    private String orderNo;
    @SerializedName("payTime")
    private String paymentTime;
    private String creatTime;

    @SerializedName("skipId")
    private int jumpId;
    @SerializedName("indexType")
    private int jumpTag;
    private List<GoodsInfo> list;

    private double price;
    private String receiveAddressInfo;
    @SerializedName("isPay")
    private int payTag;
    @SerializedName("overTime")
    private String expriyTime;

    public int getStatus() {
        return status;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns the same commodityPrices value as getGoodsTotalPrice.
     */
    public double getGoodsPrice() {
        return goodsTotalPrice;
    }

    public double getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public double getOrderPrice() {
        return price;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public double getDeductedFromCoupon() {
        return deductedFromCoupon;
    }

    /**
     * groupSubtractPrice is boxed, so a missing key stays null; that case is read as 0, and
     * callers can subtract the result without a null check.
     */
    public double getDeductedFromGroup() {
        return groupSubtractPrice == null ? 0 : groupSubtractPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * A missing payTime gives an empty string instead of null.
     */
    public String getPaymentTime() {
        return paymentTime == null ? "" : paymentTime;
    }

    public int getType() {
        return type;
    }

    public int getJumpTag() {
        return jumpTag;
    }

    public int getJumpId() {
        return jumpId;
    }

    public List<GoodsInfo> getList() {
        return list;
    }

    /**
     * The group scale, group id and deal time fall back to 0 or an empty string when the order has
     * no group info.
     */
    int getGroupScale() {
        return groupInfo == null ? 0 : groupInfo.getGroupScale();
    }

    int getGroupId() {
        return groupInfo == null ? 0 : groupInfo.id;
    }

    String getDealTime() {
        return groupInfo == null ? "" : groupInfo.getDealTime();
    }

    boolean isGroupBuy() {
        return type == 11;
    }

    boolean inGrouping() {
        // Missing group info gives false, as in groupingFail.
        return isGroupBuy() && groupInfo != null && groupInfo.status == 1;
    }

    boolean groupingFail() {
        return isGroupBuy() && groupInfo != null && groupInfo.status == 2;
    }

    boolean orderUnpaid() {
        return payTag == 1;
    }

    /**
     * Pay shows only for an uncancelled order with isPay 1, the same rule as in OrderItem.
     */
    boolean hidePay() {
        if (status == 2) return true;
        return payTag != 1;
    }

    /**
     * Refund shows only for a failed group order that has not been refunded yet.
     */
    boolean hideRefund() {
        if (isRefunded()) return true;
        return !groupingFail();
    }

    boolean hideDelete() {
        return status != 2 && !dealSuccess() && !isRefunded();
    }

    boolean hideCancel() {
        if (status == 2) return true;
        return !orderUnpaid() && !isGrouping();
    }

    /**
     * Gives the same result as inGrouping, because the && pair is evaluated before the
     * conditional.
     */
    public boolean isGrouping() {
        return isGroupBuy() && groupInfo != null ? groupInfo.getStatus() == 1 : false;
    }

    String getExpiryTime() {
        return expriyTime == null ? "" : expriyTime;
    }

    /**
     * Milliseconds left until overTime, parsed as yyyy-MM-dd HH:mm:ss. For example, an expiry 90
     * seconds ahead gives about 90000, and the value turns negative once that moment has passed.
     */
    long countDown() {
        return TimeUtils.string2Millis(expriyTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
    }

    boolean dealSuccess() {
        // A group order without group info counts as not done, as in OrderItem.dealSuccess.
        return isGroupBuy() ? groupInfo != null && groupInfo.status == 3 : payTag == 4;
    }

    public boolean isRefunded() {
        return isRefund == 1;
    }

    /**
     * Uses the same precedence as OrderItem.getOrderState but with the detail screen's labels. A
     * group order with missing or unknown group status falls back to isPay, where 4 gives the
     * success label.
     */
    String getStateText() {
        if (isRefunded()) return "已退款";
        if (status == 2) return "订单已取消";
        if (type == 11) {
            if (groupInfo != null) {
                if (groupInfo.getStatus() == 0) {
                    return "订单未支付";
                } else if (groupInfo.getStatus() == 1) {
                    return "拼团中";
                } else if (groupInfo.getStatus() == 2) {
                    return "拼团失败";
                } else if (groupInfo.getStatus() == 3) return "交易成功";
            }
        }
        return payTag == 4 ? "交易成功" : "订单未支付";
    }

    /**
     * Unlike the label, isPay 1 is checked first and wins even over cancellation; refund is not
     * checked at all. For a group order with group info, cancellation then picks the fail icon
     * before the group status is read. Any remaining case gets the success icon for isPay 4 and
     * the fail icon otherwise.
     */
    int getStateIcon() {
        if (payTag == 1) return R.drawable.ic_order_unpaid;
        if (type == 11) {
            if (groupInfo != null) {
                if (status == 2) {
                    return R.drawable.ic_group_fail;
                }
                if (groupInfo.getStatus() == 0) {
                    return R.drawable.ic_order_unpaid;
                }
                if (groupInfo.getStatus() == 1) {
                    return R.drawable.ic_in_grouping;
                }
                if (groupInfo.getStatus() == 2) {
                    return R.drawable.ic_group_fail;
                }
                if (groupInfo.getStatus() == 3) return R.drawable.ic_order_success;
            }
        }
        return payTag == 4 ? R.drawable.ic_order_success : R.drawable.ic_group_fail;
    }

    /**
     * Follows the same order as getStateIcon, but the final fallback for an isPay other than 4 is
     * the in-grouping background.
     */
    int getStateBg() {
        if (payTag == 1) return R.drawable.order_group_unpaid;
        if (type == 11) {
            if (groupInfo != null) {
                if (status == 2) return R.drawable.order_group_fail_bg;
                if (groupInfo.getStatus() == 0) {
                    return R.drawable.order_group_unpaid;
                }
                if (groupInfo.getStatus() == 1) {
                    return R.drawable.order_in_grouping;
                }
                if (groupInfo.getStatus() == 2) {
                    return R.drawable.order_group_fail_bg;
                }
                if (groupInfo.getStatus() == 3) return R.drawable.order_success_bg;
            }
        }
        return payTag == 4 ? R.drawable.order_success_bg : R.drawable.order_in_grouping;
    }

    /**
     * Parses the receive address JSON on every call; a parse error is printed and the method
     * returns null.
     */
    public AddressInfo getAddressInfo() {
        AddressInfo addressInfo = null;
        try {
            addressInfo = new Gson().fromJson(receiveAddressInfo, AddressInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressInfo;
    }

    public UserExtraInfo getExtraInfo() {
        // The exact text {} counts as no extra info and returns null without parsing; a parse
        // error also returns null.
        if (!TextUtils.equals(orderUserInfo, "{}")) {
            try {
                return new Gson().fromJson(orderUserInfo, UserExtraInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getCreateTime() {
        return creatTime;
    }

    public String getPaymentWay() {
        return platformName;
    }

    /**
     * Nested groupPurchaseOrder record; status 0, 1, 2 and 3 select the unpaid, grouping, failed
     * and done branches in the state methods.
     */
    static class GroupInfo {
        private int id;
        private int status;
        @SerializedName("groupCondition")
        private int groupScale;
        @SerializedName("turnoverTime")
        private String dealTime;

        int getStatus() {
            return status;
        }

        public int getGroupScale() {
            return groupScale;
        }

        public String getDealTime() {
            return dealTime == null ? "" : dealTime;
        }

    }
}
