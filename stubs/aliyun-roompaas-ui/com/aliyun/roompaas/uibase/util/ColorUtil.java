// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): colours.
package com.aliyun.roompaas.uibase.util;

import android.graphics.Color;

import java.util.Random;

public class ColorUtil {
    private static final Random RANDOM = new Random();

    /** A random bright colour, for telling message senders apart. */
    public static int randomColor() {
        return Color.HSVToColor(new float[]{RANDOM.nextInt(360), 0.6f, 0.9f});
    }
}
