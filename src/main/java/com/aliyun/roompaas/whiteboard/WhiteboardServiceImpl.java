/*
 * Connects one room's whiteboard to three collaborators: the room manager, which creates the
 * whiteboard; the WbManager, which makes the server calls for opening, page info, recording and
 * page reports; and a local WhiteBoardManager, which owns the view, toolbar, scale, playback and
 * scenes. Events raised by WhiteBoardManager are passed to every registered WhiteboardEventHandler
 * through dispatch. The whiteboard id is kept as the base class's instance id, read from the
 * "docKey" field of the JSON given to initWhiteBoard. The recording calls and page reports need
 * that id, so initWhiteBoard must run first. Stop, pause and resume send the record id saved by
 * the last successful start, which is null before any start succeeds.
 */
package com.aliyun.roompaas.whiteboard;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.room.CreateWhiteboardCb;
import com.alibaba.dingpaas.room.CreateWhiteboardReq;
import com.alibaba.dingpaas.room.RoomManager;
import com.alibaba.dingpaas.room.RoomModule;
import com.alibaba.dingpaas.room.RoomNotificationModel;
import com.alibaba.dingpaas.wb.GetWhiteboardPageInfoCb;
import com.alibaba.dingpaas.wb.GetWhiteboardPageInfoReq;
import com.alibaba.dingpaas.wb.GetWhiteboardPageInfoRsp;
import com.alibaba.dingpaas.wb.OpenWhiteboardCb;
import com.alibaba.dingpaas.wb.OpenWhiteboardRsp;
import com.alibaba.dingpaas.wb.PauseWhiteboardRecordingCb;
import com.alibaba.dingpaas.wb.PauseWhiteboardRecordingReq;
import com.alibaba.dingpaas.wb.PauseWhiteboardRecordingRsp;
import com.alibaba.dingpaas.wb.ReportWhiteboardPageOperateCb;
import com.alibaba.dingpaas.wb.ReportWhiteboardPageOperateReq;
import com.alibaba.dingpaas.wb.ReportWhiteboardPageOperateRsp;
import com.alibaba.dingpaas.wb.ResumeWhiteboardRecordingCb;
import com.alibaba.dingpaas.wb.ResumeWhiteboardRecordingReq;
import com.alibaba.dingpaas.wb.ResumeWhiteboardRecordingRsp;
import com.alibaba.dingpaas.wb.StartWhiteboardRecordingCb;
import com.alibaba.dingpaas.wb.StartWhiteboardRecordingReq;
import com.alibaba.dingpaas.wb.StartWhiteboardRecordingRsp;
import com.alibaba.dingpaas.wb.StopWhiteboardRecordingCb;
import com.alibaba.dingpaas.wb.StopWhiteboardRecordingReq;
import com.alibaba.dingpaas.wb.StopWhiteboardRecordingRsp;
import com.alibaba.dingpaas.wb.WbManager;
import com.alibaba.dingpaas.wb.WbModule;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.roompaas.base.AbstractPluginService;
import com.aliyun.roompaas.base.EventHandlerManager;
import com.aliyun.roompaas.base.ModuleRegister;
import com.aliyun.roompaas.base.RoomContext;
import com.aliyun.roompaas.base.annotation.PluginServiceInject;
import com.aliyun.roompaas.base.callback.UICallback;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.whiteboard.exposable.ToolbarOrientation;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardEventHandler;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService;
import com.aliyun.roompaas.whiteboard.exposable.event.WhiteBoardOption;
import com.aliyun.roompaas.whiteboard.exposable.event.WhiteboardEvent;

import java.util.List;

/**
 * Plugin service for the whiteboard, registered under the plugin id "wb" and typed so dispatch
 * delivers to WhiteboardEventHandler instances.
 */
@PluginServiceInject
public class WhiteboardServiceImpl extends AbstractPluginService<WhiteboardEventHandler> implements WhiteboardService {
    public static final String TAG = "WhiteboardServiceImpl";
    private static final String PLUGIN_ID = "wb";
    private final RoomManager roomManager;
    private final WbManager wbManager;
    private final WhiteBoardManager whiteBoardManager;
    /**
     * Written only in the success callback of startWhiteboardRecording and read by stop, pause and
     * resume. Nothing shown here clears it, so a later call reuses the last value.
     */
    private String recordId;

