// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the classroom's own layer over the screen: title, player area, whiteboard area, class
// buttons, the not-started hint and the player state.
package com.aliyun.roompaas.classroom.lib.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.util.Utils;

import java.util.concurrent.Callable;

public class ClassroomView implements IDestroyable {

    public final TextView title;
    public final TextView teacherNick;
    public final ViewGroup fixedCenterBigView;
    public final View infoPanelBottomGroup;
    public final Button startClass;
    public final Button pauseClass;
    public final Button shareClass;

    private final FrameLayout rtcRenderContainer;
    private final TextView hintView;
    private final ProgressBar loadingView;
    private Callable<Boolean> retryAction;
    private boolean showingError;

    public ClassroomView(ClassroomActivity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(activity);
        title = new TextView(activity);
        teacherNick = new TextView(activity);
        teacherNick.setVisibility(View.GONE);
        top.addView(title);
        top.addView(teacherNick);
        root.addView(top);

        FrameLayout playerArea = new FrameLayout(activity);
        playerArea.setBackgroundColor(Color.BLACK);
        rtcRenderContainer = new FrameLayout(activity);
        playerArea.addView(rtcRenderContainer, new FrameLayout.LayoutParams(-1, -1));
        hintView = new TextView(activity);
        hintView.setTextColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        playerArea.addView(hintView, new FrameLayout.LayoutParams(-1, -1));
        loadingView = new ProgressBar(activity);
        loadingView.setVisibility(View.GONE);
        playerArea.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(playerArea, new LinearLayout.LayoutParams(-1, 0, 1));

        fixedCenterBigView = new FrameLayout(activity);
        root.addView(fixedCenterBigView, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout bottom = new LinearLayout(activity);
        startClass = button(activity, bottom, "开始上课", activity::onStartClass);
        pauseClass = button(activity, bottom, "暂停直播", activity::onPauseClass);
        shareClass = button(activity, bottom, "复制教室ID", activity::copyClassId);
        startClass.setVisibility(View.GONE);
        pauseClass.setVisibility(View.GONE);
        shareClass.setVisibility(View.GONE);
        infoPanelBottomGroup = bottom;
        root.addView(bottom);

        hintView.setOnClickListener(v -> {
            if (showingError && Utils.call(retryAction)) {
                showingError = false;
                hintView.setVisibility(View.GONE);
            }
        });
        activity.addContentView(root, new ViewGroup.LayoutParams(-1, -1));
    }

    private static Button button(ClassroomActivity activity, LinearLayout parent, String text, Runnable action) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        parent.addView(button);
        return button;
    }

    public ViewGroup getRtcRenderContainer() {
        return rtcRenderContainer;
    }

    public void setRetryAction(Callable<Boolean> retryAction) {
        this.retryAction = retryAction;
    }

    public void showUpClassNotStartHint(boolean isNotStarted) {
        showingError = false;
        hintView.setText(isNotStarted ? "老师暂未开课" : "老师已下课");
        hintView.setVisibility(View.VISIBLE);
    }

    public void hideClassNotStartHint() {
        if (!showingError) {
            hintView.setVisibility(View.GONE);
        }
    }

    public boolean isClassNotStartHintUiVisible() {
        return !showingError && hintView.getVisibility() == View.VISIBLE;
    }

    public void showMiniPlayerIfVital() {
        rtcRenderContainer.setVisibility(View.VISIBLE);
    }

    public void hideMiniPlayerIfVital() {
        rtcRenderContainer.setVisibility(View.INVISIBLE);
    }

    /** In landscape the class buttons give way to the content. */
    public void onConfigurationChanged(boolean isLandscape) {
        infoPanelBottomGroup.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
    }

    public void onLoadingBegin() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void onLoadingEnd() {
        loadingView.setVisibility(View.GONE);
    }

    public void onRenderStart() {
        onLoadingEnd();
        if (showingError) {
            showingError = false;
            hintView.setVisibility(View.GONE);
        }
    }

    /** Shows the error; tapping it runs the retry action. */
    public void onPlayerError() {
        onLoadingEnd();
        showingError = true;
        hintView.setText("播放失败，点击重试");
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        retryAction = null;
    }
}
