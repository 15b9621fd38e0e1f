/*
 * Enum of error categories, holding a single constant for network errors.
 */
package com.quavonex.streamplayer;

public enum ErrorType {
    ERROR_TYPE_NETWORK
}