    static {
        // Runs once when the class loads, so it always comes before the first constructor call
        // that fetches the WbModule.
        ModuleRegister.registerLwpModule(WbModule.getModuleInfo());
    }

    public WhiteboardServiceImpl(RoomContext context) {
        super(context);
        // userId and roomId are inherited from the base class and are set by super(context), which
        // is why these lookups come after that call.
        roomManager = RoomModule.getRoomModule(userId).getRoomManager(roomId);
        wbManager = WbModule.getWbModule(userId).getWbManager();
        // The WBCallback turns each raw whiteboard event into a handler call and passes the
        // message string through unchanged.
        whiteBoardManager = new WhiteBoardManager(this.context, new WhiteBoardManager.WBCallback() {
            @Override
            public void onEvent(WhiteboardEvent event, String message) {
                dispatch(new EventHandlerManager.Consumer<WhiteboardEventHandler>() {
                    @Override
                    public void consume(WhiteboardEventHandler handler) {
                        // Only error, ready and network-change events are mapped. Any other event
                        // value falls to the empty default, so handlers never see it.
                        switch (event) {
                            case WHITEBOARD_ERROR:
                                handler.onWhiteboardError(message);
                                break;
                            case WHITEBOARD_READY:
                                handler.onWhiteboardReady(message);
                                break;
                            case WHITEBOARD_NETWORK_STATUS_CHANGE:
                                handler.onWhiteboardNetworkChanged(message);
                                break;
                            default:
                        }
                    }
                });
            }
        });
    }

    @Override
    public void crateWhiteBoard(CreateWhiteboardCb cb) {
        if (null != roomManager) {
            roomManager.createWhiteboard(new CreateWhiteboardReq(), cb);
        }
    }

    @Override
    public String getWhiteboardId() {
        // Returns the instance id that initWhiteBoard registers from the docKey field, so callers
        // get nothing useful before init.
        return getInstanceId();
    }

    @Override
    public String getPluginId() {
        return PLUGIN_ID;
    }

    @Override
    public void onSyncEvent(RoomNotificationModel notification) {
        // do nothing
    }

    @Override
    public void initWhiteBoard(String url) {
        // Same as the two-argument form with no option.
        initWhiteBoard(url, null);
    }

