/*
 * Shows a title-tagged list of seven placeholder rows. newInstance stores the title in the
 * arguments, onCreate reads it back, onCreateView inflates the binding, and onViewCreated attaches
 * the adapter and fills the list.
 */
package com.quavonex.common.ui.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quavonex.common.databinding.FragmentCommonTestBinding

class CommonTestFragment : Fragment() {
    companion object {
        /**
         * Creating through this factory puts the title in arguments, so it survives the fragment
         * being recreated by the system.
         */
        @JvmStatic
        fun newInstance(title: String) =
            CommonTestFragment().apply {
                val bundle = Bundle()
                bundle.putString("title", title)
                arguments = bundle
            }
    }

    private var title: String = ""
    private lateinit var binding: FragmentCommonTestBinding
    private lateinit var adapter: Adapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to an empty title, giving rows "-1" to "-7".
            title = it.getString("title", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCommonTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: adapter is lateinit and only assigned inside initRecyclerView. For title
        // "A" the rows are "A-1" to "A-7".
        initRecyclerView()
        adapter.setList(
            arrayListOf(
                "$title-1",
                "$title-2",
                "$title-3",
                "$title-4",
                "$title-5",
                "$title-6",
                "$title-7"
            )
        )
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
    }
}
