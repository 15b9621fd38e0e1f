/*
 * Draws a solid divider beside and below list items. getItemOffsets reserves space to the right of
 * and below each item, and onDraw fills that space using the paint in the given color. Both
 * consult excluded, so an item of an excluded view type gets neither the space nor the paint.
 */
package com.quavonex.purchase.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of one color: width pixels right of each item and height pixels below it. Items whose
 * view type is in excludeViewTypes get none.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final int height;
    private final int[] excludeViewTypes;
    private final Paint paint = new Paint();

    public DefaultItemDecoration(int color, int width, int height) {
        this(color, width, height, new int[0]);
    }

    public DefaultItemDecoration(int color, int width, int height, int[] excludeViewTypes) {
        this.width = width;
        this.height = height;
        this.excludeViewTypes = excludeViewTypes;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (excluded(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Left and top stay 0; only the right and bottom edges get room.
            outRect.set(0, 0, width, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (excluded(parent, child)) {
                continue;
            }
            // The right strip runs down to bottom + height so it also fills the corner. With right
            // 100, top 0, bottom 50, width 2 and height 3, it spans (100,0) to (102,53).
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height, paint);
            // The bottom strip spans only the item's width: (left,50) to (100,53) in that example,
            // with the corner already covered by the right strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }

    private boolean excluded(RecyclerView parent, View view) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        for (int type : excludeViewTypes) {
            if (holder.getItemViewType() == type) {
                return true;
            }
        }
        return false;
    }
}
