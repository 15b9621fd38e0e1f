/*
 * Takes the url from the launching intent, hands it with the ivCode view to
 * GlideManager.showQrCode, and wires two buttons: confirm calls
 * ActivityJumpUtil.jumpToWechatSubscribe and back finishes the screen. start is the entry point;
 * it writes url under the same "url" key that onCreate reads back.
 */
package com.zallafen.android.ui.person.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.common.BaseActivity
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.databinding.ActivityWechatSubscribeBinding

class WechatSubscribeActivity : BaseActivity() {

    private var url: String = ""
    private lateinit var binding: ActivityWechatSubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("url") ?: url
        binding = ActivityWechatSubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()

        GlideManager.showQrCode(context, url, binding.ivCode)
    }

    private fun setListener(){
        binding.btnConfirm.setOnClickListener {
            ActivityJumpUtil.jumpToWechatSubscribe(this)
        }
        binding.tvBack.setOnClickListener {
            finish()
        }

    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WechatSubscribeActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
