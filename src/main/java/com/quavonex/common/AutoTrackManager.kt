package com.quavonex.common

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.util.Log

import io.reactivex.schedulers.Schedulers

/**
 * 自动化埋点
 *
 * enterEvent	1	进入考试中心
 * clickEvent     2	去考试
 * clickEvent     3	去购买
 * clickEvent     4	查看排行
 * clickEvent     5	查看详情
 * stayEvent      6	查看题目解析
 * stayEvent	    7	查看帖子
 * stayEvent     	8	查看圈子
 * stayEvent	    9	浏览圈子页面
 */
object AutoTrackManager {
    /**
     * Only these labels are counted as click events; recordClick maps each one to event types 2 to
     * 5 in the same order.
     */
    private val clickEventList = arrayListOf("去考试", "去购买", "查看排行", "查看详情")
    /**
     * Matched against Activity.localClassName, which is relative to the app package, so an entry
     * only matches when that package makes it resolve to this full name.
     */
    private val recordEnterList = arrayListOf("com.quavonex.examination.ui.ExamCenterActivity")
    private val recordStayList = arrayListOf(
        "com.quavonex.examination.ui.review.ExamQuestionReviewActivity",
        "com.quavonex.community.ui.detail.PostDetailActivity",
        "com.quavonex.community.ui.circle.detail.CircleDetailActivity",
        "com.quavonex.community.ui.CommunityHomeFragment"
    )
    /**
     * Only one stay timer exists at a time. Starting a new one cancels the previous timer before
     * replacing the reference, so the earlier timer cannot fire.
     */
    private var stayTimer: CountDownTimer? = null
    /**
     * Holds the screen whose stay is being timed. It is cleared after a stay is recorded, so a
     * late cancel for the same screen does nothing.
     */
    private var stayTrackActivity = ""

    /**
     * 记录点击事件
     * @param view button点击按钮
     */
    fun trackClick(view: View) {
        val viewDesc = view.contentDescription ?: ""
        // The content description takes priority over the visible text. Views that are not
        // TextViews and have no description produce "", which never matches a tracked label.
        val clickName = if (viewDesc.isNullOrEmpty() && view is TextView) view.text.toString()
        else if (viewDesc.isNotEmpty()) view.contentDescription.toString()
        else ""

        if (clickEventList.contains(clickName)) {
            recordClick(clickName)
        }
    }

    private fun recordClick(event: String) {
        Log.d("ccc", "AutoTrackManager.recordClick: click ${event} recorded")
        val eventType = when (event) {
            "去考试" -> 2
            "去购买" -> 3
            "查看排行" -> 4
            "查看详情" -> 5
            else -> 0
        }
        submitEvent(eventType)
    }


    /**
     * 精准记录进入界面时间
     * @param activity 当前界面
     */
    fun onActivityCreated(activity: Activity) {
        if (recordEnterList.contains(activity.localClassName)) {
            recordEnter(activity.localClassName)
        }

        // A screen can appear in both lists. It is then recorded on entry and also starts the stay
        // countdown.
        if (recordStayList.contains(activity.localClassName)) {
            stayTrackActivity = activity.localClassName
            stayTrack()
        }
    }

    /**
     * 精准记录界面停留函数
     * @param activity 当前界面
     */
    fun onActivityDestroyed(activity: Activity) {
        // Only cancels when the destroyed screen is the one being timed, so destroying some other
        // screen leaves the timer running.
        if (activity.localClassName == stayTrackActivity) {
            stayTimer?.cancel()
        }
    }

    /**
     * 精准记录单一界面停留时间
     * @param className 当前界面类名
     * @param duration 停留触发时长
     */
    fun stayTrack(className: String, duration: Int = 5) {
        // The className must appear in recordStayList exactly. Fragments are tracked through this
        // method instead of the activity callbacks.
        if (recordStayList.contains(className)) {
            stayTrackActivity = className
            startCountDown(duration)
        }
    }

    /**
     * 停止记录单一界面停留时间
     * @param className 当前界面类名
     */
    fun stopStayTrack(className: String) {
        if (className == stayTrackActivity) {
            stayTimer?.cancel()
        }
    }

    private fun recordEnter(activityName: String) {
        Log.d("ccc", "AutoTrackManager.recordEnter: enter ${activityName} recorded")
        submitEvent(1)
    }


    internal fun recordStay() {
        Log.d("ccc", "AutoTrackManager.recordStay: activity stay recorded")
        // Reads stayTrackActivity at the moment the timer fires. A screen taking over starts a
        // new timer, which cancels the earlier one.
        recordStay(stayTrackActivity)
        stayTrackActivity = ""
    }

    private fun recordStay(className: String) {
        val eventType = when (className) {
            "com.quavonex.examination.ui.review.ExamQuestionReviewActivity" -> 6
            "com.quavonex.community.ui.detail.PostDetailActivity" -> 7
            "com.quavonex.community.ui.circle.detail.CircleDetailActivity" -> 8
            "com.quavonex.community.ui.CommunityHomeFragment" -> 9
            else -> 0
        }
        submitEvent(eventType)
    }

    private fun submitEvent(eventType: Int) {
        // Event type 0 means an unmapped name, so nothing is sent.
        if (eventType == 0) return
        Log.d("ccc", "AutoTrackManager.submitEvent: eventType = $eventType")
        // Fire-and-forget request: success and error callbacks are empty, so failures are silently
        // dropped and the returned Disposable is never kept.
        BaseNetwork.getInstance().baseApi
            .submitTrackEvent(eventType)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {}, {})
    }

    private fun stayTrack() {
        startCountDown()
    }

    private fun startCountDown(duration: Int = 5) {
        // Example: a duration of 5 gives a 5000 ms countdown. Only onFinish matters, and the ticks
        // are ignored.
        stayTimer?.cancel()
        stayTimer = object : CountDownTimer(duration * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                recordStay()
            }

        }
        stayTimer?.start()
    }
}
