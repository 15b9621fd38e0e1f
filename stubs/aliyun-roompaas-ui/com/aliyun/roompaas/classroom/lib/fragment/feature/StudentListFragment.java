// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the list of users in the class.
package com.aliyun.roompaas.classroom.lib.fragment.feature;

import com.aliyun.roompaas.classroom.lib.activity.ClassroomActivity;
import com.aliyun.roompaas.classroom.lib.model.RtcUser;

import java.util.List;

public class StudentListFragment extends FeatureDialogFragment {

    public void updateArguments(ClassroomActivity activity) {
    }

    public void setData(List<RtcUser> users) {
        rows.clear();
        if (users != null) {
            for (RtcUser user : users) {
                rows.add(user.nick + (user.status == null ? "" : "  " + user.status));
            }
        }
        refresh();
    }
}
