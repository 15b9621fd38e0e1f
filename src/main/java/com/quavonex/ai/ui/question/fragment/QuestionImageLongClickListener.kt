/*
 * Opens a preview dialog for an image long-pressed in rendered question HTML. It returns early
 * when the URL list is null or empty, or when the context is not a FragmentActivity.
 */
package com.quavonex.ai.ui.question.fragment

import android.content.Context

import androidx.fragment.app.FragmentActivity

import me.wcy.htmltext.OnImageLongClickListener

class QuestionImageLongClickListener : OnImageLongClickListener {
    override fun onImageLongClick(context: Context, imageUrlList: List<String>?, position: Int) {
        imageUrlList
            ?: return
        if (imageUrlList.isEmpty()) {
            return
        }
        val fragmentManager =
            if (context is FragmentActivity) context.supportFragmentManager else return
        DialogPreviewImage.newInstance(imageUrlList[position]).show(fragmentManager, "image")
    }
}
