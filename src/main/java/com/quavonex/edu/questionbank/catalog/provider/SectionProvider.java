/*
 * Binds second-level section rows using the same text, progress and button rules as root sections.
 * It also picks a background from the neighbouring rows, so a run of sections under a chapter
 * reads as one card with top, middle and bottom pieces. Buttons depend on the questionSourceType
 * and nodeStatus from the constructor and on each node's bought flag and status.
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

public class SectionProvider extends BaseNodeProvider {
    private int nodeStatus;
    private int questionSourceType;
    public SectionProvider(int nodeStatus, int questionSourceType) {
        this.nodeStatus = nodeStatus;
        this.questionSourceType = questionSourceType;
    }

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
        // The background is set first from the adapter neighbours. It reads only positions, not
        // this node.
        setBackground(holder);
        CatalogNode catalogNode = (CatalogNode) data;
        // Indents one step less than the level, so level 2 gives 16dp and level 1 gives none.
        holder.itemView.setPadding((catalogNode.getLevel() - 1) * SizeUtils.dp2px(16), 0, 0, 0);

        ((ProgressBar) holder.getView(R.id.item_catalog_section_progress)).setProgress((int) catalogNode.getAccuracy());
        holder.setText(R.id.item_catalog_section_accuracy, StringUtil.numberFormat("正确率%s%%", catalogNode.getAccuracy()));
        holder.setText(R.id.item_catalog_section_name, catalogNode.getName())
                .setText(R.id.item_catalog_section_count, StringUtil.format("已练习%d/%d道", catalogNode.getTotalAnsweredCount(), catalogNode.getTotalCount()));
        // A value of 3 shows only a view button, whatever the bought state.
        if (questionSourceType == 3){//只能查看
            holder.setText(R.id.item_practice_section_review, "查看")
                    .setGone(R.id.item_practice_section_review, false)
                    .setGone(R.id.item_practice_section_practice, true);
        } else {
            // Bought: price and buy are hidden, and practice and review are shown before the
            // status check narrows them.
            if (catalogNode.isBuy()) {
                holder.setGone(R.id.item_catalog_section_price, true)
                        .setGone(R.id.item_practice_section_buy, true)
                        .setGone(R.id.item_practice_section_review, false)
                        .setGone(R.id.item_practice_section_practice, false);
                // A completed status offers redo and view.
                if (catalogNode.getStatus() == 1) { //考试完成
                    holder.setText(R.id.item_practice_section_practice, "重做")
                            .setText(R.id.item_practice_section_review, "查看")
                            .setGone(R.id.item_practice_section_review, false);
                } else {
                    // Otherwise the practice button reads exam when nodeStatus is 2 and practice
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
                // Not bought: price and buy are shown, and both action buttons are hidden.
                holder.setText(R.id.item_catalog_section_price, catalogNode.getPrice())
                        .setGone(R.id.item_catalog_section_price, false)
                        .setGone(R.id.item_practice_section_buy, false)
                        .setGone(R.id.item_practice_section_review, true)
                        .setGone(R.id.item_practice_section_practice, true);
            }
        }
    }

    /**
     * Chooses among four drawables by the rows above and below. With a chapter above, it uses
     * top_section_bg if another section follows and hole_section_bg otherwise. Without a chapter
     * above, it uses center_section_bg if a section follows and bottom_section_bg otherwise, which
     * the last row always gets. Example: chapter, section, section, chapter gives top then bottom.
     * It reads the row at position - 1, so it expects a row before any section.
     */
    private void setBackground(BaseViewHolder holder) {
        if (getAdapter() == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        boolean showBottomDivider = false;
        if (getAdapter().getData().size() - 1 > position) {
            showBottomDivider = true;
        }

        CatalogNode lastNode = (CatalogNode) getAdapter().getData().get(position - 1);
        if (lastNode.getItemType() == CatalogNode.TYPE_CHAPTER) {
            if (showBottomDivider) {
                CatalogNode nextNode = (CatalogNode) getAdapter().getData().get(position + 1);
                if (nextNode.getItemType() == CatalogNode.TYPE_SECTION) {
                    holder.itemView.setBackgroundResource(R.drawable.top_section_bg);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.hole_section_bg);
                }
            } else {
                holder.itemView.setBackgroundResource(R.drawable.hole_section_bg);
            }
        } else {
            if (showBottomDivider) {
                CatalogNode nextNode = (CatalogNode) getAdapter().getData().get(position + 1);
                if (nextNode.getItemType() == CatalogNode.TYPE_SECTION) {
                    holder.itemView.setBackgroundResource(R.drawable.center_section_bg);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bottom_section_bg);
                }
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bottom_section_bg);
            }
        }
    }
}
