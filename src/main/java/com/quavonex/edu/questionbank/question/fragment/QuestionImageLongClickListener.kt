/*
 * Opens a full-screen image preview dialog when an image in rendered question HTML is
 * long-pressed. It does this only for a non-null, non-empty URL list and a context that is a
 * FragmentActivity, and shows the URL at the pressed position.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quavonex.ai.ui.question.fragment.DialogPreviewImage
import me.wcy.htmltext.OnImageLongClickListener

class QuestionImageLongClickListener : OnImageLongClickListener {
    override fun onImageLongClick(context: Context?, imageUrlList: List<String>?, position: Int) {
        imageUrlList?:return
        if(imageUrlList.isEmpty())return
        // Any other kind of context yields no fragment manager, so the long press is silently
        // ignored.
        val fragmentManager: FragmentManager? = if(context is FragmentActivity){
            context.supportFragmentManager
        }else{
            null
        }
        fragmentManager?:return
        val fragment = DialogPreviewImage.newInstance(imageUrlList[position])
        fragment.show(fragmentManager, "image")
    }
}
