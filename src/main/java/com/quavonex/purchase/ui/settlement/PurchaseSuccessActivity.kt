/*
 * Shows the post-purchase screen for an order, with either a plain success fragment or a subscribe
 * fragment that carries a QR code URL. Launch extras are read in onCreate. When check_subscribe is
 * set, the activity shows loading and asks the view model to check the order. The qrCode observer
 * then hides loading and swaps in the matching fragment. An empty URL, which includes a failed
 * check, falls back to the success fragment.
 */
package com.quavonex.purchase.ui.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseActivity
import com.quavonex.purchase.R
import com.quavonex.purchase.databinding.ActivityPurchaseSuccessBinding
import com.quavonex.purchase.ui.success.PurchaseSubscribeFragment
import com.quavonex.purchase.ui.success.PurchaseSuccessFragment

class PurchaseSuccessActivity : BaseActivity() {
    companion object {
        fun start(context: Context, orderNo: String, goodsType: Int) {
            val intent = Intent(context, PurchaseSuccessActivity::class.java)
            intent.putExtra("order_no", orderNo)
            // Only goods types 1, 3, 7, 9 and 10 request the subscription check; this overload
            // passes no order id or tip text, so those read back as 0 and "".
            if (goodsType in arrayOf(1,3,7,9,10)){
                intent.putExtra("check_subscribe", true)
            }
            context.startActivity(intent)
        }

        /**
         * This overload always requests the subscription check.
         */
        fun start(context: Context, orderNo: String, orderId: Int, tipText:String) {
            val intent = Intent(context, PurchaseSuccessActivity::class.java)
            intent.putExtra("order_no", orderNo)
            intent.putExtra("order_id", orderId)
            intent.putExtra("tip_text", tipText)
            intent.putExtra("order_no", orderNo)
            intent.putExtra("check_subscribe", true)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPurchaseSuccessBinding
    private lateinit var viewModel: PurchaseSuccessViewModel
    private var orderNo: String = ""
    private var orderId: Int = 0
    private var tipText: String = ""

    private var checkSubscribe: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderNo = intent.getStringExtra("order_no") ?: ""
        orderId = intent.getIntExtra("order_id", 0)
        tipText = intent.getStringExtra("tip_text") ?: ""
        // A missing extra keeps the false default, so the success fragment is shown directly.
        checkSubscribe = intent.getBooleanExtra("check_subscribe", checkSubscribe)
        binding = ActivityPurchaseSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer must be registered before checkSubscribeState runs, so the posted qrCode
        // reaches it.
        bindViewModel()
        if (checkSubscribe) {
            showLoading()
            viewModel.checkSubscribeState(orderNo)
        } else {
            showFragment("")
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[PurchaseSuccessViewModel::class.java]
        viewModel.qrCode.observe(this) {
            hideLoading()
            showFragment(it)
        }
    }

    private fun showFragment(qrCodeUrl: String) {
        val fragment = if (qrCodeUrl.isEmpty()) {
            PurchaseSuccessFragment.newInstance(orderNo, orderId, tipText)
        } else {
            PurchaseSubscribeFragment.newInstance(qrCodeUrl, orderNo, orderId, tipText)
        }
        // replace keeps a single fragment in the container even if qrCode emits again;
        // commitAllowingStateLoss avoids throwing when this runs after state is saved, at the cost
        // of the change possibly being lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }
}
