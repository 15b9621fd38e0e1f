// Stand-in for Tencent IM SDK: a group member with its mute deadline.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    private final long muteUntil;

    public V2TIMGroupMemberFullInfo(String userID, long muteUntil) {
        super(userID);
        this.muteUntil = muteUntil;
    }

    /** Epoch milliseconds until which the member is muted; 0 when not muted. */
    public long getMuteUntil() {
        return muteUntil;
    }
}
