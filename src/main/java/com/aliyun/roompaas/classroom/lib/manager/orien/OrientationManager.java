/*
 * Turns raw sensor angles into portrait or landscape changes for one shared listener. A single
 * process-wide instance subscribes to the orientation sensor through enableIfPossible, and each
 * onOrientationChanged callback compares the new angle with the previous one. It updates the
 * remembered orientation and notifies the listener only when the angle crosses set thresholds. The
 * remembered orientation and angle persist between callbacks, and clear detaches the sensor and
 * the listener but keeps the instance.
 */
package com.aliyun.roompaas.classroom.lib.manager.orien;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.aliyun.roompaas.base.IClear;

/**
 * 屏幕方向管理器
 */
public class OrientationManager extends OrientationEventListener implements IClear {
    private static final String TAG = "OrientationManager";
    private int previousOrientation;
    private int previousAngle;
    private OrientationChangeListener orientationChangeListener;
    private Context context;

    private static OrientationManager instance = null;

    /**
     * Lazily creates the shared instance; the context from the first call is kept and the argument
     * of any later call is ignored.
     */
    public static OrientationManager getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationManager(context);
        }
        return instance;
    }

    private OrientationManager(Context context) {
        super(context);
        this.context = context;
    }

    public int getOrientation() {
        return previousOrientation;
    }

    /**
     * Setting Configuration.ORIENTATION_UNDEFINED makes the next valid sensor callback resync from
     * the current configuration and report it to the listener.
     */
    public void setOrientation(int orientation) {
        previousOrientation = orientation;
    }

    @Override
    public void onOrientationChanged(int angle) {
        if (angle == ORIENTATION_UNKNOWN) {
            return;
        }

        //reset orientation if you set it to unknown
        if (previousOrientation == Configuration.ORIENTATION_UNDEFINED) {
            previousOrientation = context.getResources().getConfiguration().orientation;
            if (null != orientationChangeListener) {
                orientationChangeListener.onOrientationChanged(previousOrientation);
            }
        }

        if (previousOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: in landscape with previousAngle 15 and angle 8, the first test holds and
            // portrait is reported. The thresholds differ by direction (10 and 350 into portrait,
            // 90 and 280 into landscape), so small wobbles near one threshold do not flip the
            // state back and forth.
            if (previousAngle > 10 && angle <= 10 || previousAngle < 350 && previousAngle > 270 && angle >= 350) {
                if (null != orientationChangeListener) {
                    orientationChangeListener.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT);
                }
                previousOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
        if (previousOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (previousAngle < 90 && angle >= 90 && angle < 270 || previousAngle > 280 && angle <= 280 && angle > 180) {
                if (null != orientationChangeListener) {
                    orientationChangeListener.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE);
                }
                previousOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }

        previousAngle = angle;
    }

    public interface OrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    public void setOrientationChangedListener(OrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public OrientationManager with(OrientationChangeListener listener) {
        orientationChangeListener = listener;
        return this;
    }

    public OrientationManager enableIfPossible() {
        if (canDetectOrientation()) {
            enable();
        } else {
            disable();
        }
        return this;
    }


    @Override
    public void clear() {
        disable();
        orientationChangeListener = null;
    }
}
