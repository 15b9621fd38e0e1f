/*
 * Loads play parameters for one course and picks how to play it. The response can send a
 * third-party live course to a web page, send a normal live course to the chat-based live screen,
 * or send a recorded video to the inherited player controller. The inherited play() hook starts
 * the request, and the network callback passes the result to parseData. Teacher name and avatar
 * come from the activity-scoped LiveCourseViewModel and stay empty strings until it delivers a
 * value. One Disposable tracks the in-flight request; it is disposed before each new request and
 * when the fragment is destroyed.
 */
package com.zallafen.android.ui.course.detail.live.player;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.source.VidSts;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.player.VideoPlayerFragment;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.ActivityJumpUtil;
import com.zallafen.android.ui.course.detail.live.LiveCourseViewModel;
import com.zallafen.android.ui.course.detail.live.catalog.CourseVideoParamsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

/**
 *点播
 */
public class RecordedPlayerFragment extends VideoPlayerFragment {
    /**
     * Handle for the current parameter request, replaced on each call to getCourseVideoParams.
     */
    private Disposable disposable;
    private String teacherName = "";
    private String teacherAvatar = "";
    private LiveCourseViewModel liveCourseViewModel;

    /**
     * The course id goes into the arguments under the key course_id.
     */
    public static RecordedPlayerFragment newInstance(int courseId) {

        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        RecordedPlayerFragment fragment = new RecordedPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment reads the same teacher info instance as other
        // users of that activity.
        liveCourseViewModel = new ViewModelProvider(getActivity()).get(LiveCourseViewModel.class);
        // Tied to the view lifecycle, so updates stop once the view is destroyed; the latest pair
        // is kept for routing to the live screen.
        liveCourseViewModel.getTeacherInfo().observe(getViewLifecycleOwner(), pair -> {
            teacherName = pair.first;
            teacherAvatar = pair.second;
        });
    }

    @Override
    protected int getCourseType() {
        // Course type 1 marks this player as the live-course variant, as liveTag 1 does in its catalogue.
        return 1;
    }

    @Override
    protected boolean showViewCount() {
        return false;
    }

    @Override
    protected void play() {
        // Playback does not start here; it starts only when the parameter response arrives in
        // parseData.
        getCourseVideoParams();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a late network callback from touching a destroyed fragment.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    void getCourseVideoParams() {
        // Cancels any earlier request so that only the newest response drives playback when play()
        // runs repeatedly.
        if (disposable != null) {
            disposable.dispose();
        }
        // The second argument is 1, the same value getCourseType returns.
        Network.getInstance().getAppApi()
                .getCourseVideoParams(courseId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseVideoParamsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(CourseVideoParamsBean data) {
                        parseData(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void parseData(CourseVideoParamsBean data) {
        // Branch order matters: a third-party live course leaves for the web page at once, before
        // any play address is checked.
        if (data.isLive()) {
            if(data.isThirdPlatform()) {//是三方直播
                ActivityJumpUtil.jumpWeb(getContext(),data.getThirdPlatformAddress());
                return;
            }
            String liveUrl = data.getPlayAddress();
            if (TextUtils.isEmpty(liveUrl)) {
                ToastUtil.showShort("直播地址异常");
                return;
            }
            playLive(data);
        } else {
            // The recorded video is described by its vid, the global player region and the
            // temporary STS key, secret and token from the response, then handed to the controller
            // with the response's progress value.
            VidSts vidSts = new VidSts();
            vidSts.setVid(data.getVid());
            vidSts.setRegion(GlobalPlayerConfig.mRegion);
            vidSts.setAccessKeyId(data.getAccessKeyId());
            vidSts.setAccessKeySecret(data.getAccessKeySecret());
            vidSts.setSecurityToken(data.getSecurityToken());
            playerController.play(vidSts, data.getProgress());
        }
    }

    /**
     * Checks run in order (null data, banned viewer, empty address), and each one shows a toast
     * and stops.
     */
    private void playLive(CourseVideoParamsBean data) {
        if (data == null) {
            ToastUtil.showShort("暂时无没有直播数据");
            return;
        }
        if (data.isBanned()) {
            ToastUtil.showShort("你已被列入黑名单，不能观看此直播");
            return;
        }
        if (data.getPlayAddress() == null || data.getPlayAddress().isEmpty()) {
            ToastUtil.showShort("暂无可观看的直播");
        } else {
            // The IM password is stored under sp_key_im_password before the route opens.
            SPUtils.putString("sp_key_im_password", data.getImPassword());
            // The teacher extras are whatever the view model last delivered, or empty strings if
            // nothing has arrived yet; the liveNews cast throws ClassCastException at runtime if
            // the returned object is not Serializable.
            ARouter.getInstance()
                    .build("/chat/live")
                    .withString("live_url", data.getPlayAddress())
                    .withString("teacher_name", teacherName)
                    .withString("teacher_avatar", teacherAvatar)
                    .withString("chat_room_id", data.getChatRoomId())
                    .withString("live_duration", data.getRealLiveTime())
                    .withSerializable("liveNews", (Serializable) data.getLiveNews())
                    .withBoolean("is_muted", data.isMuted())
                    .navigation();
        }
    }
}
