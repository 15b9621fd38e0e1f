package com.zallafen.android;

import com.zallafen.android.network.AppApi;
import com.zallafen.android.network.Network;

/**
 * Adds the app's api to the common base view model.
 */
public class BaseViewModel extends com.quavonex.common.BaseViewModel {
    /**
     * Every view model shares the one AppApi held by the network singleton.
     */
    protected AppApi api = Network.getInstance().getAppApi();
}
