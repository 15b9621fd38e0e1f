/*
 * Gson-built SKU option with mutable selection and enabled flags, usable as section-list entries.
 */
package com.quavonex.store.network.model

import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName

data class SkuItem(
        val id:Int = 0,
        @SerializedName("parentId") val categoryId: Int? = 0,
        val name:String = "",
        var isSelected:Boolean = false,

        var isEnabled:Boolean = false

) : SectionEntity {
    // Items without a positive parent id are category headers
    override val isHeader: Boolean get() {

        // A null categoryId falls back to 0 and counts as a header; parentId 3 gives a normal
        // item.
        return categoryId?:0 <= 0

    }
}
