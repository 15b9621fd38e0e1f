/*
 * Carries state and one-shot requests through activity-scoped LiveData between the player
 * fragments, the introduction and the catalog of the playing page. Each setter uses setValue, so
 * callers must be on the main thread, and observers see only the latest value. Requests such as
 * play default and progress are plain LiveData as well, so an observer that subscribes later, or
 * again after its view is rebuilt, receives the last request again.
 */
package com.quavonex.common.ui.player;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 播放页面（activity范围）里播放器、简介和目录之间共享的数据。
 */
public class PlayerActivityViewModel extends ViewModel {
    private final MutableLiveData<Boolean> marqueeViewState = new MutableLiveData<>();
    private final MutableLiveData<Pair<String, String>> teacherInfo = new MutableLiveData<>();
    private final MutableLiveData<Integer> watchCount = new MutableLiveData<>();
    private final MutableLiveData<String> courseName = new MutableLiveData<>();
    private final MutableLiveData<String> courseCover = new MutableLiveData<>();
    /**
     * The Polyv player fragment shows the first item as the cover.
     */
    private final MutableLiveData<Pair<String, Integer>> courseData = new MutableLiveData<>();
    private final MutableLiveData<Object> playDefaultAction = new MutableLiveData<>();
    private final MutableLiveData<Integer> playState = new MutableLiveData<>();
    /**
     * 1 marks the Polyv player; the base player activity shows the Polyv container only for that
     * value.
     */
    private final MutableLiveData<Integer> playType = new MutableLiveData<>();
    /** 要求播放器上报进度：0 阿里播放器，1 保利威播放器。 */
    private final MutableLiveData<Integer> progressAction = new MutableLiveData<>();
    /** 播放器上报的进度（秒）和是否随后关闭页面。 */
    private final MutableLiveData<Pair<Double, Boolean>> uploadProgress = new MutableLiveData<>();

    public LiveData<Boolean> getMarqueeViewState() {
        return marqueeViewState;
    }

    public void setMarqueeViewState(boolean visible) {
        marqueeViewState.setValue(visible);
    }

    public LiveData<Pair<String, String>> getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(String teacherName, String teacherAvatar) {
        teacherInfo.setValue(new Pair<>(teacherName, teacherAvatar));
    }

    public LiveData<Integer> getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int count) {
        watchCount.setValue(count);
    }

    public LiveData<String> getCourseName() {
        return courseName;
    }

    public void setCourseName(String name) {
        courseName.setValue(name);
    }

    public LiveData<String> getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String cover) {
        courseCover.setValue(cover);
    }

    public LiveData<Pair<String, Integer>> getCourseData() {
        return courseData;
    }

    public void setCourseData(Pair<String, Integer> data) {
        courseData.setValue(data);
    }

    public LiveData<Object> getPlayDefaultAction() {
        return playDefaultAction;
    }

    /**
     * Posts a new Object each time so that every call counts as a change, even though there is no
     * payload.
     */
    public void playDefault() {
        playDefaultAction.setValue(new Object());
    }

    public LiveData<Integer> getPlayState() {
        return playState;
    }

    /**
     * Receives the player's state constants, such as the started state the Polyv fragment reports
     * once the video is prepared.
     */
    public void setPlayState(int state) {
        playState.setValue(state);
    }

    public LiveData<Integer> getPlayType() {
        return playType;
    }

    public void setPlayType(int type) {
        playType.setValue(type);
    }

    public LiveData<Integer> getProgressAction() {
        return progressAction;
    }

    /**
     * Posts a request for the player with this index to report its position; the answer comes back
     * through uploadProgress.
     */
    public void getProgress(int index) {
        progressAction.setValue(index);
    }

    public LiveData<Pair<Double, Boolean>> getUploadProgress() {
        return uploadProgress;
    }

    /**
     * Progress is in seconds; finish is true on back, so the observer can close the page after
     * saving.
     */
    public void uploadProgress(double progress, boolean finish) {
        uploadProgress.setValue(new Pair<>(progress, finish));
    }
}
