/*
 * Wraps one response of goods comments, which may be null.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GoodsCommentResult(
    @SerializedName("records")
    val list: List<GoodsComment>?
)
