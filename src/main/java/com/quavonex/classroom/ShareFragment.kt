/*
 * Shows a bottom dialog with share targets and a cancel button. newInstance packs url, title, text
 * and image url into the fragment arguments. onCreate reads them back into fields, then
 * onViewCreated wires the buttons on the inflated binding. onStart stretches the window across the
 * bottom of the screen, and any dismissal calls the optional listener.
 */
package com.quavonex.classroom

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.AppUtils
import com.quavonex.common.databinding.BottomSheetShareBinding
import com.quavonex.common.util.ToastUtil

class ShareFragment : DialogFragment() {
    private lateinit var binding: BottomSheetShareBinding
    private var dismissListener: (() -> Unit)? = null
    /**
     * Each field stays empty when its argument is missing.
     */
    private var url: String = ""
    private var title: String = ""
    private var text: String = ""
    private var imageurl: String = ""
    fun setDismissListener(block: () -> Unit) {
        dismissListener = block
    }

    companion object {
        /**
         * Values go through arguments, so the fragment manager restores them when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(url: String, title: String, text: String, imageUrl: String) =
            ShareFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                    putString("text", text)
                    putString("image_url", imageUrl)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or null value becomes an empty string.
        arguments?.let { it ->
            url = it.getString("url") ?: ""
            title = it.getString("title") ?: ""
            text = it.getString("text") ?: ""
            imageurl = it.getString("image_url") ?: ""
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }
    /**
     * Must run after onCreateView, because binding is lateinit and only set there.
     */
    private fun setListener() {
        binding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }
            // Each share button checks whether the target app's package is installed and shows a
            // toast only when it is absent.
            tvShareToWeichat.setOnClickListener {
                val inStallWechat = AppUtils.isAppInstalled("com.tencent.mm")
                if (!inStallWechat) {
                    ToastUtil.showToast("未安装微信")
                }
            }
            tvShareToCircle.setOnClickListener {
                val inStallWechat = AppUtils.isAppInstalled("com.tencent.mm")
                if (!inStallWechat) {
                    ToastUtil.showToast("未安装微信")
                }
            }
            tvShareToQq.setOnClickListener {
                val inStallQQ = AppUtils.isAppInstalled("com.tencent.mobileqq")
                if (!inStallQQ) {
                    ToastUtil.showToast("未安装QQ")
                }
            }
            tvShareToQzone.setOnClickListener {
                val inStallQQ = AppUtils.isAppInstalled("com.tencent.mobileqq")
                if (!inStallQQ) {
                    ToastUtil.showToast("未安装QQ")
                }
            }
        }
    }

    /**
     * The dialog window exists once super.onStart has run. Full width, wrap-content height and
     * bottom gravity make it a bottom sheet. The transparent background lets the layout's own
     * background show.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, including the cancel button, so the caller learns of each close.
        dismissListener?.invoke()
    }
}
