/*
 * Section-list header entry carrying only a name; isHeader always returns true.
 */
package com.quavonex.store.network.model

import com.chad.library.adapter.base.entity.SectionEntity

data class SkuHeader(
        val name: String
) : SectionEntity {
    override val isHeader: Boolean get() {
        return true
    }
}
