/*
 * Shows a vertical seek bar that mirrors and sets the music stream volume, sliding it in above an
 * anchor view and out again with animations. The bar works in percent of the stream's maximum
 * volume and converts both ways. A touch on the surrounding layout hides the panel once no
 * animation is running. A hide asked for during a drag is held in shouldHide until the drag ends.
 */
package com.aliyun.player.alivcplayerexpand.view.volume;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.theme.ITheme;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;

/**
 * 声音设置布局
 */
public class VolumeView extends FrameLayout implements ITheme {

    private static final String TAG = "VolumeView";

    private VerticalRangeSeekBar seekBar;

    private AudioManager audioManager;
    /**
     * Highest music stream index, read once in init; used to convert between stream volume and bar
     * progress.
     */
    private int max;

    private Animation showAnim;
    private Animation hideAnim;

    private View mMainView;
    /**
     * True when no show or hide animation is running; onTouchEvent ignores taps while it is false.
     */
    private boolean animEnd = true;

    private int mSpeedDrawable = R.drawable.alivc_speed_dot_blue;
    private int mSpeedTextColor = R.color.alivc_blue;
    private int themeColorResId = R.color.alivc_blue;

    public VolumeView(@NonNull Context context) {
        super(context);
        init();
    }

    public VolumeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_volume, this, true);
        mMainView = findViewById(R.id.volume_view);
        // Starts hidden; the show animation's start callback makes it visible, and the hide
        // animation's end callback hides it again.
        mMainView.setVisibility(View.INVISIBLE);
        seekBar = findViewById(R.id.seek_bar);
        // Current volume as a percentage of max, for example volume 6 of 15 gives 40.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    // Turns bar progress back into a volume index and truncates: with max 15 and
                    // max progress 100, a value of 45 gives 15 * 45 / 100 = 6.75, stored as 6.
                    int v = (int) (max * leftValue / view.getMaxProgress()) ;
                    // Flags of 0 ask for no system volume UI or sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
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
                // Carries out a hide that was asked for while the user was dragging.
                if (shouldHide) hide();
            }
        });

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_show);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_hide);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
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
                mMainView.setVisibility(View.INVISIBLE);
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setTheme(Theme theme) {
        if (theme == Theme.Blue) {
            themeColorResId = R.color.alivc_blue;
        } else if (theme == Theme.Green) {
            themeColorResId = R.color.alivc_green;
        } else if (theme == Theme.Orange) {
            themeColorResId = R.color.alivc_orange;
        } else if (theme == Theme.Red) {
            themeColorResId = R.color.alivc_red;
        } else {
            themeColorResId = R.color.alivc_blue;
        }
        // Only the progress color follows the theme; an unknown theme falls back to blue.
        seekBar.setProgressColor(ContextCompat.getColor(getContext(), themeColorResId));
    }

    public void setVoiceVolume(float progress) {
        Log.d("ccc", "VolumeView.setVoiceVolume: volume = " + progress);
        // Takes a fraction from 0 to 1 and scales it to the same 0 to 100 range used in init and
        // showAtTop.
        seekBar.setProgress(progress * 100f);
    }

    public void showAtTop(View view) {
        // Reads the volume again because it may have changed by other means while the panel was
        // hidden.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
        // Clears any pending hide, so ending a drag does not dismiss the panel that was just
        // shown.
        shouldHide = false;
        FrameLayout.LayoutParams params = (LayoutParams) mMainView.getLayoutParams();
        params.height = getHeight() / 2;
        params.leftMargin = view.getLeft();
        // Places the panel above the anchor with a 20 pixel gap: for a layout 1000 high and an
        // anchor 100 high, the panel is 500 high and the top margin is 1000 - 500 - 100 - 20 =
        // 380.
        params.topMargin = getHeight() - params.height - view.getHeight() - 20;
        mMainView.setLayoutParams(params);
        mMainView.startAnimation(showAnim);
    }

    private boolean isTouching;
    private boolean shouldHide;

    public void hide() {
        shouldHide = true;
        // During a drag the hide waits; shouldHide stays true so onStopTrackingTouch runs it
        // later.
        if (isTouching) {
            return;
        }
        if (mMainView.getVisibility() == View.VISIBLE) {
            mMainView.startAnimation(hideAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap while the panel is fully shown dismisses it and consumes the event; otherwise the
        // default handling applies.
        if (mMainView.getVisibility() == View.VISIBLE && animEnd) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
