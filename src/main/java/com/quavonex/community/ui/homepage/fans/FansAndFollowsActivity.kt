/*
 * Opens one user's fans or follows list through the caller's result launcher and hosts the list
 * fragment as the whole content. start puts user_id and type into the intent, and onCreate reads
 * them back and sets the title from type.
 */
package com.quavonex.community.ui.homepage.fans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.community.BaseActivity

/**
 * Hosts the fans list (type 0) or the follows list (type 1) of one user; the list fragment counts
 * these as its types 1 and 2.
 */
class FansAndFollowsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, userId: Int, type: Int, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, FansAndFollowsActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("type", type)
            launcher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", 0)
        title = if (type == 0) "粉丝" else "关注"
        // On recreation the fragment manager restores the fragment it already has, so the fragment
        // is added only on the first creation; otherwise a second copy would be stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FansAndFollowsFragment.newInstance(intent.getIntExtra("user_id", 0), type + 1))
                .commit()
        }
    }
}
