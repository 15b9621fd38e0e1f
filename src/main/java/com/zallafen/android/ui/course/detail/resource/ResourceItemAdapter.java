/*
 * Binds each teaching resource as a chip showing its name, with the chip's selected state
 * following the item's isSelected flag.
 */
package com.zallafen.android.ui.course.detail.resource;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallafen.android.R;

import java.util.List;

public class ResourceItemAdapter extends BaseQuickAdapter<ResourceItem, BaseViewHolder> {

    public ResourceItemAdapter(List<ResourceItem> data) {
        super(R.layout.item_teaching_resource_chip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceItem item) {
        helper.setText(R.id.item_teaching_resource_name, item.getName());
        // Selection is read from the item on every bind, so a changed flag shows only after the
        // row is bound again.
        helper.getView(R.id.item_teaching_resource_name).setSelected(item.isSelected());
    }
}
