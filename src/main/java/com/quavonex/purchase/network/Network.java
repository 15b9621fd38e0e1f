/*
 * Gives the purchase module one shared Network instance, created on the first getInstance call.
 * After init has run, the instance exposes a PurchaseApi built from the inherited retrofit client.
 */
package com.quavonex.purchase.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {
    private static Network instance;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    private PurchaseApi api;

    @Override
    protected void init() {
        super.init();
        // Retrofit generates the PurchaseApi implementation here. getPurchaseApi returns null if
        // init has not yet run.
        api = retrofit.create(PurchaseApi.class);
    }

    public PurchaseApi getPurchaseApi() {
        return api;
    }
}
