/*
 * Page for the ViewPager2 that shows a RecyclerView of four fixed letters. onCreate reads two
 * optional string arguments, onCreateView inflates the binding, and onViewCreated then builds the
 * list, so the binding is set before initRecyclerView uses it.
 */
package com.quavonex.community.ui.test

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quavonex.community.databinding.FragmentPager2Binding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Pager2Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var adapter: Adapter

    private lateinit var binding: FragmentPager2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged at warn level, unlike PagerFragment's debug log under the same tag.
        Log.w("ccc", "Pager2Fragment.onCreate: ======" )
        // newInstance supplies an empty Bundle, so both params stay null.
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
        binding = FragmentPager2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // The click handler only asks for the tapped row to be redrawn; it changes no data.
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
            Pager2Fragment().apply {
                // FragmentAdapter copies this Bundle when it builds a replacement instance.
                arguments = Bundle()
            }
    }
}
