/*
 * Dialog fragment whose whole view is one ImageView, loaded by Glide from the "url" argument that
 * newInstance stores; tapping the image dismisses the dialog.
 */
package com.quavonex.ai.ui.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quavonex.common.BaseDialogFragment

/**
 * Shows one image of a question at full width; a tap on it closes the dialog.
 */
class DialogPreviewImage : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val imageView = ImageView(inflater.context)
        // Lets the view resize to keep the image's aspect ratio when its width is constrained.
        imageView.adjustViewBounds = true
        Glide.with(this).load(arguments?.getString("url")).into(imageView)
        imageView.setOnClickListener { dismiss() }
        return imageView
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): DialogPreviewImage {
            return DialogPreviewImage().apply {
                // Keeping the URL in arguments lets the fragment rebuild its view after
                // recreation, which a constructor parameter would not survive.
                arguments = Bundle().apply { putString("url", url) }
            }
        }
    }
}
