/*
 * Read-only holder for the amounts of one order to pay. The total, deductible amount, account
 * balance and final price are primitive doubles, so a missing value reads as 0, while the
 * installment prices and fees are boxed.
 */
package com.quavonex.common.ui.pay;

/**
 * The amounts of an order to pay (shopping/getPayParameters), with the per-period price and fee
 * of the 3, 6 and 12 period installments.
 */
public class PayData {

    private double totalPrice;

    private double deductibleAmount;

    private double accountBalance;

    private double finalPrice;

    /**
     * Boxed so that a period left out of the data stays null instead of reading as zero; callers
     * must check for null before unboxing.
     */
    private Double three;

    private Double threeServiceCharge;

    private Double six;

    private Double sixServiceCharge;

    private Double twelve;

    private Double twelveServiceCharge;

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getDeductibleAmount() {
        return deductibleAmount;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public Double getThree() {
        return three;
    }

    public Double getThreeServiceCharge() {
        return threeServiceCharge;
    }

    public Double getSix() {
        return six;
    }

    public Double getSixServiceCharge() {
        return sixServiceCharge;
    }

    public Double getTwelve() {
        return twelve;
    }

    public Double getTwelveServiceCharge() {
        return twelveServiceCharge;
    }
}
