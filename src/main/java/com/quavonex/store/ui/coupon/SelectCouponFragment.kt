/*
 * Shows a list of coupons against an order price, lets the user pick at most one of them when
 * opened with type 0, and shows the saving that choice gives. The host calls setSelectedList and
 * then setList before the view is built, so each coupon's isSelected flag reflects the current
 * choice. When the view is created, that choice is copied into tempList, which every click edits
 * and showText reads. confirm later writes tempList back into a list the caller owns. The price
 * and type reach onCreate through the argument bundle built by newInstance.
 */
package com.quavonex.store.ui.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.databinding.FragmentSelectCouponBinding
import com.quavonex.store.network.model.CouponItem
import java.text.NumberFormat

class SelectCouponFragment : Fragment() {
    private lateinit var binding: FragmentSelectCouponBinding
    private lateinit var adapter: CouponAdapter
    private val list = arrayListOf<CouponItem>()
    private val selectedList = arrayListOf<CouponItem>()
    /**
     * Working selection edited by clicks; selectedList itself is never changed by a click.
     */
    private val tempList = arrayListOf<CouponItem>()
    private var price = 0.00
    private var type = 1 //1-不可选，0-可选单张

    fun setList(l: List<CouponItem>) {
        list.clear()
        list.addAll(l)
        list.forEach {
            // Membership uses CouponItem equality against selectedList, so setSelectedList must
            // run first or the flags keep the old selection.
            it.isSelected = selectedList.contains(it)
        }
    }

    fun setSelectedList(l: List<CouponItem>) {
        selectedList.clear()
        selectedList.addAll(l)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, price: Double): SelectCouponFragment {
            val fragment = SelectCouponFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putDouble("price", price)
            // Arguments are kept by the fragment framework, so price and type are read back in
            // onCreate with defaults 0.00 and 1.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            price = bundle.getDouble("price", 0.00)
            type = bundle.getInt("type", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        tempList.clear()
        // The working copy starts from the host's selection each time the view is created.
        tempList.addAll(selectedList)
        showText()
    }

    private fun initRecyclerView() {
        adapter = CouponAdapter(type == 0)
        binding.recyclerView.let {
            it.adapter = adapter
            // No item animator, so the notify calls below redraw rows without change animations.
            it.itemAnimator = null
        }
        adapter.setEmptyView(R.layout.empty_view_no_coupon)
        if (type == 0) {
            // Only type 0 installs a click listener, so with any other type the rows cannot be
            // toggled.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (item.isSelected) {
                    item.isSelected = false
                    tempList.remove(item)
                    adapter.notifyItemChanged(position)
                } else {
                    // Selecting clears every flag and the working list first, so at most one
                    // coupon is chosen; the whole list is refreshed because the previously chosen
                    // row may be anywhere.
                    tempList.clear()
                    list.forEach {
                        it.isSelected = false
                    }
                    item.isSelected = true
                    tempList.add(item)
                    adapter.notifyDataSetChanged()
                }
                showText()
            }
        }
        adapter.setList(list)
        val item = list.firstOrNull { it.isSelected }
        // Scrolls to the first coupon already marked, if there is one.
        item?.let { binding.recyclerView.scrollToPosition(adapter.getItemPosition(it)) }
    }

    private fun showText() {
        if (tempList.isEmpty()) {
            binding.tvDiscountInfo.visibility = View.GONE
            return
        }
        var tempPrice = price
        var balance = 0.00
        tempList.forEach { item ->
            if (item.isDiscount) {
                // Multiplies the remaining price by amount / 10, e.g. price 100 with amount 8
                // leaves 80, a saving of 20; several discounts would compound.
                tempPrice *= item.amount / 10
            } else {
                balance += item.amount
            }
        }
        // Percentage saving plus flat amounts, e.g. price 100 and a non-discount coupon of amount
        // 5 gives 100 - 100 + 5 = 5.
        val discountTotal = price - tempPrice + balance
        binding.tvDiscountInfo.text = StringUtil.format(
            "已选%s个优惠，共优惠%s元"
            , tempList.size.toString()
            , NumberFormat.getInstance().format(discountTotal)
        )
    }

    /**
     * Replaces the caller's list with the working selection and then empties tempList, so a second
     * call without recreating the view yields an empty list.
     */
    fun confirm(list:ArrayList<CouponItem>){
        list.clear()
        list.addAll(tempList)
        tempList.clear()
    }
}
