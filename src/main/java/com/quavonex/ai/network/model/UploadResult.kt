package com.quavonex.ai.network.model

/**
 * Answer of common/upload_document: the address of the stored file.
 */
data class UploadResult(
    val url: String?
)
