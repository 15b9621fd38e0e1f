/*
 * Shows project categories with their projects, lets the user pick projects, and saves the choice
 * to App and to the server. onCreate builds the adapter before loadData runs, so the network
 * callback can refresh it. Fetched categories fill the shared list and are pre-selected from
 * App.majorIds. Selection flags live on the ProjectBean objects: the nested adapters toggle them,
 * an event can reset them, and the confirm button collects them. A successful upload sets the
 * current category, posts event_update_home and closes the screen.
 */
package com.zallafen.android.ui.person.information.project

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.zallafen.android.databinding.ActivitySelectSubjectBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.home.project.ProjectBean
import com.zallafen.android.ui.home.project.ProjectListBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectProjectActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectProjectActivity::class.java))
        }
    }

    private lateinit var binding: ActivitySelectSubjectBinding
    /**
     * The category list is shared by reference with SelectProjectAdapter; it is cleared and
     * refilled in place, so the adapter sees new data after notifyDataSetChanged.
     */
    private val list = ArrayList<ProjectListBean>()
    private lateinit var adapter: SelectProjectAdapter
    /**
     * Ids gathered on each confirm click; the list is rebuilt from scratch every time and read
     * again in the upload callback.
     */
    private val selectedProjectId = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectSubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        setListener()
        loadData()

        EventUtils.subscribe(
            this,
            "event_update_my_project",
            object : EventUtils.Callback<ProjectBean>() {
                // For a non-null bean, every project in all categories becomes selected only if
                // its id equals the event's id, so the matching project is selected and all others
                // are cleared; null events are ignored.
                override fun onEvent(t: ProjectBean?) {
                    if (t != null) {
                        for (item in list) {
                            for (project in item.list) {
                                project.isSelected = t.id == project.id
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }


    private fun initRecyclerView() {
        adapter = SelectProjectAdapter(list)
        binding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        // Selected ids are collected in category order, then project order. For example,
        // categories A with projects 1 and 2 and B with project 5, where 2 and 5 are selected,
        // give [2, 5].
        throttleClick(binding.btnConfirm) {
            selectedProjectId.clear()
            for (item in list) {
                for (seminar in item.list) {
                    if (seminar.isSelected) {
                        selectedProjectId.add(seminar.id)
                    }
                }
            }

            if (selectedProjectId.isNotEmpty()) {
                // e.g. "[1,2,3]"
                val ids = selectedProjectId.toString().trim().replace(" ", "")
                // The id string is stored in App before the upload is sent, so it stays stored
                // even if the upload then fails.
                App.getInstance().majorIds = ids
                uploadProjectIds(ids)
            } else {
                // With nothing selected only a toast is shown; neither App nor the server is
                // touched.
                ToastUtil.showShort("请至少选择一个科目")
            }

        }
    }

    /**
     * The whole list is replaced only on a non-null response; a null response leaves the previous
     * data on screen.
     */
    override fun loadData() {
        Network.getInstance().appApi.projectList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {
                override fun onSuccess(response: List<ProjectListBean>?) {
                    if (response != null) {
                        list.clear()
                        list.addAll(response)
                        for (item in list) {
                            for (seminar in item.list) {
                                // Projects whose id appears as text in the stored majorIds string
                                // are marked; flags are only set to true here, never cleared.
                                if (App.getInstance().majorIds.contains(seminar.id.toString())) {
                                    seminar.isSelected = true
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }


                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    /**
     * Sends the bracketed id string. On failure only a toast is shown and the screen stays open,
     * so the user can confirm again.
     */
    private fun uploadProjectIds(s: String) {
        Network.getInstance().appApi.upLoadMajorIds(s)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(response: Any?) {
                    // The return after finish() stops the loops, so the category is set, the event
                    // is posted and the screen closes only once. If no project is selected,
                    // nothing happens.
                    if (selectedProjectId.isNotEmpty()) {
                        // The first category holding a selected project becomes the current one
                        for (item in list) {
                            for (seminar in item.list) {
                                if (seminar.isSelected) {
                                    App.getInstance().projectCategoryId = item.id
                                    App.getInstance().projectCategoryName = item.name
                                    EventUtils.postEvent("event_update_home")
                                    finish()
                                    return
                                }
                            }
                        }
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

}
