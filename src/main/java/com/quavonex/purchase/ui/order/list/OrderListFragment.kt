/*
 * Shows one paged list of orders of a given type, fetched through OrderListViewModel, and turns
 * taps on each row's buttons into confirm dialogs that call the view model's cancel, delete or
 * refund actions. pageIndex is the shared paging state: refresh and reload set it to 1, load-more
 * increments it, and the data observer reads it to choose between replacing the list and appending
 * to it. An activity-scoped OrderListActivityViewModel carries reload requests into this fragment,
 * and needLoadData defers a load until the fragment is resumed. Payment results return through
 * payLauncher, which opens the success screen.
 */
package com.quavonex.purchase.ui.order.list

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseFragment
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.DialogUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.purchase.R
import com.quavonex.purchase.databinding.FragmentOrderListBinding
import com.quavonex.purchase.ui.order.OrderItem
import com.quavonex.purchase.ui.order.detail.OrderDetailActivity
import com.quavonex.purchase.ui.settlement.PurchaseSuccessActivity

class OrderListFragment : BaseFragment() {

    companion object {
        /**
         * Stores type under the "type" key that onCreate reads back.
         */
        fun newInstance(type: Int): OrderListFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = OrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Action codes are sent to the view model and come back through cancelResult and
         * cancelGroupResult, where they pick the toast text.
         */
        private const val ACTION_TYPE_REFUND = 1 //退款
        private const val ACTION_TYPE_CANCEL = 2 //取消
        private const val ACTION_TYPE_CANCEL_GROUP = 3 //取消拼团
        private const val ACTION_TYPE_DELETE = 4 //删除
    }

    private lateinit var binding: FragmentOrderListBinding
    private lateinit var adapter: OrderListAdapter
    /**
     * The adapter is built over this list, and the click handlers index into it by position.
     */
    private val list = ArrayList<OrderItem>()
    /**
     * This is the 1-based page to request. 1 means the result replaces the list, and any higher
     * value means it is appended.
     */
    private var pageIndex = 1
    private var type = 0
    private lateinit var viewModel: OrderListViewModel
    /**
     * This is true until the first resume. It is set again when a reload arrives while the
     * fragment is not resumed, so onResume then runs the deferred load.
     */
    private var needLoadData = true
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val payLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                var orderNo: String? = ""
                var groupOrder: OrderItem? = null
                result.data?.let {
                    orderNo = it.getStringExtra("order_no")
                    // Finds the paid order among the adapter rows by number to learn whether it is
                    // a group buy and to read its id or type. If no row matches, 0 is passed
                    // below.
                    groupOrder = adapter.data.firstOrNull { item -> TextUtils.equals(item.number, orderNo) }
                }
                EventUtils.postEvent("EVENT_UPDATE_ORDER_LIST")
                // Group-buy orders pass the order id plus a title, and other orders pass the
                // order's type.
                if (groupOrder?.isGroupBuy() == true) {
                    PurchaseSuccessActivity.start(
                        requireContext(),
                        orderNo!!,
                        groupOrder?.id ?: 0,
                        "拼团成功"
                    )
                } else {
                    PurchaseSuccessActivity.start(
                        requireContext(),
                        orderNo!!,
                        groupOrder?.type ?: 0
                    )
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // type selects which orders viewModel.loadData fetches. Without arguments it stays 0.
        arguments?.let {
            type = it.getInt("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before bindViewModel, because the observers registered there use
        // it.
        initRecyclerView()
        bindViewModel()
        // Pull-to-refresh restarts from page 1.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume performs the initial load. Later resumes load only when a reload was
        // deferred.
        if (needLoadData) {
            loadData()
            needLoadData = false
        }
    }

    private fun initRecyclerView() {
        adapter = OrderListAdapter(list)
        binding.recyclerView.adapter = adapter
        // The loading placeholder stays until page 1 arrives, and then the data observer swaps it
        // for the no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }

            val item = list[position]
            OrderDetailActivity.start(requireActivity(), item.id, 547)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemChildClickListener
            }

            val item = list[position]
            if (view.id == R.id.item_order_list_detail) {
                OrderDetailActivity.start(requireActivity(), item.id, 547)
            }
            if (view.id == R.id.item_order_list_delete_order) {
                deleteOrder(item.id)
            }
            // For group-buy orders, unpaid ones cancel the order and paid ones cancel the group.
            // Ordinary orders go through cancelOrder.
            if (view.id == R.id.item_order_list_cancel_order) {
                if (item.isGroupBuy()) {
                    if (item.orderUnpaid()) {
                        //未支付取消订单
                        cancelGroupOrder(item.id)
                    } else {
                        //已支付取消拼团
                        cancelGroupBuy(item.id)
                    }
                } else {
                    //普通订单取消订单
                    cancelOrder(item.id)
                }
            }
            // The refund button acts only for group-buy orders.
            if (view.id == R.id.item_order_list_refund && item.isGroupBuy()) {
                //申请退款
                refund(item.id)
            }
            if (view.id == R.id.item_order_list_pay) {
                //付款
                pay(item.number)
            }
        }
    }

