// Stand-in for Aliyun whiteboard SDK: picks the stroke drawer for a render mode (1: SVG path, otherwise pressure doodle).
package com.aliyun.whiteboard.accelerate;

import com.aliyun.whiteboard.accelerate.doodle.DoodleAccelerateManager;
import com.aliyun.whiteboard.accelerate.svg.SvgAccelerateManager;

public class AccessFactory {
    public static final int TYPE_SVG = 1;

    private static final AccessFactory FACTORY = new AccessFactory();

    public static AccessFactory getFactory() {
        return FACTORY;
    }

    public IAccelerate createAccelerate(int type, IWhiteBoardAccelerate adaptor) {
        return type == TYPE_SVG ? new SvgAccelerateManager(adaptor) : new DoodleAccelerateManager(adaptor);
    }
}
