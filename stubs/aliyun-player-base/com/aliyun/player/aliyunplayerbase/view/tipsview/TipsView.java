// Stand-in for the Aliyun player demo module (AliyunPlayerBase): the tip overlay of the player view.
package com.aliyun.player.aliyunplayerbase.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** One line of text over the video; tapping it replays or retries, as the shown tip says. */
public class TipsView extends FrameLayout {

    private static final int NONE = 0;
    private static final int REPLAY = 1;
    private static final int ERROR = 2;

    private final TextView textView;
    private OnTipClickListener onTipClickListener;
    private int shown = NONE;
    private int errorCode;

    public TipsView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> onTap());
        setVisibility(GONE);
    }

    public void setOnTipClickListener(OnTipClickListener l) {
        onTipClickListener = l;
    }

    public void showReplayTipView() {
        show(REPLAY, "重播");
    }

    public void showErrorTipView(int code, String msg) {
        errorCode = code;
        show(ERROR, msg == null ? "播放出错，点击重试" : msg);
    }

    public boolean isErrorShow() {
        return shown == ERROR;
    }

    public void hideAll() {
        shown = NONE;
        setVisibility(GONE);
    }

    private void show(int what, String text) {
        shown = what;
        textView.setText(text);
        setVisibility(VISIBLE);
    }

    private void onTap() {
        int what = shown;
        hideAll();
        if (onTipClickListener == null) {
            return;
        }
        if (what == REPLAY) {
            onTipClickListener.onReplay();
        } else if (what == ERROR) {
            onTipClickListener.onRetryPlay(errorCode);
        }
    }

    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay(int code);

        void onReplay();

        void onRefreshSts();

        void onWait();

        void onExit();
    }
}
