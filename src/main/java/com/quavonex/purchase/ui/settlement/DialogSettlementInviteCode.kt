/*
 * Dialog that collects an invite code, checks it locally, verifies it through purchaseApi, and on
 * success hands the code to the callback given to setOnSuccess before dismissing itself. Pressing
 * confirm disables the button until onComplete re-enables it, so only one request can be started
 * per press. While the request runs, onResponse shows the invalid-code label when the response
 * code is -1. onResume sets the dialog window to 77% of the screen width with a transparent
 * background.
 */
package com.quavonex.purchase.ui.settlement

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.purchase.databinding.DialogSettlementInviteCodeBinding
import com.quavonex.purchase.network.Network
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DialogSettlementInviteCode : DialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = DialogSettlementInviteCode()
    }

    private lateinit var binding: DialogSettlementInviteCodeBinding

    /**
     * This field stays null until setOnSuccess is called and is never saved, so a recreated
     * instance starts with no callback and the invocation is skipped.
     */
    private var onSuccess: ((code: String) -> Unit)? = null

    fun setOnSuccess(block: (code: String) -> Unit) {
        onSuccess = block
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogSettlementInviteCodeBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }

        binding.btnConfirm.setOnClickListener {
            val inviteCode = binding.etInput.text.toString()
            // Empty input is rejected first. Input such as three spaces passes this check but
            // fails isBlank below, which also clears the field.
            if (inviteCode.isEmpty()) {
                ToastUtil.showToast("请输入邀请码")
                return@setOnClickListener
            }

            if (inviteCode.isBlank()) {
                ToastUtil.showToast("邀请码不能全是空格")
                binding.etInput.setText("")
                return@setOnClickListener
            }

            // it is the confirm button; disabling it here pairs with the re-enable in onComplete.
            it.isEnabled = false
            verifyInviteCode(inviteCode)
        }
    }

    private fun verifyInviteCode(inviteCode: String) {
        Network.getInstance().purchaseApi
            .verifyInviteCode(inviteCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any?>() {

                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    // Any code other than -1 hides the label. INVISIBLE keeps its space, so the
                    // dialog does not change height.
                    binding.invalidCode.visibility = if (code == -1) View.VISIBLE else View.INVISIBLE
                }

                override fun onSuccess(data: Any?) {
                    // The raw text is passed on unchanged, including any leading or trailing
                    // spaces that survived the blank check.
                    onSuccess?.invoke(inviteCode)
                    dismiss()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }

                override fun onComplete() {
                    // This is the only place the confirm button is re-enabled after the click
                    // handler disabled it.
                    binding.btnConfirm.isEnabled = true
                }
            })
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.run {
            val lp = attributes
            // For example, a 1080 px wide screen gives 831.6, which toInt truncates to 831 px.
            lp.width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
