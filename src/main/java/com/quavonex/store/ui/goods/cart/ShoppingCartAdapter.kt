/*
 * Binds cart entries to rows of a multi-type list, where each entry's itemType picks one of four
 * layouts: a standalone product, or the top, middle or bottom row of a bundled set. Taps on the
 * checkbox, spec, coupon and quantity views are registered as child clicks for the owner to
 * handle. The owner sets isEditMode, and convert reads it at bind time, so rows already on screen
 * show a new value only after they are rebound.
 */
package com.quavonex.store.ui.goods.cart

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.CartItem

/**
 * 购物车列表 Adapter
 */
class ShoppingCartAdapter : BaseMultiItemQuickAdapter<CartItem, BaseViewHolder>() {

    /** 编辑模式标识 */
    var isEditMode = false

    /**
     * Only views registered here report taps through the base adapter's child-click listener.
     */
    init {
        addChildClickViewIds(R.id.item_shopping_cart_cb)        // 点击选中
        addChildClickViewIds(R.id.item_goods_sku)               // 点击商品规格
        addChildClickViewIds(R.id.item_get_coupon)              // 点击领取优惠卷
        addChildClickViewIds(R.id.item_subtract_goods_count)    // 点击减少商品数量
        addChildClickViewIds(R.id.item_add_goods_count)         // 点击增加商品数量

        // 一个捆绑单品
        addItemType(CartItem.ITEM_TYPE_SINGLE, R.layout.item_cart_type_single)
        // 一个捆绑套装的顶部活动信息
        addItemType(CartItem.ITEM_TYPE_TOP, R.layout.item_cart_type_top)
        // 一个捆绑套装中部
        addItemType(CartItem.ITEM_TYPE_MIDDLE, R.layout.item_cart_type_middle)
        // 一个捆绑套装底部
        addItemType(CartItem.ITEM_TYPE_BOTTOM, R.layout.item_cart_type_bottom)

    }

    override fun convert(holder: BaseViewHolder, item: CartItem) {
        // The discount banner is set only for single and top rows, the rows that head a product or
        // bundle.
        if (item.itemType == CartItem.ITEM_TYPE_SINGLE ||
            item.itemType == CartItem.ITEM_TYPE_TOP
        ) {
            holder.setGone(R.id.discount_info_layout, !item.hasDiscount)
                .setText(R.id.item_discount, StringUtil.format(item.subTitle))
        }

        // A missing goods object or cover becomes an empty string, so the loader always gets a
        // non-null string.
        GlideManager.showGoodsCover(
            context,
            item.goods?.cover ?: "",
            holder.getView(R.id.item_goods_cover)
        )
        // Plus stays enabled while count is below stock: count 4 with stock 5 enables it, 5 with 5
        // disables it.
        holder.getView<ImageView>(R.id.item_add_goods_count).isEnabled =
            item.count < item.stockCount
        // Minus is disabled at count 1, so a row cannot lower its quantity below one.
        holder.getView<ImageView>(R.id.item_subtract_goods_count).isEnabled = item.count > 1

        holder.getView<ImageView>(R.id.item_shopping_cart_cb).let {
            it.isSelected = item.isSelected
            // In edit mode every entry's checkbox is enabled; outside it, only valid entries can
            // be toggled.
            it.isEnabled = isEditMode || item.isValid
        }

        holder.setText(R.id.item_goods_name, item.goodsName)
            .setText(R.id.item_goods_sku, StringUtil.format(item.goods?.sku))
            .setGone(R.id.item_goods_sku, item.goods?.showSku != true)
            .setText(R.id.item_goods_count, StringUtil.format("%d", item.count))
            .setText(R.id.item_goods_current_price, StringUtil.formatPrice("￥%s", item.goods?.currentPrice))
            .setGone(R.id.item_get_coupon, item.goods?.hasCoupon != true)

            .getView<TextView>(R.id.item_goods_original_price).apply {
                // Both branches set visibility because rows are reused, and a row that once showed
                // a crossed-out price must be hidden again.
                if (item.goods?.showOriginalPrice == true) {
                    visibility = View.VISIBLE
                    paint.run {
                        // Assigning flags replaces every paint flag with strike-through alone,
                        // which is why anti-aliasing is switched back on next.
                        flags = Paint.STRIKE_THRU_TEXT_FLAG
                        isAntiAlias = true
                    }
                    text = StringUtil.formatPrice("￥%s", item.goods?.originalPrice)
                } else {
                    visibility = View.GONE
                }
            }


    }
}
