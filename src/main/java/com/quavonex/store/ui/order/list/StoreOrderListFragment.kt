/*
 * Shows one tab of the store's order list as a paged list, loads pages through
 * StoreOrderListViewModel and handles the buttons on each order row. The tab index comes from the
 * fragment arguments and decides both which orders the view model loads and which app-wide events
 * mark this tab as stale. Two fields are shared across the class: pageIndex, which
 * pull-to-refresh, load-more and the data observer all read, and needRefreshData, which events set
 * and onResume consumes. Actions that change an order post an event so other tabs reload when next
 * resumed, while this tab reloads page 1 at once.
 */
package com.quavonex.store.ui.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavonex.common.util.DialogUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.store.R
import com.quavonex.store.databinding.FragmentStoreOrderListBinding
import com.quavonex.store.network.model.EvaluateGoods
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderItemGoods
import com.quavonex.store.ui.BaseFragment
import com.quavonex.store.ui.groupbuy.detail.StoreGroupBuyDetailActivity
import com.quavonex.store.ui.order.detail.StoreOrderDetailActivity
import com.quavonex.store.ui.order.evaluate.EvaluateGoodsActivity
import com.quavonex.store.ui.order.pay.StorePaymentActivity
import com.quavonex.store.ui.order.submit.PurchaseAgainActivity

class StoreOrderListFragment : BaseFragment() {
    /**
     * Passed to the view model on every load and used to decide which events this tab subscribes
     * to; defaults to 0 when no argument is given.
     */
    private var tabIndex = 0

    /**
     * Starts true so the first onResume loads page 1; event callbacks set it and each immediate
     * reload clears it.
     */
    private var needRefreshData = true

    companion object {
        /**
         * Stores the tab under "tab_index", the same key onCreate reads back.
         */
        @JvmStatic
        fun newInstance(tabIndex: Int) =
            StoreOrderListFragment().apply {
                arguments = Bundle()
                    .apply {
                        putInt("tab_index", tabIndex)
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabIndex = it.getInt("tab_index", 0)
        }
    }

    private lateinit var binding: FragmentStoreOrderListBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root of this binding is also used as the refresh layout, through
        // setOnRefreshListener and finishRefresh.
        binding = FragmentStoreOrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var adapter: StoreOrderListAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        // Resetting to page 1 makes the data observer replace the list instead of appending to it.
        binding.root.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        initEvent()
    }

    /**
     * Subscriptions by tab: tab 0 gets all six events, tab 1 gets pay, cancel, group cancel and
     * delete, tab 3 gets receipt and refund, tab 4 gets delete, evaluate, receipt and refund, and
     * tab 2 gets only refund. Each callback only raises the flag, so the reload waits until the
     * tab resumes.
     */
    private fun initEvent() {
        if (tabIndex == 0 || tabIndex == 1) {//支付成功、取消订单、拼团取消、需要刷新
            EventUtils.subscribe(this, "EVENT_PAY_ORDER",
                object : EventUtils.Callback<Any>() {
                    override fun onEvent(event: Any?) {
                        needRefreshData = true
                    }
                })

            EventUtils.subscribe(this, "EVENT_CANCEL_ORDER",
                object : EventUtils.Callback<Any>() {
                    override fun onEvent(event: Any?) {
                        needRefreshData = true
                    }
                })

            EventUtils.subscribe(this, "EVENT_CANCEL_GROUP",
                object : EventUtils.Callback<Any>() {
                    override fun onEvent(event: Any?) {
                        needRefreshData = true
                    }
                })
        }

        //删除订单、需要刷新
        if (tabIndex == 0 || tabIndex == 1 || tabIndex == 4) {
            EventUtils.subscribe(this, "EVENT_DELETE_ORDER",
                object : EventUtils.Callback<Any>() {
                    override fun onEvent(event: Any?) {
                        needRefreshData = true
                    }
                })
        }

        //评论成功、需要刷新
        if (tabIndex == 0 || tabIndex == 4) {
            EventUtils.subscribe(this, "EVENT_ORDER_EVALUATE_SUCCESS",
                object : EventUtils.Callback<Any>() {
                    override fun onEvent(event: Any?) {
                        needRefreshData = true
                    }
                })
        }

        //确认收货成功、需要刷新
        if (tabIndex == 0 || tabIndex == 3 || tabIndex == 4) {
            EventUtils.subscribe(this, "EVENT_ORDER_RECEIPT_SUCCESS",
                object : EventUtils.Callback<Any>() {
                    override fun onEvent(event: Any?) {
                        needRefreshData = true
                    }
                })
        }

        //提交退款、需要刷新
        if (tabIndex != 1) {
            EventUtils.subscribe(this, "EVENT_SUBMIT_REFUND",
                object : EventUtils.Callback<Any>() {
                    override fun onEvent(event: Any?) {
                        needRefreshData = true
                    }
                })
        }
    }

