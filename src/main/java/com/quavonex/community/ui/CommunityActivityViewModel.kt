/*
 * Sends like/unlike and follow-state requests on the io scheduler and reports each outcome through
 * LiveData. No observeOn is applied, so the callbacks run off the main thread, which is why
 * results are delivered with postValue. Observers read thumbsUpResult as a success flag paired
 * with postId, and followResult as userId paired with the requested state, where -1 in place of
 * the userId marks a failure.
 */
package com.quavonex.community.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import io.reactivex.schedulers.Schedulers

class CommunityActivityViewModel : BaseViewModel() {

    private val _thumbsUpResult = MutableLiveData<Pair<Boolean, Int>>()
    val thumbsUpResult: LiveData<Pair<Boolean, Int>> = _thumbsUpResult

    private val _followResult = MutableLiveData<Pair<Int, Int>>()
    val followResult: LiveData<Pair<Int, Int>> = _followResult

    fun thumbsUp(
        postId: Int,
        state: Int,
        circleId: Int?,
    ) {
        // A state of 1 selects the like call and any other value selects the unlike call; both
        // pass the same postId, the constant 1 and circleId.
        val call = if (state == 1) {
            api.thumbsUp(postId, 1, circleId)
        } else {
            api.unThumbsUp(postId, 1, circleId)
        }
        call.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any) {
                    _thumbsUpResult.postValue(true to postId)
                }

                override fun onFail(msg: String) {
                    _thumbsUpResult.postValue(false to postId)
                }
            })
    }

    fun changeFollowState(userId: Int, state: Int) {
        api.changeFollowState(userId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any) {
                    _followResult.postValue(userId to state)
                }

                override fun onFail(msg: String) {
                    _followResult.postValue(-1 to state)
                }

            })
    }

}
