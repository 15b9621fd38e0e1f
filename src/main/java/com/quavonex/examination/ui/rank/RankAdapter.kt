/*
 * Binds ranking rows. The first three positions show a medal icon and a highlighted background,
 * and later rows show their 1-based position as text on a plain background. Both are chosen from
 * the row's adapter position, not the item's ranking field, so the displayed order relies on the
 * list arriving already sorted.
 */
package com.quavonex.examination.ui.rank

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.examination.R
import com.quavonex.examination.network.model.ExamRankItem

class RankAdapter : BaseQuickAdapter<ExamRankItem, BaseViewHolder>(R.layout.item_exam_rank), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ExamRankItem) {
        // Positions 0 to 2 hide the number and show the icon; position 4 instead shows the text 5.
        if (holder.absoluteAdapterPosition <= 2) {
            holder.setGone(R.id.item_ranking_index, true)
                .setGone(R.id.item_ranking_icon, false)
                .setImageResource(R.id.item_ranking_icon, getIndexIcon(holder.absoluteAdapterPosition))
        } else {
            holder.setGone(R.id.item_ranking_index, false)
                .setGone(R.id.item_ranking_icon, true)
                .setText(R.id.item_ranking_index, "" + (holder.absoluteAdapterPosition + 1))
        }
        GlideManager.showAvatar(context, item.avatar, holder.getView(R.id.item_user_avatar))
        holder.setText(R.id.item_user_nickname, item.nickname)
            .setText(R.id.item_user_score, StringUtil.numberFormat(item.score))
        holder.itemView.setBackgroundResource(getItemBg(holder.absoluteAdapterPosition))
    }

    private fun getIndexIcon(index: Int): Int {
        return when (index) {
            // Only reached for positions 0 to 2, so the else branch stands for position 2.
            0 -> R.drawable.ic_ranking_1st
            1 -> R.drawable.ic_ranking_2nd
            else -> R.drawable.ic_ranking_3rd
        }
    }

    private fun getItemBg(index: Int):Int{
        // Positions 3 and beyond fall through to the plain background.
        return when(index){
            0 -> R.drawable.ic_ranking_1st_bg
            1 -> R.drawable.ic_ranking_2nd_bg
            2-> R.drawable.ic_ranking_3rd_bg
            else -> R.drawable.white_color_bg
        }
    }
}
