// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the call settings (microphone, camera and mirrors) and call state notes.
package com.aliyun.roompaas.classroom.lib.fragment.feature;

import android.view.View;

import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.classroom.lib.activity.ClassFunctionsAdapter;
import com.aliyun.roompaas.classroom.lib.activity.ClassroomActivity;

public class ClassroomSettingFragment extends FeatureDialogFragment {

    private ClassroomActivity activity;
    private ClassFunctionsAdapter.FunctionCheckedListener listener;

    public ClassroomSettingFragment() {
        for (String name : ClassFunctionsAdapter.FUNCTION_NAMES) {
            rows.add(name);
        }
    }

    public void updateArguments(ClassroomActivity activity, ClassFunctionsAdapter.FunctionCheckedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The panel is shown as a dialog, so there is no anchor to move to. */
    public void refreshAnchorPoint(View anchor) {
    }

    @Override
    protected void onRowClick(int position) {
        if (listener != null) {
            listener.onFunctionChecked(position);
        }
    }

    public void updateMicStatus(boolean isOn) {
        rows.set(0, ClassFunctionsAdapter.FUNCTION_NAMES[0] + (isOn ? "（开）" : "（关）"));
        refresh();
    }

    public void funLeaveRtc() {
        tip("已下麦");
    }

    public void funFailToLink() {
        tip("上麦失败");
    }

    public void funLinkRequestGetRejected() {
        tip("老师拒绝了您的上麦申请");
    }

    public void funSuddenlyGetKickedByTeacher() {
        tip("您被老师请下麦");
    }

    private void tip(String text) {
        CommonUtil.showToast(activity, text);
    }
}