    @Override
    public void initWhiteBoard(String url, WhiteBoardOption option) {
        if (null != whiteBoardManager) {
            whiteBoardManager.init(url, option);
        }
        // The url argument is treated as JSON text, not a web address. The manager is initialised
        // before parsing, so init happens even when no id can be taken. For example,
        // {"docKey":"w1"} registers "w1" as the instance id. A missing or empty docKey registers
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            JSONObject jsonObject = JSON.parseObject(url);
            if (null == jsonObject) {
                return;
            }
            String wbId = jsonObject.getString("docKey");
            if (!TextUtils.isEmpty(wbId)) {
                addInstanceId(wbId);
            }
        }
    }

    @Override
    public void openWhiteBoard(Callback<View> cb) {
        if (null != whiteBoardManager) {
            whiteBoardManager.openWhiteBoard(cb);
        }
    }

    @Override
    public void onPauseWhiteBoard() {
        if (null != whiteBoardManager) {
            whiteBoardManager.onPause();
        }
    }

    @Override
    public void onResumeWhiteBoard() {
        if (null != whiteBoardManager) {
            whiteBoardManager.onResume();
        }
    }

    @Override
    public void onDestroyWhiteBoard() {
        if (null != whiteBoardManager) {
            whiteBoardManager.onDestroy();
        }
    }

    @Override
    public void setToolbarOrientation(ToolbarOrientation toolbarOrientation) {
        if (null != whiteBoardManager) {
            whiteBoardManager.setToolbarOrientation(toolbarOrientation);
        }
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        if (null != whiteBoardManager) {
            whiteBoardManager.setToolbarVisibility(visibility);
        }
    }

    @Override
    public void getScale(Callback<Float> cb) {
        if (null != whiteBoardManager) {
            whiteBoardManager.getScale(cb);
        }
    }

    @Override
    public void setScale(float scale, Runnable setScaleSuccessAction) {
        if (null != whiteBoardManager) {
            whiteBoardManager.setScale(scale, setScaleSuccessAction);
        }
    }

    @Override
    public void openWhiteboardService(String docKey, final Callback<OpenWhiteboardRsp> cb) {
        // Every server result in this class reaches the caller's callback through a UICallback
        // wrapper, with failures turned into errors by Utils.callErrorWithDps.
        final UICallback<OpenWhiteboardRsp> uiCallback = new UICallback<>(cb);
        wbManager.openWhiteboardService(docKey, new OpenWhiteboardCb() {
            @Override
            public void onSuccess(OpenWhiteboardRsp rsp) {
                Utils.callSuccess(uiCallback, rsp);
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Utils.callErrorWithDps(uiCallback, dpsError);
            }
        });
    }

    @Override
    public void getWhiteboardPageInfo(String wbId, final Callback<GetWhiteboardPageInfoRsp> cb) {
        final UICallback<GetWhiteboardPageInfoRsp> uiCallback = new UICallback<>(cb);
        // Uses the wbId passed in by the caller rather than the stored instance id, so this call
        // works before initWhiteBoard.
        GetWhiteboardPageInfoReq req = new GetWhiteboardPageInfoReq(wbId, true);
        wbManager.getWhiteboardPageInfo(req, new GetWhiteboardPageInfoCb() {
            @Override
            public void onSuccess(GetWhiteboardPageInfoRsp rsp) {
                Utils.callSuccess(uiCallback, rsp);
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Utils.callErrorWithDps(uiCallback, dpsError);
            }
        });
    }

    @Override
    public void startWhiteboardRecording(final Callback<StartWhiteboardRecordingRsp> cb) {
        // With no instance id the method returns at once and cb is never called, so callers must
        // not wait on it. Stop, pause and resume have the same guard.
        String wbId = getInstanceId();
        if (null == wbId || wbId.length() == 0) {
            return;
        }
        final UICallback<StartWhiteboardRecordingRsp> uiCallback = new UICallback<>(cb);
        StartWhiteboardRecordingReq req = new StartWhiteboardRecordingReq();
        req.docKey = wbId;
        wbManager.startWhiteboardRecording(req, new StartWhiteboardRecordingCb() {
            @Override
            public void onSuccess(StartWhiteboardRecordingRsp rsp) {
                // The id is saved before cb runs, so a stop, pause or resume issued from inside cb
                // already sends the new record id.
                recordId = rsp.recordId;
                // cb is called through a UICallback, as in the other recording calls.
                Utils.callSuccess(uiCallback, rsp);
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Utils.callErrorWithDps(uiCallback, dpsError);
            }
        });
    }

    @Override
    public void stopWhiteboardRecording(final Callback<Void> cb) {
        String wbId = getInstanceId();
        if (null == wbId || wbId.length() == 0) {
            return;
        }
        final UICallback<Void> uiCallback = new UICallback<>(cb);
        StopWhiteboardRecordingReq req = new StopWhiteboardRecordingReq();
        req.docKey = wbId;
        // recordId is whatever the last successful start stored, or null if no start has
        // succeeded.
        req.recordId = recordId;
        wbManager.stopWhiteboardRecording(req, new StopWhiteboardRecordingCb() {
            @Override
            public void onSuccess(StopWhiteboardRecordingRsp data) {
                // The server response is dropped. The caller only learns that the call succeeded,
                // through onSuccess(null).
                uiCallback.onSuccess(null);
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Utils.callErrorWithDps(uiCallback, dpsError);
            }
        });
    }

    @Override
    public void pauseWhiteboardRecording(final Callback<Void> cb) {
        String wbId = getInstanceId();
        if (null == wbId || wbId.length() == 0) {
            return;
        }
        final UICallback<Void> uiCallback = new UICallback<>(cb);
        PauseWhiteboardRecordingReq req = new PauseWhiteboardRecordingReq();
        req.docKey = wbId;
        req.recordId = recordId;
        wbManager.pauseWhiteboardRecording(req, new PauseWhiteboardRecordingCb() {
            @Override
            public void onSuccess(PauseWhiteboardRecordingRsp data) {
                uiCallback.onSuccess(null);
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Utils.callErrorWithDps(uiCallback, dpsError);
            }
        });
    }

    @Override
    public void resumeWhiteboardRecording(final Callback<Void> cb) {
        String wbId = getInstanceId();
        if (null == wbId || wbId.length() == 0) {
            return;
        }
        final UICallback<Void> uiCallback = new UICallback<>(cb);
        ResumeWhiteboardRecordingReq req = new ResumeWhiteboardRecordingReq();
        req.docKey = wbId;
        req.recordId = recordId;
        wbManager.resumeWhiteboardRecording(req, new ResumeWhiteboardRecordingCb() {
            @Override
            public void onSuccess(ResumeWhiteboardRecordingRsp data) {
                uiCallback.onSuccess(null);
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Utils.callErrorWithDps(uiCallback, dpsError);
            }
        });
    }

    @Override
    public void start() {
        // start, pause and stepTo pass straight to WhiteBoardManager, with no instance-id check.
        whiteBoardManager.start();
    }

    @Override
    public void pause() {
        whiteBoardManager.pause();
    }

    @Override
    public void stepTo(long step, Callback<Void> callback) {
        whiteBoardManager.stepTo(step, callback);
    }

    @Override
    public void addBackgroundImage(String url) {
        whiteBoardManager.addBackgroundImage(url);
    }

    @Override
    public void addScenesSyncWithBackgroundUrls(List<String> urlsList) {
        // An empty source doc id is sent in the report when the caller gives none.
        addScenesSyncWithBackgroundUrls("", urlsList);
    }

    @Override
    public void addScenesSyncWithBackgroundUrls(String srcDocId, List<String> urlsList) {
        // Scenes are always added locally first. The server report that follows is skipped if
        // there is no instance id or no positive page number, and the local change stays either
        // way.
        whiteBoardManager.addScenesSyncWithBackgroundUrls(urlsList);
        String wbId = getInstanceId();
        if (TextUtils.isEmpty(wbId)) {
            return;
        }

        // The page number is read after the scenes are added, so it reflects the page reached
        // after the addition.
        int pageNum = whiteBoardManager.getCurrentPageNumber();
        if (pageNum <= 0) {
            Logger.e(TAG, "addScenesSyncWithBackgroundUrls: end--invalid param: " + pageNum);
            return;
        }

        Logger.i(TAG, "report wbId=" + wbId + "," + "targetDocId=" + srcDocId + ", pageNum="+ pageNum);
        // For example, wbId "w1", srcDocId "d", page 3 and two urls build the request (w1, "add",
        // d, 3, 2, "page"). The page count is the number of urls added.
        ReportWhiteboardPageOperateReq req = new ReportWhiteboardPageOperateReq(wbId, Report.OPERATE, srcDocId, pageNum, urlsList.size(), Report.OPERATE_TYPE);
        // 只做打印
        wbManager.reportWhiteboardPageOperate(req, new ReportWhiteboardPageOperateCb() {
            // Success and failure are only logged. The caller is not notified, and a failed report
            // does not undo the scenes already added.
            @Override
            public void onSuccess(ReportWhiteboardPageOperateRsp data) {
                Logger.i(TAG, "onSuccess: " + data);
            }

            @Override
            public void onFailure(DPSError err) {
                Logger.i(TAG, "onFailure: " + err);
            }
        });
    }


    @Override
    public void refreshDocUrlList(List<String> refreshUrlList) {
        // Hands the new document url list to WhiteBoardManager without any id or server call.
        whiteBoardManager.refreshDocUrlList(refreshUrlList);
    }

    @Override
    public void setAddDocumentAction(Runnable r) {
        // The runnable is stored by WhiteBoardManager, which decides when it runs.
        whiteBoardManager.setAddDocumentAction(r);
    }

    /**
     * Fixed operation and type strings for the page-operate report: adding pages.
     */
    private interface Report {
        String OPERATE = "add";
        String OPERATE_TYPE = "page";
    }
}
