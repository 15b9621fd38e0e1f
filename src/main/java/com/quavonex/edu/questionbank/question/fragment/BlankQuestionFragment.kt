package com.quavonex.edu.questionbank.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Fallback page for question types the app does not know; it shows nothing.
 */
class BlankQuestionFragment : BaseQuestionFragment() {
    /**
     * Returns a bare FrameLayout so the page still has a view while showing nothing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context)
}
