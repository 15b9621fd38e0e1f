/*
 * Shows the course catalog as an expandable list with two row types and throttles item clicks. The
 * constructor registers a chapter provider and a section provider. getItemType reads each node's
 * own type, so the base adapter sends each row to the matching provider. A click reaches the base
 * handler only when more than 800 ms have passed since the last accepted click.
 */
package com.zallafen.android.ui.course.detail.vod.catalog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zallafen.android.ui.course.detail.vod.catalog.provider.ChapterProvider;
import com.zallafen.android.ui.course.detail.vod.catalog.provider.SectionProvider;

import java.util.List;

public class CatalogAdapter extends BaseNodeAdapter {

    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    private long timestamp;//防抖动时间戳

    public CatalogAdapter() {
        addNodeProvider(new ChapterProvider());
        addNodeProvider(new SectionProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        return ((CatalogNode) list.get(i)).getItemType();
    }

    @Override
    protected void setOnItemClick(@NonNull View v, int position) {
        long currentTimeStamp = System.currentTimeMillis();
        if (currentTimeStamp - timestamp <= 800) { //如果间隔不超过800毫秒，就不响应
            return;
        }
        // The timestamp moves only on accepted clicks. Taps at 0, 300, 600 and 900 ms are accepted
        // at 0 and 900, because 900 - 0 exceeds 800.
        timestamp = currentTimeStamp;
        super.setOnItemClick(v, position);
    }
}
