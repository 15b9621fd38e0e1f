/*
 * A volume popup that shows a vertical seek bar tied to the device's music stream volume. The
 * layout is built once: stream volume is mapped to a 0–100 bar position, and user drags are
 * written back through AudioManager. showAtTop refreshes the bar, sizes and places the panel above
 * an anchor view, then plays the show animation. hide plays the hide animation, but waits while a
 * drag is in progress by using the shared shouldHide and isTouching flags. A touch that reaches
 * this layout while the panel is shown and idle closes it.
 */
package com.easefun.polyvsdk.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.R;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;

public class PolyvVolumeView extends FrameLayout {
    private static final String TAG = PolyvVolumeView.class.getSimpleName();
    private VerticalRangeSeekBar seekBar;
    private View mMainView;
    private Animation showAnim, hideAnim;
    /**
     * Starts true, so the first touch after the panel shows can close it without waiting for an
     * animation callback.
     */
    private boolean animEnd = true;
    /**
     * Records a hide request that came in during a drag, so onStopTrackingTouch can carry it out
     * later.
     */
    private boolean shouldHide;
    private boolean isTouching;
    private AudioManager audioManager;
    /**
     * Highest stream volume index, used to convert between a volume index and a bar percentage.
     */
    private int max;

    public PolyvVolumeView(Context context) {
        super(context);
        init();
    }

    public PolyvVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvVolumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LayoutInflater.from(getContext()).inflate(R.layout.polyv_view_volume, this, true);

        mMainView = findViewById(R.id.volume_view);
        mMainView.setVisibility(View.INVISIBLE);
        seekBar = findViewById(R.id.seek_bar);
        // Uses 100f to avoid integer division: with max 15 and current volume 6, the bar starts at
        // 40.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    // Converts the bar position back to a volume index and truncates it, so with
                    // max 15 and a max progress of 100, a value of 40 gives 6. Flag 0 shows no
                    // system volume UI.
                    int volume = (int)(leftValue * max / view.getMaxProgress());
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                isTouching = true;
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                isTouching = false;
                Log.d("ccc", "VolumeView.onStopTrackingTouch: ");
                // Carries out a hide that hide() put off while the user was dragging.
                if (shouldHide) {
                    hide();
                }
            }
        });
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_show);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_hide);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                // Made visible when the animation starts, so the panel can be seen while it
                // animates in.
                mMainView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only after the animation ends; hiding it earlier would cut off the exit
                // animation.
                mMainView.setVisibility(View.INVISIBLE);
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * 设置音量
     * @param volume [0f, 1f]
     */
    public void setVoiceVolume(float volume) {
        Log.d("ccc", "VolumeView.setVoiceVolume: volume = " + volume);
        // Moves only the bar, because the listener writes to the stream only for changes made by
        // the user.
        seekBar.setProgress(volume * 100);
    }

    public void showAtTop(View anchorView) {
        // Re-reads the volume so the bar shows changes made elsewhere since it was last shown.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
        shouldHide = false;
        LayoutParams layoutParams = (LayoutParams)mMainView.getLayoutParams();
        // Needs this view to be laid out already. For example, with a height of 800 and an anchor
        // 60 tall, the panel is 400 tall with a top margin of 800-400-60-20 = 320.
        layoutParams.height = getHeight() / 2;
        layoutParams.leftMargin = anchorView.getLeft();
        layoutParams.topMargin = getHeight() - layoutParams.height - anchorView.getHeight() - 20;
        mMainView.setLayoutParams(layoutParams);
        mMainView.startAnimation(showAnim);
    }

    public void hide() {
        shouldHide = true;
        // shouldHide is already set, so the hide runs when tracking stops.
        if (isTouching) {
            return;
        }
        if (mMainView.getVisibility() == View.VISIBLE) {
            mMainView.startAnimation(hideAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes the touch only when the panel is visible and no animation is running; otherwise
        // the touch is passed on.
        if (mMainView.getVisibility() == View.VISIBLE && animEnd) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
