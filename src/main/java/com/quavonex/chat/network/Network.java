package com.quavonex.chat.network;

import com.quavonex.common.network.BaseNetwork;

/**
 * Singleton holding the chat module's Retrofit service; callers reach ChatApi through
 * getInstance().getChatApi().
 */
public class Network extends BaseNetwork {

    private static Network instance;

    /**
     * Created lazily on the first call.
     */
    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    private ChatApi api;

    @Override
    protected void init() {
        super.init();
        // getChatApi() returns null until init() has run.
        api = retrofit.create(ChatApi.class);
    }

    public ChatApi getChatApi() {
        return api;
    }
}
