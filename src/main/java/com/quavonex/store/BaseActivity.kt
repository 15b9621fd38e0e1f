/*
 * Adds shared helpers on top of the common base activity: wrappers that tie LiveData observers to
 * this activity's lifecycle, a ViewModel lookup scoped to the activity, a click wrapper routed
 * through throttleClick, and a bottom-sheet share menu.
 */
package com.quavonex.store

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseActivity : com.quavonex.common.BaseActivity() {

    /**
     * Wraps the lambda in OnClick and passes it, with the receiver view, to the inherited
     * throttleClick overload.
     */
    protected fun View.throttleClick(click: () -> Unit) = throttleClick(this, OnClick { click() })

    protected fun observeMsg(liveData: LiveData<String>) {
        liveData.observe(this) {
            showToast(it)
        }
    }

    protected fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(this, observer)
    }

    /**
     * Inside this extension plain this is the LiveData, so this@BaseActivity is needed to pass the
     * activity as lifecycle owner.
     */
    protected fun <T> LiveData<T>.observe(block: (T) -> Unit) = observe(this@BaseActivity, Observer { block(it) })

    /**
     * ViewModelProvider(this) scopes the instance to this activity, so repeated calls with the
     * same class return the same ViewModel.
     */
    protected fun <T : BaseViewModel> getViewModel(clazz: Class<T>): T =
        ViewModelProvider(this).get(clazz)


    /**
     * Each share target dismisses the sheet and then forwards the tapped view, so the caller tells
     * targets apart by view id; the cancel button only closes the sheet and never calls the
     * listener.
     */
    protected fun showShareSheet(clickListener: View.OnClickListener) {
        val sheet = BottomSheetDialog(context)
        val view = View.inflate(context, R.layout.bottom_sheet_store_share, null)
        view.findViewById<View>(R.id.tv_share_to_weichat).setOnClickListener {
            sheet.dismiss()
            clickListener.onClick(it)
        }
        view.findViewById<View>(R.id.tv_share_to_circle).setOnClickListener {
            sheet.dismiss()
            clickListener.onClick(it)
        }
        view.findViewById<View>(R.id.tv_share_to_qq).setOnClickListener {
            sheet.dismiss()
            clickListener.onClick(it)
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            sheet.cancel()
        }
        sheet.setContentView(view)
        sheet.show()
    }
}
