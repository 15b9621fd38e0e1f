/*
 * Shows the store's personal center: the user's avatar and nickname, per-status order badges, and
 * coupon and collected-goods counts, with taps routed to the related screens. onCreate inflates
 * the binding, connects the ViewModel's data LiveData to showData, wires the click handlers and
 * subscribes to events. onResume then calls loadData, which asks the ViewModel to fetch, and the
 * observer repaints the view when data arrives. Returning from the collected-goods screen with
 * RESULT_OK triggers another load.
 */
package com.quavonex.store.ui.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.ActivityStorePersonalCenterBinding
import com.quavonex.store.network.model.PersonalCenterData
import com.quavonex.store.ui.aftersale.list.AfterSaleListActivity
import com.quavonex.store.ui.coupon.mine.MyCouponActivity
import com.quavonex.store.ui.order.address.ShippingAddressActivity
import com.quavonex.store.ui.order.list.StoreOrderListActivity
import com.quavonex.store.ui.personal.collected.CollectedGoodsActivity

class StorePersonalCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityStorePersonalCenterBinding

    private lateinit var viewModel: StorePersonalCenterViewModel

    /**
     * Starts true, and each event subscribed in initEvent sets it back to true.
     */
    private var refreshData: Boolean = true

    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * result API requires. A RESULT_OK return reloads the data, while a cancelled return leaves
     * the view as it is.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStorePersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BarUtils.immersionBar(this, binding.topView, false)

        // Order matters: viewModel is assigned here, and onResume, which runs after onCreate,
        // calls loadData through it.
        bindViewModel()
        setListener()
        initEvent()
    }

    /**
     * Subscribes to nine event names with this activity as owner; each callback ignores its
     * payload and only sets refreshData.
     */
    private fun initEvent() {
        EventUtils.subscribe(this, "EVENT_SUBMIT_REFUND", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_CANCEL_REFUND", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_NEW_COUPON_GOTTEN", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_ORDER_PAYMENT_SUCCESS", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_CANCEL_ORDER", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_DELETE_ORDER", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_CANCEL_GROUP", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_ORDER_RECEIPT_SUCCESS", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
        EventUtils.subscribe(this, "EVENT_ORDER_EVALUATE_SUCCESS", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                refreshData = true
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including the first one after onCreate, so the screen refetches
        // whenever the user comes back from any screen opened below.
        loadData()
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[StorePersonalCenterViewModel::class.java]
        // With the activity as lifecycle owner, values are delivered only while it is started; a
        // null value still reaches showData, which hides the badges.
        viewModel.data.observe(this) {
            showData(it)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // This call opens the order list without a status argument, while the four status layouts
        // below pass 1 to 4 in layout order.
        binding.orderLayout.throttleClick {
            StoreOrderListActivity.start(context)
        }
        binding.obligationLayout.throttleClick {
            StoreOrderListActivity.start(context, 1)
        }
        binding.waitForDeliverLayout.throttleClick {
            StoreOrderListActivity.start(context, 2)
        }
        binding.waitForReceivingLayout.throttleClick {
            StoreOrderListActivity.start(context, 3)
        }
        binding.toBeEvaluatedLayout.throttleClick {
            StoreOrderListActivity.start(context, 4)
        }
        binding.afterSalesLayout.throttleClick {
            AfterSaleListActivity.start(context)
        }
        binding.couponLayout.throttleClick {
            MyCouponActivity.start(context)
        }
        binding.collectedLayout.throttleClick {
            // Only this screen is opened through launcher, so it alone can report a result that
            // triggers an immediate reload.
            CollectedGoodsActivity.start(context, launcher)
        }
        binding.tvShippingAddress.throttleClick {
            ShippingAddressActivity.start(context)
        }
    }

    /**
     * Overrides the base activity hook and delegates to the ViewModel; the result reaches showData
     * through the observer set in bindViewModel.
     */
    override fun loadData() {
        viewModel.loadData()
    }

    private fun showData(data: PersonalCenterData?) {
        // On null, the five order badges are hidden with GONE, and the avatar, name and counts
        // keep whatever they last showed.
        if (data == null) {
            binding.tvObligationBadge.visibility = View.GONE
            binding.tvWaitForDeliverBadge.visibility = View.GONE
            binding.tvWaitForReceivingBadge.visibility = View.GONE
            binding.tvToBeEvaluatedBadge.visibility = View.GONE
            binding.tvAfterSalesBadge.visibility = View.GONE
        }

        data ?: return
        GlideManager.showAvatar(context, data.avatar, binding.ivAvatar)
        binding.tvName.text = StringUtil.format(data.nickname)
        // A count of zero or less makes the badge INVISIBLE rather than GONE, so it still takes
        // its layout space. For example, obligationCount 3 shows a visible badge reading 3, while
        // 0 hides the badge but still sets its text to 0.
        binding.tvObligationBadge.visibility = if (data.obligationCount > 0) View.VISIBLE else View.INVISIBLE
        binding.tvObligationBadge.text = StringUtil.format("%d", data.obligationCount)
        binding.tvWaitForDeliverBadge.visibility = if (data.waitForDeliverCount > 0) View.VISIBLE else View.INVISIBLE
        binding.tvWaitForDeliverBadge.text = StringUtil.format("%d", data.waitForDeliverCount)
        binding.tvWaitForReceivingBadge.visibility = if (data.waitForReceivingCount > 0) View.VISIBLE else View.INVISIBLE
        binding.tvWaitForReceivingBadge.text = StringUtil.format("%d", data.waitForReceivingCount)
        binding.tvToBeEvaluatedBadge.visibility = if (data.toBeEvaluatedCount > 0) View.VISIBLE else View.INVISIBLE
        binding.tvToBeEvaluatedBadge.text = StringUtil.format("%d", data.toBeEvaluatedCount)
        binding.tvAfterSalesBadge.visibility = if (data.afterSalesCount > 0) View.VISIBLE else View.INVISIBLE
        binding.tvAfterSalesBadge.text = StringUtil.format("%d", data.afterSalesCount)
        // The coupon and collected counts have no visibility toggle and always show their number,
        // including 0.
        binding.tvCouponCount.text = StringUtil.format("%d", data.couponCount)
        binding.tvCollectedCount.text = StringUtil.format("%d", data.collectedCount)
    }

    companion object {
        /**
         * A plain launch with no result callback; the data is refreshed after returning only
         * because onResume calls loadData.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, StorePersonalCenterActivity::class.java))
        }
    }
}
