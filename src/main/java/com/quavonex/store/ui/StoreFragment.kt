/*
 * Shows the store home screen: a banner carousel, a section list, and buttons that open the
 * subject switcher, cart, personal center and search screens. onCreateView first copies the saved
 * subject name and id into the shared majorName and majorId, then inflates the layout.
 * onViewCreated builds the banner and list before subscribing to StoreViewModel, so the majorItem,
 * bannerList and sectionList emissions always find their views ready. Data is requested through
 * loadData. Pull-to-refresh calls it, and so does onResume, but only when the shown subject name
 * no longer matches majorName.
 */
package com.quavonex.store.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavonex.common.util.SPUtils
import com.quavonex.store.databinding.FragmentStoreBinding
import com.quavonex.store.majorId
import com.quavonex.store.majorName
import com.quavonex.store.ui.goods.cart.ShoppingCartActivity
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity
import com.quavonex.store.ui.goods.search.StoreSearchActivity
import com.quavonex.store.ui.personal.StorePersonalCenterActivity
import com.youth.banner.indicator.RectangleIndicator

//MARK: - 商城 - 主界面
internal class StoreFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): StoreFragment {
            // An empty Bundle is attached so arguments is non-null; nothing is put into it.
            return StoreFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var binding: FragmentStoreBinding
    private lateinit var viewModel: StoreViewModel
    private lateinit var bannerAdapter: BannerImageAdapter
    private lateinit var adapter: Adapter

    //页码
    private var pageIndex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When nothing is stored under these keys, the name falls back to the given text and the
        // id to 0.
        majorName = SPUtils.getString("SP_KEY_STORE_PROJECT_NAME", "选择科目")
        majorId = SPUtils.getInt("SP_KEY_STORE_PROJECT_ID", 0)
        binding = FragmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBanner()
        initRecyclerView()
        bindViewModel()
        setListener()
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    override fun onResume() {
        super.onResume()
        // A reload happens only when the label differs from majorName, so resuming with an
        // unchanged subject skips the request.
        if (binding.tvMajor.text != majorName) {
            binding.tvMajor.text = majorName
            loadData()
        }
    }

    private fun initBanner() {
        bannerAdapter = BannerImageAdapter()
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(context))
            .setOnBannerListener { data, position ->
                data as BannerItem
                //查看商品详情
                if (data.jumpDetail) {
                    // This check is independent of jumpWeb below, so an item with both flags set
                    // opens the detail screen and the web page.
                    GoodsDetailActivity.start(requireContext(), data.commodityId, data.virtualTag)
                }
                //访问网页
                if (data.jumpWeb) {
                    var webUrl = data.webUrl
                    if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
                        webUrl = "http://$webUrl"
                    }
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                }
            }
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel = getViewModel(StoreViewModel::class.java)
        observeMsg(viewModel.message)
        // A null majorItem leaves both the label and majorName as they were.
        observe(viewModel.majorItem) {
            if (it != null) {
                majorName = it.name
                binding.tvMajor.text = majorName
            }
        }
        observe(viewModel.bannerList) {
            binding.banner.setDatas(it)
        }
        observe(viewModel.sectionList) {
            adapter.setList(it)
            // The pull-to-refresh indicator is closed only here, when the section list arrives,
            // not when the banners load.
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun setListener() {
        //返回
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        //选择科目
        binding.tvMajor.throttleFirstClick {
            SwitchMajorActivity.start(requireContext())
        }
        //购物车
        binding.ivShoppingCart.throttleFirstClick {
            ShoppingCartActivity.start(requireContext())
        }
        //个人中心
        binding.ivPersonalCenter.throttleFirstClick {
            StorePersonalCenterActivity.start(requireContext())
        }
        //搜索
        binding.tvSearch.throttleFirstClick {
            StoreSearchActivity.start(requireContext())
        }
    }

    override fun loadData() {
        // Paging restarts from the first page before the view model reloads.
        pageIndex = 1
        viewModel.loadData()
    }

}
