// Stand-in for PolyV VOD SDK: groups of timed playback events.
package com.easefun.polyvsdk.qos.metrics

enum class EventCategory {
    LOADING,
    BUFFERING
}
