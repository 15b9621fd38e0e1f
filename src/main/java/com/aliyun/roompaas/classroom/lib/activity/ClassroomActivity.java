/*
 * Runs the classroom screen: it reads the class parameters from the launching intent, builds the
 * views and lazily created delegates once the room channel exists, and after the room is entered
 * switches between a live-lesson scene, a no-lesson scene and a replay of a recorded lesson. The
 * teacher who owns the room previews and publishes RTC video, starts and ends the lesson and
 * records it, while students watch the live stream, apply to join RTC and open the lesson list.
 * RTC, live and room events arrive through the receiver interfaces and the two inner handlers and
 * update the shared flags isJoined, isApplyed, isPublished and isLessonOnGoing. Those flags then
 * decide the link button text, the back and finish dialogs and which audio/video settings may run.
 * Most collaborators are built on first use by the ofX getters, and several of them read
 * classroomView, so they may only be used after init has set it.
 */
package com.aliyun.roompaas.classroom.lib.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import com.alibaba.dingpaas.room.RoomDetail;
import com.alibaba.dingpaas.rtc.ConfUserModel;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.roompaas.base.IActivityResult;
import com.aliyun.roompaas.base.base.Consumer;
import com.aliyun.roompaas.base.callback.Callbacks;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.NegCallback;
import com.aliyun.roompaas.base.exposable.PosCallback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.monitor.MonitorHubChannel;
import com.aliyun.roompaas.base.util.CollectionUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.biz.SampleRoomEventHandler;
import com.aliyun.roompaas.biz.exposable.event.KickUserEvent;
import com.aliyun.roompaas.biz.exposable.event.RoomInOutEvent;
import com.aliyun.roompaas.classroom.BuildConfig;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.classroom.lib.core.ClassConst;
import com.aliyun.roompaas.classroom.lib.core.ClassInfo;
import com.aliyun.roompaas.classroom.lib.core.ClassPrototype;
import com.aliyun.roompaas.classroom.lib.delegate.chat.ChatDelegate;
import com.aliyun.roompaas.classroom.lib.delegate.chat.ISystemMessage;
import com.aliyun.roompaas.classroom.lib.delegate.lesson.LessonApiCaller;
import com.aliyun.roompaas.classroom.lib.delegate.lesson.LessonDelegate;
import com.aliyun.roompaas.classroom.lib.delegate.record.IRecord;
import com.aliyun.roompaas.classroom.lib.delegate.record.RecordOperator;
import com.aliyun.roompaas.classroom.lib.delegate.room.NoticeDelegate;
import com.aliyun.roompaas.classroom.lib.delegate.rtc.IRtcDelegateReceiver;
import com.aliyun.roompaas.classroom.lib.delegate.rtc.RtcDelegate;
import com.aliyun.roompaas.classroom.lib.delegate.whiteboard.WhiteBoardDelegate;
import com.aliyun.roompaas.classroom.lib.doc.AddDocManager;
import com.aliyun.roompaas.classroom.lib.fragment.feature.ClassroomSettingFragment;
import com.aliyun.roompaas.classroom.lib.fragment.feature.LessonListFragment;
import com.aliyun.roompaas.classroom.lib.fragment.feature.StudentListFragment;
import com.aliyun.roompaas.classroom.lib.helper.ClassUserHelper;
import com.aliyun.roompaas.classroom.lib.helper.ClassroomHelper;
import com.aliyun.roompaas.classroom.lib.manager.IVisibilityChange;
import com.aliyun.roompaas.classroom.lib.manager.RtcUserManager;
import com.aliyun.roompaas.classroom.lib.manager.orien.OrientationManager;
import com.aliyun.roompaas.classroom.lib.model.LessonVO;
import com.aliyun.roompaas.classroom.lib.model.RtcUser;
import com.aliyun.roompaas.classroom.lib.view.FeatureButton;
import com.aliyun.roompaas.classroom.lib.viewmodel.WhiteBoardVM;
import com.aliyun.roompaas.classroom.lib.viewmodel.inter.IWhiteBoardOperate;
import com.aliyun.roompaas.document.exposable.DocumentService;
import com.aliyun.roompaas.live.SampleLiveEventHandler;
import com.aliyun.roompaas.live.exposable.LiveService;
import com.aliyun.roompaas.live.exposable.event.LiveCommonEvent;
import com.aliyun.roompaas.roombase.Const;
import com.aliyun.roompaas.rtc.exposable.RtcService;
import com.aliyun.roompaas.rtc.exposable.RtcUserStatus;
import com.aliyun.roompaas.rtc.exposable.event.ConfUserEvent;
import com.aliyun.roompaas.uibase.util.AnimUtil;
import com.aliyun.roompaas.uibase.util.AppUtil;
import com.aliyun.roompaas.uibase.util.ClipboardUtil;
import com.aliyun.roompaas.uibase.util.DialogUtil;
import com.aliyun.roompaas.uibase.util.ExStatusBarUtils;
import com.aliyun.roompaas.uibase.util.ViewUtil;
import com.aliyun.roompaas.uibase.view.NetworkImageView;
import com.aliyun.roompaas.whiteboard.exposable.ToolbarOrientation;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService;
import com.dingtalk.mars.comm.NetStatusUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Serves as the whiteboard operator, the settings item listener, the system-message sink, the RTC
 * delegate receiver and the orientation listener all at once, so the delegates built here get this
 * activity passed back as their callback target.
 */
