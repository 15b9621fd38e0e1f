/*
 * Keeps one lazily created Network and builds a ProfileApi from the inherited Retrofit object in
 * init, after the parent's init has run; getProfileApi returns null until init has run.
 */
package com.quavonex.profile.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {

    private static Network instance;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    private ProfileApi api ;

    @Override
    protected void init() {
        // 调用父类的初始化方法
        super.init();
        api =  retrofit.create(ProfileApi.class);
    }

    public ProfileApi getProfileApi(){
        return api;
    }
}
