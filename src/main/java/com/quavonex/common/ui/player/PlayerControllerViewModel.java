/*
 * Holds activity-scoped LiveData channels that carry playback commands and display data to the
 * video player fragment, which gets this view model from its activity and observes the matching
 * getters. Each public method posts a value, such as a source with a start offset in seconds, some
 * text, an id or a bare signal. Because postValue is used, commands can be sent from any thread
 * and reach observers on the main thread. If several posts of one kind arrive before the main
 * thread runs, only the last is delivered.
 */
package com.quavonex.common.ui.player;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.source.VidSts;
import com.quavonex.common.BaseViewModel;

public class PlayerControllerViewModel extends BaseViewModel {
  /**
   * The Double is the resume position in seconds; the fragment multiplies it by 1000 before
   * seeking, so 12.5 becomes 12500 ms.
   */
  private MutableLiveData<Pair<VidSts, Double>> playAction = new MutableLiveData<>();
  private MutableLiveData<String> polyvToken = new MutableLiveData<>();

  public LiveData<Pair<VidSts, Double>> getPlayAction() {
    return playAction;
  }

  public void play(VidSts vidSts, double progress) {
    playAction.postValue(new Pair<>(vidSts, progress));
  }

  private MutableLiveData<Pair<String, Double>> playPolyvAction = new MutableLiveData<>();

  LiveData<String> getPolyvToken() {
    return polyvToken;
  }

  public void setPolyvToken(String token) {
    polyvToken.postValue(token);
  }

  public LiveData<Pair<String, Double>> getPlayPolyvAction() {
    return playPolyvAction;
  }

  /**
   * Posts a vid and a resume offset in seconds, in the same shape as play.
   */
  public void playPolyv(String vid, double progress) {
    playPolyvAction.postValue(new Pair<>(vid, progress));
  }

  private MutableLiveData<String> marqueeText = new MutableLiveData<>();

  LiveData<String> getMarqueeText() {
    return marqueeText;
  }

  public void setMarqueeText(String text) {
    marqueeText.postValue(text);
  }

  /**
   * Carries a local path plus a resume offset in seconds; the fragment clears its streaming source
   * when this fires.
   */
  private MutableLiveData<Pair<String, Double>> playLocalVideo = new MutableLiveData<>();

  public LiveData<Pair<String, Double>> getPlayLocalVideo() {
    return playLocalVideo;
  }

  public void playLocalVideo(String path, double progress) {
    playLocalVideo.postValue(new Pair<>(path, progress));
  }

  public void uploadProgress(boolean force) {
  }

  /**
   * Void channels carry only null; observers react to the notification itself, and a newly
   * attached observer gets the last signal replayed.
   */
  private MutableLiveData<Void> resumeAction = new MutableLiveData<>();

  public LiveData<Void> getResumeAction() {
    return resumeAction;
  }

  public void resume() {
    resumeAction.postValue(null);
  }

  private MutableLiveData<Integer> nodeId = new MutableLiveData<>();

  LiveData<Integer> getNodeId() {
    return nodeId;
  }

  /**
   * The fragment copies each posted id into its own nodeId field.
   */
  public void setNodeId(int nodeId) {
    this.nodeId.postValue(nodeId);
  }

  private MutableLiveData<String> cover = new MutableLiveData<>();

  LiveData<String> getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover.postValue(cover);
  }

  private MutableLiveData<Void> pauseAction = new MutableLiveData<>();

  LiveData<Void> getPauseAction() {
    return pauseAction;
  }

  public void pause() {
    pauseAction.postValue(null);
  }

  private MutableLiveData<Void> stopAction = new MutableLiveData<>();

  LiveData<Void> getStopAction() {
    return stopAction;
  }

  public void stop() {
    stopAction.postValue(null);
  }
}
