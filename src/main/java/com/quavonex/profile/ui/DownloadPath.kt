/*
 * Holds the file location returned for a profile item, read from the JSON field filePath.
 */
package com.quavonex.profile.ui

import com.google.gson.annotations.SerializedName

data class DownloadPath(
    @SerializedName("filePath")
    val path: String? = ""
)
