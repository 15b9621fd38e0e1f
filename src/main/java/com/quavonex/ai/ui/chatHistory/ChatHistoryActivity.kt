/*
 * Shows the user's past chat conversations as a paged list, returns the tapped conversation's id
 * to the caller as an activity result, and deletes a conversation after a confirmation dialog.
 * Paging state lives in the view model's pageIndex: onCreate resets it to 1 and loads, and each
 * load-more request raises it before loading again. The list observer reads pageIndex to decide
 * whether a result replaces the list, is appended, or ends paging.
 */
package com.quavonex.ai.ui.chatHistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.quavonex.ai.BaseActivity
import com.quavonex.ai.databinding.ActivityChatHistoryBinding
import com.quavonex.common.ui.CustomDialogFragment

class ChatHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityChatHistoryBinding
    private lateinit var viewModel: ChatHistoryViewModel

    companion object {
        @JvmStatic
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, ChatHistoryActivity::class.java))
        }
    }

    private val adapter = ChatHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView();
        // Must run before pageIndex is set below, because viewModel is lateinit and reading it
        // earlier would throw.
        bindViewModel()
        viewModel.pageIndex = 1
        loadData()
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(com.quavonex.ai.R.layout.empty_view_no_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before loading so the observer sees a page above 1 and appends rather than
            // replaces.
            viewModel.pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            setResult(
                RESULT_OK,
                Intent().putExtra("conversation_id", item.conversationId)
            )
            finish()
        }
        // Fires for the delete view the adapter registers as a child click id.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val dialog = CustomDialogFragment.newInstance()
            dialog.setMessage("确定删除对话后，聊天记录将不可恢复？")
            dialog.setNegativeButton("取消") {
                dialog.dismiss()
            }
            dialog.setPositiveButton("确定") {
                dialog.dismiss()
                // Stays visible until the deleteResult observer hides it, on success or failure
                // alike.
                showLoading()
                viewModel.deleteHistory(item.conversationId)
            }
            dialog.show(supportFragmentManager, "delete")
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[ChatHistoryViewModel::class.java]

        viewModel.list.observe(this) { data ->
            if (viewModel.pageIndex == 1) {
                // Page 1 replaces everything, so an empty first page clears the list and the empty
                // view shows.
                adapter.setList(data)
            } else {
                if (data.isNullOrEmpty()) {
                    // An empty later page, for example page 3 returning no rows, stops further
                    // load-more calls.
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(data)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.deleteResult.observe(this) { data ->
            hideLoading()
            if (data.first) {
                // Looks the row up by the id carried in the result instead of a position, so it
                // still finds the right row if the list changed meanwhile.
                adapter.data.firstOrNull { it.conversationId == data.second }
                    ?.let { adapter.remove(it) }
                showToast("删除成功")
            } else {
                showToast("删除失败")
            }
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }
}
