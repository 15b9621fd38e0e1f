package com.zallafen.android.network.model;

/**
 * The course detail's bottom bar: how the course may be bought (useType) and whether the user has
 * collected and bought it (1 = yes).
 */
public class BottomBarData {
    private int useType;
    private int collectState;
    private int purchaseState;

    public int getUseType() {
        return useType;
    }

    /**
     * Only 1 counts as yes; 0 or any other value from the server reads as not collected.
     */
    public boolean hasCollected() {
        return collectState == 1;
    }

    public boolean hasPurchased() {
        return purchaseState == 1;
    }
}
