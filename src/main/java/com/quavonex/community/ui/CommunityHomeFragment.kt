package com.quavonex.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.community.BaseFragment
import com.quavonex.community.EVENT_UPDATE_HOME_BADGE
import com.quavonex.community.databinding.FragmentCommunityHomeBinding
import com.quavonex.community.network.Network
import com.quavonex.community.ui.homepage.CommunityHomepageActivity
import com.quavonex.community.ui.publish.CommunityPublishNewActivity
import com.quavonex.community.ui.search.CommunitySearchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The community tab: the followed feed (type 1) and the recommended feed (type 2), with search,
 * publishing and the user's own homepage, whose button carries the message badge.
 */
class CommunityHomeFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CommunityHomeFragment()
    }

    private lateinit var binding: FragmentCommunityHomeBinding
    private var onBadgeChange: ((Boolean) -> Unit)? = null

    fun setOnBadgeChange(onBadgeChange: (Boolean) -> Unit) {
        this.onBadgeChange = onBadgeChange
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunityHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf("关注", "推荐")
        // Page 0 is type 1 and page 1 is type 2, in the same order as titles, which the mediator
        // indexes by position.
        binding.viewPager.adapter = FragmentAdapter(
            this,
            listOf(CommunityFragment.newInstance(1), CommunityFragment.newInstance(2))
        )
        // attach() needs the pager's adapter, so it has to come after the adapter is set.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            tab.text = titles[i]
        }.attach()
        // Opens on the second tab without a scroll animation. It comes after the adapter, since
        // there are no pages to select before it.
        binding.viewPager.setCurrentItem(1, false)
        binding.ivSearch.setOnClickListener { CommunitySearchActivity.start(requireContext()) }
        throttleClick(binding.ivPublish) { CommunityPublishNewActivity.start(requireContext()) }
        throttleClick(binding.ivMine) {
            CommunityHomepageActivity.start(requireContext(), App.getInstance().myUserId)
        }
        // Every EVENT_UPDATE_HOME_BADGE post re-queries the count, on top of the first load below.
        EventUtils.subscribe(this, EVENT_UPDATE_HOME_BADGE, object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                loadBadge()
            }
        })
        loadBadge()
    }

    /**
     * Asks for the unread community message count; a positive count shows the badge here and,
     * through onBadgeChange, on the bottom tab. Logged out, the badge is hidden.
     */
    fun loadBadge() {
        if (!App.getInstance().isLogin) {
            showBadge(false)
            return
        }
        Network.api.getBadge().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Int>() {
                override fun checkLogin() = false

                override fun onSuccess(data: Int?) {
                    showBadge((data ?: 0) > 0)
                }

                // A failed request leaves the badge as it was.
                override fun onFail(msg: String) {
                }
            })
    }

    private fun showBadge(show: Boolean) {
        // loadBadge is public and runs on events, so it can be called before onCreateView sets
        // binding. The callback is told either way. INVISIBLE keeps the badge's space in the
        // layout.
        if (this::binding.isInitialized) {
            binding.badge.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        onBadgeChange?.invoke(show)
    }
}
