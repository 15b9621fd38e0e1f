/*
 * Shows a paged list of the user's collected goods and keeps it in step with their collection
 * state. pageIndex is shared between the load-more listener, every reload and the data observer,
 * which uses it to choose whether to replace or append rows. Normal goods open the detail page
 * through launcher, and an OK result reloads from page 1. Course items ask the view model for
 * course info, and its observer then navigates. The remove button cancels the collection and also
 * reloads from page 1, and each reload sets RESULT_OK so the page that opened this one can
 * refresh.
 */
package com.quavonex.store.ui.personal.collected

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityCollectedGoodsBinding
import com.quavonex.store.ui.collected.CollectedGoods
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity

class CollectedGoodsActivity : BaseActivity() {

    private lateinit var binding: ActivityCollectedGoodsBinding
    private lateinit var viewModel: CollectedGoodsViewModel
    private lateinit var adapter: CollectedGoodsAdapter

    /**
     * Page numbers start at 1; the value must be set before loadData runs, because the data
     * observer reads it later to decide between replace and append.
     */
    private var pageIndex = 1

    /**
     * Set when a course item is tapped in this instance; the courseInfo observer only navigates
     * while it is set.
     */
    private var courseInfoRequested = false

    /**
     * 调用商品详情页跳转
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            // 当从商品详情页回来，需要同步收藏状态，所以要重新加载列表
            if (result!!.resultCode == Activity.RESULT_OK) {
                // Passes the change on to the page that launched this one, just as a cancelled
                // collection does.
                setResult(Activity.RESULT_OK)
                pageIndex = 1
                loadData()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectedGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        // This runs last because loadData uses the lateinit viewModel, and the observers set up in
        // bindViewModel use the adapter created in initRecyclerView.
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CollectedGoodsAdapter()
        binding.recyclerView.adapter = adapter
        // The loading placeholder stays until the first page arrives; the data observer then swaps
        // in the no-data view, so an empty page 1 shows that instead.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The index is raised before the request, so after page 1 the next scroll to the end
            // asks for page 2.
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item: CollectedGoods = adapter.getItem(position)
            if (item.goodsType == 0) {
                // 对于正常商品，跳转到商品详情页
                GoodsDetailActivity.start(
                    context,
                    launcher,
                    item.commodityId,
                    item.virtualTag
                )
            } else {
                // 课程包
                courseInfoRequested = true
                // The answer arrives asynchronously through the courseInfo observer, which acts
                // only because the flag was set on the line above.
                viewModel.getCollectedCourseInfo(item.goodsId)
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item: CollectedGoods = adapter.getItem(position)
            // The adapter registers only the remove button as a child click view, so every child
            // click here means removal.
            cancelCollection(item.commodityId)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(
            CollectedGoodsViewModel::class.java
        )
        observeMsg(viewModel.message)
        viewModel.data.observe(this) { list ->
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(list)
            } else {
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(list)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            hideLoading()
        }
        viewModel.cancelResult.observe(
            this
        ) { result ->
            if (result) {
                // 通知之前页面更新数据
                setResult(RESULT_OK)
                pageIndex = 1
                loadData()
            }
        }
        viewModel.courseInfo.observe(
            this
        ) { info ->
            if (!courseInfoRequested) return@observe
            courseInfoRequested = false
            // info pairs a goods id with course info; if either info or its second part is null,
            // nothing happens, and the flag is already cleared.
            val id = info?.first
            val courseInfo = info?.second?:return@observe
            if (courseInfo.jumpCoursePack) {
                val goodsId = id
                var goodsName = ""
                // The goods name comes from the rows already loaded; if no row matches, or its
                // name is null, an empty string is passed on.
                for (goods in adapter.data) {
                    if (goods.goodsId == goodsId) {
                        goodsName = goods.name ?: ""
                        break
                    }
                }
                ActivityJumpUtil.jumpToCoursePack(courseInfo.id, goodsName)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(courseInfo.id, 0)
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        viewModel.loadData(pageIndex)
    }

    private fun cancelCollection(commodityId: Int) {
        // The loading indicator is hidden by the data observer once the reloaded list arrives.
        showLoading()
        viewModel.cancelCollect(commodityId)
    }

    companion object {

        /**
         * 启动商品收藏页面
         *
         * @param context  上下文
         * @param launcher 启动结果回调
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // The screen is started through the caller's launcher, so the caller receives the
            // RESULT_OK set here after changes.
            val intent = Intent(context, CollectedGoodsActivity::class.java)
            launcher.launch(intent)
        }
    }
}
