// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the lessons of the room; tapping one plays it back.
package com.aliyun.roompaas.classroom.lib.fragment.feature;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.classroom.lib.activity.ClassroomActivity;
import com.aliyun.roompaas.classroom.lib.api.ClassroomRecordApi;
import com.aliyun.roompaas.classroom.lib.model.LessonVO;

import java.util.ArrayList;
import java.util.List;

public class LessonListFragment extends FeatureDialogFragment {

    private final List<LessonVO> lessons = new ArrayList<>();
    private ClassroomActivity activity;
    private String roomId;

    public void updateArguments(ClassroomActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClassroomRecordApi.getLessonStartTime(roomId, new Callback<LessonVO>() {
            @Override
            public void onSuccess(LessonVO lesson) {
                lessons.clear();
                lessons.add(lesson);
                rows.clear();
                rows.add(lesson.lessonTitle);
                refresh();
            }

            @Override
            public void onError(String errorMsg) {
                rows.clear();
                rows.add("暂无课程");
                refresh();
            }
        });
    }

    @Override
    protected void onRowClick(int position) {
        if (activity != null && position < lessons.size()) {
            activity.onLessonClick(lessons.get(position));
            dismiss();
        }
    }
}
