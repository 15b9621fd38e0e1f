/*
 * Shows an introduction screen before a block of questions, filled from four values passed in as
 * arguments: question type, intro text, exam duration and whether the exam has started.
 * newInstance packs these into a Bundle under fixed keys, and onCreate reads them back under the
 * same keys before any view exists. onViewCreated then fills the labels, picks the button label
 * from the started flag, and wires the confirm button to the onConfirm callback through a
 * throttled click, so the host decides what confirming does.
 */
package com.quavonex.examination.ui.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavonex.common.BaseFragment
import com.quavonex.common.util.StringUtil
import com.quavonex.examination.databinding.FragmentQuestionIntroduceBinding

class QuestionIntroduceFragment : BaseFragment() {
    private lateinit var binding: FragmentQuestionIntroduceBinding
    private var questionType:Int = 0
    private var text:String = ""
    private var examDuration:Int = 60
    private var examStarted: Boolean = false
    /**
     * Set by the host after creation; if it is still null when the button is pressed, the click
     * does nothing.
     */
    var onConfirm:(()->Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(questionType: Int,text:String,examDuration: Int,examStarted:Boolean) = QuestionIntroduceFragment().apply {
            arguments = Bundle().apply {
                putInt("question_type", questionType)
                putString("text", text)
                putInt("exam_duration",examDuration)
                putBoolean("exam_started",examStarted)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let{
            // Each read falls back to the field's current value, so a missing key keeps the
            // default; for example, an absent exam_duration leaves 60 minutes in the tip.
            questionType = it.getInt("question_type", questionType)
            text = it.getString("text")?:text
            examDuration = it.getInt("exam_duration",examDuration)
            examStarted = it.getBoolean("exam_started",examStarted)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionIntroduceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvIntroduce.text = text
        // The int is turned into a string to match the string cases in getQuestionTypeName; a type
        // with no case, such as 5 or 0, leaves the label empty.
        binding.tvQuestionType.text = getQuestionTypeName(questionType.toString())

        binding.tvTip.text = StringUtil.format("请注意：本次考试时长为%d分钟，时间一到，未答完的题将无法继续作答！",examDuration)

        // Chooses between the two button labels on examStarted, so re-entering a started exam
        // shows the continue wording.
        binding.btnConfirm.text  = if(examStarted) "继续答题" else "开始答题"

        throttleClick(binding.btnConfirm){
            onConfirm?.invoke()
        }
    }


    private fun getQuestionTypeName(type: String):String{
        return when(type){
            "1" -> "单选题"
            "2" -> "多选题"
            "3" -> "判断题"
            "4" -> "主观问答题"
            "6" -> "听力题"
            "7" -> "材料分析题"
            "8" -> "完形填空"
            "9" -> "填空题"
            else ->""
        }
    }

}
