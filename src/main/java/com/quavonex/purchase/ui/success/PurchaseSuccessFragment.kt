/*
 * Shows a purchase success screen for one order. onCreate reads the arguments set by the factory,
 * and onViewCreated creates the view model, wires the buttons, sets the title and asks the view
 * model to load data for the order number. The view model's url LiveData fills the url field,
 * which the save button later hands to saveImage. The group-details button is made visible only
 * for a positive order id.
 */
package com.quavonex.purchase.ui.success

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.util.ToastUtil
import com.quavonex.purchase.databinding.FragmentPurchaseSuccessBinding
import com.quavonex.purchase.ui.settlement.PurchaseSuccessViewModel
import pub.devrel.easypermissions.EasyPermissions

class PurchaseSuccessFragment : BaseSuccessFragment() {
    internal lateinit var binding: FragmentPurchaseSuccessBinding
    private lateinit var viewModel: PurchaseSuccessViewModel
    private var orderNo: String = ""
    private var tipText = ""
    private var url = ""
    private var orderId = 0

    companion object {
        @JvmStatic
        fun newInstance(orderNo: String, orderId: Int, tipText: String): PurchaseSuccessFragment {
            val fragment = PurchaseSuccessFragment()
            val args = Bundle()
            args.putString("order_no", orderNo)
            args.putInt("order_id", orderId)
            args.putString("tip_text", tipText)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderNo = it.getString("order_no") ?: ""
            orderId = it.getInt("order_id", 0)
            tipText = it.getString("tip_text") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchaseSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViewModel must run before loadData because it assigns the lateinit viewModel.
        // Reversing the order throws on first access.
        bindViewModel()
        setListener()
        binding.tvSuccess.text = tipText.ifEmpty { "购买成功" }
        // 加载数据
        if (orderNo.isNotEmpty()) viewModel.loadData(orderNo)
        // Only a positive id makes the button visible. For 0, the default when the argument is
        // missing, the button keeps the visibility it was inflated with.
        if (orderId > 0) binding.btnCheckGroup.visibility = View.VISIBLE
    }

    private fun bindViewModel() {
        // The view model is scoped to this fragment, so the same instance comes back across
        // configuration changes.
        viewModel = ViewModelProvider(this)[PurchaseSuccessViewModel::class.java]
        viewModel.url.observe(viewLifecycleOwner) {
            // Values that are null, empty or don't start with http are ignored, so url keeps its
            // earlier value. For example, a later empty emission does not erase an http link
            // received before it.
            if (!it.isNullOrEmpty() && it.startsWith("http")) {
                url = it
            }
        }
    }

    private fun setListener() {
        // 保存图片
        binding.btnSave.setOnClickListener {
            // Storage permission is checked only below Android 10 (API 29). On newer versions the
            // save goes ahead directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(
                        this,
                        "保存图片需要存储权限",
                        123,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    // After the permission request the click ends without saving, so the user must
                    // tap again to save.
                    return@setOnClickListener
                }
            }
            showLoading()
            // The button stays disabled until the saveImage callback enables it again, which
            // blocks repeated saves while loading is shown.
            it.isEnabled = false
            saveImage(url) {
                hideLoading()
                binding.btnSave.isEnabled = true
                ToastUtil.showShort("保存成功")
            }
        }
        // 查看组队详情按钮
        binding.btnCheckGroup.setOnClickListener { checkGroup(orderId) }
        // 关闭
        throttleClick(binding.btnBackToHome) {
            finish()
        }
    }
}
