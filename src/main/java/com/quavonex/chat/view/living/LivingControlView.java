/*
 * Draws the overlay controls of a live player: a title bar, a control bar with play, lock,
 * screen-mode, quality and chat buttons, and separate info bars for small and full screen. Each
 * click is passed to its matching listener when one is set. The host pushes state back in through
 * setters such as setPlayState, setScreenModeStatus and setScreenLockStatus, and each of these
 * redraws only the parts that depend on that state. Whenever the view turns visible, a HideHandler
 * message is queued that hides the overlay with type Normal five seconds later. A hide of type End
 * sticks, so later show calls keep the overlay gone until reset or setHideType clears it.
 */
package com.quavonex.chat.view.living;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.view.interfaces.ViewAction;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quavonex.chat.R;

import java.lang.ref.WeakReference;

public class LivingControlView extends RelativeLayout implements ViewAction {

    /**
     * Milliseconds the overlay stays on screen after turning visible before HideHandler hides it.
     */
    private static final int DELAY_TIME = 5000;
    /**
     * Message code for the auto-hide; hideDelayed removes pending messages with this code before
     * it queues a new one.
     */
    private static final int WHAT_HIDE = 0;

    private View mTitleBar;
    private View mControlBar;
    private ImageView mTitlebarBackBtn;
    private TextView mTitlebarText;

    private ImageView mScreenModeBtn;
    private ImageView mScreenLockBtn;
    private ImageView mPlayStateBtn;
    private View mLargeInfoBar;

    private ImageView mChatMessageSwitcher;
    private Button mChatMessageSendButton;

    private TextView mQualityText;
    private TextView mSendChatMessage;
    private View mSmallInfoBar;
    /**
     * Fallback title, shown only when the media info has no usable title; it starts empty and
     * setTitle ignores null, so the title view never receives null from here.
     */
    private String mTitle = "";

    private PlayState mPlayState = PlayState.NotPlaying;
    /**
     * When true, the title and control bars are forced hidden, whatever their can-show flags say.
     */
    private boolean mScreenLocked = false;

    /**
     * Label on the quality button and the value handed to the quality listener; it stays null
     * until setCurrentQuality is called.
     */
    private String mCurrentQuality;

    private MediaInfo mAliyunMediaInfo;

    public enum PlayState {
        Playing,
        NotPlaying
    }

    private OnBackClickListener mOnBackClickListener;
    private OnRefreshClickListener mOnRefreshClickListener;
    private OnPlayStateClickListener mOnPlayStateClickListener;
    private OnScreenLockClickListener mOnScreenLockClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private OnChatMessageSwitcherClickListener mOnChatMessageSwitcherClickListener;
    private OnQualityBtnClickListener mOnQualityBtnClickListener;
    private OnChatMessageSendClickListener mOnChatMessageSendClickListener;
    private View.OnClickListener mOnSendChatMessageClickListener;

    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;
    /**
     * Last recorded hide reason: End makes show keep the overlay gone, and null means no hide has
     * been recorded since construction or reset.
     */
    private ViewAction.HideType mHideType = null;
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;
    /**
     * Created along with the view, so its messages run on the looper of the thread that
     * constructed the view.
     */
    private HideHandler mHideHandler = new HideHandler(this);

    public LivingControlView(Context context) {
        super(context);
        init();
    }

