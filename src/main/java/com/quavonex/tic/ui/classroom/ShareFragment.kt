/*
 * Shows a share sheet for one course link and sends the chosen action to ShareUtils, the clipboard
 * or a poster dialog. newInstance packs course id, url, title, text and image url into the
 * arguments bundle, and onCreate reads them back into fields, using empty strings and 0 for
 * anything missing, so the click handlers always get non-null values. onStart stretches the dialog
 * window to full width along the bottom edge with a transparent background. Every dismissal then
 * runs the optional callback set through setDismissListener.
 */
package com.quavonex.tic.ui.classroom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.AppUtils
import com.quavonex.common.databinding.BottomSheetShareBinding
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.ui.SharePosterDialogFragment
import com.quavonex.common.util.ToastUtil

class ShareFragment : DialogFragment() {
    private var url: String = ""
    private var title: String = ""
    private var text: String = ""
    private var imageurl: String = ""
    private lateinit var binding: BottomSheetShareBinding
    /**
     * This is held only on the instance and not in the arguments, so it must be set after
     * newInstance and before the sheet is dismissed.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * This stays 0 when the arguments have no course_id, and it is passed unchanged to the poster
     * dialog.
     */
    private var courseId: Int = 0

    fun setDismissListener(block: () -> Unit) {
        this.dismissListener = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones newInstance writes, and a missing string becomes empty
        // rather than null.
        arguments?.let {
            courseId = it.getInt("course_id", 0)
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
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = BottomSheetShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are bound here, after onCreateView has set binding, since setListener reads it.
        setListener()
    }

    private fun setListener() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.tvShareToWeichat.setOnClickListener {
            // The handler checks that the target package is installed before calling ShareUtils,
            // and otherwise shows a toast and returns without sharing; the sheet stays open in
            // both cases.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtil.showToast("未安装微信")
                return@setOnClickListener
            }
            ShareUtils.getInstance().shareWechat(requireContext(), title, text, url, imageurl)
        }
        binding.tvShareToCircle.setOnClickListener {
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtil.showToast("未安装微信")
                return@setOnClickListener
            }
            ShareUtils.getInstance().shareCircle(requireContext(), title, text, url, imageurl)
        }

        binding.tvShareToQq.setOnClickListener {
            if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                ToastUtil.showToast("未安装QQ")
                return@setOnClickListener
            }
            // Both handlers for this package pass the Activity to ShareUtils rather than a plain
            // Context.
            ShareUtils.getInstance()
                .shareQQ(requireActivity(), title, text, url, imageurl)
        }

        binding.tvShareToQzone.setOnClickListener {
            if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                ToastUtil.showToast("未安装QQ")
                return@setOnClickListener
            }
            ShareUtils.getInstance().shareQZone(requireActivity(), title, text, url, imageurl)
        }

        binding.tvCopyLink.setOnClickListener {
            // Only url is copied, as plain text, and this is the only share action that also
            // closes the sheet.
            if (context != null) {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", url)
                clipboard.setPrimaryClip(clip)
                ToastUtil.showToast("分享链接已复制到剪切板")
                dismiss()
            }
        }
        binding.tvSharePoster.setOnClickListener {
            // The sheet is dismissed first, so the poster dialog opens alone on the same parent
            // FragmentManager under the tag poster.
            dismiss()
            SharePosterDialogFragment.newInstance(courseId).show(parentFragmentManager, "poster")
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog window exists by onStart, and MATCH_PARENT
        // width, WRAP_CONTENT height and BOTTOM gravity make it sit as a bottom sheet.
        dialog?.window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the base dismissal, whichever button or action caused it.
        dismissListener?.invoke()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            courseId: Int,
            url: String,
            title: String,
            text: String,
            imageUrl: String
        ) =
            ShareFragment().apply {
                // The keys written here are the ones onCreate reads back.
                arguments = Bundle().apply {
                    putInt("course_id", courseId)
                    putString("url", url)
                    putString("title", title)
                    putString("text", text)
                    putString("image_url", imageUrl)
                }
            }
    }
}
