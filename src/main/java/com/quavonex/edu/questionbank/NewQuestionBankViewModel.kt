/*
 * Loads the question-bank home screen data: the project category list, practice statistics for the
 * current project, and the module list plus recent practice records in one zipped request. Every
 * request runs on the IO scheduler and posts its results to LiveData. loadCategory may first fetch
 * exam info to find the user's major, then marks the matching category as selected. loadStatistic
 * and loadData read Config.projectId, so they use whichever project was last stored. loadData also
 * clears the App cookie when either response carries code 1000.
 */
package com.quavonex.edu.questionbank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.edu.questionbank.network.model.PracticeOverview
import com.quavonex.edu.questionbank.network.model.ProjectCategory
import com.quavonex.edu.questionbank.network.model.QuestionBankModule
import com.quavonex.edu.questionbank.network.model.RecentPracticeRecord
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class NewQuestionBankViewModel : BaseViewModel() {
    private val _categoryList = MutableLiveData<List<ProjectCategory>>()
    val categoryList: LiveData<List<ProjectCategory>> = _categoryList
    /**
     * -1 means no lookup has set it yet; 0 means a lookup ran but found no usable id.
     */
    private var myCategoryId: Int = -1
    fun loadCategory() {
        val observable =
            if (App.getInstance().isLogin() && Config.projectId == 0 && myCategoryId == -1) {
                api.getExamInfo().subscribeOn(Schedulers.io())
                    .flatMap {
                        if (it.isSuccess) {
                            // majorId is parsed as a JSON array of ints, and only the first id is
                            // kept. For example, "[7,9]" gives 7, an empty array gives 0, and any
                            // parse or null failure is caught and gives 0.
                            myCategoryId = try {
                                val idArray = Gson().fromJson<List<Int>>(
                                    it.data?.majorId ?: "",
                                    object : TypeToken<List<Int>>() {}.type
                                )
                                idArray.firstOrNull() ?: 0
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            }
                        }
                        // The project list is requested whether or not the exam-info response
                        // succeeded.
                        api.getProjectList()
                    }
            } else {
                api.getProjectList().subscribeOn(Schedulers.io())
            }
        observable.subscribe(object : ResultObserver<List<ProjectCategory>>() {
            override fun onSuccess(data: List<ProjectCategory>?) {
                data?.let {
                    // Only the first category whose id equals myCategoryId is marked; no category
                    // is marked when none has that id.
                    it.firstOrNull { category -> category.id == myCategoryId }?.isSelected = true
                }
                _categoryList.postValue(data)
            }

            override fun onFail(msg: String) {

            }

        })
    }

    private val _statistic = MutableLiveData<PracticeOverview?>()
    val statistics: LiveData<PracticeOverview?> = _statistic
    fun loadStatistic(refresh: Boolean) {
        api.getPracticeOverviewNew(Config.projectId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<PracticeOverview?>() {
                override fun onSuccess(data: PracticeOverview?) {
                    _statistic.postValue(data)
                }

                // On failure, statistics are reset to null. The message is shown only when the
                // caller asked for a refresh.
                override fun onFail(msg: String) {
                    _statistic.postValue(null)
                    if (refresh)
                        message.postValue(msg)
                }

                override fun checkLogin(): Boolean {
                    return true
                }

            })
    }

    private val _answerModeList = MutableLiveData<List<QuestionBankModule>?>()
    val answerModeList: LiveData<List<QuestionBankModule>?> = _answerModeList

    private val _records = MutableLiveData<List<RecentPracticeRecord>>()
    val records: LiveData<List<RecentPracticeRecord>> = _records


    fun loadData() {
        // zip waits for both responses and combines them once. The combined value is unused,
        // because all the work happens as side effects inside apply.
        Observable.zip(
            api.getQuestionBankModule(Config.projectId),
            api.getRecentPracticeRecords(Config.projectId),
            object : BiFunction<ResponseResult<List<QuestionBankModule>>


                    , ResponseResult<List<RecentPracticeRecord>>, Any> {
                override fun apply(
                    analysisResponse: ResponseResult<List<QuestionBankModule>>,
                    info: ResponseResult<List<RecentPracticeRecord>>
                ): Any {
                    // Code 0 counts as success. Any other code posts an empty module list, and
                    // code 1000 also clears the stored cookie and the statistics.
                    if (analysisResponse.code == 0)
                        _answerModeList.postValue(analysisResponse.data)
                    else {
                        if (analysisResponse.code == 1000) {
                            App.getInstance().cookie = ""
                            _statistic.postValue(null)
                        }
                        _answerModeList.postValue(mutableListOf())
                    }
                    // The records response is handled the same way, except that code 1000 does not
                    // reset the statistics.
                    if (info.code == 0) {
                        _records.postValue(info.data)
                    } else {
                        if (info.code == 1000) {
                            App.getInstance().cookie = ""
                        }
                        _records.postValue(mutableListOf())
                    }
                    return Unit
                }

            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                }

                // If either request errors, records are cleared and the module list is left
                // unchanged. The message reads "data error" when the device is connected and
                // "network not connected" otherwise.
                override fun onError(e: Throwable) {
                    _records.postValue(mutableListOf())
                    message.postValue(if (NetworkUtils.isConnected()) "数据异常" else "网络未连接")
                }

            })

    }


}
