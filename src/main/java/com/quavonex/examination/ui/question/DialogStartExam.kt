/*
 * Tells the candidate to take the exam on time and, when a positive remaining duration is passed
 * in, appends how long they actually have before the given end time. newInstance packs the end
 * time and duration into the arguments bundle, onCreate reads them back, and onViewCreated formats
 * the duration. The confirm button dismisses the dialog, and the host's onDismiss callback runs
 * afterward.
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
import com.quavonex.common.util.StringUtil
import com.quavonex.examination.databinding.DialogStartExamBinding
import kotlin.math.round

/**
 * 请准时参加考试对话框
 */
class DialogStartExam : BaseDialogFragment() {

    var onDismiss: (() -> Unit)? = null

    private lateinit var binding: DialogStartExamBinding

    /**
     * Remaining time in seconds; zero or less means no extra sentence is appended.
     */
    private var remainDuration = 0

    private var endTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The current field values serve as defaults, so a missing key leaves an empty end
            // time and a zero duration.
            endTime = it.getString(ARG_END_TIME,endTime)
            remainDuration = it.getInt(ARG_REMAIN_DURATION,remainDuration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogStartExamBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(remainDuration>0){
            // Under a minute the raw seconds are shown, e.g. 45 gives 45秒; from 60 up it switches
            // to rounded minutes.
            val time = if(remainDuration<60){
                remainDuration.toString()+"秒"
            }else{
                // round goes to the nearest whole minute with ties to even: 89s is 1.48 → 1, 90s
                // is 1.5 → 2, and 150s is 2.5 → 2.
                var minute = round(remainDuration/60f)
                if (minute ==0f) minute = 1f
                StringUtil.numberFormat(minute)+"分钟"
            }
            // append adds to the message already in the layout instead of replacing it.
            binding.tvMessage.append("\n由于考试截止时间为${endTime}，你仅有${time}的考试时长，请考生抓紧时间并诚信作答。")
        }

        binding.btnConfirm.throttleClick {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // Screen width minus 96dp, with the height wrapping the content, matching the
                // illegal-operation dialog.
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        private const val ARG_END_TIME = "end_time"
        private const val ARG_REMAIN_DURATION = "remain_duration"

        @JvmStatic
        fun newInstance(endTime: String, remainDuration:Int): DialogStartExam {
            return DialogStartExam().apply {
                arguments = Bundle().apply {
                    putString(ARG_END_TIME,endTime)
                    putInt(ARG_REMAIN_DURATION,remainDuration)
                }
            }
        }
    }
}
