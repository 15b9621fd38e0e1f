/*
 * Shows a purchase result screen with a QR code. The factory packs the QR code URL, order number,
 * order id and tip text into the arguments, and onCreate reads them back. onViewCreated then sets
 * the title, wires the buttons and loads the QR code into the image view. Button actions call
 * base-class helpers to open group details, leave the screen and save the image, or call
 * ActivityJumpUtil to open the subscribe page.
 */
package com.quavonex.purchase.ui.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.VibrateUtils
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.purchase.databinding.FragmentPurchaseSubscribeBinding

class PurchaseSubscribeFragment : BaseSuccessFragment() {
    private lateinit var binding: FragmentPurchaseSubscribeBinding
    private var qrCodeUrl: String = ""
    private var orderNo: String = ""
    private var orderId: Int = 0
    private var tipText = ""

    companion object {
        @JvmStatic
        fun newInstance(
            qrCodeUrl: String,
            orderNo: String,
            orderId: Int,
            tipText: String,
        ): PurchaseSubscribeFragment {
            val fragment = PurchaseSubscribeFragment()
            val args = Bundle()
            // These keys must match the ones read back in onCreate. If a key differs, onCreate
            // quietly gets the empty-string or 0 default instead.
            args.putString("qr_code_url", qrCodeUrl)
            args.putString("order_no", orderNo)
            args.putInt("order_id", orderId)
            args.putString("tip_text", tipText)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            qrCodeUrl = it.getString("qr_code_url") ?: ""
            orderNo = it.getString("order_no") ?: ""
            // If the argument is missing, the value is 0, and that 0 is passed unchanged to
            // checkGroup.
            orderId = it.getInt("order_id", 0)
            tipText = it.getString("tip_text") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchaseSubscribeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty tip text, which includes a missing argument, falls back to the default
        // purchase-success title.
        binding.tvSuccess.text = tipText.ifEmpty { "购买成功" }
        setListener()
        GlideManager.showQrCode(context, qrCodeUrl, binding.ivCode)
    }

    private fun setListener() {
        // 查看组队详情按钮
        throttleClick(binding.btnCheckGroup) {
            checkGroup(orderId)
        }
        // 确定
        throttleClick(binding.btnConfirm) {
            ActivityJumpUtil.jumpToWechatSubscribe(requireContext())
        }
        // 返回首页
        throttleClick(binding.tvBackToHome) {
            finish()
        }
        // 保存二维码
        binding.ivCode.setOnLongClickListener {
            saveImage(qrCodeUrl) {
                // This runs inside the callback given to saveImage, so the 100 ms vibration and
                // the toast come only when that helper calls back.
                VibrateUtils.vibrate(100)
                // 显示成功提示
                ToastUtil.showShort("二维码已保存到相册")
            }
            // Returning true consumes the long press.
            true
        }
    }
}
