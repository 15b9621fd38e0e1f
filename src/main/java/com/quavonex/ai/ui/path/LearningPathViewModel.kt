/*
 * Loads a learning path and a score series on the IO dispatcher and publishes each through its own
 * LiveData. The learning path request is keyed by the selected subject. The score series is
 * expanded into one chart entry per calendar day, starting at the start date, so that gaps in the
 * server data still produce points.
 */
package com.quavonex.ai.ui.path

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.quavonex.ai.BaseViewModel
import com.quavonex.ai.Config
import com.quavonex.ai.network.model.LearningPath
import com.quavonex.ai.network.model.ScoreData
import java.util.Calendar
import kotlin.math.abs

class LearningPathViewModel : BaseViewModel() {

    private val _data = MutableLiveData<LearningPath>()
    val data: LiveData<LearningPath> = _data

    fun loadData() {
        ioDispatcher {
            val data = getResponseData {
                val params = mapOf(
                    "chatbot_id" to (Config.selectedSubject?.id ?: 0)
                )
                api.getLearningPath(params)
            }
            // postValue is used because this runs off the main thread.
            _data.postValue(data)
        }
    }

    private val _scoreList = MutableLiveData<List<ScoreData>>()
    val scoreList: LiveData<List<ScoreData>> = _scoreList

    fun loadChartData(startDay: String, endDay: String) {
        ioDispatcher {
            val params = mapOf(
                "start_date" to startDay,
                "end_date" to endDay
            )
            val dataList = getResponseData {
                api.getScoreList(params)
            }
            val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            val cal = Calendar.getInstance()
            cal.time = TimeUtils.string2Date(startDay, format)
            // d is the day distance between the two dates, and abs(d) sets how many extra days
            // follow the start day. Three days apart gives 1 + 3 = 4 entries.
            val d = TimeUtils.getTimeSpan(
                startDay, endDay,
                format, TimeConstants.DAY
            )
            // One entry per day in the range; days without a score get a null value
            val dtoList = ArrayList<ScoreData>()
            dtoList.add(
                ScoreData(
                    TimeUtils.date2String(
                        cal.time,
                        "MM.dd"
                    ), dataList?.firstOrNull {
                        // Matching compares the "MM.dd" text only, so years are ignored and the
                        // first duplicate wins.
                        it?.date == TimeUtils.date2String(cal.time, "MM.dd")
                    }?.value
                )
            )
            for (i in 1..abs(d)) {
                // The calendar only ever moves forward from startDay, one day per pass.
                cal.add(Calendar.DATE, 1)
                dtoList.add(
                    ScoreData(
                        TimeUtils.date2String(
                            cal.time,
                            "MM.dd"
                        ), dataList?.firstOrNull {
                            it?.date == TimeUtils.date2String(cal.time, "MM.dd")
                        }?.value
                    )
                )
            }
            _scoreList.postValue(dtoList)
        }
    }

}
