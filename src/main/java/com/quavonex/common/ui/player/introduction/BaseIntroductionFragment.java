/*
 * Base fragment for the player's introduction tab. It pushes course details (teacher, watch count,
 * name, cover, marquee state, course data) into the activity-scoped PlayerActivityViewModel, where
 * the catalog fragment observes some of them. Every setter dereferences the view model, so it may
 * be called only after onActivityCreated has bound it.
 */
package com.quavonex.common.ui.player.introduction;

import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.ui.player.PlayerActivityViewModel;

public class BaseIntroductionFragment extends BaseFragment {

    private PlayerActivityViewModel playerActivityViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViewModel();
    }

    private void bindViewModel() {
        // Uses the activity as the scope, so this is the same instance the catalog fragment
        // observes.
        playerActivityViewModel = new ViewModelProvider(requireActivity()).get(PlayerActivityViewModel.class);
    }

    protected void setMarqueeViewState(boolean visible) {
        playerActivityViewModel.setMarqueeViewState(visible);
    }

    /**
     * 设置老师信息
     */
    protected void setTeacherInfo(String teacherName, String teacherAvatar) {
        playerActivityViewModel.setTeacherInfo(teacherName, teacherAvatar);
    }

    /**
     * 设置观看次数
     */
    protected void setWatchCount(int watchCount) {
        playerActivityViewModel.setWatchCount(watchCount);
    }

    protected void setCourseName(String courseName) {
        playerActivityViewModel.setCourseName(courseName);
    }

    protected void setCourseCover(String courseCover) {
        playerActivityViewModel.setCourseCover(courseCover);
    }

    protected void setCourseData(Pair<String,Integer> courseData) {
        // The pair is passed on unchanged.
        playerActivityViewModel.setCourseData(courseData);
    }
}
