/*
 * Shows a full-screen, bottom-anchored dialog where the user types a reply, with a live character
 * counter and a hint naming the target nickname. newInstance stores the nickname in the arguments,
 * and onCreate reads it back before onViewCreated uses it. Tapping send with non-empty text hides
 * the keyboard, passes the text to the confirm listener and dismisses. Tapping the background
 * dismisses without calling that listener. Every dismissal hands the current input to the
 * onDismiss property.
 */
package com.quavonex.community.ui.detail

import android.annotation.SuppressLint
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

import com.jakewharton.rxbinding3.widget.textChanges
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.community.databinding.FragmentCommunityReplyBinding

import io.reactivex.android.schedulers.AndroidSchedulers

// 评论
class CommunityReplyFragment : DialogFragment() {
    private lateinit var binding: FragmentCommunityReplyBinding
    private var nickname = ""
    /**
     * Set through setOnConfirm; only the send button calls it.
     */
    private var onConfirm: ((text: String) -> Unit)? = null

    fun setOnConfirm(listener: (text: String) -> Unit) {
        onConfirm = listener
    }
    /**
     * Called from the onDismiss override with the field's current text, including after a
     * successful send.
     */
    var onDismiss: ((text: String ) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(nickname: String = ""): CommunityReplyFragment {
            val fragment = CommunityReplyFragment()
            val args = Bundle()
            args.putString("nickname", nickname)
            fragment.arguments = args
            // The style is set before the fragment is shown, so the dialog is built with the
            // bottom-sheet theme.
            fragment.setStyle(
                STYLE_NORMAL,
                com.quavonex.community.R.style.BottomSheetFragmentTheme
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            nickname = it.getString("nickname") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunityReplyBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etInput.textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The counter shows the current length over 500, e.g. 12/500; this code does not
                // cap the input.
                binding.tvCount.text = StringUtil.format("%d/500", it.length)
            }) {
                it.printStackTrace()
            }

        if (nickname.isNotEmpty()) {
            binding.etInput.hint = "回复：$nickname"
        }

        binding.tvReply.setOnClickListener {
            val text = binding.etInput.text.toString()
            // Only an empty string is rejected, so whitespace-only text is still sent.
            if (text.isEmpty()) {
                ToastUtil.showToast("请输入要回复的内容")
                return@setOnClickListener
            }
            KeyboardUtil.hideSoftInput(binding.etInput)
            onConfirm?.invoke(text)
            dismiss()
        }

        binding.etInput.requestFocus()
        KeyboardUtil.openKeybord(binding.etInput, context)

        // Taps that land on the root and are not taken by a child view close the dialog.
        binding.root.setOnClickListener {
            KeyboardUtil.hideSoftInput(binding.etInput)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Both dimensions match the parent, so the transparent window covers the screen and
            // the layout places the input at the bottom.
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // statusBarColor only takes effect while the window draws the system bar backgrounds.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(binding.etInput.text.toString())
    }
}
