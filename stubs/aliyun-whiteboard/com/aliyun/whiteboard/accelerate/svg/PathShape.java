// Stand-in for Aliyun whiteboard SDK: a stroke as a path shape, turned into page commands.
package com.aliyun.whiteboard.accelerate.svg;

import org.json.JSONException;
import org.json.JSONObject;

public class PathShape {
    protected final JSONObject shape = new JSONObject();

    public PathShape(String id, int x, int y, int width, int height, String type, String fill,
                     String path, String stroke, int strokeWidth) {
        try {
            shape.put("id", id).put("x", x).put("y", y).put("width", width).put("height", height)
                    .put("type", type).put("fill", fill).put("path", path)
                    .put("stroke", stroke).put("strokeWidth", strokeWidth);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toAddShapCommand() {
        return command("addShape", -1);
    }

    public String toSelectionCommand(long selectionNo) {
        return command("selection", selectionNo);
    }

    protected String command(String name, long no) {
        try {
            JSONObject command = new JSONObject().put("command", name).put("shape", shape);
            if (no >= 0) {
                command.put("no", no);
            }
            return command.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
