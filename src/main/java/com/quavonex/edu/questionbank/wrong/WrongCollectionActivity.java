/*
 * Hosts three tabs of wrong-answer collections, one WrongCollectionFragment per tab, all sharing
 * the search type taken from the launching Intent. TabLayout and ViewPager are linked both ways:
 * selecting a tab moves the pager, and swiping the pager selects the tab. The pager's adapter
 * resumes only the current fragment, so each fragment loads its data the first time its tab is
 * shown.
 */
package com.quavonex.edu.questionbank.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.BaseActivity;
import com.quavonex.edu.questionbank.databinding.ActivityWrongCollectionBinding;

import java.util.ArrayList;
import java.util.List;

// 错尽集
public class WrongCollectionActivity extends BaseActivity
{
    private ActivityWrongCollectionBinding binding;
    private int searchType;

    /**
     * Serves a fixed list of fragments built up front; list order is page order and must match the
     * tab order.
     */
    static class Adapter extends FragmentPagerAdapter
    {

        private List<Fragment> fragmentList;

        public Adapter(FragmentManager fragmentManager, List<Fragment> list) {
            // With this behaviour only the visible page reaches onResume, which is where each
            // fragment starts its first load.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragmentList = list;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    public static void start(Context context, String title, int searchType) {
        Intent i = new Intent(context, WrongCollectionActivity.class);
        i.putExtra("title", title);
        i.putExtra("search_type", searchType);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 3 when the caller gave no search type.
        searchType = getIntent().getIntExtra("search_type", 3);
        binding = ActivityWrongCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTabLayout();
        initViewPager();
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("章节练习"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("考点练习"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("在线评测"));
        // Tabs are added in the same order as the fragments, so tab index and page index line up.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        // Node types 1, 2 and 3 go to the first, second and third tab.
        list.add(WrongCollectionFragment.newInstance(1, searchType));
        list.add(WrongCollectionFragment.newInstance(2, searchType));
        list.add(WrongCollectionFragment.newInstance(3, searchType));
        Adapter adapter = new Adapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
        // A limit of two pages on each side keeps all three fragments alive, so switching tabs
        // neither rebuilds them nor drops their loaded lists.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }
}
