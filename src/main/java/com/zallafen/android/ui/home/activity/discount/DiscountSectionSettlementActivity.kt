/*
 * Runs the checkout screen for a discounted set of goods. It reads a JSON params string and a buy
 * type from the launching intent, asks DiscountSectionSettlementViewModel for a CourseSettlement
 * quote, and shows that quote's goods, prices and discounts. Toggling the points switch, entering
 * an invite code or clearing it rebuilds the request from the same params and reloads the quote.
 * Submitting checks the address and extra-info fragments first and then sends the order through
 * the view model. The returned order number opens payment through payLauncher, and any payment
 * result finishes this screen.
 */
package com.zallafen.android.ui.home.activity.discount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavonex.common.BaseInputActivity
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.purchase.databinding.ActivitySettlementNewBinding
import com.quavonex.purchase.ui.settlement.CourseSettlement
import com.quavonex.purchase.ui.settlement.DialogSettlementInviteCode
import com.quavonex.purchase.ui.settlement.ExtraInfoFragment
import com.quavonex.purchase.ui.settlement.PurchaseSuccessActivity
import com.quavonex.purchase.ui.settlement.SettlementAddressFragment
import com.zallafen.android.R

class DiscountSectionSettlementActivity : BaseInputActivity() {
    private lateinit var viewModel: DiscountSectionSettlementViewModel
    private lateinit var binding: ActivitySettlementNewBinding

    /**
     * Read from the "use_points_tag" extra, which defaults to 0 when absent; a value of 2 disables
     * the points switch.
     */
    private var usePointsTag = 2
    private var buyType = 10
    /**
     * Set to 1 while the points switch is checked and 2 otherwise; every reload sends it as
     * "type".
     */
    private var type = 2
    /**
     * Filled from the orderInfo observer and passed to both the payment screen and the success
     * screen.
     */
    private var orderNo = ""

    /**
     * Set by the invite-code dialog and cleared by the delete button; every reload sends it as
     * "code".
     */
    var inviteCode = ""

    private var params = ""
    // 商品
    private val adapter = GoodsAdapter()
    // 收货地址
    private var addressId: Int? = null

    /**
     * Holds the latest non-null quote. A null emission keeps the previous quote, so submitOrder
     * still works from it.
     */
    private var data: CourseSettlement? = null

    private var extraInfoFragment: ExtraInfoFragment? = null

    /**
     * Any payment result finishes this activity. Only RESULT_OK is passed back to the caller and
     * opens PurchaseSuccessActivity with the current orderNo and buyType.
     */
    private val payLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            PurchaseSuccessActivity.start(this, orderNo, buyType)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 10 when the extra is missing; start always puts 10.
        buyType = intent.getIntExtra("buy_type", buyType)
        usePointsTag = intent.getIntExtra("use_points_tag", 0)

        params = intent.getStringExtra("params") ?: ""
        binding = ActivitySettlementNewBinding.inflate(layoutInflater)
        binding.switchButton.isEnabled = usePointsTag != 2
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[DiscountSectionSettlementViewModel::class.java]
        // Loading is hidden even when the quote is null, so a failed load does not leave the
        // spinner showing.
        viewModel.data.observe(this) {
            if (it != null) {
                data = it
                showData()
            }
            hideLoading()
        }

        // The settlement button is enabled again before the result is checked, so a failed order
        // (null first value) lets the user retry without going to payment.
        viewModel.orderInfo.observe(this) {
            hideLoading()
            binding.btnSettlement.isEnabled = true
            if (it?.first == null) return@observe
            // A null order number is passed on to payment as an empty string.
            orderNo = it.second ?: ""
            ActivityJumpUtil.jumpToPayment(activity, payLauncher, orderNo, false)
        }
        viewModel.message.observe(this) {
            ToastUtil.showShort(it)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            type = if (isChecked) 1 else 2
            loadData()
        }

        binding.inputInviteCode.setOnClickListener {
            val dialog = DialogSettlementInviteCode.newInstance()
            dialog.setOnSuccess {
                inviteCode = it
                loadData()
            }
            dialog.show(supportFragmentManager, "invite code")
        }
        binding.ivDeleteDiscount.setOnClickListener {
            inviteCode = ""
            loadData()
        }

