/*
 * Shows the coupon passed in the launching intent and lets the user claim it, open its goods list,
 * share it or gift it to a phone number. onCreate reads the coupon, binds the view, registers the
 * view model observers, attaches the click listeners and then fills the views. Click handlers read
 * the shared coupon field and start requests on CouponDetailViewModel. The answers come back
 * through its result, shareLink and presentResult LiveData, whose observers here update the
 * button, open the share sheet or show a toast.
 */
package com.quavonex.store.ui.coupon.detail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.util.statusbar.StatusBarUtil
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityStoreCouponDetailBinding
import com.quavonex.store.network.model.CouponItem
import com.quavonex.store.ui.coupon.goods.CouponGoodsActivity

class CouponDetailActivity  : BaseActivity() {
    private lateinit var viewModel: CouponDetailViewModel
    private lateinit var binding: ActivityStoreCouponDetailBinding
    private var presentDialog: AlertDialog? = null
    private var coupon: CouponItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves coupon null, so showData returns early and every click handler
        // that reads coupon does nothing.
        coupon = intent.getSerializableExtra("coupon") as CouponItem?

        binding = ActivityStoreCouponDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setColor(this, Color.parseColor("#FF00C7A1"), 0)
        bindViewModel()
        setListener()
        showData(coupon)
    }

    private fun bindViewModel() {
        // viewModel is lateinit and is assigned here, before setListener attaches any handler that
        // calls it.
        viewModel = getViewModel(CouponDetailViewModel::class.java)
        val message = viewModel.message
        observeMsg(message)
        // Only a success flag in the first element is acted on: the button is disabled and
        // relabelled so the same coupon cannot be claimed twice, and an app-wide event is posted.
        viewModel.result.observe(this) {
            if (it.first) {
                showToast("领取成功")
                binding.btnAction.setEnabled(false)
                binding.btnAction.setText("领取成功")
                EventUtils.postEvent("EVENT_NEW_COUPON_GOTTEN")
            }
        }
        // A null link means the fetch failed, and the loading indicator that the share handler
        // showed is hidden in both branches.
        viewModel.shareLink.observe(this) { link ->
            if (link != null) {
                showShareSheet { view ->
                    ShareUtils.getInstance()
                        .share(getActivity(), view, link.title, link.content, link.link, link.imageUrl)
                }
            } else {
                showToast("获取分享链接失败")
            }
            hideLoading()
        }
        // The first element only picks the success or failure icon, while the second element is
        // the text shown in either case.
        viewModel.presentResult.observe(this) {
            if (it.first) {
                showCustomToast(it.second, R.drawable.ic_toast_success)
            } else {
                showCustomToast(it.second, R.drawable.ic_toast_fail)
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnAction.throttleClick {
            action()
        }
        binding.tvShare.throttleClick {
            coupon?.let {
                // Loading is shown only when a coupon exists, which matches the hideLoading call
                // in the shareLink observer.
                showLoading()
                viewModel.getShareLink(it.couponId)
            }
        }
        binding.tvPresent.throttleClick {
            showPresentDialog()
        }
    }

    private fun showData(data: CouponItem?) {
        if (data == null) return
        binding.tvName.setText(data.name)
        // Discount coupons show the amount in discountLayout and other coupons show it in
        // tvAmount, both formatted the same way.
        if (data.isDiscount) {
            binding.discountLayout.visibility = View.VISIBLE
            binding.tvAmount.visibility = View.GONE
            binding.tvDiscount.setText(StringUtil.formatPrice("%s", data.amount))
        } else {
            binding.discountLayout.visibility = View.GONE
            binding.tvAmount.visibility = View.VISIBLE
            binding.tvAmount.setText(StringUtil.formatPrice("%s", data.amount))
        }
        binding.tvTerms.setText(StringUtil.format(data.terms))
        binding.tvPeriod.setText(StringUtil.format("有效期：%s", data.validityPeriod))
        binding.tvDate.setText(StringUtil.format("使用时间：%s", data.validityPeriod))
        binding.tvDescription.setText(StringUtil.format(data.rule))

        // The label comes from status but the enabled state comes from the separate isEnable
        // field, so the two are set independently.
        binding.btnAction.setText(getStatusString(data.status))
        binding.btnAction.setEnabled(data.isEnable)
        binding.tvPresent.visibility = if(data.canPresent) View.VISIBLE else View.GONE
        // The divider shows only when both present and share are visible, for example when
        // canPresent is true and canShare is false it stays hidden.
        binding.divider.visibility = if(data.canPresent && data.canShare) View.VISIBLE else View.GONE
        binding.tvShare.visibility = if(data.canShare) View.VISIBLE else View.GONE
    }

    // Status 0 and 3 are usable, 1 is used, 2 is expired; any other status can still be claimed.
    private fun action() {
        coupon?.let {
            // For example, status 2 returns with no action, status 3 opens the goods screen, and
            // status 5 falls through to the claim request below.
            when (it.status) {
                1, 2 -> {
                    return
                }

                0, 3 -> {
                    CouponGoodsActivity.start(getContext(), it.couponId)
                    return
                }

                else -> {
                }
            }
            // This is reached only from the else branch, since every other branch returns.
            viewModel.getCoupon(it.couponId)
        }
    }

    private fun getStatusString(status: Int): String {
        return when (status) {
            1 -> "已使用"
            2 -> "已过期"
            // These labels line up with action(), so the text matches what a click does.
            0, 3 -> "立即使用"
            else -> "立即领取"
        }
    }

    private fun showPresentDialog() {
        // The dialog is built once and reused, so the input keeps its earlier text when the dialog
        // is opened again.
        if (presentDialog == null) createPresentDialog()
        presentDialog?.show()
    }

    private fun createPresentDialog() {
        presentDialog = AlertDialog.Builder(getContext()).create()
        val view = View.inflate(getContext(), R.layout.custom_dialog_present_coupon, null)
        val input = view.findViewById<EditText>(R.id.input)
        view.findViewById<View?>(R.id.confirm).setOnClickListener {
            // An invalid number shows a toast and leaves the dialog open for correction.
            if (!Utils.isMobile(input.text)) {
                showToast("请输入正确手机号")
                return@setOnClickListener
            }
            coupon?.let {
                viewModel.presentCoupon(it.couponId, input.text.toString())
            }
            // The dialog closes straight away, and the outcome arrives later through
            // presentResult.
            presentDialog?.dismiss()
        }
        view.findViewById<View?>(R.id.cancel).setOnClickListener {
            presentDialog?.dismiss()
        }
        presentDialog?.setView(view)
    }

    private fun showCustomToast(msg: String?, iconRes: Int) {
        // The same layout serves both success and failure, and only the icon passed in differs.
        val view = View.inflate(this, R.layout.custom_toast_present_coupon_fail, null)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        tvMessage.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                getContext(),
                iconRes
            ), null, null, null
        )
        tvMessage.setText(msg)

        // The gravity is set on the shared default maker and then overwritten after showing, so
        // later toasts that use the default maker do not stay centered.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.getDefaultMaker().show(view)
        ToastUtils.getDefaultMaker().setGravity(-1, -1, -1)
    }

    companion object {

        /**
         * The coupon goes in as a Serializable extra under the key that onCreate reads.
         */
        fun start(context: Context, coupon: CouponItem) {
            val intent = Intent(context, CouponDetailActivity::class.java)
            intent.putExtra("coupon", coupon)
            context.startActivity(intent)
        }

    }
}
