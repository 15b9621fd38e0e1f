/*
 * Whiteboard setup helpers. A static pre-release switch, when on, sets the board env code, marks
 * the option's replayEnv and yields a label view. The init JSON for the whiteboard plugin is built
 * by string concatenation: fixed settings, a 40 by 22.5 schema with one white slide unless in
 * replay, the option's own fields and, for replay, the access token and doc key from docData.
 */
package com.aliyun.roompaas.whiteboard.js;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.roompaas.base.util.JSONUtil;
import com.aliyun.roompaas.uibase.util.AppUtil;
import com.aliyun.roompaas.whiteboard.exposable.event.WhiteBoardOption;
import com.aliyun.roompaas.whiteboard.model.ConfigDataVO;
import com.aliyun.whiteboard.AliyunWhiteBoard;

import java.util.Locale;

public class JSSdkUtil {

    public static final float RULER_HEIGHT_WIDTH_RATIO = 9f / 16;

    /**
     * 白板16:9
     */
    private static final float SCHEMA_HEIGHT = 22.5f;
    /**
     * 22.5 / 40 = 0.5625, the same ratio as RULER_HEIGHT_WIDTH_RATIO.
     */
    private static final float SCHEMA_WIDTH = 40f;

    /**
     * env=-528，表示预发
     */
    private static final int ENV_PRE_CODE = -528;

    /**
     * A single global flag that defaults to off; every pre-release check reads it.
     */
    private static boolean sDEBUG_ENV_PRE = false;

    public static void switchToPreEnvIfDebug(AliyunWhiteBoard aliyunWhiteBoard) {
        if (isWhiteBoardEnvPre() && aliyunWhiteBoard != null) {
            aliyunWhiteBoard.setEnv(ENV_PRE_CODE);
        }
    }

    public static void updateOptionForPreIfDebug(WhiteBoardOption whiteBoardOption) {
        if (isWhiteBoardEnvPre() && whiteBoardOption != null) {
            whiteBoardOption.replayEnv = "PRE";
        }
    }

    public static void setWhiteBoardEnvPre(boolean value) {
        sDEBUG_ENV_PRE = value;
    }

    public static boolean isWhiteBoardEnvPre() {
        return sDEBUG_ENV_PRE;
    }

    /**
     * Returns null when the switch is off, so callers must handle null. The label is disabled and
     * unclickable, so it takes no touches.
     */
    public static View asEntPreTagView(Context context) {
        if (!isWhiteBoardEnvPre()) {
            return null;
        }

        TextView v = new TextView(context);
        v.setText("白板预发(内网环境)");
        int p = AppUtil.dp(5);
        v.setPadding(p, p, p, p);
        v.setTextColor(Color.RED);
        v.setAlpha(0.5f);
        v.setBackgroundColor(Color.TRANSPARENT);
        v.setClickable(false);
        v.setFocusable(false);
        v.setEnabled(false);

        return v;
    }

    /**
     * 为白板插件，组装初始化入参（含，负责空白初始化的"schema"字段）
     */
    public static String assembleConfigDataAsSchemaWithOption(WhiteBoardOption whiteBoardOption, JSONObject docData) {
        // whiteBoardOption must be non-null; docData is read only when replay is true.
        boolean replay = whiteBoardOption.replay;
        String schema;

        //白板 replay=true，初始化空白板会是没有场景的，这里需要将slides参数字段置空
        schema = ",\"schema\":{\"size\":" + String.format(Locale.US, "{\"width\":%f,\"height\":%f,\"dpi\":144}", SCHEMA_WIDTH, SCHEMA_HEIGHT)
                + (replay ? "" : ",\"slides\":[{\"id\":\"1\",  \"background\":\"#FFFFFF\"}]")
                + "}";

        String replayJSON = replay ? ("," + unwrapJSON(parseConfigData4Replay(docData))) : "";

        // With Locale.US, %f renders the size as 40.000000 and 22.500000. The option's fields are
        // spliced in after the fixed keys, so a key set in both places appears twice in the
        // string.
        String startWhiteBoardOptionJSON = "{\"module\":{\"document\":true},\"minScale\":0.01,\"maxScale\":3,\"palmDetectionThreshold\":1,\"maxSceneCount\":100000,\"enableGesture\":true" +
                schema + "," +
                unwrapJSON(JSONObject.toJSONString(whiteBoardOption)) +
                replayJSON
                + "}";

        return startWhiteBoardOptionJSON;
    }

    private static String unwrapJSON(String objJSON) {
        // Drops the first and last characters, the braces of a JSON object, so its fields can be
        // spliced into another object: {"a":1} becomes "a":1.
        return objJSON.substring(1, objJSON.length() - 1);
    }

    /**
     * 获取白板插件，回放参数
     *
     * @return {@link ConfigDataVO}的JSON字符串
     */
    public static String parseConfigData4Replay(JSONObject docData) {
        String accessToken = JSONUtil.parseStringParam(docData, "accessToken");
        String docKey = JSONUtil.parseStringParam(docData, "docKey");
        return JSON.toJSONString(new ConfigDataVO(accessToken, docKey));
    }

    /**
     * Strips quotes first, so "\"7\"" gives 7. Null or empty input gives 0, and anything that
     * fails to parse, such as "abc", gives -1.
     */
    public static int parseIntWithResult(String s) {
        try {
            if (s == null) {
                s = "";
            }
            s = s.replace("\"", "");
            if (TextUtils.isEmpty(s)) {
                return 0;
            }
            return Integer.parseInt(s);
        } catch (Throwable ignored) {
        }
        return -1;
    }
}
