// Stand-in for Tencent IM SDK: group profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private final int memberCount;
    private final boolean allMuted;

    public V2TIMGroupInfo(int memberCount, boolean allMuted) {
        this.memberCount = memberCount;
        this.allMuted = allMuted;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isAllMuted() {
        return allMuted;
    }
}
