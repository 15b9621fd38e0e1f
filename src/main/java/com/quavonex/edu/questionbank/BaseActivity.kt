/*
 * Gives subclasses throttled click handling, a lazily created loading dialog and a container for
 * subscriptions. Click streams from RxBinding are added to the CompositeDisposable. onDestroy
 * clears that container, dismisses the dialog and unregisters from EventUtils. onCreate subscribes
 * to the login-success event and calls the overridable loadData when needReloadAfterLogin is true,
 * so a subclass that overrides loadData reloads after the user logs in.
 */
package com.quavonex.edu.questionbank

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding3.view.clicks
import com.quavonex.common.app.App
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

open class BaseActivity : AppCompatActivity() {
    /**
     * Subclasses set this to false to skip the reload triggered by the login-success event.
     */
    protected var needReloadAfterLogin = true
    val context: Context
        get() = this
    private var loadingDialog: AlertDialog? = null
    private var mCompositeDisposable = CompositeDisposable()

    /**
     * Ignores clicks within 1000 ms of the last accepted one. When no user is logged in, it opens
     * the login screen instead of running block.
     */
    protected fun throttleClick(v: View, block: () -> Unit) {
        throttleFirstClick(v, duration = 1000) {
            if (!App.getInstance().isLogin()) {
                ActivityJumpUtil.jumpToLogin()
                return@throttleFirstClick
            }
            block()
        }
    }

    /**
     * The extension compiles to the same JVM signature as the member throttleClick(View, block),
     * so a distinct JvmName is needed to avoid a clash.
     */
    @JvmName("throttleClickOn")
    protected fun View.throttleClick(block: () -> Unit) = throttleClick(this, block)

    @JvmName("throttleFirstClickOn")
    protected fun View.throttleFirstClick(duration: Long, click: Consumer<Any>) = throttleFirstClick(this, duration, click)

    /**
     * throttleFirst passes the first click and drops the rest for duration milliseconds. Clicks
     * are delivered on the main thread, and the subscription is tracked so onDestroy disposes it.
     */
    protected fun throttleFirstClick(v: View, duration: Long, click: Consumer<Any>) {
        addDisposable(v.clicks()
            .throttleFirst(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(click))
    }

    protected fun showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog()
        }
        loadingDialog?.show()
    }

    protected fun hideLoading() {
        // Dismissal is posted to the decor view, so it runs later on the UI thread's message queue
        // rather than immediately.
        if (loadingDialog != null && loadingDialog?.isShowing!!) {
            if (loadingDialog?.window?.decorView != null) {
                loadingDialog?.window?.decorView?.post { loadingDialog?.dismiss() }
            }
        }
    }

    private fun createLoadingDialog() {
        val dialog = AlertDialog.Builder(context).create()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(View.inflate(context, R.layout.dialog_loading, null))
        // A transparent background leaves only the inflated loading layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        this.loadingDialog = dialog
    }

    open fun loadData() {
    }

    protected fun addDisposable(mDisposable: Disposable?) {
        // The disposable must be non-null; a null argument throws here.
        mCompositeDisposable.add(mDisposable!!)
    }

    private fun clearDisposable() {
        mCompositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every tracked subscription but leaves the container usable.
        clearDisposable()
        if (loadingDialog != null)
            loadingDialog?.dismiss()
        EventUtils.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventUtils.subscribe(this, "event_login_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                if (needReloadAfterLogin) {
                    loadData()
                }
            }

        })
    }

    protected fun showToast(msg: String) {
        ToastUtil.showShort(msg)
    }

}
