// Stand-in for PolyV VOD SDK: one timed playback event.
package com.easefun.polyvsdk.qos.metrics

data class TimedEvent(val type: EventType, val startTime: Long, var endTime: Long = startTime) {
    val duration: Long
        get() = endTime - startTime
}
