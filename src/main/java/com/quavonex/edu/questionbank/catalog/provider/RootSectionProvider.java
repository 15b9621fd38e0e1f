/*
 * Binds root-level section rows of the catalogue: indentation, accuracy progress, answered/total
 * counts and which action buttons appear. The button set depends on the questionSourceType and
 * nodeStatus given at construction, and on whether the node is bought and what its status is.
 */
package com.quavonex.edu.questionbank.catalog.provider;

import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.network.model.CatalogNode;

public class RootSectionProvider extends BaseNodeProvider {
    /**
     * A nodeStatus of 2 labels unfinished bought rows for an exam instead of practice.
     */
    private int nodeStatus;
    /**
     * A value of 3 switches rows to a review-only button.
     */
    private int questionSourceType;
    public RootSectionProvider(int nodeStatus, int questionSourceType) {
        this.nodeStatus = nodeStatus;
        this.questionSourceType = questionSourceType;
    }

    @Override
    public int getItemViewType() {
        return CatalogNode.TYPE_ROOT_SECTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_catalog_root_section;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        CatalogNode catalogNode = (CatalogNode) data;
        // Indents 16dp per level with no offset, unlike plain section rows.
        holder.itemView.setPadding(catalogNode.getLevel() * SizeUtils.dp2px(16), 0, 0, 0);

        ((ProgressBar) holder.getView(R.id.item_catalog_section_progress)).setProgress((int) catalogNode.getAccuracy());
        holder.setText(R.id.item_catalog_section_accuracy, StringUtil.numberFormat("正确率%s%%", catalogNode.getAccuracy()));
        holder.setText(R.id.item_catalog_section_name, catalogNode.getName())
                .setText(R.id.item_catalog_section_count, StringUtil.format("已练习%d/%d道", catalogNode.getTotalAnsweredCount(), catalogNode.getTotalCount()));
        // Shows the review button labelled for viewing and hides the practice button. The bought
        // state is not consulted on this path.
        if (questionSourceType == 3){//只能查看
            holder.setText(R.id.item_practice_section_review, "查看")
                    .setGone(R.id.item_practice_section_review, false)
                    .setGone(R.id.item_practice_section_practice, true);
        } else {
            // Bought: price and buy are hidden and practice is shown. Review starts visible and is
            // hidden again below unless the status is 1.
            if (catalogNode.isBuy()) {
                holder.setGone(R.id.item_catalog_section_price, true)
                        .setGone(R.id.item_practice_section_buy, true)
                        .setGone(R.id.item_practice_section_practice, false)
                        .setGone(R.id.item_practice_section_review, false);
                // Status 1 relabels the buttons as redo and view, and keeps review visible.
                if (catalogNode.getStatus() == 1) { //考试完成
                    holder.setText(R.id.item_practice_section_practice, "重做")
                            .setText(R.id.item_practice_section_review, "查看")
                            .setGone(R.id.item_practice_section_review, false);
                } else {
                    // Unfinished: the practice button reads exam when nodeStatus is 2 and practice
                    // otherwise, and review is hidden.
                    if (nodeStatus == 2) {
                        holder.setText(R.id.item_practice_section_practice, "考试")
                                .setGone(R.id.item_practice_section_review, true);
                    } else {
                        holder.setText(R.id.item_practice_section_practice, "做题")
                                .setGone(R.id.item_practice_section_review, true);
                    }
                }
            } else {
                // Not bought: shows the price text and the buy button, and hides practice and
                // review.
                holder.setText(R.id.item_catalog_section_price, catalogNode.getPrice())
                        .setGone(R.id.item_catalog_section_price, false)
                        .setGone(R.id.item_practice_section_buy, false)
                        .setGone(R.id.item_practice_section_practice, true)
                        .setGone(R.id.item_practice_section_review, true);
            }
        }
    }
}
