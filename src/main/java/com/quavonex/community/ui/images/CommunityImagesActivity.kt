/*
 * Shows a list of image URLs or paths from the intent in a full-screen pager. start packs the
 * starting position and the list, and adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity, because the platform needs a new task to start an activity from outside one. onCreate
 * builds a PagerAdapter whose pages are inflated image items loaded through GlideManager. It keeps
 * the indicator text in step with the selected page and jumps to the requested position. Tapping
 * an image or the close button finishes the activity.
 */
package com.quavonex.community.ui.images

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.BaseActivity
import com.quavonex.community.databinding.ActivityCommunityCustomPreviewBinding
import com.quavonex.community.databinding.ItemCommunityImageBinding

/**
 * Shows a post's images one per page, opened at the tapped one, with an "index/count" indicator.
 */
class CommunityImagesActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, position: Int, images: ArrayList<String>) {
            val intent = Intent(context, CommunityImagesActivity::class.java)
            intent.putExtra("position", position)
            intent.putStringArrayListExtra("images", images)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCommunityCustomPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityCustomPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty list, so the pager has no pages and the indicator reads
        // 1/0.
        val images = intent.getStringArrayListExtra("images") ?: arrayListOf()
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // instantiateItem returns the page's root view as its key, so an identity comparison
            // is enough to match a page to its key.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = ItemCommunityImageBinding.inflate(layoutInflater, container, false)
                GlideManager.showImage(this@CommunityImagesActivity, images[position], item.photoView)
                item.photoView.setOnClickListener { finish() }
                container.addView(item.root)
                return item.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // The key is the root view that instantiateItem added, so it can be removed
                // directly.
                container.removeView(item as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndicator(position, images.size)
            }
        })
        val position = intent.getIntExtra("position", 0)
        binding.viewPager.currentItem = position
        // The indicator is set here as well because with position 0 the page does not change, so
        // onPageSelected would not fire. For example, position 5 of 8 images shows 6/8.
        showIndicator(position, images.size)
        binding.imgCloseButton.setOnClickListener { finish() }
    }

    private fun showIndicator(position: Int, count: Int) {
        // Positions start at zero, so the second of five pages reads 2/5.
        binding.tvIndicator.text = "${position + 1}/$count"
    }
}
