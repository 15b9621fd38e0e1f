/*
 * Hosts the AI Q&A chat screen, which holds one AiChatFragment in the container, a loading overlay
 * and toolbar actions. Starting a new conversation and choosing one from the history screen both
 * go through replaceFragment. It swaps in a fresh fragment with either a null id or the returned
 * conversation_id. The history screen opens through an activity-result launcher held as a field,
 * and its result decides whether a conversation is loaded.
 */
package com.quavonex.ai.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.gyf.immersionbar.ImmersionBar
import com.quavonex.ai.BaseActivity
import com.quavonex.ai.R
import com.quavonex.ai.databinding.ActivityAiChatBinding
import com.quavonex.ai.ui.chatHistory.ChatHistoryActivity

class AiChatActivity : BaseActivity() {
    private lateinit var binding: ActivityAiChatBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "AI答疑"
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarView(R.id.topView)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor("#EDF5FF")
            .keyboardEnable(true)
            .init()
        setListener()
        replaceFragment()
    }


    /**
     * The overlay is shown before the swap, so it covers the container until the new fragment
     * calls onLoadingComplete. It then turns INVISIBLE, which keeps its layout space.
     */
    private fun replaceFragment(conversationId: String? = null) {
        binding.loadingLayout.visibility = View.VISIBLE
        val fragment = AiChatFragment.newInstance(conversationId).apply {
            onLoadingComplete = {
                binding.loadingLayout.visibility = View.INVISIBLE
            }
        }
        // commitNow applies the replacement synchronously, so the old fragment is already replaced
        // when this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .commitNow()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivNewConversation.throttleClick {
            replaceFragment()
        }

        binding.ivHistory.throttleClick {
            ChatHistoryActivity.start(context, launcher)
        }
    }

    /**
     * registerForActivityResult must be called before the activity is started. A property
     * initializer meets that rule because it runs when the activity is constructed.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A new conversation loads only when the result is OK and carries a non-null
            // conversation_id. A cancelled result or a missing id leaves the current chat as it
            // is.
            if (it.resultCode == RESULT_OK) {
                it.data?.apply {
                    val conversationId = getStringExtra("conversation_id")
                    conversationId ?: return@registerForActivityResult
                    replaceFragment(conversationId)
                }
            }
        }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, AiChatActivity::class.java)
            context.startActivity(i)
        }
    }
}
