/*
 * Binds each coin record's description, time and signed amount into a list row.
 */
package com.quavonex.account.ui.coin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.account.R
import com.quavonex.account.network.CoinRecord
import com.quavonex.common.util.StringUtil

class CoinRecordsAdapter : BaseQuickAdapter<CoinRecord, BaseViewHolder>(R.layout.item_coin_records) {

    override fun convert(holder: BaseViewHolder, item: CoinRecord) {
        holder.setText(R.id.item_coin_record_description, item.description)
            .setText(R.id.item_coin_record_time, item.time)
            .setText(R.id.item_coin_record_amount, StringUtil.numberFormat(item.amount))
            .setTextColorRes(R.id.item_coin_record_amount, if (item.amount < 0) R.color.primary_text_color else R.color.colorTheme)
    }
}
