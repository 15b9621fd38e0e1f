// Stand-in for PolyV live scenes: kinds of live channels.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    ALONE,
    PPT
}
