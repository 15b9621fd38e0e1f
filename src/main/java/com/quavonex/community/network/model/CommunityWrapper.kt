/*
 * Wraps a post or a circle list as one row of a multi-type list adapter, with itemType taken
 * straight from type.
 */
package com.quavonex.community.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommunityWrapper(
    val type: Int,
    val post: PostItem? = null,
    val circleList: List<CircleItem>? = null
) : MultiItemEntity {
    override val itemType: Int get() = type

    companion object {
        const val TYPE_CIRCLE = 1
        const val TYPE_NORMAL = 2
    }
}
