/*
 * Fetches categories, the group course list and collect toggles through api on the IO scheduler,
 * and publishes each outcome through LiveData that the list screen observes. Results use postValue
 * because the callbacks may arrive off the main thread. Any failure or null payload for either
 * list becomes an empty list, so observers always receive a list and the screen can leave its
 * loading state.
 */
package com.zallafen.android.ui.course.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import com.zallafen.android.ui.course.model.GroupCourse
import com.zallafen.android.ui.course.model.GroupCourseListResult
import com.zallafen.android.ui.home.project.ProjectListBean
import io.reactivex.schedulers.Schedulers

class GroupCourseListViewModel : BaseViewModel() {
    private val _categoryList = MutableLiveData<List<ProjectListBean>>()
    private val _data = MutableLiveData<List<GroupCourse>>()
    val data: LiveData<List<GroupCourse>> = _data
    /**
     * The Boolean says whether the request succeeded. The inner pair holds the courseId and
     * requested state, so the screen can find the row either way.
     */
    private val _collectResult = MutableLiveData<Pair<Boolean, Pair<Int, Int>>>()
    val collectResult: LiveData<Pair<Boolean, Pair<Int, Int>>> = _collectResult

    fun getCategoryList(): LiveData<List<ProjectListBean>> {
        return _categoryList
    }

    fun loadCategory() {
        api.getProjectList().subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {
                override fun onSuccess(data: List<ProjectListBean>?) {
                    _categoryList.postValue(data ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    _categoryList.postValue(ArrayList<ProjectListBean>())
                }
            })

    }

    /**
     * majorIds is sent unchanged. A null result or a null list inside it posts an empty list.
     */
    fun loadData(majorIds: String) {
        api.getGroupCourseList(majorIds).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<GroupCourseListResult>() {
                override fun onSuccess(data: GroupCourseListResult?) {
                    if (data == null) {
                        _data.postValue(ArrayList())
                    } else {
                        _data.postValue(data.list ?: ArrayList())
                    }
                }

                override fun onFail(msg: String) {
                    _data.postValue(ArrayList())
                }
            })
    }

    /**
     * The posted outcome carries the same courseId and state on both success and failure, so only
     * the flag differs.
     */
    fun collect(courseId: Int, state: Int) {
        api.collect(courseId, 1, state).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _collectResult.postValue(Pair(true, Pair(courseId, state)))
                }

                override fun onFail(msg: String) {
                    _collectResult.postValue(Pair(false, Pair(courseId, state)))
                }
            })
    }
}
