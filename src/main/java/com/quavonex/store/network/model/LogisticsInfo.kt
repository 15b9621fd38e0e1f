/*
 * Holds a logistics state and its update time, both kept as strings.
 */
package com.quavonex.store.network.model

data class LogisticsInfo(val state: String, val updateTime: String)
