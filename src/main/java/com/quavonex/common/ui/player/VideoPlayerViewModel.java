/*
 * Fetches play credentials and course share links on the io scheduler and exposes the results as
 * LiveData for the video player fragment. Results are posted, so observers get them on the main
 * thread. Credential failures go to onLoadParamFial, while share-link failures go to the inherited
 * message channel.
 */
package com.quavonex.common.ui.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.BaseViewModel;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.CourseShareLink;
import com.quavonex.common.network.model.VideoPlayParamResult;

import io.reactivex.schedulers.Schedulers;

public class VideoPlayerViewModel extends BaseViewModel {

  private MutableLiveData<VideoPlayParamResult> playParam = new MutableLiveData<>();
  private MutableLiveData<String> loadParamFail = new MutableLiveData<>();
  /**
   * A read-only view of loadParamFail; the fragment resets and stops the player when it fires.
   */
  LiveData<String> onLoadParamFial = loadParamFail;

  LiveData<VideoPlayParamResult> getPlayParam() {
    return playParam;
  }

  /**
   * The fragment calls this on retry with the current vid, and its success value replaces the
   * existing source's credentials.
   */
  void loadPlayParam(String vid) {
    BaseNetwork.getInstance().getBaseApi().getVideoPlayParams(vid)
        .subscribeOn(Schedulers.io())
        .subscribe(new ResultObserver<VideoPlayParamResult>() {
          @Override
          public void onSuccess(VideoPlayParamResult data) {
            playParam.postValue(data);
          }

          @Override
          public void onFail(String msg) {
            loadParamFail.postValue(msg);
          }
        });
  }

  private MutableLiveData<CourseShareLink> shareLink = new MutableLiveData<>();

  LiveData<CourseShareLink> getShareLink() {
    return shareLink;
  }

  void getShareLink(int courseId, int type) {
    BaseNetwork.getInstance().getBaseApi().getCourseShareLink(courseId, type)
        .subscribeOn(Schedulers.io())
        .subscribe(new ResultObserver<CourseShareLink>() {
          @Override
          public void onSuccess(CourseShareLink data) {
            shareLink.postValue(data);
          }

          @Override
          public void onFail(String msg) {
            message.postValue(msg);
          }
        });
  }
}
