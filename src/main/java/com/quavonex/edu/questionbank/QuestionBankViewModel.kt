/*
 * Exposes three read-only LiveData streams, each filled by its own load method, which subscribes
 * to an api call on the io scheduler and posts the result. The load methods don't depend on each
 * other; loadData and loadStatistic read Config.projectId at call time. Failures differ per
 * stream: categories stay unchanged, record data is reset to null, and statistics failures reach
 * message only on refresh.
 */
package com.quavonex.edu.questionbank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.network.OverviewResult
import com.quavonex.edu.questionbank.network.model.ProjectCategory
import io.reactivex.schedulers.Schedulers

class QuestionBankViewModel : BaseViewModel() {

    /**
     * Only this class writes the mutable backing field; callers observe it through the read-only
     * categoryList.
     */
    private val _categoryList = MutableLiveData<List<ProjectCategory>>()
    val categoryList: LiveData<List<ProjectCategory>>
        get() = _categoryList

    fun loadCategory() {
        // With no observeOn, the callbacks run on an io thread, so results go through postValue;
        // setValue throws off the main thread.
        api.getProjectList()
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<List<ProjectCategory>>() {

                    override fun onSuccess(data: List<ProjectCategory>) {
                        _categoryList.postValue(data)
                    }

                    override fun onFail(msg: String) {

                    }
                })
    }

    private val _data = MutableLiveData<OverviewResult>()
    val data: LiveData<OverviewResult>
        get() = _data

    fun loadData() {
        api.getPracticeRecord(Config.projectId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<OverviewResult>() {

                    override fun checkLogin(): Boolean {
                        return false
                    }

                    override fun onSuccess(data: OverviewResult) {
                        _data.postValue(data)
                    }

                    override fun onFail(msg: String) {
                        // Posting null replaces any earlier result, so observers of data must
                        // treat null as a failed load.
                        _data.postValue(null)
                    }
                })
    }

    private val _statistic = MutableLiveData<PracticeOverview>()
    val statistic: LiveData<PracticeOverview>
        get() = _statistic

    fun loadStatistic(isRefresh: Boolean) {
        api.getPracticeOverview(Config.projectId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<PracticeOverview>() {

                    override fun checkLogin(): Boolean {
                        return false
                    }

                    override fun onSuccess(data: PracticeOverview) {
                        _statistic.postValue(data)
                    }

                    override fun onFail(msg: String) {
                        // A failure on a background load leaves the last statistic in place
                        // without a message; only when isRefresh is true is the error text posted.
                        if (isRefresh) {
                            message.postValue(msg)
                        }
                    }
                })
    }
}
