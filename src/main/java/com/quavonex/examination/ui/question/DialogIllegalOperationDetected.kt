/*
 * Shows a non-cancelable notice whose confirm button counts down from five seconds and then gets
 * its final text and color; tapping the button dismisses the dialog. newInstance builds the
 * fragment, onViewCreated starts the countdown and wires the button, and onStart sizes the window
 * once the dialog exists. The subscription is passed to the base class through addDisposable, and
 * the caller's onDismiss callback runs after the fragment's own dismissal handling.
 */
package com.quavonex.examination.ui.question

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.BaseDialogFragment
import com.quavonex.examination.databinding.DialogIllegalOperationDetectedBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 检测到非法操作对话框
 */
class DialogIllegalOperationDetected : BaseDialogFragment() {

    /**
     * Plain field set by the host before showing, so it is null again if the framework recreates
     * the fragment.
     */
    var onDismiss: (() -> Unit)? = null

    private lateinit var binding: DialogIllegalOperationDetectedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogIllegalOperationDetectedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started before the click handler is attached, and from here the button label is
        // rewritten every second.
        countDown()

        binding.btnConfirm.throttleClick {
            dismiss()
        }
    }

    private fun countDown(){
        // interval emits 0 immediately and then once a second, take(6) keeps ticks 0 to 5, and map
        // turns them into 5,4,3,2,1,0, so the label reads 5s down to 0s over about five seconds
        // before onComplete fires; results are observed on the main thread because they touch
        // views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(6)
            .map { 5 - it }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long>{
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(time: Long) {
                    binding.btnConfirm.text = String.format("知道了(%ds)",time)
                }

                // Runs once, after the sixth tick; this is the only place in this code that
                // enables the button.
                override fun onComplete() {
                    binding.btnConfirm.text = "知道了"
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.setTextColor(Color.parseColor("#0089FF"))
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // Width is the screen width minus 96dp of total horizontal margin; e.g. a 1080px
                // screen at density 3 gives 1080 − 288 = 792px, while the height follows the
                // content.
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Clears the default window background so only the inflated layout is drawn.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DialogIllegalOperationDetected {
            return DialogIllegalOperationDetected().apply {
                // Back press and outside touches do not close it, so dismissal goes through the
                // confirm button.
                isCancelable = false
            }
        }
    }
}
