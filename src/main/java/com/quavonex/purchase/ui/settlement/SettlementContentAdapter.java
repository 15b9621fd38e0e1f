/*
 * Lists a course's content items, binding each item's name into a single text view of the
 * item_settlement_content row.
 */
package com.quavonex.purchase.ui.settlement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.purchase.R;
import com.quavonex.purchase.network.CourseContent;

import java.util.List;

public class SettlementContentAdapter extends BaseQuickAdapter<CourseContent, BaseViewHolder> {
    public SettlementContentAdapter(List<CourseContent> data) {
        // The point purchase screen passes getContentList() here, which never returns null.
        super(R.layout.item_settlement_content, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseContent item) {
        holder.setText(R.id.item_settlement_content,item.getName());
    }
}
