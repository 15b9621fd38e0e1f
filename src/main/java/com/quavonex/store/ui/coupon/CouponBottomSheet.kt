/*
 * Shows a bottom dialog with available and unavailable coupon tabs and reports the chosen coupon
 * id through a listener. newInstance packs the coupon id, price and both lists into arguments.
 * onCreate unpacks them and marks the matching available coupon as selected. The pager hosts one
 * SelectCouponFragment per list, and the first also receives selectedList. Confirm passes that
 * list to the first fragment, then invokes the listener with the first selected id.
 */
package com.quavonex.store.ui.coupon

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.quavonex.store.databinding.BottomSheetCouponBinding
import com.quavonex.store.network.model.CouponItem
import java.io.Serializable

class CouponBottomSheet : DialogFragment() {

    private lateinit var binding: BottomSheetCouponBinding

    /**
     * Receives the chosen id, or null when nothing is selected. It must be set before confirm is
     * tapped to be called.
     */
    private var listener: ((id: Int?) -> Unit)? = null

    fun setListener(block: (id: Int?) -> Unit) {
        listener = block
    }

    /**
     * Stays -1 when no coupon id was passed in.
     */
    private var couponId: Int = -1
    private var price: Double = 0.0
    private val availableList = arrayListOf<CouponItem>()
    private val unavailableList = arrayListOf<CouponItem>()
    /**
     * Given to the first fragment and read on confirm for the result.
     */
    private val selectedList = arrayListOf<CouponItem>()
    private val list = arrayListOf<SelectCouponFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            couponId = it.getInt("coupon_id", -1)
            price = it.getDouble("price", 0.0)

            availableList.clear()
            // This cast relies on newInstance having stored a Serializable list under this key.
            availableList.addAll(it.getSerializable("available_list") as Collection<CouponItem>)
            // Only the first item whose id equals couponId is marked. For example, couponId 5
            // marks the item with id 5.
            availableList.find { item -> item.id == couponId }?.let { item ->
                item.isSelected = true
                selectedList.add(item)
            }

            unavailableList.clear()
            unavailableList.addAll(it.getSerializable("unavailable_list") as Collection<CouponItem>)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        setListener()
    }

    private fun initViewPager() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // Tab clicks move the pager, and the page listener below moves the tabs back, keeping both
        // in step.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        val fragment1 = SelectCouponFragment.newInstance(0, price)
        fragment1.setSelectedList(selectedList)
        fragment1.setList(availableList)
        val fragment2 = SelectCouponFragment.newInstance(1, price)
        fragment2.setList(unavailableList)
        list.add(fragment1)
        list.add(fragment2)
        binding.viewPager.adapter = Adapter(childFragmentManager, list)

        binding.viewPager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 1 holds the unavailable coupons, so confirm is hidden there.
                binding.btnConfirm.visibility = if (position == 1) View.GONE else View.VISIBLE
            }
        })
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The fragment gets the selection before the listener fires. An empty selection sends
            // null.
            list.firstOrNull()?.confirm(selectedList)
            listener?.invoke(selectedList.firstOrNull()?.id)
            dismiss()
        }
    }

    override fun onResume() {
        dialog?.window?.let {
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Full width and 66% of screen height, anchored to the bottom; a 1920 px screen gives
            // 1267 px.
            lp.height = (resources.displayMetrics.heightPixels * 0.66).toInt()
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
            // A transparent background replaces the default dialog frame.
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            couponId: Int?,
            price: Double,
            availableList: List<CouponItem>,
            unavailableList: List<CouponItem>
        ) =
            CouponBottomSheet().apply {
                arguments = Bundle().apply {
                    // A null couponId is left out, so onCreate falls back to -1.
                    couponId?.let { putInt("coupon_id", it) }
                    putDouble("price", price)
                    putSerializable("available_list", availableList as Serializable)
                    putSerializable("unavailable_list", unavailableList as Serializable)
                }
            }
    }
}
