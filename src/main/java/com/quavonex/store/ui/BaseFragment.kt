/*
 * Fragment base with throttled click helpers and LiveData observation bound to the fragment's
 * lifecycle. It also has a ViewModel lookup scoped to the fragment or its activity.
 */
package com.quavonex.store.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quavonex.store.BaseViewModel

open class BaseFragment : com.quavonex.common.BaseFragment() {

    protected fun View.throttleClick(click: () -> Unit) = throttleClick(this, OnClick { click() })

    protected fun View.throttleFirstClick(click: () -> Unit) = throttleFirstClick(this, OnClick { click() })

    protected fun observeMsg(liveData: LiveData<String>) {
        // The fragment is the lifecycle owner, so toasts only arrive while the fragment is at
        // least started.
        liveData.observe(this) {
            showToast(it)
        }
    }

    protected fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(this, observer)
    }

    protected fun <T : BaseViewModel> getViewModel(clazz: Class<T>, provideActivity: Boolean = false): T {
        // With provideActivity set, fragments of the same activity get the same instance of the
        // class.
        val owner: ViewModelStoreOwner = if (provideActivity) requireActivity() else this
        return ViewModelProvider(owner).get(clazz)
    }
}
