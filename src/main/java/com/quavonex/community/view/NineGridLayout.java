/*
 * Asks its nested Adapter for up to nine child views when the adapter is set, then places them in
 * a grid of equal square cells. setAdapter rebuilds all the children at once, creating and binding
 * each one by position and type. onMeasure sizes every cell from one third of the available width,
 * whatever the column count. onLayout places the children row by row, using the column count from
 * columns().
 */
package com.quavonex.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Lays out a post's images in square cells, three to a row (two when there are exactly four),
 * at most nine. The cells come from the adapter.
 */
public class NineGridLayout extends ViewGroup {

    public abstract static class Adapter {
        public abstract int getItemCount();

        public int getItemType(int position) {
            return 0;
        }

        public abstract View onCreateItemView(Context context, ViewGroup parent, int itemType);

        public abstract void onBindItemView(View itemView, int itemType, int position);
    }

    private final int spacing = SizeUtils.dp2px(4f);
    private Adapter adapter;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        // Items past the ninth are never created.
        int count = Math.min(adapter.getItemCount(), 9);
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemType(i);
            View view = adapter.onCreateItemView(getContext(), this, type);
            // The view is added before it is bound, so onBindItemView gets a view already attached
            // to this layout.
            addView(view);
            adapter.onBindItemView(view, type, i);
        }
    }

    private int columns() {
        // Four children form a 2x2 grid, but the cell size still comes from three columns, so the
        // 2x2 grid leaves the right third of the width empty.
        return getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300 px, no padding and spacing 12 px (4 dp at 3x density) give a cell of
        // (300 - 24) / 3 = 92 px. Math.max keeps the cell at 0 when the padding is wider than the
        // view.
        int cell = Math.max((width - getPaddingLeft() - getPaddingRight() - spacing * 2) / 3, 0);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // This is a ceiling division: seven children in three columns give (7 + 2) / 3 = 3 rows.
        int rows = (getChildCount() + columns() - 1) / columns();
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns()) * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + (i / columns()) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
