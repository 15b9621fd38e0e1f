/*
 * Shows collected or wrong questions grouped by question bank module, with one ViewPager page and
 * tab per module. onCreate reads question_source_type (default 2), which picks the title and is
 * passed on to PagerAdapter. loadData then fetches the modules for Config.projectId on the io
 * scheduler and handles them on the main thread. setup runs only after a non-empty result arrives,
 * by which time onCreate has already inflated binding. start is the entry point that puts the
 * extra.
 */
package com.quavonex.edu.questionbank.collected

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.BaseActivity
import com.quavonex.edu.questionbank.Config
import com.quavonex.edu.questionbank.databinding.ActivityCollectedQuestionBinding
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.QuestionBankModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CollectedQuestionActivity : BaseActivity() {
    private val list = arrayListOf<QuestionBankModule>()
    /**
     * 2 selects the collection title; any other value selects the wrong-question title.
     */
    private var questionSourceType = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionSourceType = intent.getIntExtra("question_source_type", 2)
        binding = ActivityCollectedQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.setText(if (questionSourceType == 2) "题目收藏" else "错题本")
        loadData()
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        Network.getInstance().questionApi.getQuestionBankModule(Config.projectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<QuestionBankModule>?>() {
                // Hands the subscription to BaseActivity's addDisposable.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: List<QuestionBankModule>?) {
                    // Clearing first makes a repeated load replace the modules instead of
                    // appending to them.
                    list.clear()
                    if (data != null) {
                        list.addAll(data)
                    }
                    // A null or empty result only shows a toast; no pages are created.
                    if (list.isEmpty()) {
                        showToast("暂无数据")
                    } else {
                        setup()
                    }
                }

                override fun onFail(msg: String) {
                    showToast(msg)
                }
            })
    }

    companion object {
        fun start(context: Context, questionSourceType: Int) {
            val intent = Intent(context, CollectedQuestionActivity::class.java)
                .apply {
                    putExtra("question_source_type", questionSourceType)
                }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCollectedQuestionBinding
    private fun setup() {
        val pagerAdapter = PagerAdapter(this, list, questionSourceType)
        binding.viewPager.adapter = pagerAdapter
        // With several modules every page is kept alive, e.g. 4 modules give a limit of 3; a
        // single module hides the tab bar.
        if (list.size > 1) {
            binding.viewPager.offscreenPageLimit = (list.size - 1)
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        // Five or more tabs scroll; fewer share the width.
        binding.tabLayout.tabMode =
            if (list.size >= 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        // Each tab takes the name of the module at the same position in list.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = list[position].name
        }.attach()
    }
}
