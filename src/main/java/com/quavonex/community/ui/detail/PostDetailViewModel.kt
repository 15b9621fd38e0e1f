/*
 * Backs a post detail screen: it loads a post and its comments through the inherited api, fills in
 * author names and avatars by matching ids against the user lists returned with them, and sends
 * likes, replies, comments, deletions and follow changes. Each request is subscribed on the RxJava
 * IO scheduler, and its callbacks publish through postValue to one LiveData per action, so
 * observers get results on the main thread. Most failure callbacks also push the server text to
 * the inherited message. The calls share no state, so they can run in any order.
 */
package com.quavonex.community.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.model.CommentItem
import com.quavonex.community.network.model.CommentListResult
import com.quavonex.community.network.model.CommentReply
import com.quavonex.community.network.model.CommunityUser
import com.quavonex.community.network.model.PostDetail
import com.quavonex.community.network.model.PostDetailResult
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PostDetailViewModel : BaseViewModel() {

    private val _postDeleted: MutableLiveData<Boolean> = MutableLiveData()
    val postDeleted: LiveData<Boolean> = _postDeleted

    private val _data: MutableLiveData<PostDetail?> = MutableLiveData()
    val data: LiveData<PostDetail?> = _data

    /**
     * First is the target kind (1 for a post, 2 for a comment, -1 on failure), second is targetId
     * paired with the new state.
     */
    private val _thumbsUpResult: MutableLiveData<Pair<Int, Pair<Int, Int>>> = MutableLiveData()
    val thumbsUpResult: LiveData<Pair<Int, Pair<Int, Int>>> = _thumbsUpResult
    private val _commentList: MutableLiveData<List<CommentItem>> = MutableLiveData()
    val commentList: LiveData<List<CommentItem>> = _commentList
    /**
     * Carries the success flag with the targetId that was replied to.
     */
    private val _replyResult: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()
    val replyResult: LiveData<Pair<Boolean, Int>> = _replyResult
    private val _commentResult: MutableLiveData<Boolean> = MutableLiveData()
    val commentResult: LiveData<Boolean> = _commentResult
    private val _deletePostResult: MutableLiveData<Boolean> = MutableLiveData()
    val deletePostResult: LiveData<Boolean> = _deletePostResult
    private val _deleteCommentResult: MutableLiveData<Boolean> = MutableLiveData()
    val deleteCommentResult: LiveData<Boolean> = _deleteCommentResult
    private val _followResult: MutableLiveData<Boolean> = MutableLiveData()
    val followResult: LiveData<Boolean> = _followResult
    private val _reportResult: MutableLiveData<Boolean> = MutableLiveData()
    val reportResult: LiveData<Boolean> = _reportResult

    /**
     * Publishes to two streams: postDeleted from the response code or an error, and data with the
     * enriched post or null.
     */
    fun loadData(postId: Int) {
        api.getPostDetail(postId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<PostDetailResult>() {

                // postDeleted is posted on every response, so false also arrives, for example for
                // code 1000, while code 500 posts true.
                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    // any code other than 0 or 1000 means the post is gone
                    _postDeleted.postValue(code != 0 && code != 1000)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Any transport error is shown as a removed post rather than a retryable
                    // failure.
                    _postDeleted.postValue(true)
                }

                override fun onSuccess(data: PostDetailResult?) {
                    // A null result and a result without a post both post null, so observers of
                    // data must handle null.
                    val post = data?.circleLetterPost
                    if (post == null) {
                        _data.postValue(null)
                        return
                    }
                    val userId = post.userId
                    // When the author is not in userList, a placeholder user is built with the
                    // real userId and a fixed name, so post.user is never null here.
                    var user =
                        data.userList?.firstOrNull { it.id == userId } ?: CommunityUser(userId, "用户不存在")
                    // The matched user object is changed in place: followState falls back to 0
                    // when isAttentionUser is null, and info is replaced by the post's publish
                    // date.
                    user.followState = post.isAttentionUser ?: 0
                    user.info = post.publishDate
                    post.user = user
                    // Only a positive forwardPostUserId marks a forwarded post; a forwarded author
                    // missing from userList still gets the placeholder name.
                    if (post.forwardPostUserId > 0) {
                        val forwardUser = data.userList?.firstOrNull { it.id == post.forwardPostUserId }
                        val userName = forwardUser?.name ?: "用户不存在"
                        post.createForwardPost(userName)
                    }
                    _data.postValue(post)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                }

                override fun checkLogin(): Boolean {
                    return false
                }
            })
    }

    /**
     * Type 1 marks a post and 2 a comment; the same number comes back as the first element of
     * thumbsUpResult.
     */
    fun thumbsUpPost(targetId: Int, state: Int, circleId: Int?) {
        thumbsUp(targetId, state, circleId, 1)
    }

    fun thumbsUpComment(targetId: Int, state: Int, circleId: Int?) {
        thumbsUp(targetId, state, circleId, 2)
    }

    private fun thumbsUp(targetId: Int, state: Int, circleId: Int?, type: Int) {
        // Only state 1 likes; any other value, such as 0, unlikes.
        val method = if (state == 1) {
            api.thumbsUp(targetId, type, circleId)
        } else {
            api.unThumbsUp(targetId, type, circleId)
        }
        method.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _thumbsUpResult.postValue(type to (targetId to state))
                }

                override fun onFail(msg: String) {
                    // On failure the first element is -1 and the state is 0, so observers should
                    // check the kind before trusting the state.
                    _thumbsUpResult.postValue(-1 to (targetId to 0))
                    message.postValue(msg)
                }
            })
    }

    /**
     * Failure posts an empty list, so observers receive an empty list rather than nothing.
     */
    fun loadComment(postId: Int, sortType: Int, pageIndex: Int) {
        api.getCommentList(postId, sortType, pageIndex)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CommentListResult>() {
                override fun onSuccess(data: CommentListResult?) {
                    buildList(data)
                }

                override fun onFail(msg: String) {
                    _commentList.postValue(arrayListOf())
                }
            })
    }

    /**
     * Changes the returned comments in place and posts them. For each top-level comment it fills
     * name and avatar, names every child whose parentId matches, and keeps the first two children
     * as reply1 and reply2. For example, three matching children give reply1 the first and reply2
     * the second, and the third is not attached.
     */
    private fun buildList(data: CommentListResult?) {
        if (data == null) {
            _commentList.postValue(arrayListOf())
            return
        }
        data.list?.forEach {
            // Unknown authors get a placeholder with id 0, so name and avatar come from that
            // placeholder.
            val user = data.userList?.firstOrNull { u -> u.id == it.userId }
                ?: CommunityUser(0, "用户不存在")
            it.name = user.name
            it.avatar = user.avatar
            // If childList is null, the block is skipped and reply1 and reply2 keep their old
            // values. If no child matches, both are set to null.
            data.childList?.filter { c ->
                c.parentId == it.id
            }?.run {
                forEach { ch ->
                    val chUser = data.userList?.firstOrNull { u -> u.id == ch.userId }
                        ?: CommunityUser(0, "用户不存在")
                    ch.name = chUser.name
                    ch.avatar = chUser.avatar
                    // atUserName is set only for replies aimed at a user; a missing target user
                    // gets the placeholder name.
                    if (ch.atUserId != null) {
                        val fUser = data.userList?.firstOrNull { u -> u.id == ch.atUserId }
                            ?: CommunityUser(0, "用户不存在")
                        ch.atUserName = fUser.name
                    }
                }
                it.reply1 = firstOrNull()
                it.reply2 = getOrNull(1)
            }
        }
        // A result whose list is null posts an empty list.
        _commentList.postValue(data.list ?: arrayListOf())
    }

    fun reply(postId: Int, targetId: Int, content: String) {
        api.replyComment(postId, targetId, content)
            .subscribeOn(Schedulers.io())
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

    fun comment(postId: Int, content: String) {
        api.comment(postId, content)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _commentResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _commentResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }

    fun deletePost(postId: Int) {
        api.deletePost(postId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _deletePostResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _deletePostResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }

    fun deleteComment(commentId: Int) {
        api.deleteReply(commentId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _deleteCommentResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _deleteCommentResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }

    /**
     * Unlike the other actions, a failure here posts false without sending text to message.
     */
    fun changeFollowState(userId: Int, state: Int) {
        api.changeFollowState(userId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _followResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _followResult.postValue(false)
                }
            })
    }

    fun report(postId: Int) {
        // Runs in viewModelScope, so the pending post is cancelled if the ViewModel is cleared
        // before the 300 ms delay ends.
        viewModelScope.launch(Dispatchers.IO) {
            delay(300L)
            _reportResult.postValue(true)
        }
    }

}
