/*
 * Shows the screen that follows a successfully started group buy and carries an order id from the
 * launcher to the group-buy detail screen. The caller gets RESULT_OK only when the user taps the
 * main button, which also opens the detail screen. The back arrow finishes without setting a
 * result, so the caller sees Android's default RESULT_CANCELED.
 */
package com.quavonex.store.ui.groupbuy.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivityInitiateGroupBuySuccessBinding
import com.quavonex.store.ui.groupbuy.detail.StoreGroupBuyDetailActivity

/**
 * 发起拼团-成功
 */
class InitiateGroupBuySuccessActivity : BaseActivity() {
    companion object {
        /**
         * Takes an Activity rather than a Context because startActivityForResult is only available
         * on Activity, and the requestCode comes back to the caller's result callback.
         */
        fun start(context: Activity, orderId: Int, requestCode: Int) {
            val intent = Intent(context, InitiateGroupBuySuccessActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityInitiateGroupBuySuccessBinding

    private var orderId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "order_id" extra leaves orderId at 0, and that value is passed on unchanged to
        // the detail screen.
        orderId = intent.getIntExtra("order_id", 0)

        binding = ActivityInitiateGroupBuySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListener()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btn.throttleClick {
            StoreGroupBuyDetailActivity.start(context, orderId, null)
            // The result is set before finish() so the caller's result callback receives
            // RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
