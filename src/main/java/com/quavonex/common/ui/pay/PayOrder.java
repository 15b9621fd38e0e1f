/*
 * Read-only holder of the payment parameters for one order. A field absent from the data stays
 * null, and each pay channel reads only the fields it uses.
 */
package com.quavonex.common.ui.pay;

import com.google.gson.annotations.SerializedName;

/**
 * What the pay channel needs: orderInfo for Alipay, the other fields for a WeChat PayReq.
 */
public class PayOrder {

    private String orderInfo;

    private String appid;

    private String partnerid;

    private String prepayid;

    /**
     * The JSON key is package, a Java keyword, so Gson maps it onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;

    private String noncestr;

    private String timestamp;

    private String sign;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
