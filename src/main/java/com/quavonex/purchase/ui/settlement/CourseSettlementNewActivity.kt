/*
 * Runs the checkout screen for either one course or a set of cart items, chosen by whether an
 * "ids" extra was passed. onCreate reads the launch extras, wires the adapters, view model
 * observers and listeners, then requests a settlement. Each data result redraws the price
 * breakdown. Submitting sends an order through the view model, whose orderInfo result opens
 * payment through payLauncher. The fields type, inviteCode, couponId and addressId persist across
 * reloads and are fed into every loadData or submit call, so changing the switch or invite code
 * triggers a fresh settlement request.
 */
package com.quavonex.purchase.ui.settlement

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseInputActivity
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.purchase.R
import com.quavonex.purchase.databinding.ActivitySettlementNewBinding

@Route(path = "/purchase/courseSettlement")
class CourseSettlementNewActivity : BaseInputActivity() {

    private var courseId: Int = 0
    private var buyType: Int = 1

    private lateinit var binding: ActivitySettlementNewBinding

    // 1: settle with points, 2: settle by purchase
    private var type = 2
    private lateinit var viewModel: CourseSettlementNewViewModel
    private var data: CourseSettlement? = null

    /**
     * The field default of 2 is overwritten in onCreate, where a missing extra yields 0, so only
     * an explicit 2 disables the points switch.
     */
    private var usePointsTag: Int = 2

