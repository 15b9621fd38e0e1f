/*
 * Shows a post being forwarded and lets the user add text before forwarding it. start launches the
 * page through an ActivityResultLauncher, passing the post id and author name as extras. onCreate
 * reads those extras, wires the view model's LiveData and the view listeners, then requests the
 * post detail. The detail observer stores the post and fills the preview, and publish sends the
 * forward whose result either closes the page or re-enables the button.
 */
package com.quavonex.community.ui.forward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.app.App
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.util.StringUtil
import com.quavonex.community.BaseActivity
import com.quavonex.community.databinding.ActivityCommunityForwardBinding
import com.quavonex.community.network.model.PostDetail
import com.quavonex.community.ui.ImageNineGridAdapter
import com.quavonex.community.ui.images.CommunityImagesActivity

class CommunityForwardActivity : BaseActivity() {

    private lateinit var binding: ActivityCommunityForwardBinding
    private lateinit var viewModel: CommunityForwardViewModel
    private var username = ""
    private var forwardPostId = 0
    private var post: PostDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate; a missing username keeps the empty default, and a
        // missing id falls back to 0, which is then requested as the post id.
        username = intent.getStringExtra("username") ?: username
        forwardPostId = intent.getIntExtra("forward_post_id", 0)
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityForwardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[CommunityForwardViewModel::class.java]
        viewModel.message.observe(this) { msg: String -> showToast(msg) }
        // Only a true value shows the deleted-post toast; the page stays open either way.
        viewModel.postDeleted.observe(this) { deleted ->
            if (deleted) {
                showToast("帖子已被删除")
            }
        }
        // A null detail still hides the loading state but leaves post null, and showData then
        // returns early, so back() later treats the page as having no post.
        viewModel.data.observe(this) { detail ->
            hideLoading()
            post = detail
            showData(detail)
        }
        // The button is re-enabled on both outcomes; only success closes the page and reports
        // RESULT_OK with the forwarded post id to the launcher.
        viewModel.forwardResult.observe(this) { result: Boolean ->
            binding.tvPublish.isEnabled = true
            hideLoading()
            if (result) {
                showToast("内容转发成功，请到“个人动态”中查看")
                setResult(RESULT_OK, Intent().putExtra("forward_post_id", forwardPostId))
                finish()
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { back() }
        binding.tvPublish.throttleClick { publish() }
        binding.etInput.textChanges(100) {
            binding.tvCount.text = it.length.toString()
        }
    }

    override fun loadData() {
        viewModel.loadData(forwardPostId)
    }

    private fun showData(data: PostDetail?) {
        if (data == null) return
        binding.tvForwardUser.text = StringUtil.format("@%s", username)
        val text = data.content
        binding.tvForwardContent.text = text ?: ""
        binding.tvForwardContent.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (data.pictures.isEmpty()) {
            binding.forwardImages.visibility = View.GONE
        } else {
            binding.forwardImages.visibility = View.VISIBLE
            // Cap the image grid width on wide screens
            if (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity() > 480f) {
                val params: ViewGroup.LayoutParams = binding.forwardImages.layoutParams
                params.width = SizeUtils.dp2px(480f)
                binding.forwardImages.layoutParams = params
            }
            val adapter = ImageNineGridAdapter(data.pictures)
            adapter.setItemClickListener { pos: Int ->
                CommunityImagesActivity.start(
                    context, pos, ArrayList(
                        data.pictures
                    )
                )
            }
            binding.forwardImages.setAdapter(adapter)
        }
    }

    private fun publish() {
        val content = binding.etInput.text.toString()
        // The button stays disabled until forwardResult delivers a value, which blocks repeat
        // submissions while a request is pending.
        binding.tvPublish.isEnabled = false
        showLoading()
        val params: MutableMap<String, Any> = mutableMapOf()
        post?.circleId?.let { params["circleId"] = it }
        params["belongCircleId"] = forwardPostId
        params["type"] = 2
        post?.let { params["belongCircleUserId"] = it.userId }
        params["content"] = if (content.isEmpty()) "转发" else content
        params["userId"] = App.getInstance().myUserId
        // Empty input is replaced with a fixed default text, so the request never sends empty
        // content; only the post id and this text reach the view model.
        viewModel.forward(forwardPostId, if (content.isEmpty()) "转发" else content)
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // When no post detail has been stored, back navigates to the main route with tab_index 2
        // before finishing instead of just closing.
        if (post == null) {
            ARouter.getInstance().build("/app/main").withInt("tab_index", 2).navigation()
            finish()
            return
        }
        // Any typed text triggers a confirmation dialog; only its positive button finishes, the
        // negative one just dismisses.
        if (binding.etInput.length() > 0) {
            val fragment = CustomDialogFragment.newInstance()
            fragment.setMessage("确定退出页面？")
            fragment.setNegativeButton("取消") { fragment.dismiss() }
            fragment.setPositiveButton("确定") { finish() }
            fragment.show(supportFragmentManager, "exit")
            return
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            forwardPostId: Int,
            username: String
        ) {
            // Callers must supply a launcher so that the RESULT_OK intent carrying forward_post_id
            // on success reaches them.
            val intent = Intent(context, CommunityForwardActivity::class.java)
            intent.putExtra("forward_post_id", forwardPostId)
            intent.putExtra("username", username)
            launcher.launch(intent)
        }
    }
}
