/*
 * Reads an authority flag, and only a value of exactly 1 counts as purchased.
 */
package com.quavonex.edu.questionbank.network.model;

public class PurchasedState {
    private int hasAuthority;

    public boolean hasPurchased() {
        return this.hasAuthority == 1;
    }
}
