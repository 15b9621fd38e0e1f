/*
 * Shows the payment-success screen for an order: start() passes the order id as an extra, onCreate
 * reads it back, and the check button opens that order's details before closing this screen.
 */
package com.quavonex.store.ui.order.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivityPaySuccessBinding
import com.quavonex.store.ui.order.detail.StoreOrderDetailActivity

class PaySuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityPaySuccessBinding
    private var orderId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the extra is missing, which the check button treats as no order.
        orderId = intent.getIntExtra("order_id", 0)
        binding = ActivityPaySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnCheck.setOnClickListener {
            // Skips the detail screen for ids of 0 or below, but still closes this screen.
            if (orderId > 0) {
                StoreOrderDetailActivity.start(this, orderId)
            }
            finish()
        }
    }

    companion object {
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }
}
