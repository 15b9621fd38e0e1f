/*
 * Renders the chapter rows of the course catalog tree and opens or closes their children. Each row
 * is indented by its node level. The icon's selected state mirrors whether the node is expanded.
 * The payload variant of convert refreshes only that icon, so a partial update after an expand or
 * collapse keeps it in step without a full rebind.
 */
package com.zallafen.android.ui.course.detail.vod.catalog.provider;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallafen.android.R;
import com.zallafen.android.ui.course.detail.vod.catalog.CatalogAdapter;
import com.zallafen.android.ui.course.detail.vod.catalog.CatalogNode;

import java.util.List;

public class ChapterProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        Log.d("ccc", "ChapterProvider.convert: ============= ");
        CatalogNode node = (CatalogNode) data;
        // Indents both sides by 16dp per level: a level-1 chapter gets 16dp left and right, and a
        // level-2 chapter gets 32dp.
        helper.itemView.setPadding(SizeUtils.dp2px(16f) * node.getLevel(), 0, SizeUtils.dp2px(16f) * node.getLevel(), 0);
        helper.setText(R.id.item_catalog_chapter_title, node.getTitle());
        helper.getView(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not at bind time, because expanding
                // or collapsing other chapters shifts the rows.
                int position = helper.getAdapterPosition();
                if (node.isExpanded()) {
                    getAdapter().collapse(position);
                } else {
                    getAdapter().expand(position);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        super.convert(helper, data, payloads);
        CatalogNode node = (CatalogNode) data;
        helper.getView(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        Log.d("ccc", "ChapterProvider.onClick: ============ ");
        if (getAdapter() != null) {
            // Animated toggle with notification on; 110 goes to the adapter as the parent payload,
            // which routes the refresh through the payload variant of convert.
            getAdapter().expandOrCollapse(position, true, true, 110);
        }
    }

    @Override
    public int getItemViewType() {
        return CatalogAdapter.TYPE_CHAPTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_chapter;
    }
}
