/*
 * Shows a course's chapter and section tree in a list, fetches it through a view model and picks a
 * default section to select. onViewCreated builds the adapter, attaches the observers, then asks
 * for data; when the list arrives it replaces chapterList and selects a node by id, or else the
 * first section. Subclasses react through onItemClick and drive selection with the protected
 * helpers, which find rows by adapter position. chapterList, nodeId, selectedNode and uploadNode
 * are state shared with subclasses.
 */
package com.zallafen.android.ui.course.detail.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.zallafen.android.R
import com.zallafen.android.databinding.FragmentCourseCatalogBinding

open class BaseCourseCatalogFragment : BaseFragment() {

    private lateinit var binding: FragmentCourseCatalogBinding

    private lateinit var catalogViewModel: BaseCourseCatalogViewModel

    private lateinit var adapter: CourseCatalogAdapter

    /**
     * Holds the top-level nodes; the same instance is handed to adapter.setList, and the id
     * searches start from it.
     */
    protected val chapterList = arrayListOf<CourseCatalog>()

    protected var courseId = 0

    /**
     * Id of the node to select first, read from the arguments; a value of 0 or less means none was
     * given.
     */
    protected var nodeId = 0

    protected var clickedNode: CourseCatalog? = null

    /**
     * Set to the default node each time data arrives; it is not cleared in this class.
     */
    protected var uploadNode: CourseCatalog? = null

    protected var selectedNode: CourseCatalog? = null

    //自动播放
    protected var isAutoSwitch = false

    //是否为直播课程
    protected var isLiveCourseCatalog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            courseId = getInt("course_id", 0)
            nodeId = getInt("node_id", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRecyclerView must run first because the observers and loadData set empty views on
        // the adapter, and bindViewModel must assign catalogViewModel before loadData uses it.
        initRecyclerView()
        bindViewModel()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CourseCatalogAdapter()
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        // A logged-out user gets the "未登录" empty view, and loadData returns early in the same
        // case, so no request is made.
        if (!App.getInstance().isLogin) {
            setNeedLoginEmptyView()
        }

        adapter.setOnItemClickListener { _, view, position ->
            //点击章节
            if (view.id == R.id.item_catalog_chapter) {
                adapter.expandOrCollapse(position)
            }
            //点击小节
            if (view.id == R.id.item_catalog_section) {
                // The click is treated as manual, so isAutoSwitch is reset before the subclass
                // hook runs.
                val item = adapter.getItem(position) as CourseCatalog
                clickedNode = item
                item?.apply {
                    isAutoSwitch = false
                    onItemClick(this)
                }
            }
        }
    }

    private fun setNeedLoginEmptyView() {
        val emptyView =
            View.inflate(context, R.layout.empty_view_no_data, null)
        val text = emptyView.findViewById<TextView>(R.id.text)
        text.text = "未登录"
        adapter.setEmptyView(emptyView)
    }

    /**
     * 刷新数据
     */
    protected fun updateNode(node: CourseCatalog) {
        val position = adapter.getItemPosition(node)
        adapter.notifyItemChanged(position)
    }

    /**
     * 取消选中
     */
    protected fun deSelectNode(node: CourseCatalog) {
        node.isSelected = false
        val position = adapter.getItemPosition(node)
        adapter.notifyItemChanged(position)
    }

    /**
     * 选中
     */
    protected fun selectNode(node: CourseCatalog) {
        node.isSelected = true
        selectedNode = node
        val position = adapter.getItemPosition(node)
        adapter.notifyItemChanged(position)
        // The previous selectedNode is not deselected here; callers use deSelectNode for that.
        // Posting the id tells other listeners which node is now selected.
        EventUtils.postEvent(node.id, "EVENT_UPDATE_MY_VOD_COURSE")
    }

    override fun loadData() {
        if (!App.getInstance().isLogin) return

        // The loading layout stays as the empty view until the data observer swaps in the
        // empty-catalogue layout.
        adapter.setEmptyView(R.layout.dialog_loading)

        catalogViewModel.loadData(courseId)
    }

