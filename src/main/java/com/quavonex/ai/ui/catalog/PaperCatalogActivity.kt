/*
 * Hosts CatalogFragment for a catalog type passed in the launching intent and sets the title from
 * that same type.
 */
package com.quavonex.ai.ui.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.ai.BaseActivity
import com.quavonex.ai.R
import com.quavonex.ai.databinding.ActivityPaperCatalogBinding
import kotlin.jvm.JvmStatic

class PaperCatalogActivity : BaseActivity() {

    private lateinit var binding: ActivityPaperCatalogBinding

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, PaperCatalogActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra defaults to 1, which gives the non-2 title and fragment mode.
        val type = intent.getIntExtra("type", 1)
        super.onCreate(savedInstanceState)
        binding = ActivityPaperCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = if (type == 2) {
            "模拟考试"
        } else {
            "章节练习"
        }
        // Type 2 and any other value are passed unchanged to the fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, CatalogFragment.newInstance(type))
            .commit()
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
