/*
 * Loads a course's comment list and sends new comments through the inherited api, publishing the
 * results as LiveData for the UI to observe. Both requests are subscribed on the IO scheduler, so
 * results are delivered with postValue, which is safe from a background thread. Failures are also
 * pushed to the inherited message stream.
 */
package com.zallafen.android.ui.course.detail.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel

import io.reactivex.schedulers.Schedulers

class CourseCommentViewModel: BaseViewModel() {

    private val _data = MutableLiveData<List<CourseComment>>()
    val data: LiveData<List<CourseComment>> = _data
    private val _sendResult = MutableLiveData<Boolean>()
    val sendResult: LiveData<Boolean> = _sendResult

    /**
     * index is passed to getCommentList unchanged. Each success replaces data with that call's
     * list instead of adding to the current one.
     */
    fun loadData(courseId: Int, index: Int) {
        api.getCommentList(courseId, index)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseCommentResult?>() {

                override fun onSuccess(result: CourseCommentResult?) {
                    // A null result or a null list becomes an empty list, so observers never
                    // receive null.
                    val list = result?.list ?: arrayListOf()
                    _data.postValue(list)
                }

                // Failures keep the last list in data and post the failure message.
                override fun onFail(msg: String) {
                    message.postValue(msg)
                }
            })
    }

    fun sendComment(courseId: Int, comment: String) {
        api.sendComment(courseId, comment)
            .subscribeOn(Schedulers.io())
            .subscribe(object: ResultObserver<CourseComment>() {
                // The returned comment is ignored and only true is posted, so to show the new
                // comment the caller has to call loadData again.
                override fun onSuccess(result: CourseComment?) {
                    _sendResult.postValue(true)
                }
                override fun onFail(msg: String) {
                    // false reaches sendResult observers even if nothing observes message.
                    _sendResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }
}
