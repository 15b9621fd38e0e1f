/*
 * Base dialog fragment with three helpers: toasts, a loading dialog built on first use, and
 * throttled click streams. The click subscriptions collect in a CompositeDisposable that is
 * created on demand. onDestroy clears the subscriptions, dismisses the loading dialog and
 * unregisters from EventUtils.
 */
package com.quavonex.store.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding3.view.clicks
import com.quavonex.common.R
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

open class BaseDialogFragment : DialogFragment() {

    private var mCompositeDisposable: CompositeDisposable? = null

    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }

    open fun showLoading() {
        // The dialog is built once and reused on later calls.
        if (null == loadingDialog) {
            createLoadingDialog()
        }
        loadingDialog?.show()
    }

    open fun hideLoading() {
        // It only dismisses a dialog that is showing and has a window; posting to the decor view
        // runs the dismiss on that view's thread after pending UI work.
        if (loadingDialog?.isShowing == true
                && loadingDialog?.window?.decorView != null) {
            loadingDialog?.window?.decorView?.post {
                loadingDialog?.dismiss()
            }
        }
    }

    private var loadingDialog: AlertDialog? = null

    protected open fun createLoadingDialog() {
        // It needs an attached context, so requireContext throws if this runs before attach or
        // after detach.
        loadingDialog = AlertDialog.Builder(requireContext())
                .create()
        loadingDialog?.setCancelable(true)
        // Back can cancel the dialog, but touching outside it cannot.
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setView(View.inflate(requireContext(), R.layout.dialog_loading, null))
        // The transparent window background lets only the inflated loading layout show.
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun addDisposable(mDisposable: Disposable) {
        // The container is created lazily, so no disposable exists until the first subscription.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(mDisposable)
    }

    protected open fun throttleClick(view: View, click: Consumer<Any>) {
        // Uses a 1000 ms window: after a tap at 0 ms, taps up to 1000 ms are dropped.
        throttleFirstClick(view, 1000L, click)
    }

    protected fun View.throttleClick(click: () -> Unit) = throttleClick(this, Consumer { click() })

    protected open fun throttleFirstClick(view: View, duration: Long, click: Consumer<Any>) {
        // throttleFirst passes the first click of each window and drops the rest; the handler runs
        // on the main thread.
        val disposable = view.clicks()
                .throttleFirst(duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click)
        addDisposable(disposable)
    }

    open fun clearDisposable() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // additions.
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearDisposable()
        loadingDialog?.dismiss()
        EventUtils.unregister(this)
    }
}
