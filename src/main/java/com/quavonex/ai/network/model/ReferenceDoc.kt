/*
 * A Gson-mapped reference document; every field is nullable, so keys missing from the JSON stay
 * null.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

data class ReferenceDoc(
    @SerializedName("doc_id") val docId: Int?,
    @SerializedName("filename") val filename: String?,
    @SerializedName("file_path") val filePath: String?,
    @SerializedName("oss_url") val ossUrl: String?
)
