/*
 * Lazily builds the store and upload API clients from the inherited builders on first access,
 * caching each for reuse by later reads.
 */
package com.quavonex.store.network

import com.quavonex.common.network.BaseNetwork

object Network : BaseNetwork()
{
    private var cachedStoreApi: StoreApi? = null

    val storeApi: StoreApi
        get() {
            if (cachedStoreApi == null) {
                // The first read builds the client, and later reads return the cached one.
                cachedStoreApi = builder.client(clientBuilder.build()).build().create<StoreApi>(StoreApi::class.java)
            }
            return cachedStoreApi!!
        }
    private var cachedUploadApi: UploadApi? = null

    val uploadApi: UploadApi
        get() {
            if (cachedUploadApi == null) {
                cachedUploadApi = builder.client(clientBuilder.build()).build().create<UploadApi>(UploadApi::class.java)
            }
            // The `!!` cannot fail here because the branch above has just assigned the field.
            return cachedUploadApi!!
        }
}