public class ClassroomActivity extends BaseClassActivity implements IWhiteBoardOperate,
        ClassFunctionsAdapter.FunctionCheckedListener, ISystemMessage, IRtcDelegateReceiver, OrientationManager.OrientationChangeListener {
    private static final String TAG = ClassroomActivity.class.getSimpleName();

    //region fields: parameters
    private String classId;
    /**
     * Shown next to the title as the teacher nickname; when the extra is missing or empty,
     * updateTextContent leaves the nickname view untouched.
     */
    private String classCreateNickName;
    /**
     * Read once from the intent; when true, onCreate applies the secure-screen setting through
     * AppUtil.
     */
    private boolean screenSecure;
    /**
     * Passed to the WhiteBoardVM constructor to choose its environment type; the value has no
     * effect after the view model exists.
     */
    private boolean isWhiteBoardEnvTypePre;
    private String videoWatermarkUrl;
    /**
     * Null when the intent carries no ClassInfo extra or carries another type; onEnterRoomSuccess
     * then asks the RTC delegate for the lesson status instead of using classInfo.status.
     */
    private ClassInfo classInfo;
    //endregion

    private ClassroomView classroomView;
    private View settingIcon, featureButtonGroup, featureButtonStudent, featureButtonChat;
    private FeatureButton featureButtonLink, featureButtonLessonList, featureButtonLessonStopPlay;
    private LessonListFragment lessonListFragment;
    private StudentListFragment studentListFragment;
    /**
     * isJoined is true while this user is on RTC, isApplyed while a join request is pending, and
     * isPublished while the teacher's stream is being pushed; the link button text, the settings
     * icon and the pause and screen-share actions all read them.
     */
    private boolean isJoined, isApplyed, isPublished;
    private ClassroomSettingFragment settingFragment;

    //region fields: controllers
    private AddDocManager addDocManager;
    /**
     * Built lazily by ofWhiteBoardVM; avoid reading the field directly, because it stays null
     * until first use.
     */
    private WhiteBoardVM whiteBoardVM; // 维护白板的对象
    /**
     * Built lazily by ofRtcDelegate; onPauseClass reads this field directly rather than through
     * the getter.
     */
    private RtcDelegate rtcDelegate; // 维护页面视频状态改变的对象
    private WhiteboardService whiteboardService;
    private DocumentService docService;
    private RtcService rtcService;
    private LessonApiCaller lessonApiCaller;
    private LessonDelegate lessonDelegate;
    private WhiteBoardDelegate whiteBoardDelegate;
    private ChatDelegate chatDelegate;
    /**
     * Public but filled only by ofNoticeDelegate, so it stays null until the room is entered and
     * the notice is first updated.
     */
    public NoticeDelegate noticeDelegate;
    /**
     * Filled in init with the lesson list, student and link buttons; these are animated out while
     * a recorded lesson plays and animated back in when the replay stops.
     */
    private View[] toHideViewInReplayMode;
    //endregion

    private boolean isLessonOnGoing;

    // 录屏
    private IRecord recorder = IRecord.NULL;
    /**
     * Created in init from the room channel; the RTC and room event callbacks use it to hold the
     * user list that the student list fragment shows.
     */
    private RtcUserManager rtcUserManager;
    /**
     * Each entry gets onActivityResult before the base class does; null entries are skipped.
     */
    private Set<IActivityResult> activityResultSet = new HashSet<>(1);
    private OrientationManager orientationManager;
    private NetworkImageView watermark;

    /**
     * Must run before init, because init and the ofX getters read the fields set here.
     */
    @Override
    protected void parseParams(Intent intent) {
        // The biz type is set before the base parsing so that super.parseParams already runs with
        // it.
        setBizType(BIZ_TYPE);
        super.parseParams(intent);
        classId = intent.getStringExtra(ClassConst.PARAM_KEY_CLASS_ID);
        classCreateNickName = intent.getStringExtra(ClassConst.PARAM_KEY_CLASS_CREATOR_NICKNAME);
        screenSecure = intent.getBooleanExtra(ClassConst.PARAM_KEY_CLASS_SCREEN_SECURE, false);
        isWhiteBoardEnvTypePre = intent.getBooleanExtra(ClassConst.PARAM_KEY_WB_ENV_PRE, false);
        videoWatermarkUrl = intent.getStringExtra(ClassConst.PARAM_KEY_CLASS_VIDEO_WATERMARK_URL);
        // Reads the ClassInfo extra under the shared serializable key prefix followed by the type
        // name, and keeps it only when the instanceof check passes.
        final Serializable result = intent.getSerializableExtra(Const.PARAM_KEY_EXTRA_SERIALIZABLE + "ClassInfo");
        classInfo = result instanceof ClassInfo ? (ClassInfo) result : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExStatusBarUtils.setStatusBarColor(this, AppUtil.getColor(R.color.white));
        // The flag comes from parseParams, which runs before this point through the base class.
        if (this.screenSecure) {
            AppUtil.setFlagSecure(this);
        }
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void openWhiteBoard(Callback<View> callback) {
        ofWhiteBoardVM().openWhiteBoard(callback);
    }

    @Override
    public void setToolbarOrientation(ToolbarOrientation toolbarOrientation) {
        ofWhiteBoardVM().setToolbarOrientation(toolbarOrientation);
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        ofWhiteBoardVM().setToolbarVisibility(visibility);
    }

    @Override
    public void getScale(Callback<Float> callback) {
        ofWhiteBoardVM().getScale(callback);
    }

    @Override
    public void setScale(float scale, final Runnable afterSetScale) {
        ofWhiteBoardVM().setScale(scale, afterSetScale);
    }

    /**
     * Builds the screen only after the base init has produced a room channel; without one it calls
     * finish, and the finish override then just closes the activity.
     */
    @Override
    protected void init() {
        super.init();
        if (roomChannel == null) {
            finish();
            return;
        }
        final int contentViewRsdId = R.layout.icr_activity_classroom;
        // setContentView must come before every findViewById below; classroomView also wraps this
        // layout, so it is created right after.
        setContentView(contentViewRsdId);
        classroomView = new ClassroomView(this);
        settingIcon = findViewById(R.id.settingIcon);
        featureButtonGroup = findViewById(R.id.featureButtonGroup);
        featureButtonStudent = findViewById(R.id.featureButtonStudent);
        featureButtonChat = findViewById(R.id.featureButtonChat);
        featureButtonLink = findViewById(R.id.featureButtonLink);
        featureButtonLessonList = findViewById(R.id.featureButtonLessonList);
        featureButtonLessonStopPlay = findViewById(R.id.featureButtonLessonStopPlay);
        watermark = findViewById(R.id.video_watermark);
        // The URL may be null; the watermark is only made visible later by
        // updateUIVisibilityViaRole, and only for students.
        watermark.setImageUrl(videoWatermarkUrl);

        // The student and lesson-list buttons first animate the feature group away; each
        // fragment's dismiss action brings the group back.
        this.bindFeatureButtonClickResponse(featureButtonStudent, new Runnable() {
            @Override
            public void run() {
                refreshStudentView();
                Utils.showDialogFragment(ClassroomActivity.this, ofStudentListFragment());
            }
        });
        this.bindFeatureButtonClickResponse(featureButtonLessonList, new Runnable() {
            @Override
            public void run() {
                // show lesson list
                Utils.showDialogFragment(ClassroomActivity.this, ofLessonListFragment());
            }
        });

        ViewUtil.bindClickActionWithClickCheck(featureButtonLink, new Runnable() {
            @Override
            public void run() {
                // A student may only apply to join RTC while a lesson is live; otherwise a hint
                // toast is shown.
                if (isLessonOnGoing) {
                    onStudentJoinChannelClicked();
                } else {
                    showToast(R.string.icr_class_not_start_hint);
                }
            }
        });
        ViewUtil.bindClickActionWithClickCheck(settingIcon, new Runnable() {
            @Override
            public void run() {
                // The anchor is refreshed on every click, before the fragment is shown, so the
                // popup lines up with the icon's current position after a rotation.
                ofSettingFragment().refreshAnchorPoint(settingIcon);
                Utils.showDialogFragment(ClassroomActivity.this, ofSettingFragment());
            }
        });

        // Plugin services come from the room channel; they stay null if init returned early, which
        // is why onResume, onPause and onDestroy check whiteboardService for null.
        this.whiteboardService = roomChannel.getPluginService(WhiteboardService.class);
        this.docService = roomChannel.getPluginService(DocumentService.class);
        this.rtcService = roomChannel.getPluginService(RtcService.class);

        // Event handlers are registered before the room is entered, so the delegates and inner
        // handlers can react to the first events.
        roomChannel.addEventHandler(new RoomEventHandlerImpl());
        ofChatDelegate().addEventHandler();
        liveService.addEventHandler(new LiveEventHandlerImpl());
        ofRtcDelegate().addEventHandler();
        // Created here rather than at its declaration because it needs the room channel checked
        // above.
        rtcUserManager = new RtcUserManager(roomChannel);
        // This array must be built after the three buttons are looked up; a null entry would reach
        // the animation helpers.
        toHideViewInReplayMode = new View[]{featureButtonLessonList, featureButtonStudent, featureButtonLink};
        ViewUtil.bindClickActionWithClickCheck(featureButtonLessonStopPlay, new Runnable() {
            @Override
            public void run() {
                // Stopping a replay restores the idle student scene: the lesson is stopped, the
                // not-started hint comes back, the stop button hides, and the replay-hidden
                // buttons return.
                ofLessonDelegate(rtcService, liveService, ofWhiteBoardVM(), ofWhiteBoardDelegate()).stopLesson();
                showUpClassNotStartHint();
                AnimUtil.animOut(View.GONE, featureButtonLessonStopPlay);
                AnimUtil.animIn(toHideViewInReplayMode);
            }
        });

        classroomView.setRetryAction(asReloadAction());
        // ClassPrototype is set to status 2 here and back to 0 in onDestroy.
        ClassPrototype.INSTANCE.updateStatus(2);
        AppUtil.adjustFullScreenOrNotForOrientationAuto(getWindow());
        // The info panel visibility follows the orientation at start-up; onConfigurationChanged
        // and onOrientationChanged handle later changes.
        ofWhiteBoardDelegate().assignInfoPanelVis(AppUtil.isOrientationLandscape());

        orientationManager = OrientationManager.getInstance(this).with(this).enableIfPossible();
    }

    /**
     * Called once at the end of onEnterRoomSuccess, when the owner check can first be trusted.
     * Students get the lesson list, link button and watermark, and they get the feature group only
     * in builds with DEBUGGING_FEATURES. The owner teacher gets the share button and the feature
     * group.
     */
    private void updateUIVisibilityViaRole() {
        final boolean isTeacher = isTeacherAndOwner();
        ViewUtil.setVisibilityIfNecessary(!isTeacher, View.VISIBLE, featureButtonLessonList, featureButtonLink, watermark);
        ViewUtil.setVisibilityIfNecessary(!isTeacher && BuildConfig.DEBUGGING_FEATURES, View.VISIBLE, featureButtonGroup);
        ViewUtil.setVisibilityIfNecessary(isTeacher, View.VISIBLE, classroomView.shareClass, featureButtonGroup);
    }

    /**
     * Wraps a click so that the feature group animates out. The action and a runnable that sets
     * the group GONE are handed to AnimUtil.animOut, and assembleDismissAction later animates the
     * group back in.
     */
    private void bindFeatureButtonClickResponse(View btn, final Runnable action) {
        ViewUtil.bindClickActionWithClickCheck(btn, new Runnable() {
            @Override
            public void run() {
                AnimUtil.animOut(featureButtonGroup, action, new Runnable() {
                    @Override
                    public void run() {
                        ViewUtil.setGone(featureButtonGroup);
                    }
                });
            }
        });
    }

    /**
     * Lazily built and reused; this activity is passed as both arguments because it implements the
     * listener types the fragment needs. The RTC callbacks call funX methods on this same
     * instance.
     */
    private ClassroomSettingFragment ofSettingFragment() {
        if (settingFragment == null) {
            settingFragment = new ClassroomSettingFragment();
            settingFragment.updateArguments(this, this);
        }
        return settingFragment;
    }

    private StudentListFragment ofStudentListFragment() {
        if (studentListFragment == null) {
            studentListFragment = new StudentListFragment();
            studentListFragment.updateArguments(this);
            studentListFragment.setDismissAction(assembleDismissAction());
        }
        return studentListFragment;
    }

    /**
     * Each call returns a new runnable, but every one of them only animates featureButtonGroup
     * back in; the student list, lesson list and chat delegate all use it.
     */
    private Runnable assembleDismissAction() {
        return new Runnable() {
            @Override
            public void run() {
                AnimUtil.animIn(featureButtonGroup);
            }
        };
    }

    private LessonListFragment ofLessonListFragment() {
        if (lessonListFragment == null) {
            lessonListFragment = new LessonListFragment();
            // The room id is fixed the first time the fragment is built; later calls reuse the
            // instance.
            lessonListFragment.updateArguments(this, roomId);
            lessonListFragment.setDismissAction(assembleDismissAction());
        }
        return lessonListFragment;
    }

    /**
     * Needs classroomView's center view and info panel group, so it must not be called before init
     * has created classroomView.
     */
    private WhiteBoardDelegate ofWhiteBoardDelegate() {
        if (whiteBoardDelegate == null) {
            whiteBoardDelegate = new WhiteBoardDelegate(this,
                    ofWhiteBoardVM(),
                    classroomView.fixedCenterBigView, classroomView.infoPanelBottomGroup);
        }
        return whiteBoardDelegate;
    }

    // 维护白板的对象
    private WhiteBoardVM ofWhiteBoardVM() {
        if (whiteBoardVM == null) {
            // The open callback reaches the delegate through ofWhiteBoardDelegate only when it
            // runs, not while the view model is being built; that matters because
            // ofWhiteBoardDelegate itself calls ofWhiteBoardVM.
            whiteBoardVM = new WhiteBoardVM(this, roomChannel, new Runnable() {
                @Override
                public void run() {
                    ofWhiteBoardDelegate().openWhiteBoard();
                }
            }, isWhiteBoardEnvTypePre);
        }
        return whiteBoardVM;
    }

    private NoticeDelegate ofNoticeDelegate() {
        if (noticeDelegate == null) {
            noticeDelegate = new NoticeDelegate(
                    roomChannel,
                    (ViewStub) findViewById(R.id.noticeViewStub),
                    findViewById(R.id.updateNotice),
                    findViewById(R.id.deleteNotice), new IVisibilityChange() {
                @Override
                public void onChange(boolean visible, long animDuration) {
                    // While the notice is visible, the chat container is pushed down by the
                    // collapsed notice height; when it hides, the top margin goes back to 0.
                    final int expendHeight = AppUtil.getDimensionPixelOffset(R.dimen.icl_classroom_notice_collapsed_height);
                    ViewUtil.changeTopMarginAbsolute(findViewById(R.id.chatContentVG), visible ? expendHeight : 0);
                }
            });
        }
        return noticeDelegate;
    }

    // 教室进入成功
    @Override
    protected void onEnterRoomSuccess(RoomDetail data) {
        // A user who is not a student and also not the owner of the room is turned away with an
        // error instead of entering as a second teacher. When roomChannel is null this check
        // passes.
        final boolean isFailToEnterClass = !ClassUserHelper.isClassRoleStudent()
                && roomChannel != null
                && !roomChannel.isOwner();

        if (isFailToEnterClass) {
            onEnterRoomError("已存在房间，请重试");
            return;
        }

        // Remembers which class was entered only after the role check succeeds.
        ClassroomHelper.setEnteredClassId(classId);

        // 初始化聊天
        Fragment chatFragment = ofChatDelegate().offerDialogFragment();
        // The chat fragment must be placed into chatContentVG before the first loadComment call,
        // so the loaded messages have a view to fill.
        Utils.replaceWithFragment(ClassroomActivity.this, R.id.chatContentVG, chatFragment);

        // 第一次加载消息列表
        ofChatDelegate().loadComment();
        // 刷新课堂信息
        updateTextContent();

        ofNoticeDelegate().updateNotice(data);
        // 加载房间用户
        loadUser(false);

        // The owner teacher shows the start button, previews local video and hides the not-started
        // hint. Students instead choose a scene from classInfo when they have it, or from the RTC
        // status otherwise.
        if (isTeacherAndOwner()) {
            classroomView.startClass.setVisibility(View.VISIBLE);
            previewAndJoin();
            hideClassNotStartHint();
        } else {
            final Runnable switchToLesson = new Runnable() {
                @Override
                public void run() {
                    playLiveAndUpdateSettingIcon();
                }
            };
            final Consumer<Boolean> switchToNoLesson = new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isNotStarted) {
                    switchToNoLessonScene(isNotStarted);
                }
            };
            if (classInfo != null) {
                // status 1: 上课中; 0: 未开课; 其他: 已下课
                if (classInfo.status == 1) {
                    switchToLesson.run();
                } else {
                    switchToNoLesson.accept(classInfo.status == 0);
                }
            } else {
                ofRtcDelegate().switchSceneByRtcStatus(switchToLesson, switchToNoLesson);
            }
            MonitorHubChannel.reportEnterClass(0, null);
        }
        // AddDocManager is created only after entry, so the whiteboard and document services it
        // receives are already set.
        this.addDocManager = new AddDocManager(this, whiteboardService, docService);
        ofWhiteBoardVM().whiteBoardProcess();
        // Only the owner teacher gets a RecordOperator; everyone else keeps IRecord.NULL, so the
        // lifecycle calls on recorder need no null checks.
        this.recorder = isTeacherAndOwner() ? new RecordOperator(roomId, whiteboardService, rtcService, this) : IRecord.NULL;
        // The visibility update runs last, after every role-dependent step above.
        updateUIVisibilityViaRole();
    }

    /**
     * Starts the local RTC preview and puts its view into the render container in place of any
     * earlier surface.
     */
    private void previewAndJoin() {
        final View roadRenderView = ofRtcDelegate().startRtcPreview();
        updateRoadRender(roadRenderView);
    }

    private void switchToNoLessonScene() {
        switchToNoLessonScene(true);
    }

    /**
     * The hint and toast are shown only if the hint is not already on screen, so repeated calls,
     * for example from playback success and from onRtcEnd, do not stack toasts. The lesson list
     * button always comes back in.
     */
    private void switchToNoLessonScene(boolean isNotStarted) {
        isLessonOnGoing = false;
        if (!isClassNotStartHintUiVisible()) {
            showUpClassNotStartHint(isNotStarted);
            showToast(isNotStarted ? "老师暂未开课" : "老师已下课");
        }
        AnimUtil.animIn(featureButtonLessonList);
        classroomView.hideMiniPlayerIfVital();
    }

    /**
     * If a replay was running, which the visible stop-play button shows, the replay controls swap
     * back to the student and link buttons. stopLesson is then called on the lesson delegate, the
     * same call the stop-play button makes.
     */
    private void switchToLessonPresentingScene() {
        isLessonOnGoing = true;
        hideClassNotStartHint();
        AnimUtil.animOut(View.GONE, featureButtonLessonList);
        classroomView.showMiniPlayerIfVital();
        if (ViewUtil.isVisible(featureButtonLessonStopPlay)) {
            AnimUtil.animOut(View.GONE, featureButtonLessonStopPlay);
            AnimUtil.animIn(featureButtonStudent, featureButtonLink);
        }
        ofLessonDelegate().stopLesson();
    }

    /**
     * onlyForRtcJoined is passed straight to RtcUserManager; true after a remote RTC join, false
     * after entry, kicks and self-leave. A success replaces the student list data, and a failure
     * only shows a toast.
     */
    private void loadUser(boolean onlyForRtcJoined) {
        rtcUserManager.loadUserList(onlyForRtcJoined, new Callback<List<RtcUser>>() {
            @Override
            public void onSuccess(List<RtcUser> rtcUserList) {
                ofStudentListFragment().setData(rtcUserList);
            }

            @Override
            public void onError(String errorMsg) {
                showToast("获取用户列表失败: " + errorMsg);
            }
        });
    }

    public void updateTextContent() {
        // A digits-only roomId is used as the title; otherwise the room title is used.
        // Non-students also get the teacher id from getUserId_2 appended. For example, roomId
        // "1024" with a teacher user "u1" gives "1024   | " followed by the label and "u1".
        final StringBuilder classNameBuilder = new StringBuilder().append(
                TextUtils.isDigitsOnly(roomId) ? roomId : roomTitle).append(
                !ClassUserHelper.isClassRoleStudent()
                        ? "   | 老师 ID:" + getUserId_2() : ""
        );
        ViewUtil.applyText(classroomView.title, classNameBuilder.toString());

        if (!TextUtils.isEmpty(classCreateNickName)) {
            ViewUtil.setVisible(classroomView.teacherNick);
            ViewUtil.applyText(classroomView.teacherNick, classCreateNickName + "(教师)");
        }
    }

    // 课程列表Dialog被点击之后的回调
    public void onLessonClick(final LessonVO lesson) {
        Logger.i(TAG, "onLessonClick: " + lesson);
        // Invalid lessons stop here with a toast, before any view changes, so the live scene is
        // left as it was.
        if (LessonVO.isLessonInvalidToPlay(lesson)) {
            Logger.i(TAG, "onLessonClick: end: invalid param");
            showToast("课程不可播放");
            return;
        }

        hideClassNotStartHint();
        // Enters replay mode: the replay-hidden buttons go out and the stop-play button comes in,
        // and that button reverses the change in init.
        AnimUtil.animOut(View.GONE, toHideViewInReplayMode);
        AnimUtil.animIn(featureButtonLessonStopPlay);
        ofLessonDelegate(rtcService, liveService, ofWhiteBoardVM(), ofWhiteBoardDelegate()).playLesson(lesson);
    }

    private LessonDelegate ofLessonDelegate() {
        return ofLessonDelegate(rtcService, liveService, ofWhiteBoardVM(), ofWhiteBoardDelegate());
    }

    /**
     * The arguments are used only when the delegate is created; once it exists, later calls return
     * it unchanged whatever they pass.
     */
    private LessonDelegate ofLessonDelegate(RtcService rtcService, LiveService liveService, WhiteBoardVM whiteBoardVM, WhiteBoardDelegate whiteBoardDelegate) {
        if (lessonDelegate == null) {
            lessonDelegate = new LessonDelegate(this, rtcService, liveService,
                    whiteBoardVM, whiteBoardDelegate);
        }
        return lessonDelegate;
    }

    @Override
    public void addSystemMessage(String msg) {
        ofChatDelegate().addSystemMessage(msg);
    }

    // 开始上课
    void onStartClass() {
        // If the teacher is not yet on RTC, the join at 1280 by 720 is started first; the lesson
        // start API call and the prototype state change run right away, without waiting for the
        // join result.
        if (!isJoined) {
            // 如果老师没有加入音视频流
            ofRtcDelegate().joinRtcWithConfig(1280, 720, nick);
            showToast("正在上麦, 请稍等...");
        }
        // 老师开课
        ofLessonApiCaller().startLesson(rtcService, whiteboardService);
        // 记录状态 - 开课
        ClassPrototype.INSTANCE.startClass();
    }

    // 直播开始后，点击暂停直播按钮
    void onPauseClass() {
        // Toggles publishing from isPublished; the flag flips only when startRoadPublishSuccess or
        // stopRoadPublishSuccess is called back, not here.
        if (isPublished) {
            rtcDelegate.stopRoadPublish();
        } else {
            rtcDelegate.startRoadPublish();
        }

    }

    void copyClassId() {
        final int result = ClipboardUtil.copyText(classId);
        // A negative result from ClipboardUtil counts as failure, and no toast is shown.
        if (result >= 0) {
            showToast("教室ID已拷贝至剪切板");
        }
    }

    // 直播开始后，点击屏幕共享按钮
    void onScreenShareClass() {
        // Screen sharing is started only while the stream is being published.
        if (isPublished) {
            rtcService.startScreenShare();
        }
    }

    // 维护上下课的老师接口调用
    private LessonApiCaller ofLessonApiCaller() {
        if (lessonApiCaller == null) {
            lessonApiCaller = new LessonApiCaller(roomId);
        }
        return lessonApiCaller;
    }

    // 学生点击上麦/下麦
    void onStudentJoinChannelClicked() {
        // The link button has three states: when joined it leaves RTC and goes back to the live
        // stream; when a request is pending it cancels it (onApplyJoinRtc(false)); otherwise it
        // sends a new request (onApplyJoinRtc(true)).
        if (isJoined) {
            leaveRtcProcess();
            playLiveAndUpdateSettingIcon();
        } else {
            onApplyJoinRtc(!isApplyed);
        }
    }

    // 播放直播并且更新设置图标
    private void playLiveAndUpdateSettingIcon() {
        // The scene is chosen only after playback succeeds: with no RTC activity the no-lesson
        // scene is shown, otherwise the lesson scene. A failure only shows a toast.
        livePlayerService.tryPlay(new Callback<View>() {
            @Override
            public void onSuccess(View view) {
                updateRoadRender(view);

                if (!ofRtcDelegate().hasRtc()) { // 没有音视频
                    switchToNoLessonScene();
                } else { // 有音视频
                    switchToLessonPresentingScene();
                }
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }
        }); // 尝试播放直播，将回调结果回传给课堂View
        // This runs right away, before the playback callback, so the settings icon state follows
        // the current flags.
        updateSettingIconVisibility();
    }

    private void updateRoadRender(View view) {
        // Works even when classroomView is still null; the null container is passed on to the
        // Safely helpers.
        final ViewGroup rtcRenderContainer = classroomView != null ? classroomView.getRtcRenderContainer() : null;

        // The first SurfaceView directly under the container is removed before the new view goes
        // in at index 0, so two render surfaces do not pile up. When view is null, only the old
        // surface is removed and no tag is set.
        ViewUtil.removeSelfSafely(ViewUtil.findFirstSurfaceViewAtLevel0(rtcRenderContainer));
        if (view != null) {
            view.setTag(R.integer.viewTagMarkForRoadPlayerWrapper, view.hashCode());

        }

        ViewUtil.addChildMatchParentSafely(true, rtcRenderContainer, 0, view);
    }

    /**
     * Clears both the joined and applied flags before the settings fragment and link button are
     * updated, so later updateFeatureButtonLinkText calls read the reset state.
     */
    private void leaveRtcProcess() {
        ofRtcDelegate().leaveRtcProcess();
        isJoined = false;
        isApplyed = false;
        ofSettingFragment().funLeaveRtc();
        updateFeatureButtonLinkText(false, "上麦");
    }

    private void updateFeatureButtonLinkText() {
        // For example, isJoined false and isApplyed true gives the cancel text with the negative
        // theme; both false gives the plain apply text with the theme cleared.
        final CharSequence content = isJoined ? "下麦" : isApplyed ? "取消" : "上麦";
        updateFeatureButtonLinkText(isJoined || isApplyed, content);
    }

    private void updateFeatureButtonLinkText(boolean assignStyle, CharSequence textCharSequence) {
        if (featureButtonLink != null) {
            featureButtonLink.updateText(textCharSequence);
            if (assignStyle) {
                featureButtonLink.applyThemeColor(AppUtil.getColor(R.color.lessonGeneralNegativeBtnColor));
            } else {
                featureButtonLink.clearTheme();
            }
        }
    }

    // 老师点击上麦申请的处理
    public void onHandleUserApply(RtcUser user, boolean isApply) {
        ofRtcDelegate().onHandleUserApply(user, isApply);
    }

    public void onUserClick(RtcUser user) {
    }

    //老师点击踢出已上麦的学生
    public void onKickFromChannel(String userId) {
        ofRtcDelegate().onKickFromChannel(userId);
    }

    // 老师点击邀请未上麦的学生上麦
    public void onInviteUser(RtcUser user) {
        ofRtcDelegate().onInviteUser(user);
    }

    // 上麦或者下麦，申请连麦的处理
    private void onApplyJoinRtc(final boolean isApply) {
        // The caller passes the opposite of isApplyed, so on error isApplyed goes back to its
        // value from before the click. On success it takes the requested value and the button text
        // is rebuilt from the flags.
        ofRtcDelegate().onApplyJoinRtc(isApply, new PosCallback<Void>() {
                    @Override
                    public void onSuccess(Void e) {
                        showToast(isApply ? "申请连麦已发送" : "取消申请连麦已发送");
                        isApplyed = isApply;
                        updateFeatureButtonLinkText();
                    }
                },
                new NegCallback() {
                    @Override
                    public void onError(String errMsg) {
                        showToast((isApply ? "申请连麦失败: " : "取消申请连麦失败: ") + errMsg);
                        isApplyed = !isApply;
                        updateFeatureButtonLinkText(false, "上麦");
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 适配刘海屏
        AppUtil.adjustFullScreenOrNotForOrientation(getWindow(), newConfig.orientation);

        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        classroomView.onConfigurationChanged(isLandscape);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The int is compared with Configuration.ORIENTATION_LANDSCAPE, so OrientationManager has
        // to report Configuration orientation constants for this check to work.
        classroomView.onConfigurationChanged(orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // whiteboardService is null when init returned early for a missing room channel.
        if (whiteboardService != null) {
            whiteboardService.onResumeWhiteBoard();
        }
        recorder.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (whiteboardService != null) {
            whiteboardService.onPauseWhiteBoard();
        }
        recorder.onPause();
    }

    @Override
    protected void onDestroy() {
        // Lazily created delegates that were never used are still null here and are passed to
        // Utils.destroy as they are. The recorder is destroyed once directly and is also passed to
        // Utils.destroy.
        super.onDestroy();
        if (whiteboardService != null) {
            whiteboardService.onDestroyWhiteBoard();
        }
        recorder.onDestroy();
        Utils.destroy(lessonDelegate, addDocManager, chatDelegate, recorder, classroomView, noticeDelegate, whiteBoardDelegate);
        // Resets the status that init set to 2.
        ClassPrototype.INSTANCE.updateStatus(0);
        Utils.clear(orientationManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IActivityResult activityResult : activityResultSet) {
            if (activityResult != null) {
                activityResult.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Without a running lesson, back behaves as usual; during a lesson, a confirmation dialog
        // with an owner-specific title comes first.
        if (!isLessonOnGoing) {
            super.onBackPressed();
            return;
        }
        String title = (roomChannel != null && roomChannel.isOwner()) ? "结束课堂？" : "您确定要离开教室吗？";
        DialogUtil.showCustomDialog(this, title, new Runnable() {
            @Override
            public void run() {
                // Calls the superclass back handling directly, so confirming does not come back
                // into this override and show the dialog again.
                ClassroomActivity.super.onBackPressed();
            }
        }, null);
    }

    /**
     * Overridden so that every close path, including init's early exit, the kick handler and the
     * RTC join error, goes through the role rules below.
     */
    @Override
    public void finish() {
        if (roomChannel == null) {
            super.finish();
            return;
        }
        // The owner teacher gets a dialog whose single action ends the class through
        // leaveChannelAndFinish(true); dismissing it keeps the activity open.
        if (isTeacherAndOwner()) {
            DialogUtil.showCustomDialog(
                    context,
                    "请选择您要执行的操作",
                    new Pair<CharSequence, Runnable>("下课", new Runnable() {
                        @Override
                        public void run() {
                            leaveChannelAndFinish(true);
                        }
                    }),
                    null);
        } else {
            // A student on RTC leaves the channel before closing; either way the exit is reported
            // to the monitor.
            if (isJoined) {
                leaveChannelAndFinish(false);
            } else {
                super.finish();
            }
            MonitorHubChannel.reportExitClass(0, null);
        }
    }

    private void leaveChannelAndFinish(final boolean isTeacherEnd) {
        Logger.i(TAG, "leaveChannelAndFinish: " + isTeacherEnd);
        // Only the owner teacher stops the live push, ends the lesson through the API, marks the
        // prototype stopped and stops recording, in that order, before the shared RTC leave.
        if (isTeacherAndOwner()) {
            livePusherService.stopLive(new Callbacks.Log(TAG, "destroy live"));
            ofLessonApiCaller().endLesson();
            ClassPrototype.INSTANCE.stopClass();
            this.recorder.stopRecording();
        }
        ofRtcDelegate().leaveRtc(isTeacherEnd);
        // super.finish is used instead of this.finish, so the teacher dialog does not come back.
        super.finish();
    }

    public boolean isTeacherAndOwner() {
        return ClassUserHelper.isTeacherAndOwner(this, roomChannel);
    }

    public boolean isUserTeacher(String userId) {
        return ClassUserHelper.isUserOwnerOfRoom(roomChannel, userId);
    }

    public String getUserId_2() {
        // Returns an empty string when there is no room channel; the chat and RTC delegates
        // capture this value when they are first built.
        return roomChannel != null ? roomChannel.getUserId() : "";
    }

    public boolean isJoined() {
        return isJoined;
    }

    // 上麦后的音视频设置
    @Override
    public boolean onFunctionChecked(@FunIndex int itemPosition) {
        // Settings items only work while on RTC; false tells the caller the check was not applied.
        if (!isJoined) { // 如果没有上麦
            showToast("上麦后可操作");
            return false;
        }

        // Position 0 is the mic, 1 the camera, 2 switch camera, 3 preview mirror and 4 stream
        // mirror. Any other position does nothing but still returns true.
        switch (itemPosition) {
            case 0: {
                ofRtcDelegate().muteLocalMic();
            }
            break;
            case 1: {
                ofRtcDelegate().muteLocalCamera();
            }
            break;
            case 2: {
                ofRtcDelegate().switchCamera();
            }
            break;
            case 3: {
                ofRtcDelegate().previewMirror();
            }
            break;
            case 4: {
                ofRtcDelegate().videoStreamMirror();
            }
            break;
        }
        return true;
    }

    private void refreshStudentView() {
        // Pushes the manager's current list without reloading it from the server.
        ofStudentListFragment().setData(rtcUserManager.getUserList());
    }

    @Override
    public void onRtcStart() {
        switchToLessonPresentingScene();
    }

    @Override
    public void onRtcEnd() {
        // The RTC end counts as the lesson having ended (false selects the ended wording), and the
        // local RTC state is then reset.
        switchToNoLessonScene(false);
        leaveRtcProcess();
    }

    @Override
    public void updateUser(Collection<RtcUser> rtcUserList) {
        // A null or empty batch changes nothing, and the fragment is not refreshed.
        if (rtcUserManager != null && Utils.isNotEmpty(rtcUserList)) {
            rtcUserManager.updateUser(rtcUserList);
            refreshStudentView();
        }
    }

    @Override
    public void onRtcGetKickedOffline() {
        // After a kick the flags are cleared first, then the live stream resumes, the full user
        // list reloads and the settings fragment and link button are reset.
        isJoined = false;
        this.isApplyed = false;
        playLiveAndUpdateSettingIcon();
        loadUser(false);
        ofSettingFragment().funSuddenlyGetKickedByTeacher();
        ofSettingFragment().funLeaveRtc();
        updateFeatureButtonLinkText(false, "上麦");
    }

    @Override
    public void onRtcLinkRequestRejected() {
        this.isApplyed = false;
        ofSettingFragment().funLinkRequestGetRejected();
        updateFeatureButtonLinkText();
    }

    @Override
    public void onRtcRemoteJoinSuccess(ConfUserEvent confUserEvent) {
        // Only users who joined RTC are reloaded here (true), unlike the full reload after entry.
        this.isJoined = true;
        this.loadUser(true);
        updateSettingIconVisibility();
    }

    @Override
    public void onRtcJoinRtcSuccess() {
        updateFeatureButtonLinkText(true, "下麦");
    }

    @Override
    public void onRtcJoinRtcError(String message) {
        // For the owner teacher, an RTC join failure is fatal: after the tip the activity goes
        // through finish and its teacher dialog. A student just sees the fragment message and a
        // button rebuilt from the flags.
        if (isTeacherAndOwner()) {
            DialogUtil.tips(context, "上麦失败: " + message, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        } else {
            ofSettingFragment().funFailToLink();
            updateFeatureButtonLinkText();
        }
    }

    @Override
    public void onUpdateSelfMicStatus(boolean isOn) {
        ofSettingFragment().updateMicStatus(isOn);
    }

    @Override
    public void startRoadPublishSuccess() {
        // The start button is swapped for the pause button, and its label is set to the pause
        // text.
        isPublished = true;
        ViewUtil.setGone(new View[]{
                classroomView.startClass,
        });
        ViewUtil.setVisible(new View[]{
                classroomView.pauseClass,
        });
        classroomView.pauseClass.setText("暂停直播");
        updateSettingIconVisibility();
    }

    @Override
    public void stopRoadPublishSuccess() {
        isPublished = false;
        // The pause button stays visible; only its label changes to the resume text, and
        // isPublished flips the next onPauseClass call.
        classroomView.pauseClass.setText("恢复直播");
        updateSettingIconVisibility();
    }

    @Override
    public void usersLeave(ConfUserEvent confUserEvent) {
        final List<ConfUserModel> confUserList = confUserEvent.userList;

        // A null or empty user list is ignored.
        if (CollectionUtil.isEmpty(confUserList)) {
            return;
        }

        boolean willLeaveSelf = false;
        // Stops at the first entry whose id equals the current user. If no entry matches,
        // willLeaveSelf is false after the loop.
        for (ConfUserModel userModel : confUserList) {
            willLeaveSelf = TextUtils.equals(userModel.userId, Const.getCurrentUserId());
            if (willLeaveSelf) {
                break;
            }
        }
        // When this user left, the joined state is cleared and the whole list is reloaded.
        // Otherwise the leavers are converted with JOIN_FAILED status and merged through
        // updateUser.
        if (willLeaveSelf) {
            isJoined = false;
            loadUser(false);
            updateSettingIconVisibility();
        } else {
            updateUser(RtcDelegate.convertIntoRtcUserListWithStatus(confUserEvent, RtcUserStatus.JOIN_FAILED));
        }
    }

    @Override
    public List<RtcUser> getUserList() {
        // Null before init has built the manager.
        return rtcUserManager != null ? rtcUserManager.getUserList() : null;
    }

    private Callable<Boolean> asReloadAction() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The retry action returns false without retrying when there is no network;
                // otherwise it restarts the live player and reloads the whiteboard, then returns
                // true.
                if (!NetStatusUtil.isConnected(context)) {
                    showToast(R.string.icr_network_unavailable_hint);
                    return false;
                }
                playLiveAndUpdateSettingIcon();
                ofWhiteBoardDelegate().reload();
                return true;
            }
        };
    }

    private ChatDelegate ofChatDelegate() {
        if (chatDelegate == null) {
            // The user id and chat service are captured when the delegate is first built, so it
            // has to be built after the room channel is available.
            chatDelegate = new ChatDelegate(this, getUserId_2(), chatService,
                    assembleDismissAction(), false
            );
        }
        return chatDelegate;
    }

    private RtcDelegate ofRtcDelegate() {
        if (rtcDelegate == null) {
            // Needs classroomView's RTC render container, so the first call must come after init
            // has created classroomView.
            rtcDelegate = new RtcDelegate(this, this, getUserId_2(), nick,
                    roomChannel, rtcService,
                    classroomView.getRtcRenderContainer(),
                    this);
        }
        return rtcDelegate;
    }

    private void updateSettingIconVisibility() {
        if (settingIcon == null) {
            return;
        }
        // The owner teacher and users on RTC take the show path; everyone else takes the hide
        // path.
        if (isTeacherAndOwner() || isJoined) {
            showSettingIconWithAnim();
        } else {
            hideSettingIconWithAnim();
        }

    }

    private void hideSettingIconWithAnim() {
        ViewUtil.isVisible(settingIcon);
    }

    private void showSettingIconWithAnim() {
        ViewUtil.isVisible(settingIcon);
    }

    private void hideClassNotStartHint() {
        if (classroomView != null) {
            classroomView.hideClassNotStartHint();
        }
        // The chat input is switched on and off together with the not-started hint: hiding the
        // hint enables comments, and showing it disables them.
        ofChatDelegate().enableCommentInputForClassStarted();
    }

    private void showUpClassNotStartHint() {
        showUpClassNotStartHint(true);
    }

    private void showUpClassNotStartHint(final boolean isNotStarted) {
        if (classroomView != null) {
            classroomView.showUpClassNotStartHint(isNotStarted);
        }
        ofChatDelegate().disableCommentInputForClassNotStart();
    }

    private boolean isClassNotStartHintUiVisible() {
        return classroomView != null && classroomView.isClassNotStartHintUiVisible();
    }

    @Override
    public void startWhiteboardRecording() {
    }

    private class LiveEventHandlerImpl extends SampleLiveEventHandler {
        @Override
        public void onLiveStarted(LiveCommonEvent event) {
            // Students get a system message and restart playback when the teacher starts
            // streaming; the teacher's own stream is not played back.
            if (!isTeacherAndOwner()) {
                addSystemMessage("老师开启推流");
                playLiveAndUpdateSettingIcon();
            }
        }

        @Override
        public void onLiveStopped(LiveCommonEvent event) {
            if (!isTeacherAndOwner()) {
                addSystemMessage("老师结束推流");
            }
        }

        @Override
        public void onRenderStart() {
            if (classroomView != null) {
                classroomView.onRenderStart();
            }
            // A rendered first frame clears the network warning on the whiteboard, and
            // onPlayerError sets it again.
            ofWhiteBoardDelegate().updateNetworkStatus(false);
        }


        @Override
        public void onLoadingBegin() {
            if (classroomView != null) {
                classroomView.onLoadingBegin();
            }
        }

        @Override
        public void onLoadingEnd() {
            if (classroomView != null) {
                classroomView.onLoadingEnd();
            }
        }

        @Override
        public void onPlayerError(ErrorInfo errorInfo) {
            if (classroomView != null) {
                classroomView.onPlayerError();
            }
            ofWhiteBoardDelegate().updateNetworkStatus(true);
        }

    }

    private class RoomEventHandlerImpl extends SampleRoomEventHandler {
        @Override
        public void onEnterOrLeaveRoom(RoomInOutEvent event) {
            if (event.enter) {
                addSystemMessage(event.nick + "进入了房间");
                // A user entering the room is added with LEAVE status, meaning not on RTC; a user
                // leaving is removed. The student list is refreshed in both cases.
                rtcUserManager.addUser(RtcUserManager.asRtcUser(event.userId, event.nick,
                        RtcUserStatus.LEAVE));
            } else {
                addSystemMessage(event.nick + "离开了房间");
                rtcUserManager.removeUser(event.userId);
            }
            refreshStudentView();
        }

        @Override
        public void onRoomUserKicked(KickUserEvent event) {
            // If the kicked user is this user, the activity closes through the finish override;
            // otherwise a system message is added and the removed user's entry is dropped from the
            // list.
            if (TextUtils.equals(roomChannel.getUserId(), event.kickUser)) {
                showToast("您已被管理员移除房间");
                ClassroomActivity.this.finish();
            } else {
                addSystemMessage(String.format("%s被管理员移除房间", event.kickUserName));
                rtcUserManager.removeUser(event.userId);
                refreshStudentView();
            }
        }
    }
}
