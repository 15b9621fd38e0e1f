/*
 * Page for the classic ViewPager that shows a RecyclerView of four fixed letters; the code matches
 * Pager2Fragment apart from its binding class and log level. Arguments are read in onCreate, the
 * view is inflated in onCreateView, and the list is built in onViewCreated once the binding
 * exists.
 */
package com.quavonex.community.ui.test

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quavonex.community.databinding.FragmentPagerBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PagerFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Both lateinit fields are set in lifecycle callbacks, so touching them before onCreateView
     * and onViewCreated throws.
     */
    private lateinit var adapter: Adapter

    private lateinit var binding: FragmentPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("ccc", "PagerFragment.onCreate: =======" )
        // With the empty Bundle from newInstance, both params end up null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // Tapping a row asks the adapter to rebind only that position.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.notifyItemChanged(position)
        }

        adapter.setList(arrayListOf("A", "B", "C", "D"))
    }

    companion object {
        /**
         * Creates a new instance of this fragment with empty arguments.
         */
        @JvmStatic
        fun newInstance() =
            PagerFragment().apply {
                arguments = Bundle()
            }
    }
}
