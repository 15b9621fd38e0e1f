/*
 * Lists the user's coin transactions together with a summary amount. onCreate sets up an adapter
 * with an empty-state layout, then fetches the records once. The request runs on the IO scheduler
 * and delivers its result on the main thread.
 */
package com.quavonex.account.ui.coin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.account.R
import com.quavonex.account.databinding.ActivityCoinRecordsBinding
import com.quavonex.account.network.CoinRecordsData
import com.quavonex.account.network.Network
import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CoinRecordsActivity : BaseActivity() {

    private lateinit var adapter: CoinRecordsAdapter
    private lateinit var binding: ActivityCoinRecordsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoinRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CoinRecordsAdapter()
        binding.recyclerView.adapter = adapter
        // Shown whenever the adapter has no items, including after a null or empty result.
        adapter.setEmptyView(R.layout.empty_view_no_data)
    }

    override fun loadData() {
        Network.getInstance().accountApi.coinRecords
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CoinRecordsData>() {

                override fun onSuccess(data: CoinRecordsData?) {
                    // A null response blanks the amount, and setList(null) clears the list so that
                    // the empty view appears.
                    binding.tvAmount.text = data?.amount ?: ""
                    adapter.setList(data?.list)
                }

                override fun onFail(msg: String) {
                    // On failure the previous list is kept and only a short toast with the message
                    // is shown.
                    ToastUtil.showShort(msg)
                }
            })
    }

    companion object {
        /**
         * Makes start callable from Java as a static method.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, CoinRecordsActivity::class.java)
            )
        }
    }
}
