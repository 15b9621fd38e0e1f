/*
 * Base for order-success screens: it routes to a group-buy detail page, returns to the main
 * screen, and saves a remote image into the album. saveImage downloads and saves on the io
 * scheduler and reports on the main thread. Its subscription is held in disposable and disposed in
 * onDestroy.
 */
package com.quavonex.purchase.ui.success

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.quavonex.common.BaseFragment
import com.quavonex.common.ui.ActivityJumpUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

open class BaseSuccessFragment : BaseFragment() {

    var disposable: Disposable? = null

    protected fun checkGroup(orderId: Int) {
        ARouter
            .getInstance()
            .build("/groupBuy/groupBuyDetail")
            .withInt("order_id", orderId)
            .navigation()
        finish()
    }

    protected fun backToHome() {
        ActivityJumpUtil.jumpToMain()
    }

    protected fun saveImage(path: String, success: () -> Unit) {
        // Each call replaces disposable, so only the most recent save is disposed on destroy.
        disposable =
            Observable
                .just(path)
                .subscribeOn(Schedulers.io())
                .map {
                    // If getBitmap returns null, RxJava 2 rejects the null item and the chain goes
                    // to the error handler.
                    getBitmap(path)
                }
                .map {
                    ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // success runs only when save2Album returns a non-null result.
                    if (it != null) {
                        success()
                    }
                }, {
                    // On the error path, the loading indicator is hidden.
                    hideLoading()
                })
    }

    private fun getBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Opens an HTTP connection to the path and decodes the response stream. Any
            // IOException is printed, and null is returned.
            val url = URL(path)
            val con = url.openConnection() as HttpURLConnection
            con.doInput = true
            con.connect()
            bitmap = BitmapFactory.decodeStream(con.inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
