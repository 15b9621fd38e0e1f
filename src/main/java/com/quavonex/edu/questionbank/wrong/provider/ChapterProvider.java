/*
 * Binds chapter rows of the catalog node tree, showing the name, a correct-to-total question count
 * and the accuracy. A tap on a row expands or collapses its children through the owning adapter.
 */
package com.quavonex.edu.questionbank.wrong.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

/** Chapter rows (view type 0) of the node tree; a click opens or closes the chapter. */
public class ChapterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return CatalogNode.TYPE_CHAPTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_catalog_chapter;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        CatalogNode node = (CatalogNode) data;
        holder.setText(R.id.item_catalog_chapter_name, node.getName())
                .setText(R.id.item_catalog_chapter_count, StringUtil.format("%d/%d道", node.getCorrectCount(), node.getTotalCount()))
                .setText(R.id.item_catalog_chapter_accuracy, StringUtil.numberFormat("正确率%s%%", node.getAccuracy()));
        // The position is read when the click happens, not at bind time, because expanding or
        // collapsing rows above shifts this row's adapter position.
        holder.itemView.setOnClickListener(v -> getAdapter().expandOrCollapse(holder.getAdapterPosition()));
    }
}
