/*
 * Binds section rows of the catalog node tree with the name, the correct-to-total question count
 * and the accuracy text. It also hides the price and buy views on every bind.
 */
package com.quavonex.edu.questionbank.wrong.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

/** Section rows (view type 1) of the node tree with their practise and review buttons. */
public class SectionProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return CatalogNode.TYPE_SECTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_catalog_section;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        CatalogNode node = (CatalogNode) data;
        // No click listener is set here, unlike on chapter rows. Because the price and buy views
        // are set gone on every bind, a recycled row never shows them.
        holder.setText(R.id.item_catalog_section_name, node.getName())
                .setText(R.id.item_catalog_section_count, StringUtil.format("%d/%d道", node.getCorrectCount(), node.getTotalCount()))
                .setText(R.id.item_catalog_section_accuracy, StringUtil.numberFormat("正确率%s%%", node.getAccuracy()))
                .setGone(R.id.item_catalog_section_price, true)
                .setGone(R.id.item_practice_section_buy, true);
    }
}
