package com.quavonex.store.ui.order.evaluate

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.EvaluateGoods

/**
 * One row per goods to review: its text goes into evaluateContent, and its images (plus an add
 * cell while under the limit) post "EVENT_EVALUATE_GOODS_IMAGE" with the tapped index, -1 to add.
 */
class EvaluateGoodsAdapter : BaseQuickAdapter<EvaluateGoods, BaseViewHolder>(R.layout.item_evaluate_goods) {

    override fun convert(holder: BaseViewHolder, item: EvaluateGoods) {
        GlideManager.showGoodsCover(context, item.cover, holder.getView<ImageView>(R.id.item_evaluate_goods_cover))
        holder.setText(R.id.item_evaluate_goods_name, item.name)
            .setText(R.id.item_evaluate_goods_count, StringUtil.format("x%d", item.count))
        val input = holder.getView<EditText>(R.id.item_evaluate_goods_input)
        // A recycled row still carries the previous goods' watcher, so it is removed first.
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setText(item.evaluateContent)
        // The watcher is kept in tag for the next bind to remove. It is added after setText so
        // that filling the field doesn't write back into the goods.
        input.tag = input.doAfterTextChanged { item.evaluateContent = it?.toString() ?: "" }

        val recyclerView = holder.getView<RecyclerView>(R.id.item_evaluate_goods_images)
        // Set once per view, so a recycled row keeps its 4-column grid.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = GridLayoutManager(context, 4)
        // A fresh adapter is made on each bind, so its listeners capture this row's item.
        val imageAdapter = EvaluateImageAdapter()
        recyclerView.adapter = imageAdapter
        // The goods' own list, so removing a cell removes the image from the goods.
        imageAdapter.setNewInstance(item.imageList)
        imageAdapter.setOnItemClickListener { _, _, position ->
            EventUtils.postEvent(Pair(item, position), "EVENT_EVALUATE_GOODS_IMAGE")
        }
        imageAdapter.setOnItemChildClickListener { _, _, position ->
            imageAdapter.removeAt(position)
            // Rebinding the row re-checks the limit, so the add cell comes back once a removal
            // drops below it.
            notifyItemChanged(getItemPosition(item))
        }
        if (item.imageList.size < EvaluateGoodsActivity.maxImgCount) {
            val footer = View.inflate(context, R.layout.item_refund_evidence_footer, null)
            footer.setOnClickListener {
                EventUtils.postEvent(Pair(item, -1), "EVENT_EVALUATE_GOODS_IMAGE")
            }
            // As a flow footer, the add cell sits in the grid after the last image.
            imageAdapter.footerViewAsFlow = true
            imageAdapter.setFooterView(footer)
        }
    }
}
