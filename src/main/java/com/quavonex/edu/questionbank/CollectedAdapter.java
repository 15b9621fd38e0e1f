/*
 * Binds each OverviewListItem to an item_my_collected row, where the only thing set is the item's
 * title text.
 */
package com.quavonex.edu.questionbank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CollectedAdapter extends BaseQuickAdapter<OverviewListItem, BaseViewHolder> {


    public CollectedAdapter(@Nullable List<OverviewListItem> data) {
        super(R.layout.item_my_collected, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OverviewListItem item) {
        helper.setText(R.id.item_my_collected_title, item.getTitle());
    }


}
