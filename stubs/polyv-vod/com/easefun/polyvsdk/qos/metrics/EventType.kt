// Stand-in for PolyV VOD SDK: kinds of timed playback events and how many of each are kept.
package com.easefun.polyvsdk.qos.metrics

enum class EventType(val category: EventCategory, val maxCount: Int) {
    FIRST_LOAD(EventCategory.LOADING, 1),
    SEEK_LOAD(EventCategory.LOADING, 20),
    STALL(EventCategory.BUFFERING, 20)
}
