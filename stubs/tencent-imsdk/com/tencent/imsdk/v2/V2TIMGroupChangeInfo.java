// Stand-in for Tencent IM SDK: a change of a group setting (type 8: mute-all flag).
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    private final int type;
    private final boolean boolValue;

    public V2TIMGroupChangeInfo(int type, boolean boolValue) {
        this.type = type;
        this.boolValue = boolValue;
    }

    public int getType() {
        return type;
    }

    public boolean getBoolValue() {
        return boolValue;
    }
}
