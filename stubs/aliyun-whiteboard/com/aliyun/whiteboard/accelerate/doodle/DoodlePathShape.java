// Stand-in for Aliyun whiteboard SDK: a pressure stroke as a path shape, turned into page commands.
package com.aliyun.whiteboard.accelerate.doodle;

import com.aliyun.whiteboard.accelerate.svg.PathShape;

public class DoodlePathShape extends PathShape {

    public DoodlePathShape(String id, int x, int y, int width, int height, String type, String fill,
                           String points, String stroke, int strokeWidth) {
        super(id, x, y, width, height, type, fill, points, stroke, strokeWidth);
    }

    public String toSelectionCommand(int selectionNo) {
        return command("selection", selectionNo);
    }
}
