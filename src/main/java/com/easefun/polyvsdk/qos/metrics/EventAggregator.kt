/*
 * Records timed events per event type and reports how much wall-clock time a category covered. A
 * caller gets a start-stamped event from startEvent and later passes it to recordEvent, which
 * stamps the end time and stores it. Each type keeps at most its own maxCount events.
 * totalDuration merges the overlapping spans of every type in a category before summing them, so
 * time that two events share is counted only once.
 */
package com.easefun.polyvsdk.qos.metrics

class EventAggregator {

    private val eventsByType = mutableMapOf<EventType, MutableList<TimedEvent>>()

    fun startEvent(event: EventType): TimedEvent {
        return TimedEvent(event, System.currentTimeMillis())
    }

    fun recordEvent(event: TimedEvent) {
        event.endTime = System.currentTimeMillis()
        // Once the list exceeds the type's maxCount, the oldest events are dropped from the front
        // until it fits again.
        eventsByType.getOrPut(event.type) { mutableListOf() }.let { events ->
            events.add(event)
            while (events.size > event.type.maxCount) {
                events.removeAt(0)
            }
        }
    }

    fun totalDuration(category: EventCategory): Long {
        // Any exception in the merge yields 0 instead of propagating.
        return kotlin.runCatching {
            // Merge overlapping events before summing their durations
            eventsByType.filterKeys { it.category == category }
                .values
                .flatten()
                .sortedWith(compareBy { it.startTime })
                .fold(listOf<TimedEvent>()) { acc, event ->
                    if (acc.isNotEmpty()) {
                        val last = acc.last()
                        if (last.endTime >= event.startTime) {
                            // Only copies enter the accumulator, so widening last never changes
                            // the events stored in eventsByType.
                            last.apply {
                                endTime = maxOf(endTime, event.endTime)
                            }
                            acc
                        } else {
                            acc + event.copy()
                        }
                    } else {
                        acc + event.copy()
                    }
                }.sumOfValues { it.duration }
        }.getOrDefault(0L)
    }

    private inline fun <T> Iterable<T>.sumOfValues(selector: (T) -> Long): Long {
        var sum = 0L
        for (element in this) {
            sum += selector(element)
        }
        return sum
    }

}
