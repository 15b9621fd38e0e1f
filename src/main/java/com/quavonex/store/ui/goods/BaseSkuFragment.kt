/*
 * Turns a GoodsSkuResult into the dialog's SKU list. filterValidSku keeps categories (null
 * categoryId) that have an option node, and options whose category exists and whose id appears in
 * some infoList symbol map. It then sorts them and overwrites the caller's list in place.
 */
package com.quavonex.store.ui.goods

import com.quavonex.store.network.model.GoodsSkuResult
import com.quavonex.store.network.model.SkuItem
import com.quavonex.store.ui.BaseDialogFragment

open class BaseSkuFragment: BaseDialogFragment() {

    var selectDefault = true

    protected fun filterValidSku(list: MutableList<SkuItem>, result: GoodsSkuResult?) {
        val sku = mutableListOf<SkuItem>()
        // Keep categories that have options, and options that appear in at least one combination
        result?.run {
            nodeList?.onEach { item ->
                if (item.categoryId == null) {
                    nodeList.find { it.categoryId == item.id }?.let {
                        sku.add(item)
                    }
                } else {
                    nodeList.find { it.id == item.categoryId }?.let {
                        result.infoList?.find { info -> info.symbol.containsValue(item.id) }?.let {
                            sku.add(item)
                        }
                    }
                }
            }
        }
        // Sort key is id for a category and categoryId for an option, so category 5 and its option
        // 12 both key 5 and tie; sortedWith is stable, so nodeList order decides.
        val skuSorted = sku.sortedWith { o1, o2 ->
            if (o1.categoryId == o2.categoryId) {
                o1.id - o2.id
            } else {
                val id1 = o1.categoryId ?: o1.id
                val id2 = o2.categoryId ?: o2.id
                id1 - id2
            }
        }
        if (selectDefault) {
            result?.firstValidCombination?.symbol?.let { map ->
                skuSorted.forEach { sku ->
                    if (map.containsValue(sku.id)) {
                        sku.isSelected = true
                    }
                }
            }
            // Reset after the first call so later refreshes keep current selections rather than
            // reselecting firstValidCombination.
            selectDefault = false
        }
        list.clear()
        list.addAll(skuSorted)
    }
}
