/*
 * Declares a shared string key for student video item click events.
 */
package com.quavonex.tic

const val EVENT_STUDENT_VIDEO_ITEM_CLICKED = "event_student_video_item_clicked"
