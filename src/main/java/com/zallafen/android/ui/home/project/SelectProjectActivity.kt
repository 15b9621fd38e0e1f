/*
 * Shows project categories loaded by SelectProjectViewModel, marks one as selected, and on a tap
 * saves the choice to the App singleton, posts "event_update_home" and closes. onCreate builds the
 * adapter first, then the observers, then the listeners, and only then starts the load, so the
 * observer always finds the adapter ready. The adapter and the observer share one list instance
 * that is refilled in place.
 */
package com.zallafen.android.ui.home.project

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.databinding.ActivitySelectProjectBinding

class SelectProjectActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectProjectBinding
    private lateinit var viewModel: SelectProjectViewModel
    /**
     * This is the same instance handed to ProjectAdapter, so it must be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old rows.
     */
    private val list = ArrayList<ProjectListBean>()
    private lateinit var adapter: ProjectAdapter

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SelectProjectActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = ProjectAdapter(list)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, view, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }

            val item = adapter.getItem(position)

            // Tapping the category that is already selected just closes the screen, leaving global
            // state untouched and posting no event.
            if (item.isSelected) {
                finish()
                return@setOnItemClickListener
            }

            // Clearing every flag first keeps at most one item selected.
            list.forEach {
                it.isSelected = false
            }

            item.isSelected = true
            // If the category's inner list is empty, projectId becomes 0.
            App.getInstance().projectId = item.list.firstOrNull()?.id ?: 0
            App.getInstance().projectCategoryName = item.name
            // These three values are read back when the screen next loads, to preselect the stored
            // category.
            App.getInstance().projectCategoryId = item.id
            EventUtils.postEvent("event_update_home")

            finish()


        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[SelectProjectViewModel::class.java]
        viewModel.data.observe(this) {
            if (it != null) {
                list.clear()
                list.addAll(it)

                val selected = list.isNotEmpty()
                if (selected){
                    // Preselect the stored category, otherwise the first one
                    if (App.getInstance().projectCategoryId > 0){
                        // If no item has the stored id, no item ends up selected; there is no
                        // fallback to the first one.
                        list.firstOrNull { it.id == App.getInstance().projectCategoryId }?.isSelected = true
                    }else {
                        list.firstOrNull()?.isSelected = true
                    }
                }

                // A full refresh is used because the whole list contents were replaced.
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.message.observe(this) { ToastUtil.showShort(it) }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override
    fun loadData() {
        viewModel.loadData()
    }

}
