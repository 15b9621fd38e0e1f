/*
 * Loads one comment and its paged replies for a detail screen, and sends reply, delete and like
 * requests, each with its own LiveData outcome. Every request subscribes on the io scheduler
 * through a ResultObserver. No observeOn is applied, so callbacks may run off the main thread,
 * which is why every update uses postValue. Comments and replies carry only user ids. Author names
 * and avatars are filled in from the userList returned in the same response before the data is
 * posted.
 */
package com.quavonex.community.ui.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.model.CommentDetailResult
import com.quavonex.community.network.model.CommentItem
import com.quavonex.community.network.model.CommentListResult
import com.quavonex.community.network.model.CommentReply
import com.quavonex.community.network.model.CommunityUser

import io.reactivex.schedulers.Schedulers

class CommentDetailViewModel : BaseViewModel() {
    /**
     * Posted from loadData: true when the detail response code is neither 0 nor 1000, or when the
     * request errors; false otherwise.
     */
    private val _commentDeleted = MutableLiveData<Boolean>()
    val commentDeleted: LiveData<Boolean> = _commentDeleted

    private val _data = MutableLiveData<CommentItem>()
    val data: LiveData<CommentItem> = _data

    private val _list = MutableLiveData<List<CommentReply>>()
    val list: LiveData<List<CommentReply>> = _list

    /**
     * Success flag paired with the target id the reply was sent to, so the observer knows which
     * item to update.
     */
    private val _replyResult = MutableLiveData<Pair<Boolean, Int>>()
    val replyResult: LiveData<Pair<Boolean, Int>> = _replyResult

    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult

    /**
     * Success flag paired with (target id, like state). The state is the requested one on success
     * and 0 when the request failed.
     */
    private val _thumbsUpResult = MutableLiveData<Pair<Boolean, Pair<Int, Int>>>()
    val thumbsUpResult: LiveData<Pair<Boolean, Pair<Int, Int>>> = _thumbsUpResult

    /**
     * Sets each reply's name and avatar in place, matching userId against data.userList. An
     * unknown id gets a placeholder user with id 0 and a fixed name. A null response or null
     * childList posts an empty list, so observers always receive a non-null list.
     */
    private fun buildList(data: CommentListResult?) {
        if (data == null) {
            _list.postValue(ArrayList())
            return
        }
        data.childList?.forEach {
            val user = data.userList?.firstOrNull { user -> user.id == it.userId }
                ?: CommunityUser(0, "用户不存在")
            it.name = user.name
            it.avatar = user.avatar
            // Only replies addressed to someone get atUserName. It is resolved from the same
            // userList, with the same placeholder fallback.
            if (it.atUserId != null) {
                it.atUserName = (data.userList?.firstOrNull { user -> user.id == it.atUserId }
                    ?: CommunityUser(0, "用户不存在")).name
            }
        }
        _list.postValue(data.childList ?: ArrayList())
    }

    fun loadData(commentId: Int) {
        api.getCommentDetail(commentId).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CommentDetailResult>() {
                override fun onSuccess(data: CommentDetailResult?) {
                    // The detail is changed in place before posting. The data!! holds because
                    // detail can only be non-null when data is.
                    data?.detail.apply {
                        if (this != null) {
                            val user = (data!!.userList?.firstOrNull { user -> user.id == userId }
                                ?: CommunityUser(0, "用户不存在"))
                            this.name = user.name
                            this.avatar = user.avatar
                        }
                    }
                    _data.postValue(data?.detail)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }

                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    // Codes 0 and 1000 mean the comment is present; any other code, for example 5,
                    // posts true.
                    _commentDeleted.postValue(code != 0 && code != 1000)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _commentDeleted.postValue(true)
                }

                override fun checkLogin(): Boolean {
                    return false
                }
            })
    }

    fun loadReply(commentId: Int, pageIndex: Int) {
        api.getReplyList(commentId, pageIndex).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CommentListResult>() {
                override fun onSuccess(data: CommentListResult?) {
                    buildList(data)
                }

                override fun onFail(msg: String) {
                    _list.postValue(ArrayList())
                }

            })
    }

    fun reply(postId: Int, targetId: Int, content: String) {
        api.replyComment(postId, targetId, content).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _replyResult.postValue(true to targetId)
                }

                override fun onFail(msg: String) {
                    _replyResult.postValue(false to targetId)
                    message.postValue(msg)
                }
            })
    }

    fun deleteReply(replyId: Int) {
        api.deleteReply(replyId).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _deleteResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _deleteResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }

    /**
     * A state of 1 sends a like and any other value sends an unlike. The constant 2 is passed
     * unchanged to both calls.
     */
    fun thumbsUp(targetId: Int, state: Int, circleId: Int?) {
        val api =
            if (state == 1) api.thumbsUp(targetId, 2, circleId) else api.unThumbsUp(targetId, 2, circleId)
        api.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _thumbsUpResult.postValue(true to (targetId to state))
                }

                override fun onFail(msg: String) {
                    _thumbsUpResult.postValue(true to (targetId to 0))
                    message.postValue(msg)
                }
            })
    }
}
