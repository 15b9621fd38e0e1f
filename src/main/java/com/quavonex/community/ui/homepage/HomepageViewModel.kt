/*
 * Loads one page of a user's posts and sends like, unlike and delete requests, publishing each
 * outcome through LiveData for the UI. Every request subscribes on the io scheduler and reports
 * back with postValue, so observers get results on the main thread whatever thread the callback
 * runs on. Each failure also posts its error text to the message LiveData inherited from
 * BaseViewModel. Like and delete results carry the post id so the UI can find the affected item.
 */
package com.quavonex.community.ui.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.buildPostUser
import com.quavonex.community.network.model.PostItem
import com.quavonex.community.network.model.PostListResult

import io.reactivex.schedulers.Schedulers

class HomepageViewModel : BaseViewModel() {

    /**
     * A failed request and a user with no posts both post an empty list, so observers can only
     * tell them apart by whether a message arrives.
     */
    private val _list = MutableLiveData<List<PostItem>>()
    val list: LiveData<List<PostItem>> = _list

    /**
     * The Boolean is success and the Int is the post id; the new like state is not included, so
     * the caller must remember which action it sent.
     */
    private val _thumbsUpResult = MutableLiveData<Pair<Boolean, Int>>()
    val thumbsUpResult: LiveData<Pair<Boolean, Int>> = _thumbsUpResult
    private val _deleteResult = MutableLiveData<Pair<Boolean, Int>>()
    val deleteResult: LiveData<Pair<Boolean, Int>> = _deleteResult

    /**
     * pageIndex is passed through unchanged; the caller tracks paging.
     */
    fun loadData(userId: Int, pageIndex: Int) {
        // Own homepage is requested without a user id
        api.getUserPostList(
            if (userId == App.getInstance().myUserId) null else userId,
            pageIndex
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<PostListResult>() {
                override fun onSuccess(data: PostListResult?) {
                    buildList(data)
                }

                override fun onFail(msg: String) {
                    // An empty list is posted even on failure, so observers waiting on this
                    // LiveData always receive a value.
                    _list.postValue(arrayListOf())
                    message.postValue(msg)
                }
            })
    }

    /**
     * A null result or an empty postList gives an empty list; otherwise buildPostUser runs on the
     * posts and userList before the posts are published.
     */
    private fun buildList(data: PostListResult?) {
        if(data==null||data.postList.isEmpty()){
            _list.postValue(arrayListOf())
            return
        }
        buildPostUser(data.postList, data.userList)
        _list.postValue(data.postList)
    }

    fun thumbsUp(postId: Int, state: Int,circleId:Int?) {
        // State 1 sends a like and any other value sends an unlike; the local val shadows the api
        // property, which the right-hand side still refers to.
        val api = if (state == 1) {
            api.thumbsUp(postId, 1,circleId)
        } else {
            api.unThumbsUp(postId, 1,circleId)
        }
        api.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _thumbsUpResult.postValue(true to postId)
                }

                override fun onFail(msg: String) {
                    _thumbsUpResult.postValue(false to postId)
                    message.postValue(msg)
                }
            })
    }

    fun deletePost(postId: Int) {
        api.deletePost(postId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _deleteResult.postValue(true to postId)
                }

                override fun onFail(msg: String) {
                    _deleteResult.postValue(false to postId)
                    message.postValue(msg)
                }
            })
    }
}
