/*
 * A status overlay that shows a loading indicator, an error icon with a network-error message, or
 * nothing; it starts in the loading state. The current state lives in status. A click anywhere on
 * the view while it is in the error state calls the registered Callable, and if that reports true
 * the view switches back to loading, so the callback serves as the retry hook.
 */
package com.aliyun.roompaas.classroom.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.uibase.util.ViewUtil;

import java.util.concurrent.Callable;

public class StatusView extends RelativeLayout {

    /**
     * Values for status; the code only ever compares them for equality.
     */
    private final static int NONE = 0;
    private final static int LOADING = 1;
    private final static int ERROR = -1;

    private View rtcPlayerStatusGroup;
    private View statusIcon;
    private View statusLoading;
    private View infoTV;

    private int status;
    /**
     * Null until set; it is called only for clicks that arrive while the view is in the error
     * state.
     */
    private Callable<Boolean> errorArouseClickResponse;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.icr_layout_status_view, this, true);
        rtcPlayerStatusGroup = findViewById(R.id.rtcPlayerStatusGroup);
        statusIcon = findViewById(R.id.statusIcon);
        statusLoading = findViewById(R.id.statusLoading);
        infoTV = findViewById(R.id.infoTV);
        switchSceneToLoading();
        ViewUtil.bindClickActionWithClickCheck(this, new Runnable() {
            @Override
            public void run() {
                responseForErrorStatus();
            }
        });
        init(context);
    }

    public void switchSceneToLoading() {
        status = LOADING;
        // The icon is made invisible rather than gone, so it keeps its space, while the message is
        // removed from the layout.
        ViewUtil.setVisible(statusLoading);
        ViewUtil.setInvisible(statusIcon);
        ViewUtil.setGone(infoTV);
    }

    public void switchSceneToErrorArouse() {
        status = ERROR;
        ViewUtil.setVisible(statusIcon, infoTV);
        ViewUtil.setInvisible(statusLoading);
        ViewUtil.applyText(infoTV, R.string.icr_class_network_status_error);
    }

    public void switchSceneToNone() {
        status = NONE;
        ViewUtil.setInvisible(statusIcon, statusLoading, infoTV);
    }

    public boolean isStatusError() {
        return status == ERROR;
    }

    public void responseForErrorStatus() {
        // The status check comes first, and with && the callback is never called outside the error
        // state.
        if (status == ERROR && Utils.call(getErrorArouseClickResponse())) {
            switchSceneToLoading();
        }
    }

    public void setErrorArouseClickResponse(Callable<Boolean> errorArouseClickResponse) {
        this.errorArouseClickResponse = errorArouseClickResponse;
    }

    public Callable<Boolean> getErrorArouseClickResponse() {
        return errorArouseClickResponse;
    }

    private void init(Context context) {

    }
}
