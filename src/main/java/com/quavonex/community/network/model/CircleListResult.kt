/*
 * Holds a list of circles, null when the response omits it.
 */
package com.quavonex.community.network.model

data class CircleListResult(
    val circleList:List<CircleItem>?
)
