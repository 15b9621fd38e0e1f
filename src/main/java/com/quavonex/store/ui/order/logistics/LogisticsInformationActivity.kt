/*
 * Opens a logistics screen through start(), which passes the order id as the "order_id" extra. The
 * only behaviour wired so far is a back button that closes the screen.
 */
package com.quavonex.store.ui.order.logistics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivityLogisticsInformationBinding

class LogisticsInformationActivity: BaseActivity() {

    private lateinit var binding: ActivityLogisticsInformationBinding


    companion object {
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, LogisticsInformationActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogisticsInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs after setContentView because the listener reads the lateinit binding, which
        // would throw if it were still unset.
        setListener()
    }


    /**
     * @desc  设置点击事件
     */
    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

}