    public LivingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivingControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The order matters: the layout must be inflated before findAllViews can find its children,
     * and the update methods dereference those children, so they run last and draw the starting
     * state (not playing, small mode, unlocked).
     */
    private void init() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.ali_living_view_control, this, true);
        findAllViews();
        setViewListener();
        updateAllViews();
    }

    private void findAllViews() {
        mTitleBar = findViewById(R.id.titlebar);
        mControlBar = findViewById(R.id.controlbar);

        mTitlebarBackBtn = (ImageView) findViewById(R.id.alivc_title_back);
        mTitlebarText = (TextView) findViewById(R.id.alivc_title_title);

        mScreenModeBtn = (ImageView) findViewById(R.id.alivc_screen_mode);
        mScreenLockBtn = (ImageView) findViewById(R.id.alivc_screen_lock);
        mPlayStateBtn = (ImageView) findViewById(R.id.alivc_player_state);
        mLargeInfoBar = findViewById(R.id.alivc_info_large_bar);

        mChatMessageSwitcher = (ImageView) findViewById(R.id.alivc_chat_message_switcher);
        mChatMessageSendButton = (Button) findViewById(R.id.alivc_send_btn);
        mQualityText = (TextView) findViewById(R.id.alivc_quality_text);
        mSendChatMessage = (TextView) findViewById(R.id.alivc_send_chat_message);
        mSmallInfoBar = findViewById(R.id.alivc_info_small_bar);
    }

    private void setViewListener() {
        //返回键监听
        mTitlebarBackBtn.setOnClickListener(v -> {
            if (mOnBackClickListener != null) {
                mOnBackClickListener.onClick();
            }
        });

        //播放按钮监听
        mPlayStateBtn.setOnClickListener(v -> {
            if (mOnPlayStateClickListener != null) {
                mOnPlayStateClickListener.onPlayStateClick();
            }
        });

        //锁屏按钮监听
        mScreenLockBtn.setOnClickListener(v -> {
            if (mOnScreenLockClickListener != null) {
                mOnScreenLockClickListener.onClick();
            }
        });

        //屏幕模式监听
        mScreenModeBtn.setOnClickListener(v -> {
            if (mOnScreenModeClickListener != null) {
                mOnScreenModeClickListener.onClick();
            }
        });

        //弹幕开关监听
        mChatMessageSwitcher.setOnClickListener(v -> {
            // The switcher flips its own selected state and reports the new value, so the listener
            // receives true when the switcher has just become selected.
            boolean selected = mChatMessageSwitcher.isSelected();
            mChatMessageSwitcher.setSelected(!selected);
            if (mOnChatMessageSwitcherClickListener != null) {
                mOnChatMessageSwitcherClickListener.onClick(!selected);
            }
        });

        //弹幕发送按钮
        mChatMessageSendButton.setOnClickListener(v -> {
            if (mOnChatMessageSendClickListener != null) {
                mOnChatMessageSendClickListener.onClick();
            }
        });

        //清晰度点击事件
        mQualityText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ccc", "LivingControlView.onClick: ======mCurrentQuality===== " + mCurrentQuality);
                // The clicked quality text is passed as the anchor view, together with the label
                // currently shown on it.
                if(mOnQualityBtnClickListener != null){
                    mOnQualityBtnClickListener.onQualityBtnClick(view, mCurrentQuality);
                }
            }
        });

        //发送聊天消息
        mSendChatMessage.setOnClickListener(v -> {
            if (mOnSendChatMessageClickListener != null) {
                mOnSendChatMessageClickListener.onClick(v);
            }
        });

    }


    /**
     * Stores the label and refreshes the button text at once.
     */
    public void setCurrentQuality(final String currentQuality) {
        this.mCurrentQuality = currentQuality;
        updateChangeQualityBtn();
    }

    /**
     * A null title is ignored, and the new title is only stored here; the text view picks it up on
     * the next updateTitleView call, which show, reset and setMediaInfo make.
     */
    public void setTitle(final String title) {
        if (title == null) {
            return;
        }

        this.mTitle = title;
    }

    /**
     * Redraws every control from the current fields; it runs on init, on reset and on each show
     * that an End hide does not block.
     */
    private void updateAllViews() {
        updateTitleView();
        updateScreenLockBtn();
        updatePlayStateBtn();
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateChangeQualityBtn();
        updateScreenModeBtn();
        updateAllTitleBar();
        updateAllControlBar();
    }

    private void updateChangeQualityBtn() {
        if (mQualityText != null) {
            mQualityText.setText(mCurrentQuality);
        }
    }

    private void updateTitleView() {
        // Prefers the media's own title and treats null or the literal text "null" as missing; for
        // example, a media title of "null" with mTitle "Live" shows "Live".
        String title = mAliyunMediaInfo != null && mAliyunMediaInfo.getTitle() != null
                && !"null".equals(mAliyunMediaInfo.getTitle()) ? mAliyunMediaInfo.getTitle() : "";

        if (title != null && !TextUtils.isEmpty(title)) {
            mTitlebarText.setText(title);
        } else {
            mTitlebarText.setText(mTitle);
        }
    }

    private void updateScreenLockBtn() {
        if (mScreenLocked) {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_lock);
        } else {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_unlock);
        }
        // The lock button appears only in full-screen mode; in any other mode it is GONE and takes
        // up no space.
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenLockBtn.setVisibility(View.VISIBLE);
        } else {
            mScreenLockBtn.setVisibility(View.GONE);
        }
    }

    private void updatePlayStateBtn() {
        if (mPlayState == PlayState.NotPlaying) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_play);
        } else if (mPlayState == PlayState.Playing) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }

    /**
     * The large and small info bars swap with the screen mode. INVISIBLE keeps their layout space,
     * and a mode other than Small or Full leaves a bar as it was.
     */
    private void updateLargeInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Small) {
            mLargeInfoBar.setVisibility(View.INVISIBLE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mLargeInfoBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateSmallInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mSmallInfoBar.setVisibility(View.INVISIBLE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
            mSmallInfoBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateScreenModeBtn() {
        // Full screen shows the small-mode icon and every other mode shows the large-mode icon, so
        // the icon names the opposite of the current mode.
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_small);
        } else {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_large);
        }
    }

    private void updateAllTitleBar() {
        boolean show = mTitleBarCanShow;
        // A locked screen hides the title bar whatever mTitleBarCanShow says.
        if (mScreenLocked) {
            show = false;
        }

        if (mTitleBar != null) {
            mTitleBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void updateAllControlBar() {
        // The lock overrides the control bar's can-show flag in the same way as for the title bar.
        boolean show = mControlBarCanShow;
        if (mScreenLocked) {
            show = false;
        }
        if (mControlBar != null) {
            mControlBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Muting disables the send-message text, so its click listener cannot fire, and swaps its
     * label for a notice; unmuting restores both.
     */
    public void setMuted(boolean isMuted) {
        if (isMuted) {
            mSendChatMessage.setEnabled(false);
            mSendChatMessage.setText("你已被禁言");
        } else {
            mSendChatMessage.setEnabled(true);
            mSendChatMessage.setText("发送消息");
        }
    }

    /**
     * 重置到初始状态
     */
    public void reset() {
        // Only the hide type, media info and play state return to their defaults. Screen mode,
        // lock state, quality label and fallback title keep their values, and then everything is
        // redrawn.
        mHideType = null;
        mAliyunMediaInfo = null;
        mPlayState = PlayState.NotPlaying;
        updateAllViews();
    }

    /**
     * 显示
     */
    public void show() {
        // After an End hide the overlay stays gone and the quality list is closed as well.
        // Otherwise the controls are redrawn before the view is made visible, and that change to
        // visible starts the auto-hide timer through onVisibilityChanged.
        if (mHideType == HideType.End) {
            this.setVisibility(View.GONE);
            hideQualityDialog();
        } else {
            updateAllViews();
            this.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏
     *
     * @param hideType
     */
    public void hide(HideType hideType) {
        // End is sticky: once it is recorded, later hide calls cannot replace it, although the
        // view is still hidden and the quality list closed.
        if (mHideType != HideType.End) {
            mHideType = hideType;
        }
        this.setVisibility(View.GONE);
        hideQualityDialog();
    }

    /**
     * 隐藏清晰度切换dialog
     */
    private void hideQualityDialog() {
        if (mOnQualityBtnClickListener != null) {
            mOnQualityBtnClickListener.onHideQualityView();
        }
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode mode) {
        // Redraws only the parts that depend on the mode; the title, play button and bars are not
        // touched.
        mAliyunScreenMode = mode;
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateScreenLockBtn();
        updateScreenModeBtn();
    }

    public void setPlayState(PlayState playState) {
        mPlayState = playState;
        updatePlayStateBtn();
    }

    public boolean isPlaying() {
        return mPlayState == PlayState.Playing;
    }

    /**
     * Locking changes the lock icon and hides both bars at once; unlocking lets them show again if
     * their can-show flags allow it.
     */
    public void setScreenLockStatus(boolean lock) {
        mScreenLocked = lock;
        updateScreenLockBtn();
        updateAllTitleBar();
        updateAllControlBar();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any change to visible, of this view or of an ancestor, restarts the auto-hide countdown;
        // for example, showing at time 0 queues a hide for 5000 ms later.
        if (visibility == View.VISIBLE) {
            hideDelayed();
        }
    }

    /**
     * 设置媒体信息
     *
     * @param mediaInfo
     * @param playerId
     */
    public void setMediaInfo(MediaInfo mediaInfo, String playerId) {
        // Only the info bar and the title are redrawn; from now on a usable media title takes
        // precedence over mTitle.
        mAliyunMediaInfo = mediaInfo;
        updateLargeInfoBar();
        updateTitleView();
    }

    /**
     * 设置隐藏方式
     *
     * @param type
     */
    public void setHideType(HideType type) {
        // Unlike hide, this also overwrites End, so along with reset it is a way to let show
        // display the overlay again.
        mHideType = type;
    }

    private void hideDelayed() {
        // Dropping any pending hide first keeps a single countdown running, so an older timer
        // cannot cut a new display short.
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    /**
     * Holds the view only weakly, so a queued hide message does not keep a discarded view
     * reachable; if the view has already been collected, the message does nothing.
     */
    private static class HideHandler extends Handler {
        private WeakReference<LivingControlView> controlViewWeakReference;

        public HideHandler(LivingControlView controlView) {
            controlViewWeakReference = new WeakReference<LivingControlView>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            LivingControlView controlView = controlViewWeakReference.get();
            if (controlView != null) {
                // The auto-hide always uses Normal, which never overwrites a recorded End.
                controlView.hide(HideType.Normal);
            }
            super.handleMessage(msg);
        }
    }

    public void setOnBackClickListener(OnBackClickListener l) {
        mOnBackClickListener = l;
    }

    public void setOnRefreshClickListener(OnRefreshClickListener l) {
        mOnRefreshClickListener = l;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener l) {
        mOnPlayStateClickListener = l;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener l) {
        mOnScreenLockClickListener = l;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener l) {
        mOnScreenModeClickListener = l;
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnRefreshClickListener {
        void onRefreshClick();
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnScreenLockClickListener {
        void onClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public void setOnChatMessageSwitcherClickListener(OnChatMessageSwitcherClickListener l) {
        mOnChatMessageSwitcherClickListener = l;
    }

    public interface OnChatMessageSwitcherClickListener {
        /**
         * show carries the switcher's new selected state.
         */
        void onClick(boolean show);
    }

    //清晰度点击事件
    public interface OnQualityBtnClickListener {
        /**
         * Called whenever the overlay hides, or a show is blocked by End, so the quality list can
         * close along with the overlay.
         */
        void onHideQualityView();
        void onQualityBtnClick(View anchorView,String currentQuality);
    }

    public void setOnQualityBtnClickListener(OnQualityBtnClickListener l) {
        mOnQualityBtnClickListener = l;
    }

    //聊天消息发送
    public void setOnChatMessageSendClickListener(OnChatMessageSendClickListener l) {
        mOnChatMessageSendClickListener = l;
    }

    public interface OnChatMessageSendClickListener {
        void onClick();
    }

    //发送聊天
    public void setOnSendChatMessageClickListener(OnClickListener l) {
        mOnSendChatMessageClickListener = l;
    }
}
