// Stand-in for Tencent IM SDK: a change of a member's mute time.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    private final String userID;
    private final long muteTime;

    public V2TIMGroupMemberChangeInfo(String userID, long muteTime) {
        this.userID = userID;
        this.muteTime = muteTime;
    }

    public String getUserID() {
        return userID;
    }

    /** Mute length in seconds; 0 lifts the mute. */
    public long getMuteTime() {
        return muteTime;
    }
}
