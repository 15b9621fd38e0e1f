// Stand-in for PolyV VOD SDK: helpers.
package com.easefun.polyvsdk;

import org.json.JSONException;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PolyvSDKUtil {

    /** There is no video service here: the video is known by its id only, at the smooth bitrate. */
    public static Video loadVideoJSON2Video(String vid) throws JSONException {
        if (vid == null || vid.isEmpty()) {
            throw new JSONException("empty vid");
        }
        return new Video(vid, null, PolyvBitRate.liuChang.getNum());
    }

    public static String getExceptionFullMessage(Throwable e, int maxLength) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        String message = writer.toString();
        return maxLength > 0 && message.length() > maxLength ? message.substring(0, maxLength) : message;
    }
}
