/*
 * Shows one question bank module's catalog. It reads the module from the "module" extra that
 * start() supplies, places a CatalogFragment for it, then asks QuestionCatalogViewModel for the
 * chapter purchase state. The observed state toggles a buy bar whose click opens settlement. A
 * successful purchase result re-runs that check, and result code 51 posts a node update event.
 */
package com.quavonex.edu.questionbank.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.edu.questionbank.BaseActivity
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.catalog.fragment.CatalogFragment
import com.quavonex.edu.questionbank.databinding.ActivityQuestionCatalogNewBinding
import com.quavonex.edu.questionbank.network.model.QuestionBankModule

class QuestionCatalogNewActivity : BaseActivity() {
    private lateinit var module: QuestionBankModule
    private lateinit var viewModel: QuestionCatalogViewModel
    private lateinit var binding: ActivityQuestionCatalogNewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, leaves module uninitialized.
        val serializable = intent.getSerializableExtra("module")
        if (serializable is QuestionBankModule) {
            module = serializable
        }
        binding = ActivityQuestionCatalogNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a module the screen keeps only the inflated layout: no fragment, observer or
        // load runs, because each of those reads module.
        if (!::module.isInitialized) {
            return
        }
        binding.tvTitle.text = module.name
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, CatalogFragment.newInstance(0, module))
            .commit()
        // bindViewModel must come before loadData, which uses viewModel and whose result is
        // delivered to the observer set here.
        bindViewModel()
        setListener()
        loadData()
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[QuestionCatalogViewModel::class.java]
        viewModel.chapterPurchasedState.observe(this) {
            // A null state is ignored, so the bar and its click handler stay as they were.
            if (it == null) {
                return@observe
            }
            if (it.isShow) {
                binding.buyLayout.visibility = View.VISIBLE
                binding.buy.text = String.format("购买全部%s", "题目")
            } else {
                binding.buyLayout.visibility = View.GONE
            }
            // The click handler is bound on each emission, so it uses the goodsId and goodsType of
            // the latest state.
            binding.buy.throttleClick {
                ActivityJumpUtil.jumpToSettlement(
                    this,
                    it.goodsId,
                    it.goodsType,
                    0,
                    REQUEST_CODE_PURCHASE_CHAPTER
                )
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        // The result arrives through chapterPurchasedState rather than as a return value.
        viewModel.checkChapterPurchasedState(module.id)
    }

    companion object {
        const val REQUEST_CODE_PURCHASE_CHAPTER = 34

        fun start(context: Context, module: QuestionBankModule) {
            val intent = Intent(context, QuestionCatalogNewActivity::class.java)
            intent.putExtra("module", module)
            context.startActivity(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //购买科目
                REQUEST_CODE_PURCHASE_CHAPTER -> {
                    // After a completed purchase the state is queried again, so the buy bar
                    // follows the new state.
                    loadData()
                }
                //刷新数据
                51 -> {
                    // Listeners of EVENT_UPDATE_NODE are left to do the refresh; this screen
                    // reloads nothing itself here.
                    EventUtils.postEvent("EVENT_UPDATE_NODE")
                }
            }
        }
    }

}
