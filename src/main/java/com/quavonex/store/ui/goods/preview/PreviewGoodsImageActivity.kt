/*
 * Full-screen pager for previewing a list of image strings, opened with a starting index. start
 * packs the index and the list into the intent. onCreate reads them back, fills a ViewPager
 * through ViewPagerAdapter, opens it at that index and keeps an "n/total" indicator in step with
 * the selected page.
 */
package com.quavonex.store.ui.goods.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.quavonex.store.databinding.ActivityPreviewGoodsImageBinding

class PreviewGoodsImageActivity : AppCompatActivity() {
    companion object {
        /**
         * The extra keys "position" and "list" must match the keys onCreate reads.
         */
        fun start(context: Context, position: Int, list: ArrayList<String>) {
            val intent = Intent(context, PreviewGoodsImageActivity::class.java)
            intent.putExtra("position", position)
            intent.putStringArrayListExtra("list", list)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPreviewGoodsImageBinding

    private var position: Int = 0
    private val list = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = intent.getIntExtra("position", 0)
        // Throws NullPointerException if the activity is launched without the "list" extra.
        list.addAll(intent.getStringArrayListExtra("list")!!)

        binding = ActivityPreviewGoodsImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The indicator is one-based: starting index 2 of five images shows "3/5".
        binding.tvIndicator.text =
            String.format("%d/%d",
                position + 1,
                list.size)

        binding.viewPager.apply {
            adapter = ViewPagerAdapter(list)
            // A missing "position" extra yields 0, so the pager opens on the first image.
            currentItem = position

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // This position parameter shadows the field, which keeps the starting index.
                override fun onPageSelected(position: Int) {
                    binding.tvIndicator.text =
                        String.format("%d/%d",
                            position + 1,
                            list.size)
                }
            })

        }
    }
}
