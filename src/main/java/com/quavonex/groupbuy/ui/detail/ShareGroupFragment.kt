/*
 * Presents a bottom-aligned dialog that shares a link, title, text and optional image to several
 * apps, or copies the link. Values go from newInstance into the arguments bundle, are read back
 * into fields in onCreate, and are then used by the click handlers wired in onViewCreated. onStart
 * reshapes the dialog window, and onDismiss passes each dismissal on to a callback the caller may
 * set.
 */
package com.quavonex.groupbuy.ui.detail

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
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.groupbuy.R
import com.quavonex.groupbuy.databinding.BottomSheetShareGroupBuyBinding

/**
 * 社区拼团
 * 分享
 */
class ShareGroupFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; setListener reads it, so it must not be called before the view is
     * inflated.
     */
    private lateinit var binding: BottomSheetShareGroupBuyBinding

    /**
     * Each field defaults to empty until onCreate copies the arguments in.
     */
    private var url: String = ""
    private var title: String = ""
    private var text: String = ""
    private var imageurl: String = ""

    companion object {
        @JvmStatic
        fun newInstance(url: String, title: String?, text: String?, imageUrl: String?) =
            ShareGroupFragment().apply {
                // The arguments bundle is kept with the fragment, so these values come back when
                // the system recreates it.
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
        arguments?.let {
            // getString with a default returns "" for a missing or null entry; for example,
            // newInstance(url, null, null, null) leaves title, text and imageurl empty, never
            // null.
            url = it.getString("url", "")
            title = it.getString("title", "")
            text = it.getString("text", "")
            imageurl = it.getString("image_url", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetShareGroupBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * Kept only as a field, outside the arguments bundle; set it after newInstance.
     */
    private var dismissListener: (() -> Unit)? = null
    fun setDismissListener(block: () -> Unit) {
        this.dismissListener = block
    }

    private fun setListener() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.tvShareToWeichat.setOnClickListener {
            // The share calls are made only when the package checked is installed; otherwise a
            // toast is shown and the sheet stays open.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtil.showToast("未安装微信")
                return@setOnClickListener
            }
            // An empty image URL falls back to a bundled drawable thumbnail; a non-empty one is
            // passed through as the image.
            if (imageurl.isEmpty())
                ShareUtils.getInstance()
                    .shareWechat(
                        requireContext(),
                        title,
                        text,
                        url,
                        R.drawable.ic_group_buy_share_thumb
                    )
            else
                ShareUtils.getInstance()
                    .shareWechat(
                        requireContext(),
                        title,
                        text,
                        url,
                        imageurl
                    )
        }

        binding.tvShareToCircle.setOnClickListener {
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtil.showToast("未安装微信")
                return@setOnClickListener
            }
            if (imageurl.isEmpty())
                ShareUtils.getInstance()
                    .shareCircle(
                        requireContext(),
                        title,
                        text,
                        url,
                        R.drawable.ic_group_buy_share_thumb
                    )
            else
                ShareUtils.getInstance().shareCircle(requireContext(), title, text, url, imageurl)
        }

        // Unlike the two branches above, the QQ and QZone calls pass imageurl unchanged even when
        // it is empty, and take the activity rather than a context.
        binding.tvShareToQq.setOnClickListener {
            if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                ToastUtil.showToast("未安装QQ")
                return@setOnClickListener
            }
            ShareUtils.getInstance()
                .shareQQ(
                    requireActivity(),
                    title,
                    text,
                    url,
                    imageurl
                )
        }
        binding.tvShareToQzone.setOnClickListener {
            if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                ToastUtil.showToast("未安装QQ")
                return@setOnClickListener
            }
            ShareUtils.getInstance()
                .shareQZone(
                    requireActivity(),
                    title,
                    text,
                    url,
                    imageurl
                )
        }
        // Copy-link is the only action here that closes the sheet itself.
        binding.tvCopyLink.setOnClickListener {
            // If the fragment is detached, context is null and nothing is copied or dismissed.
            context?.let {
                val cmb = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("Label", url))
                ToastUtil.showToast("分享链接已复制到剪切板")
                dismiss()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so sizing is done here rather than in
        // onCreateView.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Full width with content height, anchored to the bottom, makes the dialog look like a
            // bottom sheet.
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            // A transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it comes from cancel, copy-link or closing the dialog
        // some other way.
        dismissListener?.let {
            it()
        }
    }

}
