/*
 * Collects a courier company name, a tracking number and optional evidence images for a returned
 * order, submits them through the view model, and finishes with RESULT_OK once submission
 * succeeds. The caller passes the order id as an extra, and onCreate reads it before building the
 * image grid, subscribing to the result and wiring listeners. The adapter holds the image list
 * itself, and its footer tile opens the picker. Picker results, item removals and preview
 * deletions all end in checkFooter, so the add tile reappears whenever there is room for another
 * image.
 */
package com.quavonex.store.ui.aftersale.delivery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.common.util.BlankFilter
import com.quavonex.store.BaseImagePickerActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivitySubmitExpressageInfoBinding
import com.quavonex.store.ui.aftersale.RefundEvidenceAdapter
import com.luck.picture.lib.entity.LocalMedia

//退货 提交快递信息
class SubmitExpressageInfoActivity : BaseImagePickerActivity() {
    companion object {
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, orderId: Int) {
            val intent = Intent(context, SubmitExpressageInfoActivity::class.java)
            intent.putExtra("order_id", orderId)
            launcher.launch(intent)
        }
    }

    private lateinit var binding: ActivitySubmitExpressageInfoBinding
    private lateinit var viewModel: SubmitExpressageInfoViewModel
    private lateinit var adapter: RefundEvidenceAdapter
    private var orderId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which is still sent on submit.
        orderId = intent.getIntExtra("order_id", 0)
        binding = ActivitySubmitExpressageInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
    }

    private fun initRecyclerView() {
        adapter = RefundEvidenceAdapter()
        binding.recyclerView.adapter = adapter
        setFooter()
        adapter.setOnItemClickListener { _, _, position ->
            preview(ArrayList(adapter.data), position)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
            checkFooter()
        }
    }

    /**
     * Adds the tile only when below the limit and no footer exists, so repeated calls never stack
     * footers. For example, with maxImgCount 3 and three images, one removal leaves 2 < 3 and no
     * footer, so one is added.
     */
    private fun checkFooter() {
        if (adapter.data.size < maxImgCount) {
            if (adapter.footerLayoutCount <= 0) {
                setFooter()
            }
        }

    }

    private fun setFooter() {
        val footer = View.inflate(context, R.layout.item_refund_evidence_footer, null)
        footer.setOnClickListener {
            // Passes the current images so the picker starts from the existing selection.
            showPickerDialog(adapter.data)
        }
        // Lays the add tile out in line with the image cells.
        adapter.footerViewAsFlow = true
        adapter.setFooterView(footer)
    }


    private fun bindViewModel() {
        viewModel = getViewModel(SubmitExpressageInfoViewModel::class.java)
        observeMsg(viewModel.getMessage())
        viewModel.submitResult.observe(this) {
            // On false, the screen stays open for another attempt, and only the loading indicator
            // is cleared.
            if (it) {
                showToast("提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
            hideLoading()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        // Company name is capped at 8 characters and tracking number at 30.
        binding.etCompanyName.filters = arrayOf(BlankFilter(), InputFilter.LengthFilter(8))
        binding.etExpressageNo.filters = arrayOf(BlankFilter(), InputFilter.LengthFilter(30))
        binding.btnSubmit.throttleClick { submit() }
    }

    private fun submit() {
        val companyName = binding.etCompanyName.text.toString()
        if (companyName.isEmpty()) {
            showToast("请选择快递公司")
            return
        }
        val expressageNo = binding.etExpressageNo.text.toString()
        if (expressageNo.isEmpty()) {
            showToast("请填写快递单号")
            return
        }

        showLoading()
        // Images are optional, so an empty list is submitted as is, and the observer hides the
        // loading shown above for either outcome.
        viewModel.submit(orderId, companyName, expressageNo, adapter.data)
    }

    override fun deletePreview(position: Int) {
        adapter.removeAt(position)
        checkFooter()
    }

    override fun onSelectedResult(images: ArrayList<LocalMedia>) {
        setMedia(images)
    }

    //设置所选图片
    private fun setMedia(result: List<LocalMedia>) {
        val isCaptureMode = isCaptureMode
        // Outside capture mode, a picker result replaces the whole selection; in capture mode, the
        // new photo is appended.
        if (!isCaptureMode) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        adapter.addData(result)
        // With maxImgCount 3 and two images, capturing one more makes 3, so the tile is removed,
        // and checkFooter then leaves it off.
        if (adapter.data.size >= maxImgCount) {
            adapter.removeAllFooterView()
        }
        checkFooter()
    }
}
