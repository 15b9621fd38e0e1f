/*
 * Carries a Polyv video id and its duration, both nullable.
 */
package com.quavonex.common.network.model

data class PolyvVideoInfo(val vid:String?,val duration:Double?)
