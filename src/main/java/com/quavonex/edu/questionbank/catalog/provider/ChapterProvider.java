/*
 * Binds chapter rows of a collapsible catalogue tree: the icon, indentation, name styling,
 * answered/total counts and accuracy, and expansion toggled on tap. Dividers are chosen from the
 * neighbouring rows in the adapter's flat list, so a tap also rebinds the following row, whose
 * look depends on this one. A payload-only bind refreshes just the icon's expanded state.
 */
package com.quavonex.edu.questionbank.catalog.provider;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.network.model.CatalogNode;

import java.util.List;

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
        setDivider(holder);
        // Roots use a different icon. The selected state mirrors expansion so the icon can show
        // open or closed.
        holder.setImageResource(R.id.item_catalog_chapter_icon, node.isRoot() ? R.drawable.ic_question_catalog_root_spinner : R.drawable.ic_question_catalog_spinner)
                .getView(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded());

        // Indents 16dp per tree level, so level 2 gives 32dp.
        holder.itemView.setPadding(node.getLevel() * SizeUtils.dp2px(16), 0, 0, 0);
        TextView tvName = (TextView) holder.getView(R.id.item_catalog_chapter_name);
        tvName.setText(node.getName());
        // Roots get 16sp bold text, while deeper chapters get 14sp regular text.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, node.isRoot() ? 16 : 14);
        tvName.setTypeface(node.isRoot() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The count shows answered over total questions. The progress bar on the next line takes
        // the accuracy truncated to an int, so 87.9 becomes 87.
        holder.setText(R.id.item_catalog_chapter_count, StringUtil.format("已练习%d/%d道", node.getTotalAnsweredCount(), node.getTotalCount()));
        ((ProgressBar) holder.getView(R.id.item_catalog_chapter_progress)).setProgress((int) node.getAccuracy());
        holder.setText(R.id.item_catalog_chapter_accuracy, StringUtil.numberFormat("正确率%s%%", node.getAccuracy()));


        // Reads the position at tap time rather than bind time, because rows shift as the tree
        // expands and collapses.
        holder.itemView.setOnClickListener(v -> {
            if (getAdapter() == null) {
                return;
            }
            int position = holder.getAdapterPosition();
            // After collapsing, the row now directly below is rebound. The size check makes sure
            // such a row exists.
            if (node.isExpanded()) {
                getAdapter().collapse(position);
                if (getAdapter().getData().size() - 1 > position) {
                    getAdapter().notifyItemChanged(position + 1);
                }
            } else {
                // Before expanding, the current next row is flagged, so it rebinds against its new
                // neighbours once the children are inserted above it.
                if (getAdapter().getData().size() - 1 > position) {
                    getAdapter().notifyItemChanged(position + 1);
                }
                getAdapter().expand(position);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data, List<?> payloads) {
        super.convert(holder, data, payloads);
        CatalogNode node = (CatalogNode) data;
        holder.getView(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded());
    }

    /**
     * The top divider shows only when the row above is a root section. The bottom divider hides
     * only when the row below is a section, and it shows on the last row. Example: a chapter
     * between a root section and a section shows its top divider and hides its bottom one.
     */
    private void setDivider(BaseViewHolder holder) {
        if (getAdapter() == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        boolean showBottomDivider = false;
        boolean showTopDivider = false;
        if (getAdapter().getData().size() - 1 > position) {
            showBottomDivider = true;
        }
        if (position > 0) {
            showTopDivider = true;
        }
        if (showTopDivider) {
            CatalogNode nextNode = (CatalogNode) getAdapter().getData().get(position - 1);
            if (nextNode.getItemType() == CatalogNode.TYPE_ROOT_SECTION) {
                holder.setVisible(R.id.divider, true);
            } else {
                holder.setVisible(R.id.divider, false);
            }
        } else {
            holder.setVisible(R.id.divider, false);
        }

        if (showBottomDivider) {
            CatalogNode nextNode = (CatalogNode) getAdapter().getData().get(position + 1);
            if (nextNode.getItemType() == CatalogNode.TYPE_SECTION) {
                holder.setVisible(R.id.bottomDivider, false);
            } else {
                holder.setVisible(R.id.bottomDivider, true);
            }
        } else {
            holder.setVisible(R.id.bottomDivider, true);
        }
    }
}
