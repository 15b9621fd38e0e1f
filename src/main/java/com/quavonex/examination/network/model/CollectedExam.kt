/*
 * Holds a collected paper summary; questionCount comes from the JSON field questionCollectCount
 * and may be absent.
 */
package com.quavonex.examination.network.model

import com.google.gson.annotations.SerializedName

data class CollectedExam(
    val id: Int,
    val name: String,
    @SerializedName("questionCollectCount")
    val questionCount: Int?
)
