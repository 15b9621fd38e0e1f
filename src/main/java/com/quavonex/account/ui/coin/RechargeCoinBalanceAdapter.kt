/*
 * Binds a recharge package's coin amount and price, and mirrors its isSelected flag onto the row
 * and both text views.
 */
package com.quavonex.account.ui.coin

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.account.R
import com.quavonex.common.util.StringUtil

class RechargeCoinBalanceAdapter : BaseQuickAdapter<RechargeItemBean, BaseViewHolder>(R.layout.item_recharge_coin_balance) {

    override fun convert(holder: BaseViewHolder, item: RechargeItemBean) {
        // The flag comes from the item rather than the view, so a recycled view always shows the
        // right selection state when it is rebound by the activity's notifyItemChanged.
        holder.itemView.isSelected = item.isSelected
        holder.getView<View>(R.id.item_recharge_balance_coin_amount).isSelected = item.isSelected
        holder.getView<View>(R.id.item_recharge_balance_price).isSelected = item.isSelected

        // An amount of 100 shows as 100学币, and a price of 10 shows as 10元.
        holder.setText(R.id.item_recharge_balance_coin_amount, StringUtil.numberFormat("%s学币", item.amount))
        holder.setText(R.id.item_recharge_balance_price, StringUtil.numberFormat("%s元", item.price))
    }
}
