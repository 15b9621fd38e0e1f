/*
 * Sends a new post to the server and reports the outcome as LiveData. publish builds the request
 * map and subscribes on the io scheduler. postValue is used because the callbacks may run off the
 * main thread. On failure the message is posted to the shared message LiveData before false is
 * posted.
 */
package com.quavonex.community.ui.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import io.reactivex.schedulers.Schedulers

class CommunityPublishViewModel : BaseViewModel() {

    private val _publishResult = MutableLiveData<Boolean>()
    val publishResult: LiveData<Boolean> = _publishResult

    /**
     * A circleId of 0 publishes without a circle, so the key is left out.
     */
    fun publish(circleId: Int, content: String, urlList: List<String>) {
        val params = hashMapOf<String, Any>("content" to content, "pictureList" to urlList)
        // Only a positive id is added, so a negative id also publishes without a circle.
        if (circleId > 0) params["circleId"] = circleId
        api.publishPost(params)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _publishResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _publishResult.postValue(false)
                }
            })
    }
}
