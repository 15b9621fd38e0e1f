/*
 * Fetches a course's courseware list and per-item download paths on the IO scheduler and publishes
 * the results through LiveData. loadData matches each fetched item to a locally recorded download
 * entry before posting the list. getDownloadInfo posts the requested id paired with the server
 * path, so observers can tell which item the path belongs to. Both methods rely on the api and
 * _message inherited from BaseViewModel.
 */
package com.quavonex.courseware.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.courseware.BaseViewModel
import com.quavonex.courseware.DownloadManager
import io.reactivex.schedulers.Schedulers

internal class CoursewareViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<CoursewareItem>>()
    val data: LiveData<List<CoursewareItem>> = _data

    private val _downloadInfo = MutableLiveData<Pair<Int, String>>()
    val downloadInfo:LiveData<Pair<Int, String>> = _downloadInfo

    fun loadData(courseId: Int) {
        api.getCourseware(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<List<CoursewareItem>>() {
                    override fun onSuccess(data: List<CoursewareItem>?) {
                        // The local download list is read inside the success callback, so it
                        // reflects the downloads recorded when the response arrives.
                        val downloadList = DownloadManager.getDownloadList(courseId)
                        Log.d("ccc","CoursewareViewModel.onSuccess: downloadList = $downloadList")
                        // Each item gets the first download entry whose string contains
                        // "itemId-<id>" not followed by another digit; items without a match get null.
                        if (downloadList.isNotEmpty() && data != null){
                            data.forEach { cw ->
                                cw.setEntity(downloadList.firstOrNull { Regex("itemId-${cw.id}(?!\\d)").containsMatchIn(it.str) })
                            }
                        }
                        // A null response still posts an empty list; onFail posts nothing, so
                        // observers keep the previous list.
                        _data.postValue(data ?: ArrayList())
                    }

                    override fun onFail(msg: String) {
                    }
                })
    }

    fun getDownloadInfo(id: Int) {
        api.getCoursewareDownloadPath(id)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<String>() {
                    override fun onSuccess(data: String?) {
                        // A null path is posted as an empty string, still paired with the id that
                        // was requested.
                        _downloadInfo.postValue(id to (data ?: ""))
                    }

                    override fun onFail(msg: String) {
                        // Failures go to the shared message LiveData, not to downloadInfo.
                        _message.postValue(msg)
                    }

                })
    }


}
