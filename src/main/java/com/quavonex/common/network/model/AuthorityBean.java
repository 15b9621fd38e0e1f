/*
 * Holds two integer codes for access and unlocking, and turns each into a boolean check.
 */
package com.quavonex.common.network.model;

public class AuthorityBean {
    /**
     * 是否有权限:0-无，1-有
     */
    private int hasAuthority;
    //0：无需单独购买；1：单独购买；2：已下架；3：不可单独购买
    private int unlockType;

    public int getHasAuthority() {
        return hasAuthority;
    }

    public boolean hasAuthority(){
        return hasAuthority == 1;
    }

    public int getUnlockType() {
        return unlockType;
    }

    /**
     * Every unlockType other than 3 counts as purchasable, including 2.
     */
    public boolean canPurchaseSeparately(){
        return unlockType != 3;
    }
}
