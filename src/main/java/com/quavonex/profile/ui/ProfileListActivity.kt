/*
 * Shows a paged list of profile items for the app's current project category. A tapped item opens
 * its detail screen when the user is logged in. onCreate builds the list and requests the page in
 * pageIndex. loadData fetches that page on an IO thread and hands the result to showData on the
 * main thread. The load-more listener advances pageIndex before each fetch, and showData checks
 * pageIndex to decide whether to replace the list or append to it.
 */
package com.quavonex.profile.ui

import android.content.Intent
import android.os.Bundle

import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.profile.R
import com.quavonex.profile.databinding.ActivityProfileListBinding
import com.quavonex.profile.network.Network
import com.quavonex.profile.network.ProfileListResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

//课件列表
class ProfileListActivity : BaseActivity() {
    private lateinit var adapter: ProfileAdapter
    private lateinit var binding: ActivityProfileListBinding

    /**
     * Item clicks read ids from this list by position.
     */
    private val list = mutableListOf<ProfileItem>()

    /**
     * The page counter starts at 1. Page 1 replaces the list contents, while any larger value
     * appends to them.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        loadData()

        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        // Requests 20 items for the page in pageIndex.
        Network.getInstance().profileApi.getProfileList(App.getInstance().projectCategoryId, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<ProfileListResult>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: ProfileListResult?) {
                    showData(data?.list)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    // showData still runs with null on failure. On page 1 this swaps the loading
                    // view for the empty view, and on later pages it ends load-more.
                    showData(null)
                }
            })
    }

    private fun initRecyclerView() {
        adapter = ProfileAdapter(list)

        binding.recyclerView.adapter = adapter
        // The loading layout acts as the empty view until the first response arrives.
        adapter.setEmptyView(R.layout.dialog_loading)

        adapter.loadMoreModule.setOnLoadMoreListener {
            // The counter is advanced before the request, so after page 1, reaching the end of the
            // list requests page 2.
            pageIndex++
            loadData()
        }

        adapter.setOnItemClickListener { _, _, position ->
            if (!App.getInstance().isLogin) {
                ActivityJumpUtil.jumpToLogin()
                return@setOnItemClickListener
            }
            // Passes the tapped item's id under the "id" extra.
            startActivity(Intent(context, ProfileDetailActivity::class.java).putExtra("id", list[position].id))
        }
    }

    private fun showData(data: List<ProfileItem>?) {
        // On the first page, the empty view changes from the loading layout to the no-profile
        // layout. The list is then refilled from the response, or left empty when the response is
        // null.
        if (pageIndex == 1) {
            adapter.setEmptyView(R.layout.empty_view_no_profile)
            list.clear()
            if (data != null) {
                list.addAll(data)
            }
            adapter.setList(list)
        } else {
            // On later pages, a null or empty result marks the list as fully loaded. Otherwise the
            // items are appended and load-more is completed so the next page can be requested.
            if (data.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(data)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
