/*
 * Prepares video playback for a course catalog node. loadVideoParams first checks authority for
 * the node. It then either reports that a purchase is needed or fetches playback parameters
 * through loadParams. Results reach the UI through LiveData: needPurchase carries a flag and an
 * unlock type, videoParams and polyvParams carry playback data or null, and message carries error
 * text. Requests are subscribed on the IO scheduler, so every update uses postValue.
 * uploadProgress reports watch progress and echoes the caller's finish flag.
 */
package com.zallafen.android.ui.course.detail.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.BaseViewModel
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.network.Network
import com.quavonex.common.network.model.AuthorityBean
import io.reactivex.schedulers.Schedulers

class CourseCatalogViewModel : BaseViewModel() {
    /**
     * Starts as (false, 3), so observers see a no-purchase state before any check has run.
     */
    private val _needPurchase = MutableLiveData(false to 3)
    val needPurchase: LiveData<Pair<Boolean, Int>> = _needPurchase

    private val _videoParams = MutableLiveData<CourseVideoParams>()
    val videoParams: LiveData<CourseVideoParams> = _videoParams

    private val _polyvParams = MutableLiveData<PolyvParams>()
    val polyvParams: LiveData<PolyvParams> = _polyvParams

    private val _uploadResult = MutableLiveData<Boolean>()
    val uploadResult: LiveData<Boolean> = _uploadResult

    fun loadVideoParams(courseId: Int, nodeId: Int, type: Int, polyvVid: String?) {
        // The authority check uses play type 3 for type 1 and 9 for any other type; for example,
        // type 2 sends 9.
        val playType = if (type == 1) 3 else 9
        Network.getInstance().appApi.checkAuthority(nodeId, playType)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<AuthorityBean>() {
                override fun onSuccess(data: AuthorityBean?) {
                    if (data == null) {
                        // A null body is handled like a failure: playback params are cleared and
                        // the fixed error text is posted.
                        _videoParams.postValue(null)
                        message.postValue("播放参数错误")
                    } else {
                        if (data.hasAuthority()) {
                            // Only the presence of polyvVid matters here; its value is not sent,
                            // it just selects the polyv path.
                            loadParams(courseId, nodeId, type, data.unlockType, polyvVid != null)
                        } else {
                            // No params are posted in this branch; observers get the purchase flag
                            // with the unlock type from the authority response.
                            _needPurchase.postValue(true to data.unlockType)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    _videoParams.postValue(null)
                    message.postValue("播放参数错误")
                }
            })
    }

    private fun loadParams(
        courseId: Int,
        nodeId: Int,
        type: Int,
        unlockType: Int,
        isPolyv: Boolean = false
    ) {
        // 5 is sent as the play type only for polyv; otherwise the API receives null.
        val playType = if (isPolyv) 5 else null
        // Type 1 calls the VOD endpoint with 0 and unwraps data.result. Other types call
        // getCourseVideoParams with 1, and the body itself is the params.
        if (type == 1) {
            Network.getInstance().appApi.getCourseVodVideoParams(
                courseId,
                nodeId,
                type,
                0,
                playType
            )
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<CourseVideoParamsResult>() {
                    // onResponse sees the raw code in addition to the success or failure callback.
                    // Code 1077 raises the purchase flag using the unlockType passed in from the
                    // earlier authority check.
                    override fun onResponse(code: Int) {
                        super.onResponse(code)
                        // 1077: the node still has to be unlocked
                        if (code == 1077) {
                            _needPurchase.postValue(true to unlockType)
                        }
                    }

                    override fun onSuccess(data: CourseVideoParamsResult?) {
                        if (isPolyv){
                            // PolyvParams is built even when data is null, with every field null,
                            // so polyv observers still receive a non-null object.
                            _polyvParams.postValue(
                                PolyvParams(
                                    data?.vid,
                                    data?.progress,
                                    data?.userPhone,
                                    data?.token,
                                    data?.result
                                )
                            )
                        }else{
                            _videoParams.postValue(data?.result)
                        }
                    }

                    override fun onFail(msg: String) {
                        // Failure clears whichever LiveData matches the path, then posts the
                        // server's message rather than a fixed one.
                        if (isPolyv){
                            _polyvParams.postValue(null)
                        }else{
                            _videoParams.postValue(null)
                        }
                        message.postValue(msg)
                    }
                })
        } else {
            Network.getInstance().appApi.getCourseVideoParams(
                courseId,
                nodeId,
                type,
                1,
                playType
            )
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<CourseVideoParams>() {
                    override fun onResponse(code: Int) {
                        super.onResponse(code)
                        // 1077: the node still has to be unlocked
                        if (code == 1077) {
                            _needPurchase.postValue(true to unlockType)
                        }
                    }

                    override fun onSuccess(data: CourseVideoParams?) {
                        if ((isPolyv)){
                            _polyvParams.postValue(
                                PolyvParams(
                                    data?.vid,
                                    data?.progress,
                                    data?.userPhone,
                                    data?.token,
                                    data
                                )
                            )
                        }else{
                            _videoParams.postValue(data)
                        }
                    }

                    // Failure posts null to videoParams on both the polyv and non-polyv paths;
                    // polyvParams is not updated here.
                    override fun onFail(msg: String) {
                        _videoParams.postValue(null)
                        message.postValue(msg)
                    }
                })
        }
    }

    /**
     * progress and type are passed to the API unchanged; finish is not sent and is only echoed
     * back through uploadResult.
     */
    fun uploadProgress(courseId: Int, nodeId: Int, progress: Double, type: Int, finish: Boolean) {
        Network.getInstance().baseApi.uploadProgress(courseId, nodeId, progress, type)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Success and failure post the same value, so uploadResult reflects the
                    // caller's finish flag, not whether the upload succeeded.
                    _uploadResult.postValue(finish)
                }

                override fun onFail(msg: String) {
                    _uploadResult.postValue(finish)
                }
            })
    }


}
