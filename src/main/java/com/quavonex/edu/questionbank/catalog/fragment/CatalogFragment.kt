/*
 * Shows the question-bank catalog for one module and routes taps on its sections to review,
 * practice or purchase. Arguments are read in onCreate, and onViewCreated builds the adapters and
 * wires the ViewModel observers before the first onResume calls loadData. A section tap stores
 * clickedNode and clickedNodeId. The purchase-state observer then launches the practice or exam
 * screen via jump(), or opens settlement. An activity result or an EVENT_UPDATE_NODE event calls
 * updateData, and the refreshed node is merged into the existing tree by updateInfo.
 */
package com.quavonex.edu.questionbank.catalog.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quavonex.common.BaseFragment
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.catalog.QuestionCatalogAdapter
import com.quavonex.edu.questionbank.catalog.QuestionPaperAdapter
import com.quavonex.edu.questionbank.databinding.FragmentCatalogBinding
import com.quavonex.edu.questionbank.network.model.CatalogNode
import com.quavonex.edu.questionbank.network.model.PurchasedState
import com.quavonex.edu.questionbank.network.model.QuestionBankModule
import com.quavonex.edu.questionbank.question.AnswerManager
import com.quavonex.edu.questionbank.question.exam.QuestionExamActivity
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity
import com.quavonex.edu.questionbank.question.review.QuestionReviewActivity

/**
 * 目录fragment
 */
class CatalogFragment : BaseFragment() {
    /**
     * Falls back to 3 when the argument is absent; the value is passed to both adapters and to
     * every ViewModel request.
     */
    private var questionSourceType = 3
    private var module: QuestionBankModule? = null
    /**
     * The same nodes are kept twice: typed as BaseNode for the tree adapter, and as CatalogNode
     * for the paper adapter and for id lookups in the updateNode observer.
     */
    private val data = ArrayList<BaseNode>()
    private val list = ArrayList<CatalogNode>()
    private lateinit var viewModel: CatalogViewModel
    private lateinit var adapter: QuestionCatalogAdapter
    private lateinit var paperAdapter: QuestionPaperAdapter
    private lateinit var binding: FragmentCatalogBinding
    /**
     * Set on every child click, then read with !! by the purchase observer and jump(), so those
     * paths assume a click came first.
     */
    private var clickedNode: CatalogNode? = null
    /**
     * Makes loadData run only on the first onResume; later refreshes come through the launcher
     * result and the update event.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionSourceType = it.getInt("question_source_type", 3)
            // A null module leaves the adapters without a footer, empty view or click listeners,
            // and makes the ViewModel calls use module id 0.
            module = it.getSerializable("module") as QuestionBankModule?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()

        // Any EVENT_UPDATE_NODE post refreshes the last clicked node; before any click that id is
        // still -1.
        EventUtils.subscribe(this, EVENT_UPDATE_NODE, object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                updateData()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            loadData()
        }
    }

    private var clickedNodeId = -1

    private fun initRecyclerView() {
        // Both adapters are built even though only one is attached, because the observers call
        // setList on both.
        paperAdapter = QuestionPaperAdapter(module?.moduleConfig?.nodeStatus ?: 0, questionSourceType)
        adapter = QuestionCatalogAdapter(module?.moduleConfig?.nodeStatus ?: 0, questionSourceType)
        // The tree adapter is the default and is kept when module is null.
        binding.recyclerView.adapter = adapter
        module?.let {
            // This local shadows the field adapter and picks the paper adapter when the module
            // config marks the catalog as a paper catalog.
            val adapter: BaseQuickAdapter<*, *> = if (it.moduleConfig?.isPaperCatalog == true) paperAdapter else adapter
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setItemAnimator(null)
            val layoutEmptyFooter = View.inflate(getContext(), R.layout.catelog_empty_footer, null)
            adapter.addFooterView(layoutEmptyFooter)
            // The loading layout stays as the empty view until the data observer swaps in the
            // no-data layout.
            adapter.setEmptyView(R.layout.dialog_loading)
            adapter.addChildClickViewIds(R.id.item_practice_section_practice, R.id.item_practice_section_review, R.id.item_practice_section_buy)
            adapter.setOnItemChildClickListener { adapter1, view, position ->
                if (!Utils.isValid(binding.recyclerView)) {
                    return@setOnItemChildClickListener
                }
                // The item is read from the adapter that was clicked, the one attached.
                val item = adapter1.getItem(position) as CatalogNode
                // Kept so later updateData calls ask the ViewModel for this node only.
                clickedNodeId = (item.id)
                clickedNode = item
                if (view.id == R.id.item_practice_section_review) {
                    QuestionReviewActivity.start(
                        requireContext(),
                        item.name,
                        item.id,
                        module?.id ?: 0,
                        item.recordId,
                        questionSourceType,
                        launcher
                    )
                }
                // Practice opens only after the purchase check answers through the purchasedState
                // observer.
                if (view.id == R.id.item_practice_section_practice) {
                    //校验是否购买
                    viewModel.checkPurchaseState(item.goodsId, item.goodsType)
                }
                if (view.id == R.id.item_practice_section_buy) {
                    // With unlockType 3 the section cannot be bought alone, so settlement is not
                    // opened.
                    if (item.unlockType == 3) {
                        showToast("该节不可单独购买")
                        return@setOnItemChildClickListener
                    }
                    ActivityJumpUtil.jumpToSettlement(activity, clickedNode!!.goodsId, clickedNode!!.goodsType, clickedNode!!.unlockType, REQUEST_CODE_PURCHASE_SECTION)
                }
            }

        }
    }

    /**
     * viewModel数据绑定
     */
    private fun bindViewModel() {
        // Scoped to this fragment, while the observers below follow the view lifecycle.
        viewModel = ViewModelProvider(this).get(CatalogViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner) { newList: List<CatalogNode> ->
            adapter.setEmptyView(R.layout.empty_view_no_data)
            paperAdapter.setEmptyView(R.layout.empty_view_no_data)
            data.clear()
            data.addAll(newList)
            list.clear()
            list.addAll(newList)
            adapter.setList(data)
            paperAdapter.setList(list)
        }


        // A null state is ignored; otherwise a purchased state launches the quiz, and anything
        // else sends the user to settlement for clickedNode.
        viewModel.purchasedState.observe(viewLifecycleOwner) { state: PurchasedState? ->
            if (state == null) {
                return@observe
            }
            if (state.hasPurchased()) {
                jump()
            } else {
                //未购买
                ToastUtil.showShort("本节题目需要购买")
                ActivityJumpUtil.jumpToSettlement(activity, clickedNode!!.goodsId, clickedNode!!.goodsType, clickedNode!!.unlockType, REQUEST_CODE_PURCHASE_SECTION)
            }
        }

        // Only top-level entries of list are matched by id. If no entry matches, the tree stays
        // unchanged, but both adapters are still given their lists again.
        viewModel.updateNode.observe(viewLifecycleOwner) { node: CatalogNode? ->
            if (node == null) {
                return@observe
            }
            val collect = list.firstOrNull {
                it.id == node.id
            }
            if (collect != null) {
                updateInfo(collect, node)
            }

            // data is rebuilt from list so both adapters show the same updated objects.
            data.clear()
            data.addAll(list)
            adapter.setList(data)
            paperAdapter.setList(list)
        }
    }

