/*
 * Relays commands and playback state between a downloaded-course screen and its player fragments
 * through LiveData, shared by getting it from the activity's ViewModelProvider. Every setter uses
 * postValue, so it can be called from any thread. Observers receive the value later on the main
 * thread, and if several posts land before then, only the last is delivered. The int given to
 * play, resume and reset is a player type that each fragment filters on: the shown fragments act
 * on 1 or on 0. Because LiveData keeps its latest value, an observer registered later still
 * receives the last command.
 */
package com.quavonex.common.ui.download.downloaded;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.BaseViewModel;

public class CourseDownloadedViewModel extends BaseViewModel {

    private MutableLiveData<Integer> playType = new MutableLiveData<>();
    private MutableLiveData<AliyunDownloadMediaInfo> mediaInfo = new MutableLiveData<>();
    private MutableLiveData<Integer> playAction = new MutableLiveData<>();
    private MutableLiveData<Integer> resumeAction = new MutableLiveData<>();
    private MutableLiveData<Integer> resetAction = new MutableLiveData<>();
    /**
     * Void streams carry only the event, so back and playDefault post null as the value.
     */
    private MutableLiveData<Void> backAction = new MutableLiveData<>();
    private MutableLiveData<Integer> playState = new MutableLiveData<>();
    private MutableLiveData<Void> playDefaultAction = new MutableLiveData<>();

    public MutableLiveData<Integer> getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType.postValue(playType);
    }

    public LiveData<AliyunDownloadMediaInfo> getMediaInfo() {
        return mediaInfo;
    }

    void setMediaInfo(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo.postValue(mediaInfo);
    }

    public LiveData<Integer> getPlayAction() {
        return playAction;
    }

    public void play(int playType) {
        this.playAction.postValue(playType);
    }

    public LiveData<Integer> getResumeAction() {
        return resumeAction;
    }

    public void resume(int playType) {
        this.resumeAction.postValue(playType);
    }

    public LiveData<Integer> getResetAction() {
        return resetAction;
    }

    public void reset(int playType) {
        this.resetAction.postValue(playType);
    }

    public LiveData<Void> getBackAction() {
        return backAction;
    }

    public void back() {
        this.backAction.postValue(null);
    }

    public MutableLiveData<Integer> getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState.postValue(playState);
    }

    public LiveData<Void> getPlayDefaultAction() {
        return playDefaultAction;
    }

    public void playDefault() {
        this.playDefaultAction.postValue(null);
    }
}