    open fun bindViewModel() {

        catalogViewModel = ViewModelProvider(this).get(
            BaseCourseCatalogViewModel::class.java
        )

        catalogViewModel.needLogin.observe(viewLifecycleOwner) { needLogin ->
            if (needLogin) setNeedLoginEmptyView()
        }

        // History fills nodeId only when the arguments gave none, with null becoming 0. It changes
        // the default selection only if it arrives before the data observer calls
        // selectDefaultNode.
        catalogViewModel.playHistory.observe(viewLifecycleOwner) { nodeId ->
            if (this.nodeId <= 0) this.nodeId = nodeId ?: 0
        }

        catalogViewModel.data.observe(viewLifecycleOwner) { list ->

            adapter.setEmptyView(R.layout.empty_view_catalogue_list)

            // A null list is stored as empty, so no default node is found and nothing is selected.
            chapterList.clear()
            chapterList.addAll(list ?: emptyList())
            adapter.setList(chapterList)

            selectDefaultNode()
        }
    }

    /**
     * 展开节点
     */
    private fun expandNode(node: CourseCatalog) {

        if (adapter.data.isEmpty()) return

        val position = adapter.getItemPosition(node)

        if (position < 0) return

        adapter.expand(position)
    }

    /**
     * 滚动到指定节点
     */
    protected fun scrollToNode(node: CourseCatalog) {
        val position = adapter.getItemPosition(node)
        binding.recyclerView.smoothScrollToPosition(position)
    }

    /**
     * 选中默认节点
     * 直播课程未指定节点时不选中
     */
    private fun selectDefaultNode() {

        // Examples: live course with nodeId 0 selects nothing; other course with nodeId 0 selects
        // the first section; nodeId 42 that is not in the tree also falls back to the first
        // section.
        if (isLiveCourseCatalog && nodeId <= 0) return

        val defaultNode = if (nodeId > 0) {
            //上次学习节点或者预览节点
            findTargetNode(chapterList, nodeId) ?: findFirstSection(chapterList, false)
        } else {
            //第一个小节
            findFirstSection(chapterList, false)
        }

        defaultNode?.apply {
            //需要上传学习进度的节点
            uploadNode = this
            selectNode(this)
        }
    }

    /**
     * 深度遍历查找指定id的节点
     */
    private fun findTargetNode(sourceList: List<CourseCatalog>, nodeId: Int): CourseCatalog? {
        // Depth-first in pre-order, so a parent is matched before its children and an earlier
        // sibling's subtree before later siblings.
        for (node in sourceList) {
            if (node.id == nodeId) return node
            if (node.getChildList().isNotEmpty()) {
                val targetNode = findTargetNode(node.getChildList(), nodeId)
                if (targetNode != null) return targetNode
            }
        }
        return null
    }

    /**
     * 深度遍历查找*第一个*小节
     */
    private fun findFirstSection(
        sourceList: List<CourseCatalog>,
        expand: Boolean = true
    ): CourseCatalog? {
        // Only the first node of each level is followed: a leaf is returned, otherwise the search
        // descends into its children, expanding the chapter first when expand is true.
        for (node in sourceList) {
            return if (node.isLeaf) {
                node
            } else {
                if (expand) expandNode(node)
                findFirstSection(node.getChildList(), expand)
            }
        }
        return null
    }

    /**
     * 寻找指定节点的下一个小节
     */
    protected fun findNextSection(targetNode: CourseCatalog): CourseCatalog? {
        //展开父节点
        if (!targetNode.isRoot) {
            //子节点折叠后找不到父节点
            val position = adapter.findParentNode(targetNode)
            // A parent missing from the visible rows means it is collapsed, so the ancestor chain
            // is expanded to make the rows after the target visible.
            if (position == -1) targetNode.parentId?.apply { expandParent(this) }
        }

        //已经是最后一个节点
        if (adapter.itemCount - 1 == adapter.getItemPosition(targetNode)) return null
        // The next node is the row directly below in the flattened visible list; a chapter is
        // expanded and searched with expansion on.
        val nextNode = adapter.getItem(adapter.getItemPosition(targetNode) + 1) as CourseCatalog
        return if (nextNode.isLeaf) {
            //是小节
            nextNode
        } else {
            //是章节，深度查找第一个小节
            expandNode(nextNode)
            findFirstSection(nextNode.getChildList())
        }
    }

    /**
     * 展开父节点
     */
    private fun expandParent(parentId: Int) {

        // A parent id of 0 or less marks a top-level node, ending the climb.
        if (parentId <= 0) return

        val parentNode = findTargetNode(chapterList, parentId) ?: return
        // Recursing before expandNode opens ancestors from the outermost inward.
        if (!parentNode.isRoot) {
            expandParent(parentNode.parentId ?: 0)
        }
        expandNode(parentNode)
    }

    /**
     * Empty by default; subclasses receive clicked sections here after clickedNode is set.
     */
    open fun onItemClick(node: CourseCatalog) {
    }
}
