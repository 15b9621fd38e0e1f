/*
 * A fallback page for question types newInstance does not list. It only inflates a fixed layout
 * and overrides neither showAnalysis, so it shows no question data.
 */
package com.quavonex.ai.ui.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavonex.ai.databinding.FragmentAiBlankQuestionBinding

class BlankQuestionFragment : BaseQuestionFragment() {

    private lateinit var binding: FragmentAiBlankQuestionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned view itself.
        binding = FragmentAiBlankQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }
}
