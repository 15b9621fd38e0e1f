/*
 * Shows one module's collected or wrong-answer catalog, chosen by the source type argument (2
 * fetches the collected catalog, anything else the wrong-answer one). The source type and module
 * are read from the arguments in onCreate. The list view and both adapters are set up in
 * onViewCreated, and the first onResume starts the request through the view model. Each observed
 * list goes to both adapters, though only the attached one is seen. Tapping a row's review button
 * opens the review screen through an activity-result launcher, and a matching result code reloads
 * the list.
 */
package com.quavonex.edu.questionbank.collected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseFragment
import com.quavonex.common.util.Utils
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.databinding.FragmentCollectedQuestionBinding
import com.quavonex.edu.questionbank.network.model.CatalogNode
import com.quavonex.edu.questionbank.network.model.QuestionBankModule
import com.quavonex.edu.questionbank.question.BaseQuestionActivity
import com.quavonex.edu.questionbank.question.review.QuestionReviewActivity

class CollectedQuestionFragment : BaseFragment() {
    private lateinit var viewModel: CollectedQuestionViewModel
    private lateinit var binding: FragmentCollectedQuestionBinding
    /**
     * Falls back to 2 when no arguments were set, so a bare instance behaves as the collected
     * view.
     */
    private var questionSourceType: Int = 2
    private var module: QuestionBankModule? = null

    /**
     * Makes onResume load only once; later reloads come only from the review screen's result.
     */
    private var isFirst: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(questionSourceType: Int, module: QuestionBankModule): CollectedQuestionFragment {
            return CollectedQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("question_source_type", questionSourceType)
                    putSerializable("module", module)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionSourceType = it.getInt("question_source_type", 2)
            module = it.getSerializable("module") as QuestionBankModule?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentCollectedQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            loadData()
        }
    }

    private lateinit var paperAdapter: CollectedPaperAdapter
    private lateinit var adapter: CollectedQuestionAdapter
    private fun initRecyclerView() {
        paperAdapter = CollectedPaperAdapter(questionSourceType)
        paperAdapter.addChildClickViewIds(R.id.item_practice_paper_review)
        adapter = CollectedQuestionAdapter(questionSourceType)
        adapter.addChildClickViewIds(R.id.item_practice_section_review)
        // When module is null the question adapter stays attached with no footer, empty view or
        // click listener.
        binding.recyclerView.adapter = adapter
        module?.also {
            val targetAdapter = if (it.moduleConfig?.isPaperCatalog == true)
                paperAdapter
            else adapter
            binding.recyclerView.adapter = targetAdapter
            var footerView = View.inflate(context, R.layout.catelog_empty_footer, null)
            targetAdapter.addFooterView(footerView)
            // The loading layout stands as the empty view until the first result arrives, when the
            // observer swaps it for the no-data layout.
            targetAdapter.setEmptyView(R.layout.dialog_loading)
            targetAdapter.setOnItemChildClickListener { clickedAdapter, _, position ->
                if (!Utils.isValid(binding.recyclerView)) return@setOnItemChildClickListener
                val node = clickedAdapter.getItem(position) as CatalogNode
                QuestionReviewActivity.start(
                    requireContext(),
                    node.name,
                    node.id,
                    module?.id ?: 0,
                    node.recordId,
                    questionSourceType,
                    launcher
                )
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment reaches the started
     * state, which the activity-result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Each source type has its own result code that asks for a reload. Other codes leave
            // the list as it is.
            if (questionSourceType == 2) {
                if (it.resultCode == BaseQuestionActivity.RESULT_CODE_COLLECTED_CHANGE) {
                    loadData()
                }
            } else {
                if (it.resultCode == BaseQuestionActivity.RESULT_CODE_WRONG_CHANGE) {
                    loadData()
                }
            }
        }

    private fun bindViewModel() {
        // Scoped to this fragment, so each page the pager creates gets its own view model and
        // list.
        viewModel = ViewModelProvider(this).get(CollectedQuestionViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner) {
            adapter.setEmptyView(R.layout.empty_view_no_data)
            paperAdapter.setEmptyView(R.layout.empty_view_no_data)
            // Both adapters receive every list; only the one attached in initRecyclerView is
            // visible.
            adapter.setList(it)
            paperAdapter.setList(it)
        }
    }

    override fun loadData() {
        // A missing module sends id 0 to the request.
        viewModel.loadData(questionSourceType, module?.id ?: 0)
    }
}
