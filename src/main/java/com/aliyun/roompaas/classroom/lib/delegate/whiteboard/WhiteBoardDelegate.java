/*
 * Puts the whiteboard view into a root container and keeps it fresh across reopenings of a
 * classroom. openWhiteBoard asks IWhiteBoardOperate for a view and, on success, sets the toolbar,
 * then looks for a child of root whose tag holds the current room id. A match is shown and
 * reloaded if closeWhiteBoard or updateNetworkStatus(true) set a flag since the last reload;
 * otherwise the new view is inserted at index 0 and tagged. The first WebView found inside is kept
 * weakly so reload() can refresh it later, and destroy drops that reference and the activity
 * reference.
 */
package com.aliyun.roompaas.classroom.lib.delegate.whiteboard;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.aliyun.roompaas.base.BaseDestroy;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.classroom.lib.activity.ClassroomActivity;
import com.aliyun.roompaas.classroom.lib.viewmodel.inter.IWhiteBoardOperate;
import com.aliyun.roompaas.uibase.util.ViewUtil;
import com.aliyun.roompaas.whiteboard.exposable.ToolbarOrientation;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 白板 显示相关
 *
 */
public class WhiteBoardDelegate extends BaseDestroy {

    public static final String TAG = "WhiteBoardDelegate";
    /**
     * Held weakly so this delegate does not keep the activity alive; each entry point re-reads it
     * and stops when it is gone or invalid.
     */
    private Reference<ClassroomActivity> activityRef;

    private IWhiteBoardOperate whiteBoardOperate;
    private ViewGroup root;
    private View infoPanelBottomGroup;

    /**
     * Last WebView seen by attach or reload; may be empty if none was found or it was collected.
     */
    private Reference<WebView> webViewRef;

    /**
     * Set by closeWhiteBoard and by updateNetworkStatus; reloadWBIfPageClosed reads and resets
     * both flags together.
     */
    private boolean closed;
    private boolean networkStatusIncorrect;

    public WhiteBoardDelegate(ClassroomActivity activity, IWhiteBoardOperate whiteBoardOperate,
                              ViewGroup root, View infoPanelBottomGroup) {
        activityRef = new WeakReference<>(activity);
        this.whiteBoardOperate = whiteBoardOperate;
        this.root = root;
        // Runs before infoPanelBottomGroup is assigned; it only sets root again to the same view,
        // and only when the activity is still valid.
        initView(root);
        this.infoPanelBottomGroup = infoPanelBottomGroup;
    }

    protected void initView(View view) {
        ClassroomActivity activity = Utils.getRef(activityRef);
        if (Utils.isActivityInvalid(activity)) {
            return;
        }
        this.root = (ViewGroup) view;
    }

    public void openWhiteBoard() {
        Logger.i(TAG, "openWhiteBoard: " + whiteBoardOperate);
        if (null == whiteBoardOperate) {
            return;
        }
        whiteBoardOperate.openWhiteBoard(new Callback<View>() {
            @Override
            public void onSuccess(View view) {
                Logger.i(TAG, "openWhiteBoard: onSuccess");
                ClassroomActivity activity = Utils.getRef(activityRef);
                if (Utils.isActivityInvalid(activity)) {
                    return;
                }

                // Becomes true when an existing child already carries this room id, which skips
                // inserting the new view.
                boolean attached = false;
                int childCount = root.getChildCount();
                String receivedId = whiteBoardOperate.getRoomId();
                // 设置工具栏方向、初始化显示
                whiteBoardOperate.setToolbarOrientation(ToolbarOrientation.TOOLBAR_ORIENTATION_BOTTOM);
                // Only a teacher who owns the room sees the toolbar.
                whiteBoardOperate.setToolbarVisibility(activity.isTeacherAndOwner() ? View.VISIBLE : View.GONE);

                // 处理webview内容，主动刷新
                for (int i = 0; i < childCount; i++) {
                    View child = root.getChildAt(i);
                    // This tag is written by attachViewProcess, so it holds the room id string of
                    // a view added earlier.
                    Object childId = child.getTag(R.integer.viewTagIdForRoomId);
                    // An empty or null room id never matches, so in that case the received view is
                    // always attached as a new child.
                    if (!TextUtils.isEmpty(receivedId) && receivedId.equals(childId)) {
                        // 已经挂载加入进来
                        this.reloadWBIfPageClosed(child);
                        child.setVisibility(View.VISIBLE);
                        attached = true;
                    }
                }
                // 如果二次打开房间前一个白板还没有结束，不需要再次加入
                if (!attached) {
                    // Example: root has two children, neither tagged "roomA"; the received view is
                    // added at index 0, ahead of both.
                    this.attachViewProcess(view, 0, receivedId);
                }
            }

            private void reloadWBIfPageClosed(View child) {
                // Either flag triggers one reload and both are cleared, so a later open with no
                // new close or network error does not reload again.
                if (closed || networkStatusIncorrect) {
                    closed = false;
                    networkStatusIncorrect = false;
                    reload(ViewUtil.findDeepFirstWebView(child));
                }
            }

            private void attachViewProcess(View view, int index, String receivedId) {
                Logger.i(TAG, "attachViewProcess: " + view);
                ViewUtil.addChildMatchParentSafely(root, index, view);
                WebView webView = ViewUtil.findDeepFirstWebView(view);
                // Stored before tagging so reload() targets the WebView inside the view just
                // attached.
                storeWebViewRef(webView);
                // Tagging with the room id lets the next successful open find and reuse this view
                // instead of adding another.
                view.setTag(R.integer.viewTagIdForRoomId, receivedId);
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "openWhiteBoard: onError");
            }
        });
    }

    public void setScale(float scale, Runnable action) {
        whiteBoardOperate.setScale(scale, action);
    }

    /**
     * Reloads whichever WebView was stored last by attach or by a previous reload.
     */
    public void reload() {
        WebView webView = Utils.getRef(webViewRef);
        reload(webView);
    }

    private void reload(WebView webView) {
        Logger.i(TAG, "reload: " + webView);
        // Re-stored so the most recently reloaded WebView becomes the target of the next reload().
        storeWebViewRef(webView);
        ViewUtil.reload(webView);
    }

    private void storeWebViewRef(WebView webView) {
        if (null == webView) {
            return;
        }
        webViewRef = new WeakReference<>(webView);
    }

    public void assignInfoPanelVis(boolean visible) {
        // true maps to GONE and false to VISIBLE.
        int vis = visible ? View.GONE : View.VISIBLE;
        ViewUtil.setVisibilityIfNecessary(infoPanelBottomGroup, vis);
        // The chosen visibility is also kept on the view's tag under
        // viewTagIdForOrientationAssignedVis.
        infoPanelBottomGroup.setTag(R.integer.viewTagIdForOrientationAssignedVis, vis);
    }

    public void closeWhiteBoard() {
        // Only raises the flag; the reload happens on the next successful openWhiteBoard that
        // finds the existing view.
        closed = true;
    }

    public void updateNetworkStatus(boolean networkStatusIncorrect) {
        this.networkStatusIncorrect = networkStatusIncorrect;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the weak references are cleared; root, whiteBoardOperate and infoPanelBottomGroup
        // stay assigned.
        Utils.clear(webViewRef, activityRef);
    }
}
