/*
 * Base activity that screens extend for shared behaviour. It calls the overridable loadData when a
 * login-success event arrives, throttles view clicks through RxJava subscriptions held in one
 * CompositeDisposable, and builds a single loading dialog the first time it is needed. All click
 * helpers end in throttleFirstClick, which registers each subscription with addDisposable.
 * onDestroy clears those subscriptions, dismisses the dialog and unregisters the event
 * subscription made in onCreate.
 */
package com.quavonex.ai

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

open class BaseActivity :AppCompatActivity(){

    val context: Context get() = this

    private var loadingDialog: AlertDialog? = null
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * When false, the login-success event subscribed in onCreate is ignored and loadData is not
     * called.
     */
    protected  var needReloadAfterLogin=true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventUtils.subscribe(this, "event_login_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                if(needReloadAfterLogin){
                    loadData()
                }
            }
        })
    }

    open fun loadData() {}

    // Clicks that need a logged-in user; otherwise opens the login screen
    protected fun throttleClick(v: View,blocK: () ->Unit){
        // Only the first click in each 1000 ms window gets through, and a logged-out user is sent
        // to the login screen instead of running the block.
        throttleFirstClick(v, 1000){
            if(!App.getInstance().isLogin()){
                ActivityJumpUtil.jumpToLogin()
            }else{
                blocK()
            }
        }
    }

    /**
     * The extension would compile to the same JVM signature as throttleClick(View, () -> Unit), so
     * it needs its own JVM name.
     */
    @JvmName("throttleClickOn")
    protected fun View.throttleClick(block: () -> Unit) = throttleClick(this, block)

    @JvmName("throttleFirstClickOn")
    protected fun View.throttleFirstClick(duration: Long, click: () -> Unit) = throttleFirstClick(this, duration) { click() }

    protected fun throttleFirstClick(
        v: View,
        duration: Long,
        click: Consumer<Any?>
    ) {
        // The subscription is kept in the composite so that onDestroy disposes it.
        addDisposable(v.clicks()
            .throttleFirst(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(click))
    }

    protected fun showLoading() {
        // The dialog is created once and reused by later calls.
        if (loadingDialog == null) {
            createLoadingDialog()
        }
        loadingDialog?.show()
    }

    protected fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                // Dismissal is posted to the dialog's decor view, so it runs later rather than
                // inside this call.
                it.window?.decorView?.post {
                    it.dismiss()
                }
            }
        }
    }

    private fun createLoadingDialog() {
        loadingDialog = AlertDialog.Builder(this).create().apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setView(View.inflate(this@BaseActivity, R.layout.dialog_loading, null))
            // A transparent background makes only the inflated layout visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    protected fun addDisposable(mDisposable: Disposable?) {
        // Callers must pass a non-null disposable, because null throws NullPointerException here.
        mCompositeDisposable.add(mDisposable!!)
    }

    private fun clearDisposable() {
        // clear disposes every held subscription but leaves the composite usable.
        mCompositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearDisposable()
        loadingDialog?.dismiss()
        EventUtils.unregister(this)
    }


    protected fun showToast(msg: String) {
        ToastUtil.showShort(msg)
    }
}
