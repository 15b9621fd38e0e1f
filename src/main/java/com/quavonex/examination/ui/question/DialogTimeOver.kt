/*
 * Shows a time-up notice during an exam that counts down from 5 seconds and then closes itself.
 * The subjective-question flag travels from newInstance through the argument bundle to onCreate,
 * and onViewCreated uses it to pick the message template. countDown re-renders the message through
 * builderText once per second. Closing by the confirm button or by the timer both reach the
 * onDismiss callback.
 */
package com.quavonex.examination.ui.question

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.BaseDialogFragment
import com.quavonex.common.util.StringUtil
import com.quavonex.examination.databinding.DialogExamTimeOverBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DialogTimeOver : BaseDialogFragment() {

    private lateinit var binding: DialogExamTimeOverBinding
    /**
     * Read from arguments in onCreate, and stays false when there is no bundle or key.
     */
    private var containsSubjectiveQuestion: Boolean = false
    /**
     * Called by the onDismiss override, and directly by the timer's completion when the fragment
     * manager's state is already saved.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            containsSubjectiveQuestion =
                getBoolean("contains_subjective_question", containsSubjectiveQuestion)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogExamTimeOverBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Must hold exactly one %d. onViewCreated may replace it before the first builderText call, so
     * even the first render uses the longer text.
     */
    private var template = "时间到！你已无法继续作答，%ds后将自动提交试卷！"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (containsSubjectiveQuestion)
            template = "时间到！你已无法继续作答，%ds后将自动提交试卷！" +
                    "由于试卷中含有主观题，你需待考官阅卷后查看成绩。"
        binding.tvMessage.text = builderText(5)
        binding.btnConfirm.throttleClick {
            dismiss()
        }
        countDown()

    }

    /**
     * Colors the count and its "s" suffix. For count 5 the text contains "5s", indexOf finds where
     * it starts, and the span covers those two characters.
     */
    private fun builderText(count: Int): SpannableStringBuilder {
        val string = StringUtil.format(template, count)
        val builder = SpannableStringBuilder(string)
        val indexOf = string.indexOf("${count}s")
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF2828")),
            indexOf, indexOf + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    // Counts down from 5 to 0 once per second, then closes the dialog
    private fun countDown() {
        // interval emits 0, 1, 2 and so on, starting at once. take(6) stops after 0..5, which map
        // turns into 5, 4, 3, 2, 1, 0.
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(6)
        observable.map {
            5 - it
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onError(e: Throwable) {

                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(aLong: Long) {
                    binding.tvMessage.text = builderText(aLong.toInt())
                }

                override fun onComplete() {
                    // dismiss commits a fragment transaction, which is not allowed after state is
                    // saved. In that case the callback is invoked directly and the dialog is not
                    // dismissed.
                    if (parentFragmentManager.isStateSaved) {
                        onDismiss?.invoke()
                    } else {
                        try {
                            dismiss()
                        } catch (error: Exception) {
                            error.printStackTrace()
                        }
                    }
                }
            })

    }

    /**
     * Runs on each dismissal, whether from the button or the timer.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            val params: WindowManager.LayoutParams = attributes
            // The width is the screen width less 96dp, and the height follows the content. A
            // transparent window background leaves only the layout's own background visible.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = params
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(containsSubjectiveQuestion: Boolean) =
            DialogTimeOver().apply {
                arguments = Bundle().apply {
                    putBoolean("contains_subjective_question", containsSubjectiveQuestion)
                }
                // Back presses and outside touches cannot close the dialog, so only the button or
                // the timer can.
                isCancelable = false
            }
    }
}
