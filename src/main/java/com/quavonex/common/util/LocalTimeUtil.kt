/*
 * Keeps an offset between the device clock and a remote server clock, read from the Date header of
 * an HTTP connection. init fetches it once on a background thread; until that finishes the offset
 * is zero and both conversions return unadjusted values.
 */
package com.quavonex.common.util

import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import java.net.URL
import kotlin.concurrent.thread

object LocalTimeUtil {

    /**
     * Local minus server milliseconds, written by the background thread and read by callers.
     */
    private var timeDelta = 0L

    fun init() {
        // Network access is not allowed on the Android main thread, so the fetch runs on its own
        // thread and failures are only printed.
        thread {
            try {
                getServerTime()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将服务器时间换算为本地时间
     */
    fun serverToLocal(serverTime: String): Long = TimeUtils.string2Millis(serverTime) + timeDelta

    /**
     * 当前时间
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis() - timeDelta

    private fun getServerTime() {
        val localTime = System.currentTimeMillis()
        Log.d(
            "ccc",
            "TrueTimeUtil.getServerTime: localTime $localTime"
        )
        Log.d(
            "ccc",
            "TrueTimeUtil.getServerTime: ${TimeUtils.millis2String(localTime)}"
        )
        val uc = URL("http://www.time-source.example").openConnection()
        val date = uc.date
        Log.d(
            "ccc",
            "TrueTimeUtil.getServerTime: $date"
        )
        Log.d(
            "ccc",
            "TrueTimeUtil.getServerTime: ${TimeUtils.millis2String(date)}"
        )
        // Example: local 1000 and server 900 give 100, so currentTimeMillis returns local minus
        // 100 and serverToLocal adds 100.
        timeDelta = localTime - date
    }
}
