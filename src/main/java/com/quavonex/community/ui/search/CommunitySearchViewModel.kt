/*
 * Backs a post search screen: each method starts one request on the IO scheduler and reports the
 * outcome through its own LiveData. Results go out with postValue because the callbacks run off
 * the main thread. Follow, like and delete outcomes carry an id so an observer can match them to a
 * row. No state is shared between calls.
 */
package com.quavonex.community.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.buildPostUser
import com.quavonex.community.network.model.PostItem
import com.quavonex.community.network.model.PostListResult
import io.reactivex.schedulers.Schedulers

class CommunitySearchViewModel : BaseViewModel() {

    private val _list = MutableLiveData<List<PostItem>>()
    val list: LiveData<List<PostItem>> = _list

    /**
     * First is the user id, or -1 if the request failed; second is the requested state either way.
     */
    private val _followResult = MutableLiveData<Pair<Int, Int>>()
    val followResult: LiveData<Pair<Int, Int>> = _followResult

    /**
     * A success flag paired with the post id; deleteResult uses the same shape.
     */
    private val _thumbsUpResult = MutableLiveData<Pair<Boolean, Int>>()
    val thumbsUpResult: LiveData<Pair<Boolean, Int>> = _thumbsUpResult

    private val _deleteResult = MutableLiveData<Pair<Boolean, Int>>()
    val deleteResult: LiveData<Pair<Boolean, Int>> = _deleteResult

    fun loadData(
        searchKey: String,
        pageIndex: Int
    ) {
        api.getPostList(
            keyword = searchKey,
            pageIndex = pageIndex
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<PostListResult>() {
                override fun onSuccess(data: PostListResult?) {
                    buildList(data)
                }

                override fun onFail(msg: String) {
                    _list.postValue(ArrayList())
                }
            })
    }

    private fun buildList(data: PostListResult?) {
        // A null result or an empty page yields an empty list and skips buildPostUser.
        if (data == null || data.postList.isEmpty()) {
            _list.postValue(ArrayList())
            return
        }
        // buildPostUser gets the posts together with the user list before the posts are published.
        buildPostUser(data.postList, data.userList)
        _list.postValue(data.postList)
    }

    fun changeFollowState(userId: Int, state: Int) {
        api.changeFollowState(userId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _followResult.postValue(userId to state)
                }

                override fun onFail(msg: String) {
                    _followResult.postValue(-1 to state)
                }
            })
    }

    fun thumbsUp(postId: Int, state: Int, circleId: Int?) {
        // A state of 1 picks thumbsUp; any other value, such as 0, picks unThumbsUp.
        val observable =
            if (state == 1) api.thumbsUp(postId, 1, circleId) else api.unThumbsUp(postId, 1, circleId)
        observable
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) = _thumbsUpResult.postValue(true to postId)

                override fun onFail(msg: String) = _thumbsUpResult.postValue(false to postId)
            })
    }

    fun deletePost(postId: Int) {
        api.deletePost(postId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) = _deleteResult.postValue(true to postId)

                override fun onFail(msg: String) {
                    _deleteResult.postValue(false to postId)
                    // Only a failed delete also posts its error text to message.
                    message.postValue(msg)
                }
            })
    }
}
