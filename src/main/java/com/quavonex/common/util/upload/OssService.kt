package com.quavonex.common.util.upload

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * Blocking puts and deletes of one bucket; call off the main thread.
 */
class OssService(private val oss: OSS, private val bucket: String) {

    /**
     * Uploads the local file at path under objectKey; null when the put fails.
     */
    fun putImage(objectKey: String, path: String): PutObjectResult? {
        return try {
            // Blocks until the put ends; any exception becomes null.
            oss.putObject(PutObjectRequest(bucket, objectKey, path))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun deleteImage(objectKey: String) {
        try {
            // A failed delete is only logged, and the caller cannot tell it from success.
            oss.deleteObject(DeleteObjectRequest(bucket, objectKey))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
