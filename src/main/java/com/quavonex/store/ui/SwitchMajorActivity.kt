/*
 * Shows the majors grouped by category and lets the user pick one, flagging the current majorId as
 * selected when data arrives. The pick comes back as an event. Its handler updates the selection
 * flags, writes the new id and name to the shared majorId and majorName and to SPUtils, then
 * closes the screen. A second event closes the screen with no change.
 */
package com.quavonex.store.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.store.BaseActivity
import com.quavonex.store.majorId
import com.quavonex.store.majorName
import com.quavonex.store.databinding.ActivitySwitchMajorBinding

const val EVENT_SELECTED_PROJECT_NOT_CHANGE = "EVENT_SELECTED_PROJECT_NOT_CHANGE"
const val EVENT_UPDATE_SELECTED_PROJECT = "EVENT_UPDATE_SELECTED_PROJECT"

internal class SwitchMajorActivity : BaseActivity() {
    companion object {
        /**
         * No extras are passed, because the screen reads the current choice from majorId.
         */
        fun start(context: Context) {
            val intent = Intent(context, SwitchMajorActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: SwitchMajorViewModel
    private lateinit var binding: ActivitySwitchMajorBinding
    private lateinit var adapter: SwitchMajorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwitchMajorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        loadData()

        EventUtils.subscribe(
            this,
            EVENT_SELECTED_PROJECT_NOT_CHANGE,
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any) {
                    finish()
                }
            }
        )

        EventUtils.subscribe(
            this,
            EVENT_UPDATE_SELECTED_PROJECT,
            object : EventUtils.Callback<MajorItem>() {
                override fun onEvent(item: MajorItem) {
                    // Only the item whose id matches stays selected; if none match, every flag
                    // ends up false.
                    adapter.data.forEach { projectListItem ->
                        projectListItem.list.forEach {
                            it.isSelected = (item.id == it.id)
                        }
                    }

                    adapter.notifyDataSetChanged()

                    // The shared values are set before finish, so code that reads majorId after
                    // this screen closes sees the new choice.
                    majorId = item.id
                    SPUtils.putInt("SP_KEY_STORE_PROJECT_ID", majorId)

                    majorName = item.name
                    SPUtils.putString("SP_KEY_STORE_PROJECT_NAME", majorName)

                    finish()
                }
            })

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        adapter = SwitchMajorAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel = getViewModel(SwitchMajorViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.data.observe(this) {
            it.forEach { category ->
                val item: MajorItem? = category.list.firstOrNull { it.id == majorId }
                item?.apply { this.isSelected = true }
            }
            adapter.setList(it)
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }
}
