/*
 * Shows a ViewPager and a ViewPager2 on one screen and fills each with its own freshly created
 * fragments. The binding must be set before either init method runs, since both read views from
 * it.
 */
package com.quavonex.community.ui.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavonex.community.databinding.ActivityCommunityTestBinding

class CommunityTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCommunityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViewPager()
        initViewPager2()
    }

    private fun initViewPager() {
        val list = ArrayList<PagerFragment>()
        // 0..18 is inclusive, so each pager gets 19 fragments.
        for (i in 0..18) {
            list.add(PagerFragment.newInstance())
        }
        val adapter = PagerAdapter(supportFragmentManager, list)
        binding.viewPager.adapter = adapter
    }

    private fun initViewPager2() {
        val list = ArrayList<Pager2Fragment>()
        for (i in 0..18) {
            list.add(Pager2Fragment.newInstance())
        }
        // FragmentAdapter returns each listed fragment the first time its position is asked for,
        // and a new copy afterwards.
        val adapter = FragmentAdapter(this, list)
        binding.viewPager2.adapter = adapter
    }

}
