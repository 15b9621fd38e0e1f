/*
 * Shows a half-screen bottom dialog where the user picks which courses of a MajorActivityNode to
 * buy, then reports the choice through onConfirm. The caller sets data and onConfirm after
 * newInstance and before the view is created. onViewCreated fills in the name and price and marks
 * every course selected. Each tap on a row flips that row's selection and recalculates the price.
 * Confirm either calls onConfirm with an empty string when every course is selected, or posts the
 * selected ids to the cart API and passes on the returned id list as JSON.
 */
package com.zallafen.android.ui.home.activity.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.quavonex.common.BaseDialogFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.StringUtil
import com.zallafen.android.R
import com.zallafen.android.databinding.BottomSheetPurchaseBinding
import com.zallafen.android.network.Network
import com.zallafen.android.network.model.MajorActivityNode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BottomSheetPurchase : BaseDialogFragment() {

    private lateinit var binding: BottomSheetPurchaseBinding
    private lateinit var adapter: Adapter

    /**
     * This is read only in onViewCreated and calculatePrice. If it is still null when the view is
     * created, the name, price and list are left unset.
     */
    var data: MajorActivityNode? = null

    // 全部选中时回调空串，部分选中时回调加入购物车后返回的ID列表JSON
    var onConfirm: ((String) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetPurchase {
            val fragment = BottomSheetPurchase()
            fragment.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetPurchaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()

        data?.let {
            binding.tvName.text = it.name ?: ""
            binding.tvPrice.text = StringUtil.formatPrice("￥%s", it.price)

            // Every course starts selected, so the price first shown is the bundle price, which
            // matches the all-selected branch of calculatePrice.
            it.list?.forEach { item ->
                item.isSelected = true
            }
            adapter.setList(it.list)
        }
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged redraws the toggled row without the default
        // change animation.
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            calculatePrice()
        }
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            val selectCount = adapter.data.count { it.isSelected }
            if (selectCount <= 0) {
                showToast("请至少选择一门课程")
                return@setOnClickListener
            }

            // Here is an example: if 3 of 5 courses are selected, the ids of those 3 are sent to
            // the server as a JSON array. If all 5 are selected, onConfirm gets an empty string
            // and the dialog closes without a network call.
            if (selectCount < adapter.data.size) {
                val courseIdList = adapter.data.filter { it.isSelected }.map { it.id }
                val courseIdListJson = Gson().toJson(courseIdList)
                addToCart(courseIdListJson)
            } else {
                onConfirm?.invoke("")
                dismiss()
            }
        }
    }

    /**
     * 根据选中的课程计算并显示价格
     */
    private fun calculatePrice() {
        val selectCount = adapter.data.count { it.isSelected }
        if (selectCount <= 0) {
            binding.tvPrice.text = StringUtil.formatPrice("￥%s", 0.0)
            return
        }

        // When all courses are selected, the shown price is data.price, not the sum of the
        // courses. For example, with courses priced 60 and 50 and data.price 99, both selected
        // shows 99 and only the first shows 60. A course with a null price counts as 0 in the sum.
        if (selectCount == adapter.data.size) {
            binding.tvPrice.text = StringUtil.formatPrice("￥%s", data?.price)
            return
        }

        val totalPrice = adapter.data.filter { it.isSelected }.sumOf { it.price ?: 0.0 }
        binding.tvPrice.text = StringUtil.formatPrice("￥%s", totalPrice)
    }

    private fun addToCart(courseIdListJson: String) {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // onConfirm and dismiss run on the UI thread.
        Network.getInstance().appApi
            .addToCart(courseIdListJson, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<Int>>() {
                override fun onSuccess(data: List<Int>?) {
                    // The returned ids are encoded back to JSON for onConfirm. If the server
                    // returns null data, onConfirm is skipped but the dialog still closes.
                    data?.let { onConfirm?.invoke(Gson().toJson(it)) }
                    dismiss()
                }

                override fun onFail(msg: String) {

                }
            })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The dialog is full width and half the screen tall, so a 2000 px screen gives a
            // height of 1000 px, and it is anchored to the bottom.
            params.height = (ScreenUtils.getScreenHeight() * 0.5).toInt()
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
