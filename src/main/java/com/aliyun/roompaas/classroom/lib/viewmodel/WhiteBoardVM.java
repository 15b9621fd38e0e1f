/*
 * Drives a classroom whiteboard through the room's WhiteboardService plugin and receives its
 * events. whiteBoardProcess opens the board the service already knows, or creates one and then
 * opens it. Opening requests access data and turns it into a DocumentAccessInfo with the board id,
 * a role-based permission and an adjusted collab host. It then initializes the board from that
 * JSON and runs the initialized action, while a second request collects page and document URLs to
 * refresh. The replay methods reuse the stored accessInfo and re-initialize the board read-only;
 * the rest forwards playback, scene, toolbar, scale and recording calls to the service.
 */
package com.aliyun.roompaas.classroom.lib.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.room.CreateWhiteboardCb;
import com.alibaba.dingpaas.room.CreateWhiteboardRsp;
import com.alibaba.dingpaas.wb.GetWhiteboardPageInfoRsp;
import com.alibaba.dingpaas.wb.OpenWhiteboardRsp;
import com.alibaba.dingpaas.wb.PageInfoModel;
import com.alibaba.dingpaas.wb.StartWhiteboardRecordingRsp;
import com.alibaba.fastjson.JSON;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.biz.exposable.RoomChannel;
import com.aliyun.roompaas.classroom.lib.helper.ClassUserHelper;
import com.aliyun.roompaas.classroom.lib.model.DocumentAccessInfo;
import com.aliyun.roompaas.classroom.lib.viewmodel.inter.IWhiteBoardOperate;
import com.aliyun.roompaas.whiteboard.SampleWhiteboardEventHandler;
import com.aliyun.roompaas.whiteboard.exposable.ToolbarOrientation;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardEventHandler;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService;
import com.aliyun.roompaas.whiteboard.exposable.event.WhiteBoardOption;
import com.aliyun.roompaas.whiteboard.js.JSSdkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the sample handler and also implements the handler interface itself, so the constructor
 * can pass this object to addEventHandler.
 */
public class WhiteBoardVM extends SampleWhiteboardEventHandler implements IWhiteBoardOperate, WhiteboardEventHandler {

    public static final String TAG = "WhiteBoardVM";

    /**
     * Null until opening succeeds, and startReplay and refreshToExitReplayMode return early until
     * then. Both lower its permission to 1 in place, so it stays at 1 for any later initialization
     * from this same object.
     */
    private DocumentAccessInfo accessInfo;

    private final boolean CONFIG_DS_DOMAIN = false;

    private final WhiteboardService whiteboardService;

    /**
     * Run after a successful live initialization. The setter replaces it, which affects only
     * initializations that happen afterwards.
     */
    private Runnable whiteBoardInitializedAction;
    /**
     * Null unless set; it is run on every network-change event, whatever the message says.
     */
    private Runnable whiteBoardNetworkOnlineAction;

    /**
     * Set before opening, and copied into accessInfo.docKey once the open succeeds.
     */
    private String whiteBoardInstanceId;

    private Context context;
    private final RoomChannel roomChannel;

    public WhiteBoardVM(Context context, RoomChannel roomChannel, Runnable whiteBoardInitializedAction, boolean isWhiteBoardEnvPre) {
        this.context = context;
        this.roomChannel = roomChannel;
        // The service must be obtained before this object registers itself; every later method
        // relies on this single reference.
        this.whiteboardService = roomChannel.getPluginService(WhiteboardService.class);
        whiteboardService.addEventHandler(this);
        this.whiteBoardInitializedAction = whiteBoardInitializedAction;
        // A static setting on JSSdkUtil, shared by all instances; it is read back through
        // isWhiteBoardEnvPre when the collab host is adjusted.
        JSSdkUtil.setWhiteBoardEnvPre(isWhiteBoardEnvPre);
    }

    public void whiteBoardProcess() {
        String whiteBoardId = whiteboardService.getWhiteboardId();
        // Only a null id leads to creation. An empty id is kept as the instance id, and
        // openWhiteBoardProcess then returns without opening anything.
        if (whiteBoardId != null) {
            // 已有白板id，直接打开白板
            whiteBoardInstanceId = whiteBoardId;
            openWhiteBoardProcess(whiteBoardId);
        } else {
            // 没有创建过白板
            createWhiteBoard();
        }
    }

    private void createWhiteBoard() {
        // A failure, a null response or an empty id ends the flow with only a log line; nothing
        // retries, and the initialized action never runs.
        whiteboardService.crateWhiteBoard(new CreateWhiteboardCb() {
            @Override
            public void onSuccess(CreateWhiteboardRsp createWhiteboardRsp) {
                Logger.i(TAG, "onSuccess: ");
                if (createWhiteboardRsp != null) {
                    String wbId = createWhiteboardRsp.getWhiteboardId();
                    if (!TextUtils.isEmpty(wbId)) {
                        whiteBoardInstanceId = wbId;
                        openWhiteBoardProcess(whiteBoardInstanceId);
                        return;
                    }
                }
                Logger.i(TAG, "onSuccess error: invalid id");
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Logger.i(TAG, "onFailure: ");
            }
        });
    }

