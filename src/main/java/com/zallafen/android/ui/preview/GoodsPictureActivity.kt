/*
 * Full-screen image viewer. start() packs the image address under the "url" extra, and onCreate
 * reads it back and hands it to GlideManager to load into the photo view. The back button closes
 * the screen.
 */
package com.zallafen.android.ui.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.databinding.ActivityGoodsPictureBinding

class GoodsPictureActivity : AppCompatActivity() {
    private var url = ""
    private lateinit var binding: ActivityGoodsPictureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string rather than null.
        url = intent.getStringExtra("url") ?: ""
        GlideManager.showImage(this, url, binding.photoView)
        binding.photoView.setOnLongClickListener {
            // Returning true consumes long presses, so nothing further reacts to them.
            true
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, GoodsPictureActivity::class.java).apply {
                putExtra("url", url)
            })
        }
    }
}
