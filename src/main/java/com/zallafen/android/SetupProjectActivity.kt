/*
 * Lets the user pick one project category from a list fetched from the server, then saves that
 * choice as app-wide settings. onCreate builds the adapter over the shared `list`, wires the
 * confirm button, and then starts the fetch. The item click keeps a single selection by clearing
 * every isSelected flag and remembering the tapped item in selectedProject. Confirm writes the
 * chosen ids and name into App, clears the first-setup flag, posts a home-update event and closes
 * the screen.
 */
package com.zallafen.android

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.databinding.ActivitySetupProjectBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.home.project.ProjectAdapter
import com.zallafen.android.ui.home.project.ProjectListBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetupProjectActivity : BaseActivity() {

    private lateinit var binding: ActivitySetupProjectBinding

    /**
     * The adapter is built over this same instance, so it must be changed in place rather than
     * reassigned, or the adapter keeps showing the old items.
     */
    private val list: MutableList<ProjectListBean> = ArrayList()
    private lateinit var adapter: ProjectAdapter
    private var selectedProject: ProjectListBean? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SetupProjectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before loadData, because onSuccess and onBackPressed both use the lateinit adapter.
        initRecyclerView()

        setListener()

        loadData()
    }

    private fun initRecyclerView() {
        adapter = ProjectAdapter(list)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemClickListener
            val projectListBean = adapter.getItem(position)
            // Tapping the item that is already selected changes nothing and skips the refresh.
            if (projectListBean.isSelected) {
                return@setOnItemClickListener
            }
            for (item in list) {
                item.isSelected = false
            }
            projectListBean.isSelected = true
            selectedProject = projectListBean
            adapter.notifyDataSetChanged()
        }
    }

    private fun setListener() {
        binding.btnConfirm.setOnClickListener {
            if (selectedProject == null) {
                ToastUtil.showShort("请选择专业")
                return@setOnClickListener
            }
            selectedProject?.let { selectedProject ->
                SPUtils.putBoolean("is_first_set_major", false)

                App.getInstance()
                    .setProjectId(selectedProject.list.firstOrNull()?.id ?: 0)
                App.getInstance()
                    .setMajorIds(selectedProject.list.map { it.id }.toString().replace(" ", ""))
                App.getInstance().setProjectCategoryName(selectedProject.name)
                App.getInstance().setProjectCategoryId(selectedProject.id)
                EventUtils.postEvent("event_update_home")
                finish()
            }
        }
    }

    override fun loadData() {
        Network.getInstance().appApi.projectList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<ProjectListBean>?>() {
                override fun onSuccess(data: List<ProjectListBean>?) {
                    // A null payload leaves the current items and selection as they are.
                    if (data == null) {
                        return
                    }
                    list.clear()
                    list.addAll(data)
                    adapter.notifyDataSetChanged()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    override fun onBackPressed() {
        // Back works only while no items are loaded, for example after a failed fetch. Otherwise
        // it shows a toast telling the user to pick an item and press confirm, even if one is
        // already selected.
        if (adapter.data.isEmpty()) {
            super.onBackPressed()
        } else {
            ToastUtil.showShort("请选择专业后点击“确定”按钮")
        }
    }
}
