/*
 * Handles taps in HTML-rendered stems: tapping an image opens a preview dialog for that image's
 * URL, while link taps do nothing.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.content.Context

import androidx.fragment.app.FragmentActivity
import com.quavonex.ai.ui.question.fragment.DialogPreviewImage

import me.wcy.htmltext.OnTagClickListener

class QuestionImageClickListener : OnTagClickListener {
    override fun onImageClick(context: Context?, imageUrlList: List<String>?, position: Int) {
        if (imageUrlList != null) {
            // Returns silently when the context is not a FragmentActivity, since the dialog needs
            // its fragment manager.
            val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return
            DialogPreviewImage.newInstance(imageUrlList[position]).show(fragmentManager, "image")
        }
    }

    override fun onLinkClick(context: Context?, url: String?) {
    }
}