        binding.btnSettlement.setOnClickListener {
            submitOrder()
        }
    }

    override fun loadData() {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Each reload re-parses the same params string from the launching intent, then adds the
        // current type and inviteCode (as "code", as the other settlement calls name it). A params
        // string that is not valid JSON makes Gson throw here.
        val map = Gson().fromJson<Map<String?, Any?>>(params, type).orEmpty() +
            mapOf<String?, Any?>("type" to this.type, "code" to inviteCode)
        viewModel.loadData(map)
    }

    private fun showData() {
        val data = data ?: return

        // Each reload that needs an address puts in a fresh SettlementAddressFragment. addressId
        // keeps the last value any fragment reported through onAddressChange.
        if (data.isReceiveAddress == 1) {
            val fragment = SettlementAddressFragment.newInstance()
            fragment.onAddressChange = {
                addressId = it
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.addressFragment, fragment)
                .commitAllowingStateLoss()
        }

        // The ExtraInfoFragment is added once, so extra info the user has typed survives reloads.
        if (extraInfoFragment == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.extraInfoFragment, ExtraInfoFragment.newInstance().also { extraInfoFragment = it })
                .commitAllowingStateLoss()
        }

        // The single-course name and price rows stay hidden here; the goods are shown only through
        // the adapter's list of discountCourseList.
        binding.tvCourseName.visibility = View.GONE
        binding.tvCourseOriginalPrice.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setList(data.discountCourseList)
        // The child goods section is visible only when childGoodsList returns a non-empty list.
        if (data.childGoodsList().isNullOrEmpty()) {
            binding.childLayout.visibility = View.GONE
        } else {
            binding.childLayout.visibility = View.VISIBLE
        }
        // With a non-null quote, showPoints always hides both points rows, so this screen never
        // shows them.
        showPoints(this.data)

        binding.tvTotalPrice.text = StringUtil.numberFormat("￥%s", data.totalPrice)

        if (data.deductedFromCoupon > 0) {
            binding.couponLayout.visibility = View.VISIBLE
            binding.tvDeductedFromCoupon.text = StringUtil.numberFormat("-￥%s", data.deductedFromCoupon)
        } else {
            binding.couponLayout.visibility = View.GONE
        }
        if (data.specialDiscount > 0) {
            binding.specialDiscountLayout.visibility = View.VISIBLE
            binding.tvSpecialDiscount.text = StringUtil.numberFormat("-￥%s", data.specialDiscount)
        } else {
            binding.specialDiscountLayout.visibility = View.GONE
        }
        if (data.inviteCodeDiscount > 0) {
            // INVISIBLE keeps the entry's space in the layout while the invite-code discount row
            // is shown in its place.
            binding.inputInviteCode.visibility = View.INVISIBLE
            binding.inviteCodeDiscountLayout.visibility = View.VISIBLE
            binding.tvInviteCodeDiscount.text = StringUtil.numberFormat("优惠￥%s", data.inviteCodeDiscount)
        } else {
            binding.inviteCodeDiscountLayout.visibility = View.GONE
            binding.inputInviteCode.visibility = View.VISIBLE
        }
        if (data.deductedFromInviteCode > 0) {
            binding.inviteCodeDeductedLayout.visibility = View.VISIBLE
            binding.tvDeductedFromInviteCode.text = StringUtil.numberFormat("-￥%s", data.deductedFromInviteCode)
        } else {
            binding.inviteCodeDeductedLayout.visibility = View.GONE
        }

        // Both price labels show totalPrice, while submitOrder sends currentPrice as the price.
        binding.tvFinalPrice.text = StringUtil.numberFormat("￥%s", data.totalPrice)
        binding.tvRealPrice.text = StringUtil.numberFormat("￥%s", data.totalPrice)
    }

    private fun showPoints(data: CourseSettlement?) {
        data ?: return
        binding.pointsLayout.visibility = View.GONE
        binding.pointsDeductedLayout.visibility = View.GONE
    }

    private fun submitOrder() {
        val data = data ?: return
        submitOrder(data.currentPrice)
    }

    /**
     * Checks run in order: the address is checked first (with a toast), then the extra info. Only
     * after both pass does the request start.
     */
    private fun submitOrder(price: Double) {
        val data = data ?: return

        // isReceiveAddress 是否需要填写收货地址，0不需要，1需要
        if (data.isReceiveAddress == 1 && addressId == null) {
            showToast("请选择收货地址")
            return
        }
        // Points are deducted only while the switch is checked; otherwise 0.0 is sent.
        val pointsAmount = if (binding.switchButton.isChecked) data.pointsAmount else 0.0
        val extraInfo = extraInfoFragment?.getExtraInfo() ?: ""
        // 没有附加信息时不提交
        if (extraInfo.isEmpty()) return

        showLoading()
        // The button stays disabled until orderInfo emits, which stops a second submit while one
        // is pending.
        binding.btnSettlement.isEnabled = false
        viewModel.submitOrder(
            buyType,
            pointsAmount,
            price,
            Gson().toJson(data.discountCourseList.map {
                it.id
            }),
            addressId,
            extraInfo
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: String, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, DiscountSectionSettlementActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("buy_type", 10)
            launcher.launch(intent)
        }
    }
}
