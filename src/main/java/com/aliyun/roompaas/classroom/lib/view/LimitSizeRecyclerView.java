/*
 * A RecyclerView that lowers the size its parent offers to an optional maximum width and height
 * before measuring itself.
 */
package com.aliyun.roompaas.classroom.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LimitSizeRecyclerView extends RecyclerView {

    /**
     * Zero, the default, or any negative value means there is no cap on that axis.
     */
    private int maxWidth;
    private int maxHeight;

    public LimitSizeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LimitSizeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitSizeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setting a cap does not request a new layout; it applies from the next measure pass.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Only the size is lowered; the mode is kept. With maxHeight 300, an AT_MOST 800 height
        // becomes AT_MOST 300 and an EXACTLY 800 becomes EXACTLY 300. A spec already at or below
        // the cap passes through unchanged.
        if (maxWidth > 0 && View.MeasureSpec.getSize(widthSpec) > maxWidth) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthSpec));
        }
        if (maxHeight > 0 && View.MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.getMode(heightSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
