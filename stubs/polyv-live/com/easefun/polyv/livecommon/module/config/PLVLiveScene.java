// Stand-in for PolyV live scenes (common demo module): which scene plays which channel type.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveScene {
    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType type) {
        return type == PLVLiveChannelType.ALONE || type == PLVLiveChannelType.PPT;
    }
}
