package com.aliyun.roompaas.whiteboard.exposable;

import android.view.View;

import com.alibaba.dingpaas.room.CreateWhiteboardCb;
import com.alibaba.dingpaas.wb.GetWhiteboardPageInfoRsp;
import com.alibaba.dingpaas.wb.OpenWhiteboardRsp;
import com.alibaba.dingpaas.wb.StartWhiteboardRecordingRsp;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.PluginService;
import com.aliyun.roompaas.whiteboard.exposable.event.WhiteBoardOption;

import java.util.List;

/**
 * @description 白板相关服务，提供白板的初始化与开启服务
 */
public interface WhiteboardService extends PluginService<WhiteboardEventHandler> {
    /**
     * Init白板，条件不齐全时暂缓初始化
     */
    public void initWhiteBoard(String docKey);

    /**
     * Init白板，条件不齐全时暂缓初始化
     *
     * @param docKey
     * @param whiteBoardOption 白板配置参数（可为null，自动拉取默认配置）
     */
    public void initWhiteBoard(String docKey, WhiteBoardOption whiteBoardOption);

    /**
     * 开启白板服务，如果服务还没开启则开启。
     *
     * @param callback 开启白板服务回调
     */
    public void openWhiteboardService(String docKey, Callback<OpenWhiteboardRsp> callback);

    /**
     * 创建白板，生成一个白板的实例。即使不调用"开启白板服务"接口，创建白板时也会根据文档Key自动创建/打开文档。
     *
     * @param callback 创建白板的回调
     */
    public void crateWhiteBoard(CreateWhiteboardCb callback);

    /**
     * 打开白板后拿到的自定义View
     *
     * @param callback
     */
    public void openWhiteBoard(Callback<View> callback);

    /**
     * 暂停白板plugin
     */
    public void pause();

    /**
     * 开始白板plugin
     */
    public void start();

    /**
     * 背景图插入拼接
     *
     * @param backgroundUrlList 不带场景Id，业务会统一按照 {data:[{url:[meta],id:[index]}]} 格式进行赋值
     */
    public void addScenesSyncWithBackgroundUrls(String docKey, List<String> backgroundUrlList);

    /**
     * 背景图插入拼接<p/>
     * 如果业务逻辑中就实现了一个docKey，那可以使用更方便的此方法。
     *
     * @param backgroundUrlList 不带场景Id，业务会统一按照 {data:[{url:[meta],id:[index]}]} 格式进行赋值
     */
    @Deprecated
    public void addScenesSyncWithBackgroundUrls(List<String> backgroundUrlList);

    /**
     * 背景图插入拼接（不会新生成新的空白白板，会跟之前一组一起插入翻页）<p/>
     *
     * @param backgroundUrl 一张完整的背景图
     */
    public void addBackgroundImage(String backgroundUrl);

    /**
     * 设置缩放倍数
     *
     * @param scale          >0
     * @param resultingAction 设置完成回调
     */
    public void setScale(float scale, Runnable resultingAction);

    /**
     * 获取白板缩放比例
     *
     * @param callback 缩放比例>0
     */
    public void getScale(Callback<Float> callback);

    /**
     * 设置白板工具条位置
     *
     * @param orientation t0或t90位置
     */
    public void setToolbarOrientation(ToolbarOrientation orientation);

    /**
     * 切换到下一页或者上一页<p/>
     * 对于视频播放等不切换场景的操作是不生效的，只对模板、插入拼接、文档翻页等有效。
     *
     * @param page 正数为下一页，负数为上一页，为0直接回调成功
     */
    public void stepTo(long page, Callback<Void> callback);

    /**
     * 重新设置新的docUrlList列表，给当前正在观看的用户生效
     *
     * @param docUrlList 新的docUrlList列表
     */
    public void refreshDocUrlList(List<String> docUrlList);

    /**
     * 设置添加文档损坏处理行为
     *
     * @param action
     */
    public void setAddDocumentAction(Runnable action);

    /**
     * 获取当前白板Id
     */
    public String getWhiteboardId();

    /**
     * 获取当前白板页面信息
     * @param startPageId 1开始
     * @param callback {@link GetWhiteboardPageInfoRsp#pageIds}为1的index为当前的放映页
     */
    void getWhiteboardPageInfo(String startPageId, Callback<GetWhiteboardPageInfoRsp> callback);

    /**
     * 开始白板录屏，将生成白板独立的回放视频到录制平台。
     * @param callback 回调可获取
     */
    void startWhiteboardRecording(Callback<StartWhiteboardRecordingRsp> callback);

    /**
     * 停止白板录屏，生成独立的白板回放视频
     * @param callback
     */
    void stopWhiteboardRecording(Callback<Void> callback);

    /**
     * 暂停白板录屏
     * @param callback
     */
    void pauseWhiteboardRecording(Callback<Void> callback);

    /**
     * 恢复白板录屏
     * @param callback
     */
    void resumeWhiteboardRecording(Callback<Void> callback);

    /**
     * 设置工具栏的可见性
     * 注意: 块销毁时将被重置
     * @param visibility 目标可见性
     */
    void setToolbarVisibility(int visibility);

    /* platform controller */

    void onPauseWhiteBoard();

    /**
     * Lifecycle hook for the host's pause; it sits apart from pause(), which acts on the plugin
     * rather than the platform view.
     */
    void onResumeWhiteBoard();

    /**
     * Lifecycle hook for the host's resume, the counterpart of onPauseWhiteBoard.
     */
    void onDestroyWhiteBoard();
}
