/*
 * Shows a catalog list in one of two modes picked by the "type" argument: type 2 shows a paged
 * paper list under a submitted/unsubmitted header, and any other value shows practice section
 * nodes. The type is read in onCreate and copied into the CatalogViewModel, whose two LiveData
 * streams feed the two adapters. Search and tab taps write filters into the view model and then
 * reload from page 1. Tapping an item opens AiQuestionActivity through a result launcher, so
 * bindViewModel must run before loadData or any listener touches the view model.
 */
package com.quavonex.ai.ui.catalog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.ai.R
import com.quavonex.ai.databinding.FragmentAiCatalogBinding
import com.quavonex.ai.network.model.PracticeSectionNode
import com.quavonex.ai.ui.question.AiQuestionActivity
import com.quavonex.common.BaseFragment

/**
 * 目录列表
 */
class CatalogFragment : BaseFragment() {

    private lateinit var binding: FragmentAiCatalogBinding

    private lateinit var viewModel: CatalogViewModel

    /**
     * Defaults to 1 when no argument is given; only the value 2 switches on paper mode.
     */
    private var type = 1

    private val adapter = PaperCatalogAdapter()

    private val practiceAdapter = PracticeCatalogAdapter()

    /**
     * Registered as a field initializer, which runs before the fragment is created, as the
     * Activity Result API requires; RESULT_OK reloads from page 1, and any other result code
     * leaves the list unchanged.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): CatalogFragment {
            val fragment = CatalogFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAiCatalogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (type == 2) {
            binding.header.visibility = View.VISIBLE
            // Marks the unsubmitted tab as current, so tapping it again hits that handler's early
            // return.
            binding.tvUnSubmitted.isSelected = true
        }
        initRecyclerView()
        setListener()
        bindViewModel()
        loadData()
    }

    private fun initRecyclerView() {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = if (type == 2) adapter else practiceAdapter

        // Only the paper adapter gets a load-more listener; it advances pageIndex without
        // resetting it, so the data observer appends the result instead of replacing the list.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.pageIndex++
            viewModel.loadData()
        }

        // The loading placeholder stays until the first page arrives, and the observer then swaps
        // in the no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The fourth argument is 2 for papers and 1 for practice; the third is true once the
            // item has been submitted.
            AiQuestionActivity.start(
                requireActivity(),
                item.id,
                !item.unSubmitted,
                2,
                launcher
            )
        }

        practiceAdapter.setEmptyView(R.layout.empty_view_loading_data)

        // A tap on this child view goes to the child click listener. Both listeners open the same
        // screen with the same arguments, so either tap path gives the same result.
        practiceAdapter.addChildClickViewIds(R.id.item_practice_section_practice)

        practiceAdapter.setOnItemClickListener { _, _, position ->
            val item = practiceAdapter.getItem(position) as PracticeSectionNode
            AiQuestionActivity.start(
                requireActivity(),
                item.id,
                !item.unSubmitted,
                1,
                launcher
            )
        }

        practiceAdapter.setOnItemChildClickListener { _, _, position ->
            val item = practiceAdapter.getItem(position) as PracticeSectionNode
            AiQuestionActivity.start(
                requireActivity(),
                item.id,
                !item.unSubmitted,
                1,
                launcher
            )
        }
    }

    private fun setListener() {
        throttleClick(binding.tvSearch) {
            val searchKey = binding.etInput.text.toString()
            // A key equal to the last applied one is ignored, so repeated taps do not reload.
            if (searchKey == viewModel.searchKey) {
                return@throttleClick
            }
            viewModel.searchKey = searchKey
            loadData()
        }

        throttleClick(binding.tvUnSubmitted) {
            // Tapping the tab that is already selected does nothing; otherwise the two tabs swap
            // selection and the list reloads with the new filter.
            if (binding.tvUnSubmitted.isSelected) {
                return@throttleClick
            }
            binding.tvUnSubmitted.isSelected = true
            binding.tvSubmitted.isSelected = false
            viewModel.isSubmitted = false
            loadData()
        }

        throttleClick(binding.tvSubmitted) {
            if (binding.tvSubmitted.isSelected) {
                return@throttleClick
            }
            binding.tvUnSubmitted.isSelected = false
            binding.tvSubmitted.isSelected = true
            viewModel.isSubmitted = true
            loadData()
        }
    }

    private fun bindViewModel() {
        // The view model is scoped to this fragment, and type is copied into it each time the view
        // is created.
        viewModel = ViewModelProvider(this).get(CatalogViewModel::class.java)
        viewModel.type = type

        viewModel.data.observe(viewLifecycleOwner) {
            hideLoading()
            // Page 1 means a fresh load, so the list is replaced and the empty view becomes
            // no-data. On later pages, for example page 3 returning an empty list, loadMoreEnd
            // stops paging; otherwise the rows are appended.
            if (viewModel.pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Same paging logic as the paper list, but pageIndex only advances through the paper
        // adapter's load-more listener.
        viewModel.practiceData.observe(viewLifecycleOwner) {
            hideLoading()
            if (viewModel.pageIndex == 1) {
                practiceAdapter.setEmptyView(R.layout.empty_view_no_data)
                practiceAdapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    practiceAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    practiceAdapter.addData(it)
                    practiceAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    /**
     * Resetting pageIndex to 1 makes the observers replace the list; showLoading is paired with
     * the hideLoading calls in both observers.
     */
    override fun loadData() {
        showLoading()
        viewModel.pageIndex = 1
        viewModel.loadData()
    }
}
