// Stand-in for Tencent IM SDK: group member and profile queries. Nobody is muted in the stand-in.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.handler.post(() -> {
            Set<String> members = manager.groupMembers.get(groupID);
            List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
            if (members != null && memberList != null) {
                for (String userID : memberList) {
                    if (members.contains(userID)) {
                        result.add(new V2TIMGroupMemberFullInfo(userID, 0));
                    }
                }
            }
            callback.onSuccess(result);
        });
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.handler.post(() -> {
            List<V2TIMGroupInfoResult> result = new ArrayList<>();
            for (String groupID : groupIDList) {
                Set<String> members = manager.groupMembers.get(groupID);
                Set<String> known = members == null ? Collections.<String>emptySet() : members;
                // The count covers only users who joined in this process, so it is 0 for a group
                // nobody joined here; the real SDK reports the group's members on the service.
                result.add(new V2TIMGroupInfoResult(new V2TIMGroupInfo(known.size(), false)));
            }
            callback.onSuccess(result);
        });
    }
}
