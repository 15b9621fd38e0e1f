/*
 * Fetches post details and submits forwards on an IO thread, reporting outcomes through LiveData
 * that the activity observes. Each request subscribes a ResultObserver whose callbacks write to
 * the matching LiveData with postValue, which is allowed from background threads. Failure text
 * goes to the inherited message LiveData.
 */
package com.quavonex.community.ui.forward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.model.PostDetail
import com.quavonex.community.network.model.PostDetailResult
import io.reactivex.schedulers.Schedulers

class CommunityForwardViewModel : BaseViewModel() {
    private val _postDeleted = MutableLiveData<Boolean>()
    val postDeleted: LiveData<Boolean> = _postDeleted

    private val _data = MutableLiveData<PostDetail>()
    val data: LiveData<PostDetail> = _data

    private val _forwardResult = MutableLiveData<Boolean>()
    val forwardResult: LiveData<Boolean> = _forwardResult

    fun loadData(postId: Int) {
        api.getPostDetail(postId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<PostDetailResult>() {
                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    // Codes 0 and 1000 count as the post still existing; any other code, for
                    // example 404, posts true.
                    _postDeleted.postValue(!(code == 0 || code == 1000))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An error from the request is also treated as a deleted post, so the activity
                    // shows the deleted-post toast.
                    _postDeleted.postValue(true)
                }

                override fun onSuccess(data: PostDetailResult?) {
                    // The nested post is null when the result is null; the activity's data
                    // observer tolerates this.
                    _data.postValue(data?.circleLetterPost)
                }

                override fun onFail(msg: String) {
                    // Null is posted so the activity still clears its loading state on failure.
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun forward(postId: Int, content: String) {
        api.forwardPost(postId, content)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _forwardResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    // False still reaches the activity so that the publish button is re-enabled.
                    _forwardResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }

    fun forward(params: Map<String, Any>) {
        api.publishPost(params)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _forwardResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _forwardResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }
}
