/*
 * Lazily created singleton that extends BaseNetwork and exposes a Retrofit implementation of
 * AccountApi.
 */
package com.quavonex.account.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {

    private static Network instance;
    private AccountApi api;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init(), so the API is built from the retrofit field as the base class
        // leaves it.
        api = retrofit.create(AccountApi.class);
    }

    public AccountApi getAccountApi() {
        return api;
    }
}
