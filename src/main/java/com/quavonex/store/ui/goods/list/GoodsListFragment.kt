/*
 * Shows a goods list screen as a fragment. onCreateView inflates the view binding, then
 * onViewCreated attaches an Adapter to the recycler view and obtains a GoodsListViewModel. The
 * binding, adapter and view model are lateinit fields set in that lifecycle order, so none can be
 * read before onViewCreated has run.
 */
package com.quavonex.store.ui.goods.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavonex.store.databinding.FragmentGoodsListBinding
import com.quavonex.store.ui.BaseFragment

class GoodsListFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            GoodsListFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    private lateinit var viewModel: GoodsListViewModel
    private lateinit var binding: FragmentGoodsListBinding

    private lateinit var adapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No container is passed, so the root comes back unattached and the fragment manager adds
        // it.
        binding = FragmentGoodsListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set up before the view model, so any observer added there would find it
        // ready.
        initRecyclerView()

        bindViewModel()
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel = getViewModel(GoodsListViewModel::class.java)
    }
}
