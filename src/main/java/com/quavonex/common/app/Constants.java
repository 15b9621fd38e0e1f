package com.quavonex.common.app;

/**
 * Flags are compile-time constants, so code using them must be recompiled after a change.
 */
public class Constants {

    /**
     * Shows the "n coupons selected, x saved" line when choosing coupons.
     */
    public static final boolean showSelectedCoupon = true;
}
