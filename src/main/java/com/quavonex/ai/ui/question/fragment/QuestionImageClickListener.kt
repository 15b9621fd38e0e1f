/*
 * Opens a preview dialog for an image tapped in rendered question HTML. It returns early without a
 * URL list or when the context is not a FragmentActivity, and link clicks do nothing.
 */
package com.quavonex.ai.ui.question.fragment

import android.content.Context

import androidx.fragment.app.FragmentActivity

import me.wcy.htmltext.OnTagClickListener

class QuestionImageClickListener : OnTagClickListener {
    override fun onImageClick(context: Context, imageUrlList: List<String>?, position: Int) {
        imageUrlList
            ?: return
        val fragmentManager =
            if (context is FragmentActivity) context.supportFragmentManager else return
        DialogPreviewImage.newInstance(imageUrlList[position]).show(fragmentManager, "image")
    }

    override fun onLinkClick(context: Context, url: String) {
    }
}
