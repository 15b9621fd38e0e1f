/*
 * Screen that titles itself and shows the collected course fragment in its container.
 */
package com.zallafen.android.ui.person.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.common.BaseActivity
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityCollectionBinding

/**
 * 我的收藏: hosts the collected course list.
 */
class CollectionActivity : BaseActivity() {

    private lateinit var binding: ActivityCollectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("我的收藏")
        // Runs on every onCreate, including recreation, and then replaces the restored fragment
        // with a new instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, CollectedCourseFragment.newInstance())
            .commit()
    }

    companion object {
        fun start(context: Context) {
            // Adds no FLAG_ACTIVITY_NEW_TASK, so the context is expected to be an Activity.
            context.startActivity(Intent(context, CollectionActivity::class.java))
        }
    }
}
