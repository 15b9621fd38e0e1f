/*
 * Screen whose only job is to host BlockListFragment in fragmentContainer. start opens it from a
 * Context.
 */
package com.quavonex.community.ui.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.community.BaseActivity
import com.quavonex.community.R

class BlockListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_block_list)

        // Runs on every onCreate, recreation included, so a new fragment replaces any restored
        // one. commitAllowingStateLoss lets the commit proceed even after state is saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BlockListFragment.newInstance())
                .commitAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BlockListActivity::class.java))
        }
    }
}