    /**
     * 跳转到各个页面
     *
     */
    private fun jump() {
        if (clickedNode == null) {
            return
        }
        module?.let {
            // The answer-interval threshold is set before the exam or practice activity starts.
            AnswerManager.setCountThreshold(it.moduleConfig?.answerIntervalSetting)
            if (it.moduleConfig?.isExamModel == true) {
                QuestionExamActivity.start(
                    requireActivity(),
                    clickedNode!!.name,
                    clickedNode!!.id,
                    it.id,
                    clickedNode!!.recordId,
                    clickedNode!!.status,
                    launcher
                )
            } else {
                QuestionPracticeActivity.start(
                    requireActivity(),
                    clickedNode!!.name,
                    clickedNode!!.id,
                    it.id,
                    clickedNode!!.recordId,
                    clickedNode!!.status,
                    launcher
                )
            }
        }
    }

    /**
     * 更新树结构的节点
     *
     */
    private fun updateInfo(oldNode: CatalogNode, newNode: CatalogNode) {
        // Copies newNode into oldNode, then recurses for each new child that has a same-id old
        // child. Example: new children 5 and 6 against old children 5 and 7 update only 5; 6 is
        // dropped and 7 is kept as is.
        oldNode.updateData(newNode)
        val childList = newNode.getChildList()
        for (node in childList) {
            val list = oldNode.getChildList()
            for (oldNode2 in list) {
                if (oldNode2.id == node.id) {
                    updateInfo(oldNode2, node)
                    break
                }
            }
        }
    }

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires. Any result other than RESULT_CANCELED refreshes the clicked
     * node.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_CANCELED) {
            updateData()
        }
    }

    /**
     * Requests the full catalog for this source type and module.
     */
    override fun loadData() {
        viewModel.loadData(questionSourceType, module?.id ?: 0)
    }

    private fun updateData() {
        viewModel.updateData(questionSourceType, module?.id ?: 0, clickedNodeId)
    }

    companion object {
        const val EVENT_UPDATE_NODE = "EVENT_UPDATE_NODE"
        /**
         * Passed with each settlement jump.
         */
        const val REQUEST_CODE_PURCHASE_SECTION = 51

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CatalogFragment.
         */
        @JvmStatic
        fun newInstance(questionSourceType: Int, module: QuestionBankModule): CatalogFragment {
            // Packs the arguments under the same keys that onCreate reads back.
            val fragment = CatalogFragment()
            val args = Bundle()
            args.putInt("question_source_type", questionSourceType)
            args.putSerializable("module", module)
            fragment.setArguments(args)
            return fragment
        }
    }
}
