/*
 * Collects a refund reason and evidence images for one ordered item, then submits them through
 * RefundViewModel. A caller opens it through start, passing the item and a type. onCreate reads
 * those extras and builds the image list and ViewModel observers before it shows the goods and
 * requests the refund price. The list shows an "add" footer only while it holds fewer than
 * maxImgCount images. Submitting disables the button until submitResult reports back.
 */
package com.quavonex.store.ui.aftersale.refund

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.store.BaseImagePickerActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityRefundBinding
import com.quavonex.store.network.model.OrderGoods
import com.quavonex.store.ui.aftersale.RefundEvidenceAdapter
import com.quavonex.store.ui.aftersale.list.AfterSaleListActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

class RefundActivity : BaseImagePickerActivity() {

    companion object {
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            goods: OrderGoods,
            type: Int = 1
        ) {
            val intent = Intent(context, RefundActivity::class.java)
            // onCreate reads the goods and type back under these same keys, so renaming a key on
            // one side alone loses the value.
            intent.putExtra("order_goods", goods as Serializable)
            intent.putExtra("type", type)
            launcher.launch(intent)
        }
    }

    private lateinit var binding: ActivityRefundBinding

    private var type = 1 // 1-退款 2-退货退款
    private var goods: OrderGoods? = null

    private lateinit var viewModel: RefundViewModel
    private lateinit var adapter: RefundEvidenceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to 1 when the extra is missing; any value other than 2 gets the plain refund
        // title.
        type = intent.getIntExtra("type", 1)
        // The goods may be null; showData, loadData and submit then do nothing.
        goods = intent.getSerializableExtra("order_goods") as OrderGoods?
        binding = ActivityRefundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = if (type == 2) "我要退货退款" else "我要退款"

        initRecyclerView()
        // Must run before loadData, which calls the lateinit viewModel.
        bindViewModel()
        setListener()
        showData()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = RefundEvidenceAdapter()
        binding.recyclerView.adapter = adapter
        // Added up front so an empty list still shows the add tile.
        setFooter()
        adapter.setOnItemClickListener { _, _, position ->
            preview(ArrayList(adapter.data), position)
        }
        // A child click removes that image; the count may fall below the limit, so checkFooter
        // restores the add tile.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
            checkFooter()
        }
    }

    private fun checkFooter() {
        // With a limit of 3, holding 2 images and no footer adds one; holding 3 adds nothing.
        if (adapter.data.size < maxImgCount) {
            if (adapter.footerLayoutCount <= 0) {
                setFooter()
            }
        }
    }

    private fun setFooter() {
        val footer = View.inflate(context, R.layout.item_refund_evidence_footer, null)
        footer.setOnClickListener {
            showPickerDialog(adapter.data)
        }
        adapter.footerViewAsFlow = true
        adapter.setFooterView(footer)
    }

    private fun bindViewModel() {
        viewModel = getViewModel(RefundViewModel::class.java)
        observeMsg(viewModel.message)

        viewModel.submitResult.observe(this) {
            // Re-enabled on failure too, so the user can retry.
            binding.btnSubmit.isEnabled = true
            if (it) {
                showToast("提交成功")
                EventUtils.postEvent("EVENT_SUBMIT_REFUND")
                // RESULT_OK reaches the launcher passed to start before this screen closes.
                setResult(Activity.RESULT_OK)
                AfterSaleListActivity.start(context)
                finish()
            }
            hideLoading()
        }

        observe(viewModel.refundPrice) {
            // A null price leaves the previous text unchanged.
            if (it != null) {
                binding.tvRefundText.text = StringUtil.formatPrice("不可修改，最多￥%s", it)
                binding.tvRefundPrice.text = StringUtil.formatPrice("￥%s", it)
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        throttleClick(binding.btnSubmit) {
            submit()
        }
    }

    override fun loadData() {
        goods?.apply {
            viewModel.loadRefundPrice(orderId, commodityId, specsId)
        }
    }

    private fun showData() {
        goods?.apply {
            GlideManager.showGoodsCover(context, cover, binding.ivGoodsCover)
            binding.tvGoodsName.text = StringUtil.format(name)
            binding.tvGoodsCategory.text = StringUtil.format(category)
            binding.tvGoodsPrice.text = StringUtil.formatPrice("￥%s", price)
            binding.tvGoodsCount.text = StringUtil.format("共%d件", count)
            binding.tvRealPrice.text = StringUtil.formatPrice("￥%s", paidPrice)
        }
    }

    private fun submit() {
        val reason = binding.etInput.text.toString()
        // Only an empty string is rejected; whitespace-only reasons pass.
        if (reason.isEmpty()) {
            ToastUtil.showShort("请填写退款原因")
            return
        }

        goods?.apply {
            showLoading()
            binding.btnSubmit.isEnabled = false
            // Qualified because inside apply the receiver is the goods, so a bare type could
            // resolve to a member of OrderGoods.
            viewModel.submit(orderId, commodityId, specsId, reason, this@RefundActivity.type, adapter.data)
        }
    }

    override fun deletePreview(position: Int) {
        adapter.removeAt(position)
        checkFooter()
    }

    override fun onSelectedResult(images: ArrayList<LocalMedia>) {
        setMedia(images)
    }

    private fun setMedia(result: List<LocalMedia>) {
        // Outside capture mode the picker result is the whole selection and replaces the list; in
        // capture mode new images are appended.
        if (!isCaptureMode) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        adapter.addData(result)
        // With a limit of 3, 2 existing images plus 1 captured removes the footer, and checkFooter
        // then does not add it back.
        if (adapter.data.size >= maxImgCount) {
            adapter.removeAllFooterView()
        }
        checkFooter()
    }

}