    private void openWhiteBoardProcess(String whiteBoardId) {
        if (TextUtils.isEmpty(whiteBoardId) || whiteboardService == null) {
            return;
        }
        //打开白板
        whiteboardService.openWhiteboardService(whiteBoardId, new Callback<OpenWhiteboardRsp>() {
            @Override
            public void onSuccess(OpenWhiteboardRsp openWhiteboardRsp) {
                // 打开白板服务成功；
                // 拿到的信息，可以转换为js的需要的信息
                Logger.i(TAG, "openWhiteboardService onSuccess: " + openWhiteboardRsp);
                if (openWhiteboardRsp != null) {
                    accessInfo = convert(openWhiteboardRsp);
                    if (accessInfo != null) {
                        // docKey comes from the field, which both paths into this method set to
                        // the same id beforehand.
                        accessInfo.docKey = whiteBoardInstanceId;
                        //基于当前身份，我们可以认为渲染的组件认为自己是老师还是学生，老师有写权限，学生只读
                        boolean isTeacher = ClassUserHelper.isTeacherAndOwner(context, roomChannel);
                        // Replaces the permission that convert copied from the response: 2 when
                        // isTeacherAndOwner is true, otherwise 1.
                        accessInfo.permission = isTeacher ? 2 : 1;
                        //预发环境下为协作域名加上 pre- 前缀
                        accessInfo.collabHost = interceptCollabHostForPreEnvIfNecessary(accessInfo.collabHost);
                        WhiteBoardOption option = new WhiteBoardOption();
                        // Live sessions force sync; startReplay turns it off.
                        option.forceSync = true;
                        whiteboardService.initWhiteBoard(JSON.toJSONString(accessInfo), option);
                        // Runs only after the board has been initialized from a non-null response.
                        Utils.run(whiteBoardInitializedAction);
                    }
                }
            }

            @Override
            public void onError(@Nullable String s) {
                Logger.e(TAG, "openWhiteboardService onError: " + s);
            }
        });
        Logger.i(TAG, "getWhiteboardPageInfo wbId=" + whiteBoardId);
        whiteboardService.getWhiteboardPageInfo(whiteBoardId, new Callback<GetWhiteboardPageInfoRsp>() {
            @Override
            public void onSuccess(GetWhiteboardPageInfoRsp rsp) {
                Logger.i(TAG, "getWhiteboardPageInfo onSuccess: " + rsp);
                if (rsp == null) {
                    return;
                }
                // Intra-page resource URLs go in first and page URLs after them, and
                // refreshDocUrlList receives them in that order; entries with empty URLs are
                // skipped.
                List<String> toRefresh = new ArrayList<>();
                intraPageUrlProcess(rsp, toRefresh);
                docUrlProcess(rsp, toRefresh);
                // The URL dump is logged only in debug builds.
                if (CommonUtil.isDebug(context)) {
                    for (String url : toRefresh) {
                        Logger.i(TAG, "getWhiteboardPageInfo toRefresh url=" + url);
                    }
                }
                //更新背景列表
                if (Utils.isNotEmpty(toRefresh)) {
                    whiteboardService.refreshDocUrlList(toRefresh);
                }
            }

            private void docUrlProcess(GetWhiteboardPageInfoRsp rsp, List<String> toRefresh) {
                if (Utils.isEmpty(rsp.pageList)) {
                    return;
                }
                for (PageInfoModel model : rsp.pageList) {
                    if (!TextUtils.isEmpty(model.url)) {
                        toRefresh.add(model.url);
                    }
                }
            }

            private void intraPageUrlProcess(GetWhiteboardPageInfoRsp rsp, List<String> toRefresh) {
                if (Utils.isNotEmpty(rsp.intraPageResourceList)) {
                    for (PageInfoModel model : rsp.intraPageResourceList) {
                        if (model == null || TextUtils.isEmpty(model.url)) {
                            continue;
                        }
                        toRefresh.add(model.url);
                    }
                }
            }

            @Override
            public void onError(@Nullable String s) {
                Logger.e(TAG, "getWhiteboardPageInfo onError: " + s);
            }
        });
    }

    /**
     * Copies only the token, host and permission. docKey is left for the caller, which also
     * replaces the permission.
     */
    private DocumentAccessInfo convert(OpenWhiteboardRsp rsp) {
        if (rsp == null) {
            return null;
        }
        DocumentAccessInfo info = new DocumentAccessInfo();
        info.accessToken = rsp.accessToken;
        info.collabHost = rsp.collabHost;
        info.permission = rsp.permission;
        return info;
    }

