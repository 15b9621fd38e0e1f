/*
 * Shows the introduction page for a question type: the type name, its description and an
 * exam-duration tip. The question arrives as a serialized argument in onCreate, the binding is
 * inflated in onCreateView, and onViewCreated copies the question's fields into the views.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavonex.common.util.StringUtil
import com.quavonex.edu.questionbank.databinding.FragmentQuestionTypeIntroduceBinding
import com.quavonex.edu.questionbank.network.model.QuestionData

class QuestionTypeIntroduceFragment:BaseQuestionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The question is read from the "question" argument; the nullable cast makes a missing
            // key leave question null rather than throw.
            question = it.getSerializable("question") as QuestionData?
        }
    }
    private lateinit var binding: FragmentQuestionTypeIntroduceBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // Binding is lateinit and assigned here, so onViewCreated must run after this point to
         // use it.
         binding = FragmentQuestionTypeIntroduceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A null question or null field shows empty text instead of "null".
            tvIntroduce.text = question?.typeIntroduce?:""
            tvQuestionType.text = question?.questionTypeName?:""
            // The duration falls back to 60 minutes when the question or its duration is null; a
            // duration of 90 puts 90 into the %d slot.
            tvTip.text = StringUtil.format("请注意：本次考试时长为%d分钟，时间一到，未答完的题将无法继续作答！",
             question?.duration?:60)
        }

    }
}
