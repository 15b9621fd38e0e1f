/*
 * Screen that shows the coin balance and the recharge packages the user can pick from. onCreate
 * wires the list and the listeners, then loads the data. showData fills the adapter and resets the
 * selection. Tapping a row moves the selection and shows that row's price on the pay button.
 * Paying goes through PayBalanceActivity via launcher, and a RESULT_OK reloads everything.
 */
package com.quavonex.account.ui.coin

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.account.databinding.ActivityCoinBalanceBinding
import com.quavonex.account.network.Network
import com.quavonex.account.ui.pay.PayBalanceActivity
import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zzhoujay.richtext.RichText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/account/coin")
class CoinBalanceActivity : BaseActivity() {

    private lateinit var adapter: RechargeCoinBalanceAdapter

    private lateinit var binding: ActivityCoinBalanceBinding

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            loadData()
        }
    }

    private var data: CoinBalance? = null
    /**
     * -1 means no package is selected; otherwise it is an adapter position.
     */
    private var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoinBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter must exist before loadData, because showData calls setList on it.
        initRecyclerView()
        setListener()
        showLoading()
        loadData()
    }

    private fun View.throttleFirstClick(click: () -> Unit) = throttleFirstClick(this, OnClick { click() })

    private fun setListener() {
        binding.tvDetail.throttleFirstClick {
            CoinRecordsActivity.start(context)
        }
        binding.tvRecharge.throttleFirstClick {
            // Guards against paying with nothing selected, for example right after a reload resets
            // the selection.
            if (selectedIndex == -1) {
                ToastUtil.showToast("请选择充值项")
                return@throttleFirstClick
            }
            val item = adapter.getItem(selectedIndex)
            PayBalanceActivity.start(context, launcher, item.id, item.price)
        }
    }

    private fun initRecyclerView() {
        adapter = RechargeCoinBalanceAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }
            // A repeat tap on the selected row does nothing.
            if (selectedIndex == position) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position)
            // Clears the previous row's flag and rebinds only the two rows that changed, rather
            // than the whole list.
            if (selectedIndex != -1) {
                adapter.getItem(selectedIndex).isSelected = false
                adapter.notifyItemChanged(selectedIndex)
            }
            selectedIndex = position
            item.isSelected = true
            adapter.notifyItemChanged(selectedIndex)

            // For a price of 30, the button reads 确认支付：30元.
            binding.tvRecharge.text = StringUtil.numberFormat("确认支付：%s元", item.price)
        }
    }

    override fun loadData() {
        Network.getInstance().accountApi.coinBalance
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CoinBalance>() {

                // If d is null, showData does nothing, but the loading view is still hidden.
                override fun onSuccess(d: CoinBalance?) {
                    data = d
                    showData()
                    hideLoading()
                }

                // Failure only hides the loading view and shows no message.
                override fun onFail(msg: String) {
                    hideLoading()
                }
            })
    }

    private fun showData() {
        data?.let {
            // Replacing the list clears the selection, since the fresh items are all unselected.
            selectedIndex = -1
            adapter.setList(it.list)
            binding.tvBalance.text = StringUtil.numberFormat("%s", it.balance)
            // The description is rendered as HTML into the text view.
            RichText.fromHtml(it.description).into(binding.tvDescription)
        }
    }
}
