/*
 * Base for courseware view models: hands subclasses the courseware API from the shared Network
 * instance, plus a message they post to while observers only read.
 */
package com.quavonex.courseware

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavonex.courseware.network.CoursewareApi
import com.quavonex.courseware.network.Network

internal open class BaseViewModel : ViewModel() {

    protected val api: CoursewareApi = Network.getInstance().coursewareApi

    protected val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

}
