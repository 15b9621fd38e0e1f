/*
 * Records screen that fetches the project's question bank modules and shows one ViewPager2 page
 * per module, with tabs titled by module name. The request runs on the IO scheduler, and its
 * result is handled on the main thread. There the shared list is refilled and the pager is built.
 * Failures and empty results only show a toast.
 */
package com.quavonex.edu.questionbank.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.BaseActivity
import com.quavonex.edu.questionbank.Config
import com.quavonex.edu.questionbank.databinding.ActivityRecordsBinding
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.QuestionBankModule

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RecordsActivity : BaseActivity() {
    private lateinit var binding: ActivityRecordsBinding
    /**
     * Filled by the load callback and read by setup, where the pager adapter and the tab titles
     * index it by position.
     */
    private val list= ArrayList<QuestionBankModule>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =ActivityRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadData()
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        Network.getInstance()
            .questionApi.getQuestionBankModule(Config.projectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ResultObserver<List<QuestionBankModule>>(){
                override fun onSubscribe(d: Disposable) = addDisposable(d)
                override fun onSuccess(data: List<QuestionBankModule>?) {
                    // The list is cleared first so a repeat load cannot duplicate modules; a null
                    // body counts as empty.
                    list.clear()
                    if (data!=null){
                        list.addAll(data)
                    }
                    // With no modules setup never runs, so the pager stays without an adapter.
                    if (list.isEmpty()){
                        showToast("暂无数据")
                        return
                    }
                    setup()
                }

                override fun onFail(msg: String) {
                    showToast(msg)
                }
            })
    }

    private fun setup(){
        val adapter = RecordsPagerAdapter(this, list)
        binding.viewPager.adapter = adapter
        // The guard matters because ViewPager2 rejects a limit of 0. With 4 modules the limit is
        // 3, so every page stays created.
        if(list.size > 1){
            binding.viewPager.offscreenPageLimit = list.size-1
        }else{
            // With a single module the tab strip is hidden.
            binding.tabLayout.visibility = View.GONE
        }
        // Five or more modules make the tabs scrollable; four or fewer share fixed widths.
        binding.tabLayout.tabMode = if (list.size >= 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        // attach() builds one tab per pager page, and each tab takes its text from the same list
        // index.
        TabLayoutMediator(binding.tabLayout,binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = list[position].name
        }.attach()
    }

    companion object{
        /**
         * No extras are needed, because loadData fetches everything using Config.projectId.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, RecordsActivity::class.java))
        }
    }

}
