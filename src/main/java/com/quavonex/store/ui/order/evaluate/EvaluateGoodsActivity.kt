/*
 * Lets the user write evaluations for every goods item of one order and submit them together. The
 * order id and goods list come in as intent extras set by start, and the list feeds
 * EvaluateGoodsAdapter. An event says which item wants to pick or preview images; that item is
 * kept in currentGoods so the picker and delete callbacks change the right one. Submitting hands
 * the whole list to EvaluateGoodsViewModel. Each success removes its item, and the screen closes
 * only when the finish signal finds the list empty.
 */
package com.quavonex.store.ui.order.evaluate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.store.BaseImagePickerActivity
import com.quavonex.store.databinding.ActivityEvaluateGoodsBinding
import com.quavonex.store.network.model.EvaluateGoods
import com.luck.picture.lib.entity.LocalMedia

class EvaluateGoodsActivity: BaseImagePickerActivity() {
    companion object {
        const val maxImgCount = 9

        /**
         * The extra keys here must match the ones onCreate reads; the goods list travels as a
         * Serializable ArrayList.
         */
        fun start(context: Context, orderId: Int, goodsList: ArrayList<EvaluateGoods>) {
            val intent = Intent(context, EvaluateGoodsActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("goods_list", goodsList)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityEvaluateGoodsBinding
    private lateinit var viewModel: EvaluateGoodsViewModel
    private lateinit var adapter: EvaluateGoodsAdapter
    /**
     * Holds the same items as the adapter; an item is removed from both once its evaluation
     * succeeds.
     */
    private val list = arrayListOf<EvaluateGoods>()
    private var orderId = 0
    /**
     * The item whose images were last opened for picking or preview; deletePreview and setMedia
     * change its imageList.
     */
    private var currentGoods: EvaluateGoods? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getIntExtra("order_id", 0)
        list.addAll(intent.getSerializableExtra("goods_list") as ArrayList<EvaluateGoods>)

        binding = ActivityEvaluateGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        setListener()

        // In the payload, second is -1 or lower to open the picker; otherwise it is the index of
        // the image to preview.
        EventUtils.subscribe(this, "EVENT_EVALUATE_GOODS_IMAGE", object : EventUtils.Callback<Pair<EvaluateGoods, Int>>() {
            override fun onEvent(pair: Pair<EvaluateGoods, Int>) {
                val goods = pair.first
                currentGoods = goods
                if (pair.second <= -1) {
                    showPickerDialog(goods.imageList)
                } else {
                    preview(ArrayList(goods.imageList), pair.second)
                }
            }
        })
    }

    private fun initRecyclerView()  {
        adapter = EvaluateGoodsAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(list)
    }


    private fun bindViewModel() {
        viewModel = getViewModel(EvaluateGoodsViewModel::class.java)
        observeMsg(viewModel.getMessage())
        // The result pairs a success flag with a commodity id. The matching item is removed and a
        // success event is posted for it; an unknown id changes nothing.
        viewModel.evaluateResult.observe(this) {
            if (it.first) {
                //提交成功
                val goods = list.find { g -> g.commodityId == it.second }
                goods?.let { item ->
                    EventUtils.postEvent("EVENT_ORDER_EVALUATE_SUCCESS")
                    list.remove(item)
                    adapter.remove(item)
                }
            }
        }
        // If some items failed they stay listed for another try, and only loading is hidden.
        viewModel.submitFinished.observe(this) {
            if (list.isEmpty()) {
                //全部提交成功
                showToast("提交成功")
                finish()
            }
            hideLoading()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnSubmit.throttleClick {
            submit()
        }
    }

    /**
     * A single item with empty content stops the whole submission before loading is shown.
     */
    private fun submit() {
        list.forEach {
            if (it.evaluateContent.isEmpty()) {
                ToastUtil.showShort("请填写评价")
                return
            }
        }
        showLoading()
        viewModel.evaluate(orderId, list)
    }

    /**
     * 删除预览图片
     */
    override fun deletePreview(position: Int) {
        // position indexes currentGoods.imageList, and the row is redrawn at that item's adapter
        // position.
        if (currentGoods!=null){
            currentGoods!!.imageList.removeAt(position)
            adapter.notifyItemChanged(adapter.getItemPosition(currentGoods))
        }

    }

    /**
     * @param images 选择器选择结果
     */
    override fun onSelectedResult(images: ArrayList<LocalMedia>) {
        setMedia(images)
    }
    private fun setMedia( result: List<LocalMedia>) {
        if (currentGoods!=null){
            // In capture mode the new media is appended; otherwise the picker result replaces the
            // item's images.
            if (!isCaptureMode) currentGoods!!.imageList.clear()
            currentGoods!!.imageList.addAll(result)
            adapter.notifyItemChanged(adapter.getItemPosition(currentGoods))
        }

    }

}
