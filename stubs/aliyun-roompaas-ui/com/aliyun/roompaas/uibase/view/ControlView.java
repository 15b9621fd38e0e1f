// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the play/pause button and progress bar of a recording.
package com.aliyun.roompaas.uibase.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControlView extends LinearLayout {

    public interface PlayStatusChange {
        void onPause();

        void onResume();
    }

    public interface OnSeekListener {
        void onSeekStart(int progress);

        void onSeekEnd(int progress);

        void onProgressChanged(int progress);
    }

    private final ImageView playButton;
    private final SeekBar seekBar;
    private final TextView timeView;
    private boolean playing;
    private long duration;
    private PlayStatusChange playStatusChange;
    private OnSeekListener onSeekListener;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        seekBar = new SeekBar(context);
        timeView = new TextView(context);
        addView(playButton);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(timeView);
        setPlayStatus(false);
        playButton.setOnClickListener(v -> {
            if (playStatusChange == null) {
                return;
            }
            if (playing) {
                playStatusChange.onPause();
            } else {
                playStatusChange.onResume();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && onSeekListener != null) {
                    onSeekListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (onSeekListener != null) {
                    onSeekListener.onSeekStart(bar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (onSeekListener != null) {
                    onSeekListener.onSeekEnd(bar.getProgress());
                }
            }
        });
    }

    public void setPlayStatusClickListener(PlayStatusChange listener) {
        playStatusChange = listener;
    }

    public void setOnSeekListener(OnSeekListener listener) {
        onSeekListener = listener;
    }

    public void setPlayStatus(boolean playing) {
        this.playing = playing;
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        seekBar.setMax((int) duration);
        updateTime(seekBar.getProgress());
    }

    public void setCurrentPosition(long position) {
        updateProgress(position);
    }

    public void updateProgress(long position) {
        seekBar.setProgress((int) position);
        updateTime(position);
    }

    public void setBufferedProgress(long position) {
        seekBar.setSecondaryProgress((int) position);
    }

    private void updateTime(long position) {
        timeView.setText(DateUtils.formatElapsedTime(position / 1000) + "/" + DateUtils.formatElapsedTime(duration / 1000));
    }
}
