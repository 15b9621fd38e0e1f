/*
 * Shows the after-sale options for one ordered item. start() passes the goods as a Serializable
 * extra, and onCreate reads it back, inflates the binding, wires the listeners and fills the
 * views. The refund and return-and-refund buttons both open RefundActivity through the same result
 * launcher, and an OK result from either one also finishes this screen. A missing extra leaves
 * goods null, so no details are shown and the buttons do nothing.
 */
package com.quavonex.store.ui.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts

import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.ActivityAfterSaleBinding
import com.quavonex.store.network.model.OrderGoods
import com.quavonex.store.ui.aftersale.refund.RefundActivity

import java.io.Serializable

class AfterSaleActivity : BaseActivity() {

    companion object {

        fun start(context: Context, goods: OrderGoods) {
            val intent = Intent(context, AfterSaleActivity::class.java)
            // The key must match the one read in onCreate, and the cast selects the Serializable
            // overload of putExtra.
            intent.putExtra("order_goods", goods as Serializable)
            context.startActivity(intent)
        }

    }

    private lateinit var binding: ActivityAfterSaleBinding

    private var goods: OrderGoods? = null


    /**
     * This is registered as a field initializer because registration must happen before the
     * activity reaches STARTED.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goods = intent.getSerializableExtra("order_goods") as OrderGoods?
        binding = ActivityAfterSaleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
        showData()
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


    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.refund.throttleClick {
            goods?.apply {
                RefundActivity.start(context, launcher, this)
            }
        }
        binding.returnAndRefund.throttleClick {
            goods?.apply {
                // This matches the refund button but passes 2 as an extra argument.
                RefundActivity.start(context, launcher, this, 2)
            }
        }
    }


}
