// Stand-in for PolyV live scenes: the result of a live login.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {
    private final PLVLiveChannelType channelTypeNew;

    public PLVLiveLoginResult(PLVLiveChannelType channelTypeNew) {
        this.channelTypeNew = channelTypeNew;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelTypeNew;
    }
}