    /**
     * Registered as a field initializer so registration happens before the activity starts. The
     * screen finishes on any payment result; only RESULT_OK propagates success to the caller and
     * opens the success page with the current orderNo.
     */
    private val payLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                PurchaseSuccessActivity.start(this, orderNo, buyType)
            }
            finish()
        }
    /**
     * Filled from the orderInfo observer just before payment is launched, so the payment callback
     * sees the matching order number.
     */
    private var orderNo = ""

    /**
     * 创建页面
     *
     * @param savedInstanceState 保存实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getIntExtra("course_id", 0)
        buyType = intent.getIntExtra("buy_type", 1)
        usePointsTag =
            intent.getIntExtra("use_points_tag", 0)
        // A non-empty value switches loadData, showData and submitOrder into cart mode.
        ids = intent.getStringExtra("ids") ?: ""
        binding = ActivitySettlementNewBinding.inflate(layoutInflater)
        binding.switchButton.isEnabled = usePointsTag != 2
        setContentView(binding.root)
        // The adapters must exist before bindViewModel, because a data emission calls showData,
        // which uses them.
        initRecyclerView()
        bindViewModel()
        setListener()
        // The loading state is cleared by the data observer, whether or not a result arrived.
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = GoodsAdapter()
        binding.recyclerView.adapter = adapter
        childAdapter = ChildCourseAdapter()
        binding.childList.adapter = childAdapter
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[CourseSettlementNewViewModel::class.java]
        viewModel.data.observe(this) {
            if (it != null) {
                data = it
                showData()
            }
            hideLoading()
        }
        viewModel.orderInfo.observe(this) { pair ->
            if (pair?.first == null) return@observe
            orderNo = pair.second ?: ""
            ActivityJumpUtil.jumpToPayment(activity, payLauncher, orderNo, false)
        }
        viewModel.message.observe(this) { message ->
            ToastUtil.showShort(message)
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
        // A code accepted by the dialog is kept in inviteCode and applied by reloading the
        // settlement.
        binding.inputInviteCode.setOnClickListener {
            val dialog = DialogSettlementInviteCode.newInstance()
            dialog.setOnSuccess {
                inviteCode = it
                loadData()
            }
            dialog.show(supportFragmentManager, "invite code")
        }
        // Clearing the code and reloading removes the invite discount from the next settlement.
        binding.ivDeleteDiscount.setOnClickListener {
            inviteCode = ""
            loadData()
        }
        binding.btnSettlement.setOnClickListener {
            submitOrder()
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // Cart mode sends only ids and couponId, so the points switch and invite code have no
        // effect on a cart settlement.
        if (ids.isEmpty()){
            viewModel.loadData(buyType, courseId, type, inviteCode, couponId)
        } else {
            viewModel.cartSettlement(ids, couponId)
        }
    }

    private var addressId: Int? = null
    private var couponId: Int? = null

    /**
     * Runs on every reload. The address fragment is replaced each time, which drops a chosen
     * addressId's view but not the addressId field itself; the extra-info fragment is added once.
     */
    private fun showData() {
        // Reads the field into a local so the non-null value is used throughout the method.
        val data = this.data ?: return
        if (data.isReceiveAddress == 1) {
            val fragment = SettlementAddressFragment.newInstance()
            // The chosen address is only remembered here; submitOrder refuses to proceed while it
            // is still null.
            fragment.onAddressChange = { addressId = it }
            supportFragmentManager.beginTransaction()
                .replace(R.id.addressFragment, fragment).commitAllowingStateLoss()
        }
        // Created once and kept in a field, so extra info typed by the user survives reloads.
        if (this.extraInfoFragment == null) this.extraInfoFragment =
            ExtraInfoFragment.newInstance().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.extraInfoFragment, it).commitAllowingStateLoss()
            }
        // Single mode shows the course name and original price; cart mode hides those views and
        // lists the goods instead.
        if (ids.isEmpty()) {
            binding.tvCourseName.text = data.courseName
            binding.tvCourseOriginalPrice.text = StringUtil.numberFormat("￥%s", data.originalPrice)
        } else {
            binding.tvCourseName.visibility = View.GONE
            binding.tvCourseOriginalPrice.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.setList(data.list)
        }
        if (data.childGoodsList().isNullOrEmpty()) {
            binding.childLayout.visibility = View.GONE
        } else {
            childAdapter.setList(data.childGoodsList())
            binding.childLayout.visibility = View.VISIBLE
        }
        showPoints(this.data)
        binding.tvTotalPrice.text = StringUtil.numberFormat("￥%s", data.totalPrice)
        // Each discount row is shown only for a positive amount. For example, deductedFromCoupon
        // of 0.0 hides the coupon row, while 5.0 shows it with a minus sign.
        if (data.deductedFromCoupon > 0.0) {
            binding.couponLayout.visibility = View.VISIBLE
            binding.tvDeductedFromCoupon.text =
                StringUtil.numberFormat("-￥%s", data.deductedFromCoupon)
        } else {
            binding.couponLayout.visibility = View.GONE
        }
        if (data.specialDiscount > 0.0) {
            binding.specialDiscountLayout.visibility = View.VISIBLE
            binding.tvSpecialDiscount.text = StringUtil.numberFormat("-￥%s", data.specialDiscount)
        } else {
            binding.specialDiscountLayout.visibility = View.GONE
        }
        if (data.inviteCodeDiscount > 0.0) {
            // INVISIBLE rather than GONE keeps the entry's space in the layout while the applied
            // discount is shown.
            binding.inputInviteCode.visibility = View.INVISIBLE
            binding.inviteCodeDiscountLayout.visibility = View.VISIBLE
            binding.tvInviteCodeDiscount.text =
                StringUtil.numberFormat("优惠￥%s", data.inviteCodeDiscount)
        } else {
            binding.inviteCodeDiscountLayout.visibility = View.GONE
            binding.inputInviteCode.visibility = View.VISIBLE
        }
        if (data.deductedFromInviteCode > 0.0) {
            binding.inviteCodeDeductedLayout.visibility = View.VISIBLE
            binding.tvDeductedFromInviteCode.text =
                StringUtil.numberFormat("-￥%s", data.deductedFromInviteCode)
        } else {
            binding.inviteCodeDeductedLayout.visibility = View.GONE
        }
        binding.tvFinalPrice.text = StringUtil.numberFormat("￥%s", data.finalPrice)
        // Both price labels show finalPrice, the same amount that submitOrder passes on.
        binding.tvRealPrice.text = StringUtil.numberFormat("￥%s", data.finalPrice)
    }

    private fun showPoints(data: CourseSettlement?) {
        if (data == null) return
        // Whenever data is present, both points rows end up hidden.
        binding.pointsLayout.visibility = View.GONE
        binding.pointsDeductedLayout.visibility = View.GONE
    }

    private fun submitOrder() {
        val data = this.data ?: return
        submitOrder(data.finalPrice)
    }

    /**
     * The order is checked before submitting. A required address must be chosen first, which
     * otherwise shows a toast. Empty extra info returns without submitting and without a message
     * from this method.
     */
    private fun submitOrder(price: Double) {
        val data = this.data ?: return
        if (data.isReceiveAddress == 1) {
            if (addressId == null) {
                showToast("请选择收货地址")
                return
            }
        }
        // Points are deducted only while the switch is checked; otherwise 0.0 is sent.
        val pointsAmount = if (binding.switchButton.isChecked) data.pointsAmount else 0.0
        val extraInfo = this.extraInfoFragment?.getExtraInfo() ?: ""
        if (extraInfo.isEmpty()) {
            return
        }
        // The cart call takes neither courseId nor price; the single-course call passes both.
        if (ids.isEmpty()){
            viewModel.submitOrder(buyType, courseId, pointsAmount, price, data, couponId, addressId, extraInfo)
        } else {
            viewModel.submitCartOrder(buyType, pointsAmount, data, couponId, addressId, extraInfo)
        }
    }

    private var extraInfoFragment: ExtraInfoFragment? = null

    /**
     * Written by the invite-code dialog callback and cleared by the delete icon; it is read only
     * by the single-course loadData.
     */
    var inviteCode = ""

    private lateinit var adapter: GoodsAdapter
    private lateinit var childAdapter: ChildCourseAdapter
    private var ids: String = ""

    companion object {

        /**
         * No "ids" extra is set, so the screen opens in single-course mode.
         */
        @JvmStatic
        fun start(
            activity: Activity, goodsId: Int, goodsType: Int,
            usePointTag: Int, requestCode: Int
        ) {
            val intent = Intent(activity, CourseSettlementNewActivity::class.java)
            intent.putExtra("course_id", goodsId)
            intent.putExtra("buy_type", goodsType)
            intent.putExtra("use_points_tag", usePointTag)
            activity.startActivityForResult(intent, requestCode)
        }

        fun cartSettlement(
            activity: Activity, ids: String, requestCode: Int
        ) {
            val intent = Intent(activity, CourseSettlementNewActivity::class.java)
            intent.putExtra("ids", ids)
            // Cart launches always use buy_type 10 and omit use_points_tag, which then reads as 0
            // and leaves the points switch enabled.
            intent.putExtra("buy_type", 10)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
