/*
 * Shows a paged list of community posts, where `type` picks the feed: type 1 hides the sort
 * buttons and always asks for sortType 2. Requests go through loadList to CommunityViewModel, and
 * the `list` observer replaces the rows on page 1 or appends them on later pages. Follow and like
 * clicks go to the activity-scoped CommunityActivityViewModel, whose result observers patch the
 * matching posts in place and redraw them with an "update" payload. Results from detail screens
 * return through `launcher` as the "EVENT_UPDATE_HOME_POST" event. When that event or a reload
 * event arrives while the fragment is not resumed, the work is only flagged and onResume runs it.
 */
package com.quavonex.community.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quavonex.common.util.EventUtils
import com.quavonex.community.ActivityJumpUtil
import com.quavonex.community.BaseFragment
import com.quavonex.community.R
import com.quavonex.community.databinding.FragmentCommunityBinding
import com.quavonex.community.network.model.CommunityStateData
import com.quavonex.community.network.model.CommunityWrapper
import com.quavonex.community.ui.circle.detail.CircleDetailActivity
import com.quavonex.community.ui.detail.PostDetailActivity
import com.quavonex.community.ui.homepage.CommunityHomepageActivity

class CommunityFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = CommunityFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    private lateinit var binding: FragmentCommunityBinding
    private lateinit var viewModel: CommunityViewModel
    private lateinit var activityViewModel: CommunityActivityViewModel
    private lateinit var scrollViewModel: CommunityScrollViewModel
    private lateinit var adapter: CommunityWrapperAdapter
    /**
     * Type 1 subscribes to "EVENT_RELOAD_HOME_MY_FOLLOW"; type 2 posts that event after a
     * successful follow change.
     */
    private var type = 1 //推荐，关注
    /**
     * One-based page number; the list observer treats 1 as replace and any larger value as append.
     */
    private var pageIndex = 1
    private var sortType = 1 //1 最热，2 最新
    /**
     * Remembers the last value posted to canScrollUp, so the scroll listener posts only on changes
     * and not on every scroll frame.
     */
    private var scrollToTop = false
    private var stateData: CommunityStateData? = null
    private var updateStateData = false
    private var needLoadData = false

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires. Only RESULT_OK with a CommunityStateData extra is passed on; a
     * missing extra is ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val stateData =
                    it.data?.getSerializableExtra("CommunityResultData") as CommunityStateData?
                        ?: return@registerForActivityResult
                EventUtils.postEvent(stateData, "EVENT_UPDATE_HOME_POST")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before bindViewModel's observers touch it, and sortType is fixed
        // before the first loadData so type 1 starts with sort 2.
        binding.radioGroup.visibility = if (type == 1) View.GONE else View.VISIBLE
        initRecyclerView()
        bindViewModel()
        setListener()
        if (type == 1) {
            sortType = 2
        }
        loadData()
        if (type == 1) {
            //重新加载我的圈子
            EventUtils.subscribe(this, "EVENT_RELOAD_HOME_MY_FOLLOW", object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any) {
                    // Several events that arrive while paused collapse into one reload in
                    // onResume.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        loadData()
                    } else {
                        needLoadData = true
                    }
                }
            })
        }
        //帖子页返回需要修改的状态
        EventUtils.subscribe(
            this,
            "EVENT_UPDATE_HOME_POST",
            object : EventUtils.Callback<CommunityStateData>() {
                override fun onEvent(t: CommunityStateData) {
                    // Only the latest state is kept, so if several arrive while paused, only the
                    // last one is applied on resume.
                    stateData = t
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        updateStateData()
                    } else {
                        updateStateData = true
                    }
                }

            })
        subscribePostDelete()
    }

    override fun onPostDelete(postId: Int) {
        // Removes the first row whose post has this id; does nothing if the post is not listed.
        adapter.data.find {
            it.post?.id == postId
        }?.let {
            adapter.remove(it)
        }
    }

    /**
     * Copies each non-null field of stateData onto the first post with the same id, leaving null
     * fields unchanged. If followState differs from the old value, every post by the same userId
     * gets the new state. For example, if old state 0 becomes 1 for user 7, all rows of user 7 are
     * set to 1 and redrawn.
     */
    private fun updateStateData() {
        stateData ?: return
        val it = adapter.data.find {
            it.post?.id == stateData?.postId
        } ?: return
        val userId = it.post?.userId
        val oldFollowState = it.post?.followState
        it.post?.let { postItem ->
            postItem.followState = stateData?.followState ?: postItem.followState
            postItem.forwardCount = stateData?.forwardCount ?: postItem.forwardCount
            postItem.forwardState = stateData?.forwardState ?: postItem.forwardState
            postItem.commentCount = stateData?.commentCount ?: postItem.commentCount
            postItem.likeCount = stateData?.likeCount ?: postItem.likeCount
            postItem.likeState = stateData?.likeState ?: postItem.likeState
            // The "update" payload lets the adapter rebind just that row instead of recreating it.
            adapter.notifyItemChanged(adapter.getItemPosition(it), "update")
        }
        if (oldFollowState != stateData?.followState) {
            adapter.data.filter {
                it.post?.userId == userId
            }.forEach { wrapper ->
                wrapper.post?.let {
                    it.followState = stateData?.followState ?: it.followState
                    adapter.notifyItemChanged(adapter.getItemPosition(wrapper), "update")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needLoadData) {
            needLoadData = false
            loadData()
        }
        if (updateStateData) {
            updateStateData = false
            updateStateData()
        }
    }

    private fun initRecyclerView() {
        adapter = CommunityWrapperAdapter(type)
        binding.recyclerView.adapter = adapter
        // With no animator, the frequent notifyItemChanged calls redraw rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is bumped before the request, so the observer sees pageIndex > 1 and
            // appends.
            pageIndex++
            loadList()
        }
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            // Only TYPE_NORMAL items carry a post that can be opened. Other types ignore clicks.
            if (item.itemType == CommunityWrapper.TYPE_NORMAL) {
                item.post?.let {
                    PostDetailActivity.start(requireContext(), it.id, launcher)
                }
            }
        }
        // Child clicks are handled only on TYPE_NORMAL rows that carry a post.
        adapter.setOnItemChildClickListener { _, childView, i ->
            val item = adapter.getItem(i)
            if (item.itemType == CommunityWrapper.TYPE_NORMAL) {
                val post = item.post ?: return@setOnItemChildClickListener
                when (childView.id) {
                    R.id.iv_avatar -> {
                        CommunityHomepageActivity.start(
                            context = requireContext(),
                            userId = post.user.id,
                            postId = post.id,
                            launcher = launcher
                        )
                    }
                    R.id.follow_button -> {
                        // followState 1 means followed, so this sends 0 to unfollow or 1 to
                        // follow; a null userId is sent as 0.
                        val follow = post.followState == 1
                        showLoading()
                        activityViewModel.changeFollowState(post.userId ?: 0, if (follow) 0 else 1)
                    }
                    R.id.iv_more -> {
                        // The delete happens only after the dialog is confirmed; the row is
                        // removed later by the deletePostResult observer.
                        CommunityActionFragment.showDelete()
                            .apply {
                                setOnConfirm {
                                    deletePost(post.id)
                                }
                                show(childFragmentManager, "action")
                            }
                    }
                    R.id.item_like_count -> {
                        // likeState 1 sends 0 (unlike), and any other value sends 1; the observer
                        // then calls changeLikeState rather than setting a value.
                        val like = post.likeState != 1
                        showLoading()
                        activityViewModel.thumbsUp(post.id, if (like) 1 else 0, post.circleId)
                    }
                    R.id.item_forward_count -> {
                        ActivityJumpUtil.jumpToForward(
                            requireContext(),
                            launcher,
                            post.id,
                            post.username
                        )
                    }
                    R.id.circle_layout -> {
                        CircleDetailActivity.start(
                            context = requireContext(),
                            circleId = post.circleId ?: 0,
                            postId = post.id,
                            launcher = launcher
                        )
                    }
                }
            }
        }
    }

    private fun deletePost(postId: Int) {
        showLoading()
        viewModel.deletePost(postId)
    }

    private fun bindViewModel() {
        // This ViewModel is scoped to the fragment, while the two below are scoped to the activity
        // and shared with other fragments in it; all observers use viewLifecycleOwner.
        viewModel = ViewModelProvider(this).get(CommunityViewModel::class.java)
        viewModel.list.observe(viewLifecycleOwner, {
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
                binding.recyclerView.scrollToPosition(0)
            } else {
                // An empty later page ends load-more for good; otherwise the rows are appended and
                // load-more is re-armed.
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        viewModel.deletePostResult.observe(viewLifecycleOwner, { result ->
            if (result.first) {
                adapter.data.find {
                    it.post?.id == result.second
                }?.let {
                    adapter.remove(it)
                }
            }
            hideLoading()
        })

        activityViewModel =
            ViewModelProvider(requireActivity()).get(CommunityActivityViewModel::class.java)
        activityViewModel.followResult.observe(viewLifecycleOwner, {
            hideLoading()
            // The pair is (userId, new followState), and only positive ids are applied. Every
            // fragment observing this shared LiveData updates its own rows for that user. Only a
            // resumed type 2 fragment posts the reload event, so the type 1 feed reloads now or on
            // its next resume.
            if (it.first > 0) {
                if (type == 2) {
                    //重新加载我的圈子
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        EventUtils.postEvent("EVENT_RELOAD_HOME_MY_FOLLOW")
                    }
                }
                adapter.data.filter { wrapper ->
                    wrapper.post?.let { item -> it.first == item.userId } ?: false
                }.forEach { wrapper ->
                    wrapper.post?.let { item ->
                        item.followState = it.second
                        adapter.notifyItemChanged(adapter.getItemPosition(wrapper), "update")
                    }
                }
            }
        })
        activityViewModel.thumbsUpResult.observe(viewLifecycleOwner, { result ->
            hideLoading()
            // The pair is (success, postId); on success the first matching post flips its like
            // state.
            if (result.first) {
                adapter.data.find {
                    it.post?.id == result.second
                }?.let { wrapper ->
                    wrapper.post?.let { item ->
                        item.changeLikeState()
                        adapter.notifyItemChanged(adapter.getItemPosition(wrapper), "update")
                    }
                }
            }
        })
        scrollViewModel =
            ViewModelProvider(requireActivity()).get(CommunityScrollViewModel::class.java)
        scrollViewModel.scrollToTop.observe(viewLifecycleOwner, {
            // The scroll model is shared across the activity, so only the resumed fragment reacts;
            // autoRefresh then runs the refresh listener, which reloads page 1.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                binding.recyclerView.smoothScrollToPosition(0)
                binding.refreshLayout.autoRefresh()
            }
        })
    }

    private fun setListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            sortType = if (checkedId == R.id.btnHottest) 1 else 2
            pageIndex = 1
            loadList()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh also posts a badge update event before reloading page 1.
            EventUtils.postEvent("EVENT_UPDATE_HOME_BADGE")
            pageIndex = 1
            loadList()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only when the list is at its top. Scrolling
                // down posts true once; scrolling up until the top is reached posts false once.
                val canScrollUp = recyclerView.canScrollVertically(-1)
                if (scrollToTop) {
                    if (dy < 0 && !canScrollUp) {
                        scrollToTop = false
                        scrollViewModel.canScrollUp.postValue(false)
                    }
                } else {
                    if (dy > 0) {
                        scrollToTop = true
                        scrollViewModel.canScrollUp.postValue(true)
                    }
                }
            }
        })
    }

    override fun loadData() {
        // Resets to page 1, so the observer replaces the list and scrolls back to the top.
        pageIndex = 1
        loadList()
    }

    private fun loadList() {
        // Sends the current type, sortType and pageIndex; the answer arrives through
        // viewModel.list.
        viewModel.loadData(type, sortType, pageIndex)
    }

}
