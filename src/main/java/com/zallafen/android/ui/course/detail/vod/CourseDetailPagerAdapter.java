/*
 * Serves a fixed, caller-built list of fragments as pager pages, one per position.
 */
package com.zallafen.android.ui.course.detail.vod;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 课程详情页的标签页。
 */
public class CourseDetailPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public CourseDetailPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance; the adapter calls this only when no fragment exists yet
        // for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
