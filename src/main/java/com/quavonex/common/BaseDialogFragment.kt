/*
 * Provides a DialogFragment base that collects Rx subscriptions in one CompositeDisposable and
 * clears them in onDestroy, which also unregisters the fragment from EventUtils. The
 * CompositeDisposable is created when the first disposable is added. Click handling goes through
 * throttleFirstClick, which keeps only the first click in each time window and runs the handler on
 * the main thread. throttleClick adds a login check in front of that handler.
 */
package com.quavonex.common

import android.view.View

import androidx.fragment.app.DialogFragment

import com.jakewharton.rxbinding3.view.clicks
import com.quavonex.common.app.App
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Log
import com.quavonex.common.util.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

open class BaseDialogFragment : DialogFragment() {
    private var mCompositeDisposable: CompositeDisposable? = null

    //添加disposable,界面销毁时释放
    protected fun addDisposable(mDisposable: Disposable?) {
        if (mDisposable == null) {
            return
        }
        // Created on first use, so a dialog that never subscribes never allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(mDisposable)
    }

    protected fun throttleClick(view: View, click: () -> Unit) {
        // Uses an 800 ms window. A logged-out user is sent to login and the click body is skipped.
        return this.throttleFirstClick(view, 800) {
            if (!App.getInstance().isLogin) {
                ActivityJumpUtil.jumpToLogin()
                return@throttleFirstClick
            }
            click()
        }
    }

    /**
     * JvmName gives this extension a distinct JVM name, since it would otherwise compile to the
     * same signature as the two-argument throttleClick.
     */
    @JvmName("throttleClickOn")
    protected fun View.throttleClick(click: () -> Unit) = throttleClick(this, click)

    @JvmName("throttleFirstClickOn")
    protected fun View.throttleFirstClick(click: () -> Unit) = throttleFirstClick(this, click = click)

    /**
     * 对view设置连续快速点击防抖动，在duration时间内的连续点击取第一次点击
     * @param view 要加点击事件的view
     * @param click 用户点击具体逻辑
     */
    protected fun throttleFirstClick(view: View, duration: Long = 800, click: () -> Unit) {
        val observable = view.clicks()
            .throttleFirst(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // Errors from the click stream are logged, not rethrown. The subscription lives in the
        // composite until onDestroy.
        this.addDisposable(observable.subscribe({ click() }, { Log.e("ccc", "BaseFragment.throttleFirstClick: ${it.message}") }))
    }

    override fun onDestroy() {
        super.onDestroy()
        clearDisposable()
        EventUtils.unregister(this)
    }

    private fun clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes every added subscription but leaves the container usable for later
            // adds.
            mCompositeDisposable!!.clear()
        }
    }
    protected fun finish(){
        activity?.finish()
    }
    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }
}