    private fun bindViewModel() {
        val model =
            ViewModelProvider(requireActivity()).get(OrderListActivityViewModel::class.java)
        // When resumed, this reloads from page 1 at once. Otherwise the load waits for onResume.
        model.reloadAction.observe(viewLifecycleOwner) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                pageIndex = 1
                loadData()
            } else {
                needLoadData = true
            }
        }
        viewModel = ViewModelProvider(this).get(OrderListViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner) {
            // Example: a refresh sets pageIndex to 1, so the result replaces list. Scrolling to
            // the end sets it to 2, and a null or empty page 2 ends load-more.
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                binding.refreshLayout.finishRefresh()
                list.clear()
                // A null first page leaves list empty, so the no-data view shows.
                it?.let { it1 -> list.addAll(it1) }
                adapter.setList(list)
            } else {
                if (it.isNullOrEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Null values are ignored. Any other code triggers the shared reload, and only
        // ACTION_TYPE_CANCEL gets the cancelled text, while every other code gets the deleted
        // text.
        viewModel.cancelResult.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            model.reload()
            showToast(if (it == ACTION_TYPE_CANCEL) "订单已取消" else "订单已删除")
        }
        // ACTION_TYPE_REFUND and ACTION_TYPE_CANCEL_GROUP have their own texts. Any other code,
        // such as ACTION_TYPE_CANCEL from cancelGroupOrder, gets the cancelled text.
        viewModel.cancelGroupResult.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            model.reload()
            showToast(
                when (it) {
                    ACTION_TYPE_REFUND -> "申请退款已成功"
                    ACTION_TYPE_CANCEL_GROUP -> "拼团已取消"
                    else -> "订单已取消"
                }
            )
        }
        viewModel.message.observe(viewLifecycleOwner) {
            ToastUtil.showShort(it)
        }
    }

    /**
     * Requests the current pageIndex, so callers set it before calling.
     */
    override fun loadData() {
        viewModel.loadData(type, pageIndex)
    }

    /**
     * Each confirm helper shows the same two-button dialog and calls the view model with its
     * action code only from the confirm callback.
     */
    private fun refund(orderId: Int) {
        //申请退款
        DialogUtils.showCustomDialog(
            context, "确定申请退款吗？", "",
            "点错了",
            "确定",
            null
        ) {
            viewModel.cancelGroup(orderId, ACTION_TYPE_REFUND)
        }
    }

    private fun cancelGroupOrder(orderId: Int) {
        //取消拼团订单
        DialogUtils.showCustomDialog(
            context, "确定取消订单吗？", "",
            "点错了",
            "确定",
            null
        ) {
            // Unpaid group orders go through cancelGroup rather than cancelOrder, with
            // ACTION_TYPE_CANCEL as the code.
            viewModel.cancelGroup(orderId, ACTION_TYPE_CANCEL)
        }

    }

    private fun cancelGroupBuy(orderId: Int) {
        //取消拼团
        DialogUtils.showCustomDialog(
            context,
            "确定取消拼团吗？",
            "拼团成功前可随时取消拼团",
            "点错了",
            "确定",
            null
        ) {
            viewModel.cancelGroup(orderId, ACTION_TYPE_CANCEL_GROUP)
        }
    }

    private fun deleteOrder(orderId: Int) {
        //删除订单
        DialogUtils.showCustomDialog(
            context,
            "确定删除订单吗？",
            "",
            "点错了",
            "确定",
            null
        ) {
            // ACTION_TYPE_DELETE is a code other than ACTION_TYPE_CANCEL, so if it comes back
            // through cancelResult it gets the deleted text.
            viewModel.deleteOrder(orderId, ACTION_TYPE_DELETE)
        }
    }

    private fun cancelOrder(orderId: Int) {
        //取消普通订单
        DialogUtils.showCustomDialog(
            context, "确定取消订单吗？", "",
            "点错了",
            "确定",
            null
        ) {
            viewModel.cancelOrder(orderId, ACTION_TYPE_CANCEL)
        }
    }

    /**
     * Starting payment through payLauncher makes its result reach the callback that opens the
     * success screen.
     */
    private fun pay(orderNo: String) {
        ActivityJumpUtil.jumpToPayment(
            requireContext(),
            payLauncher,
            orderNo,
            true
        )
    }
}
