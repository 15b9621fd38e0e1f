/*
 * Declares an empty interface in the network package, with no methods.
 */
package com.zallafen.android.network;

public interface UploadApi {
}