    /**
     * 白板处于预发环境时，为尚无 pre- 前缀的域名加上该前缀
     */
    private String interceptCollabHostForPreEnvIfNecessary(String collabHost) {
        // In the pre environment, a host "host-a" becomes "pre-host-a". "pre-host-a" and empty or
        // null hosts pass through unchanged, as does every host outside the pre environment.
        if (JSSdkUtil.isWhiteBoardEnvPre() && !TextUtils.isEmpty(collabHost) && !collabHost.startsWith("pre-")) {
            collabHost = "pre-" + collabHost;
        }
        return collabHost;
    }

    public void startReplay(String recordId) {
        // Requires a successful open first; a null or empty record id also returns without
        // touching the board.
        if (accessInfo == null || TextUtils.isEmpty(recordId)) {
            Logger.i(TAG, "startReplay: end accessInfo == null or recordId is empty?=" + recordId);
            return;
        }
        WhiteBoardOption whiteBoardOption = new WhiteBoardOption();
        whiteBoardOption.replay = true;
        whiteBoardOption.recordId = recordId;
        whiteBoardOption.forceSync = false;
        whiteBoardOption.syncMode = 0;
        // Replay always runs read-only. This write stays on the shared accessInfo, so a teacher's
        // permission remains 1 afterwards, including after refreshToExitReplayMode, until an open
        // succeeds again.
        accessInfo.permission = 1;
        whiteboardService.initWhiteBoard(JSON.toJSONString(accessInfo), whiteBoardOption);
    }

    public void refreshToExitReplayMode() {
        if (accessInfo == null) {
            Logger.i(TAG, "refreshToExitReplayMode: end accessInfo == null");
            return;
        }
        // Re-initializes with replay off and no record id, reusing the live access data at
        // read-only permission.
        WhiteBoardOption whiteBoardOption = new WhiteBoardOption();
        whiteBoardOption.replay = false;
        accessInfo.permission = 1;
        whiteboardService.initWhiteBoard(JSON.toJSONString(accessInfo), whiteBoardOption);
    }

    public void start() {
        if (whiteboardService != null) {
            whiteboardService.start();
        }
    }

    public void pause() {
        if (whiteboardService != null) {
            whiteboardService.pause();
        }
    }

    public void stepTo(long time, Callback<Void> callback) {
        if (whiteboardService != null) {
            whiteboardService.stepTo(time, callback);
        }
    }

    public void addBackgroundImage(String imageUrl) {
        if (whiteboardService != null) {
            whiteboardService.addBackgroundImage(imageUrl);
        }
    }

    public void addScenesSyncWithBackgroundUrls(List<String> imageUrls) {
        // Uses an empty scene group name.
        addScenesSyncWithBackgroundUrls("", imageUrls);
    }

    public void addScenesSyncWithBackgroundUrls(String sceneGroupName, List<String> imageUrls) {
        if (whiteboardService != null) {
            whiteboardService.addScenesSyncWithBackgroundUrls(sceneGroupName, imageUrls);
        }
    }

    public void setAddDocumentAction(Runnable addDocumentAction) {
        if (whiteboardService != null) {
            whiteboardService.setAddDocumentAction(addDocumentAction);
        }
    }

    /**
     * Unlike start, pause and the other delegates above, this override and the ones after it call
     * the service or the room without a null check.
     */
    @Override
    public String getRoomId() {
        return roomChannel.getRoomId();
    }

    @Override
    public void openWhiteBoard(Callback<View> callback) {
        whiteboardService.openWhiteBoard(callback);
    }

    @Override
    public void setToolbarOrientation(ToolbarOrientation orientation) {
        whiteboardService.setToolbarOrientation(orientation);
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        whiteboardService.setToolbarVisibility(visibility);
    }

    @Override
    public void getScale(Callback<Float> callback) {
        whiteboardService.getScale(callback);
    }

    @Override
    public void setScale(float scale, Runnable callback) {
        whiteboardService.setScale(scale, callback);
    }

    @Override
    public void startWhiteboardRecording() {
        // Recording results are only logged; the caller gets no success or failure signal.
        whiteboardService.startWhiteboardRecording(new Callback<StartWhiteboardRecordingRsp>() {
            @Override
            public void onSuccess(StartWhiteboardRecordingRsp s) {
                Logger.i(TAG, "onSuccess: ");
            }

            @Override
            public void onError(@Nullable String msg) {
                Logger.e(TAG, "onError: " + msg);
            }
        });
    }

    @Override
    public void onWhiteboardError(String errorMessage) {

    }

    @Override
    public void onWhiteboardNetworkChanged(String msg) {
        // Runs the network action on every change event, whatever msg contains.
        Utils.run(whiteBoardNetworkOnlineAction);
    }

    @Override
    public void onWhiteboardReady(String msg) {

    }

    /**
     * Takes effect only if set before opening succeeds, because the action is read inside that
     * success callback.
     */
    public void setWhiteBoardInitializedAction(Runnable whiteBoardInitializedAction) {
        this.whiteBoardInitializedAction = whiteBoardInitializedAction;
    }

    public void setWhiteBoardNetworkOnlineAction(Runnable whiteBoardNetworkOnlineAction) {
        this.whiteBoardNetworkOnlineAction = whiteBoardNetworkOnlineAction;
    }
}
