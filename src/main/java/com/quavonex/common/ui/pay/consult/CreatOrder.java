package com.quavonex.common.ui.pay.consult;

/**
 * The order myOrder/creatOrder made; its trade number is what gets paid.
 */
public class CreatOrder {

    /**
     * Null until set, so check it before starting a payment.
     */
    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }
}
