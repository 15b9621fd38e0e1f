// Stand-in for Tencent TEduBoard SDK: the whiteboard. There is no board service here: the board is a
// blank white view that takes no drawing.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TEduBoardController {

    private final View boardRenderView;
    private boolean drawEnable = true;

    public TEduBoardController(Context context) {
        boardRenderView = new View(context);
        boardRenderView.setBackgroundColor(Color.WHITE);
    }

    public View getBoardRenderView() {
        return boardRenderView;
    }

    /** Adds the board view to the container, moving it out of a previous parent. */
    public void addBoardViewToContainer(ViewGroup container, View boardView, ViewGroup.LayoutParams params) {
        if (container == null || boardView == null) {
            return;
        }
        if (boardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) boardView.getParent()).removeView(boardView);
        }
        container.addView(boardView, params);
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public void setDrawEnable(boolean drawEnable) {
        this.drawEnable = drawEnable;
    }
}