    /**
     * Reloads page 1 only when flagged, then lowers the flag so a later resume does not load
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (needRefreshData) {
            pageIndex = 1
            loadData()
            needRefreshData = false
        }
    }

    private fun initRecyclerView() {
        adapter = StoreOrderListAdapter()
        binding.recyclerView.adapter = adapter
        // Shows a loading view until the first page arrives; the data observer swaps it for the
        // no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before loading, so the observer treats the result as more rows to
            // append.
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val order = adapter.getItem(position)
            StoreOrderDetailActivity.start(requireContext(), order.id)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val order = adapter.getItem(position)
            when (view.id) {
                //删除订单
                R.id.item_order_list_delete_order -> {
                    deleteOrder(order.id)
                }
                //取消订单
                R.id.item_order_list_cancel_order -> {
                    cancelOrder(order.id)
                }
                //去支付
                R.id.item_order_list_pay_order -> {
                    payOrder(order.orderNo, order.id)
                }
                //再次购买
                R.id.item_order_list_purchase_again -> {
                    purchaseAgain(order)
                }
                //去评价
                R.id.item_order_list_evaluate -> {
                    evaluate(order.id, order.goodsList)
                }
                //提醒发货
                R.id.item_order_list_remind -> {
                    remindDeliver(order.id)
                }
                //确认收货
                R.id.item_order_list_confirm_receipt -> {
                    confirmReceipt(order.id)
                }
                //取消拼团
                R.id.item_order_list_cancel_group -> {
                    // When the order cannot cancel its group, the same button deletes the order
                    // instead.
                    if (order.showCancelGroup) {
                        cancelGroupBuy(order.id)
                    } else {
                        deleteOrder(order.id)
                    }
                }
                //拼单详情
                R.id.item_order_list_check_group -> {
                    checkGroupDetail(order.id)
                }
            }
        }
    }

    private lateinit var viewModel: StoreOrderListViewModel

    private fun bindViewModel() {
        viewModel = getViewModel(StoreOrderListViewModel::class.java)
        observeMsg(viewModel.message)
        // The branch depends on pageIndex when the result arrives. On page 1 the list is replaced,
        // even by an empty one, and the no-data view is set. On any later page, say page 3, an
        // empty result ends load-more, and a non-empty one is appended before load-more is marked
        // complete.
        viewModel.data.observe(viewLifecycleOwner) { orderList ->
            if (pageIndex == 1) {
                binding.root.finishRefresh()
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(orderList)
            } else {
                if (orderList.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(orderList)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        // Posting the event flags the other subscribed tabs. This tab reloads page 1 at once and
        // then clears its own flag, so the next onResume does not fetch again.
        viewModel.cancelResult.observe(viewLifecycleOwner) {
            EventUtils.postEvent("EVENT_CANCEL_ORDER")
            pageIndex = 1
            loadData()
            needRefreshData = false
        }
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            EventUtils.postEvent("EVENT_DELETE_ORDER")
            pageIndex = 1
            loadData()
            needRefreshData = false
        }
        viewModel.cancelGroupResult.observe(viewLifecycleOwner) {
            EventUtils.postEvent("EVENT_CANCEL_GROUP")
            pageIndex = 1
            loadData()
            needRefreshData = false
        }
        viewModel.remindResult.observe(viewLifecycleOwner) {
            // Only a true result shows the toast; false gives no feedback here.
            if (it) {
                ToastUtil.showShort("已提醒卖家发货")
            }
        }
        // Unlike the cancel, delete and group handlers, this one leaves needRefreshData unchanged
        // after reloading.
        viewModel.receiptResult.observe(viewLifecycleOwner) {
            if (it) {
                showToast("收货成功")
                EventUtils.postEvent("EVENT_ORDER_RECEIPT_SUCCESS")
                pageIndex = 1
                loadData()
            }
        }
    }

    /**
     * This page number is 1-based and shared by refresh, load-more and the data observer.
     */
    private var pageIndex = 1
    /**
     * Forwards the current tab and page to the view model; results come back through
     * viewModel.data.
     */
    override fun loadData() {
        viewModel.loadData(tabIndex, pageIndex)
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(orderId: Int) {
        // The view model call runs only from the dialog callback, so dismissing the dialog leaves
        // the order untouched.
        DialogUtils.showCustomDialog(context,
            "确定取消订单吗", "",
            "点错了", "取消订单", null) {
            viewModel.cancelOrder(orderId)
        }
    }

    /**
     * 删除订单
     */
    private fun deleteOrder(orderId: Int) {
        DialogUtils.showCustomDialog(context,
            "确定删除订单吗", "",
            "点错了", "删除订单", null) {
            viewModel.deleteOrder(orderId)
        }
    }

    /**
     * 去支付
     */
    private fun payOrder(orderNo: String, orderId: Int) {
        // Payment is started with the order number and the order id; on success, the other screens
        // are expected to post the pay event that flags tabs 0 and 1.
        StorePaymentActivity.start(requireActivity(), orderNo, true, orderId)
    }

    /**
     * 提醒发货
     */
    private fun remindDeliver(orderId: Int) {
        viewModel.remindDelivery(orderId)
    }

    /**
     * 确认收货
     */
    private fun confirmReceipt(orderId: Int) {
        viewModel.confirmReceipt(orderId)
    }

    /**
     * 再次购买
     */
    private fun purchaseAgain(order: OrderItem) {
        // Rebuys by order number and passes along whether the order is for virtual goods.
        PurchaseAgainActivity.start(requireContext(), order.orderNo, order.isVirtualGoods)
    }

    private fun evaluate(orderId: Int, goodsList: ArrayList<OrderItemGoods>) {
        // Copies each goods item's commodity id, cover, name and size into an EvaluateGoods, then
        // wraps the result in an ArrayList for the evaluate screen.
        val evaluateGoodsList = goodsList.map {
            EvaluateGoods(it.commodityId, it.cover, it.name, it.size)
        }
        EvaluateGoodsActivity.start(requireContext(), orderId, ArrayList(evaluateGoodsList))
    }

    private fun cancelGroupBuy(orderId: Int) {
        // Unlike the cancel and delete dialogs, this one also shows a message saying the group can
        // be cancelled at any time before it succeeds.
        DialogUtils.showCustomDialog(context,
            "确定取消拼团吗", "拼团成功前可随时取消拼团",
            "点错了", "取消拼团", null) {
            viewModel.cancelGroup(orderId)
        }
    }

    private fun checkGroupDetail(orderId: Int) {
        StoreGroupBuyDetailActivity.start(requireContext(), orderId, null)
    }
}
