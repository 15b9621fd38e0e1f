/*
 * Backs a circle detail screen: each public method sends one API request on the RxJava IO
 * scheduler and reports the outcome by posting to one LiveData, with postValue because the
 * callbacks run off the main thread. loadData fills circleInfo and circleDeleted for the header,
 * and loadList fills list with one page of posts. The follow, thumbs-up and delete results are
 * pairs that carry the id or state back, so the observer can tell which item a result belongs to.
 * No state is kept between calls beyond the latest value in each LiveData.
 */
package com.quavonex.community.ui.circle.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.buildPostUser
import com.quavonex.community.network.model.CircleDetail
import com.quavonex.community.network.model.CircleDetailResult
import com.quavonex.community.network.model.PostItem

import io.reactivex.schedulers.Schedulers

class CircleDetailViewModel : BaseViewModel() {

    private val _circleDeleted = MutableLiveData<Boolean>()
    val circleDeleted: LiveData<Boolean> = _circleDeleted

    private val _circleInfo = MutableLiveData<CircleDetail?>()
    val circleInfo: LiveData<CircleDetail?> = _circleInfo

    private val _list = MutableLiveData<List<PostItem>>()
    val list: LiveData<List<PostItem>> = _list

    private val _followCircleResult = MutableLiveData<Pair<Boolean, Int>>()
    val followCircleResult: LiveData<Pair<Boolean, Int>> = _followCircleResult

    private val _followResult = MutableLiveData<Pair<Int, Int>>()
    val followResult: LiveData<Pair<Int, Int>> = _followResult

    private val _thumbsUpResult = MutableLiveData<Pair<Boolean, Int>>()
    val thumbsUpResult: LiveData<Pair<Boolean, Int>> = _thumbsUpResult

    private val _deleteResult = MutableLiveData<Pair<Boolean, Int>>()
    val deleteResult: LiveData<Pair<Boolean, Int>> = _deleteResult

    fun loadData(circleId: Int) {
        api.getCircleDetail(circleId, 1, 1)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CircleDetailResult>() {
                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    // Only codes 0 and 1000 count as the circle still existing: code 1000 posts
                    // false, and any other code, such as 404, posts true.
                    _circleDeleted.postValue(code != 0 && code != 1000)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Any request error also marks the circle as deleted, so a network failure is
                    // reported the same way as a removed circle.
                    _circleDeleted.postValue(true)
                }

                override fun onSuccess(data: CircleDetailResult?) {
                    // Posts null when the body has no data, the same value onFail posts.
                    _circleInfo.postValue(data?.circle)
                }

                override fun onFail(msg: String) {
                    _circleInfo.postValue(null)
                }

                override fun checkLogin(): Boolean {
                    return false
                }
            })
    }

    /**
     * Uses the same endpoint as loadData, but with the caller's sort type and page, and keeps only
     * the post list from the response.
     */
    fun loadList(circleId: Int, sortType: Int, pageIndex: Int) {
        api.getCircleDetail(circleId, sortType, pageIndex)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CircleDetailResult>() {
                override fun onSuccess(data: CircleDetailResult?) {
                    buildList(data)
                }

                override fun onFail(msg: String) {
                    _list.postValue(arrayListOf())
                }
            })
    }

    /**
     * A null result and an empty post list both post an empty list, so observers never receive
     * null here.
     */
    private fun buildList(data: CircleDetailResult?) {
        if (data == null || data.postList.isEmpty()) {
            _list.postValue(arrayListOf())
            return
        }
        // Runs before postValue, so whatever buildPostUser does with postList and userList is
        // finished before observers receive the posts.
        buildPostUser(data.postList, data.userList)
        _list.postValue(data.postList)
    }

    /**
     * The requested state is echoed in both outcomes, so the observer can tell which change
     * succeeded or failed: a failed request with state 1 posts (false, 1).
     */
    fun changeCircleFollowState(circleId: Int, state: Int) {
        api.changeCircleFollowState(circleId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _followCircleResult.postValue(Pair(true, state))
                }

                override fun onFail(msg: String) {
                    _followCircleResult.postValue(Pair(false, state))
                }
            })
    }

    /**
     * On success the pair holds the user id, and on failure it holds -1 instead: a failed request
     * for user 42 posts (-1, state).
     */
    fun changeFollowState(userId: Int, state: Int) {
        api.changeFollowState(userId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _followResult.postValue(Pair(userId, state))
                }

                override fun onFail(msg: String) {
                    _followResult.postValue(Pair(-1, state))
                }
            })
    }

    /**
     * A state of exactly 1 calls thumbsUp and any other value calls unThumbsUp, both with a fixed
     * second argument of 1 and the nullable circleId passed through unchanged.
     */
    fun thumbsUp(postId: Int, state: Int, circleId: Int?) {
        val observable = if (state == 1) {
            api.thumbsUp(postId, 1, circleId)
        } else {
            api.unThumbsUp(postId, 1, circleId)
        }
        observable.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _thumbsUpResult.postValue(Pair(true, postId))
                }

                override fun onFail(msg: String) {
                    _thumbsUpResult.postValue(Pair(false, postId))
                }
            })
    }

    /**
     * Unlike the other actions in this class, a failure here also posts the server message to the
     * inherited message LiveData.
     */
    fun deletePost(postId: Int) {
        api.deletePost(postId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _deleteResult.postValue(Pair(true, postId))
                }

                override fun onFail(msg: String) {
                    _deleteResult.postValue(Pair(false, postId))
                    message.postValue(msg)
                }
            })
    }

}
