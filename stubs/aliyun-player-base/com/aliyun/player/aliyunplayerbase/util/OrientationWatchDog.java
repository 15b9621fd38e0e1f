// Stand-in for the Aliyun player demo module (AliyunPlayerBase): reports device rotation.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationWatchDog {

    private enum Orientation { Port, Land, LandReverse }

    private final Context context;
    private OrientationEventListener eventListener;
    private OnOrientationListener orientationListener;
    private Orientation last = Orientation.Port;

    public OrientationWatchDog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnOrientationListener(OnOrientationListener l) {
        orientationListener = l;
    }

    public void startWatch() {
        if (eventListener == null) {
            eventListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int degrees) {
                    onDegrees(degrees);
                }
            };
        }
        eventListener.enable();
    }

    public void stopWatch() {
        if (eventListener != null) {
            eventListener.disable();
        }
    }

    private void onDegrees(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        Orientation now;
        if (degrees > 315 || degrees < 45 || (degrees > 135 && degrees < 225)) {
            now = Orientation.Port;
        } else if (degrees >= 225 && degrees <= 315) {
            now = Orientation.Land;
        } else {
            now = Orientation.LandReverse;
        }
        Orientation before = last;
        last = now;
        if (now == before || orientationListener == null) {
            return;
        }
        if (now == Orientation.Port) {
            orientationListener.changedToPortrait(true);
        } else if (now == Orientation.Land) {
            orientationListener.changedToLandForwardScape(before == Orientation.Port);
        } else {
            orientationListener.changedToLandReverseScape(before == Orientation.Port);
        }
    }

    public interface OnOrientationListener {
        void changedToLandForwardScape(boolean fromPort);

        void changedToLandReverseScape(boolean fromPort);

        void changedToPortrait(boolean fromLand);
    }
}
