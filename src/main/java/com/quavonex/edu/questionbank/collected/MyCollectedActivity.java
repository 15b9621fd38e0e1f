/*
 * Shows three WrongCollectionFragment pages in a ViewPager under matching tabs. Each page is
 * created with its own first argument (1, 2 or 3) and the same search type taken from the intent.
 * The tabs and the pager are linked both ways: selecting a tab moves the pager, and swiping a page
 * selects its tab. The screen title also comes from the intent.
 */
package com.quavonex.edu.questionbank.collected;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.BaseActivity;
import com.quavonex.edu.questionbank.databinding.ActivityWrongCollectionBinding;
import com.quavonex.edu.questionbank.wrong.WrongCollectionFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectedActivity extends BaseActivity {

    private ActivityWrongCollectionBinding binding;
    private int searchType;

    public static void start(Context context, String title, int searchType) {
        Intent intent = new Intent(context, MyCollectedActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default here is 2 when the extra is absent.
        searchType = getIntent().getIntExtra("search_type", 2);
        binding = ActivityWrongCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String md = getIntent().getStringExtra("title");
        binding.tvTitle.setText(md);

        initTabLayout();
        initViewPager();

        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void initTabLayout() {
        // The tab order must match the fragment order in initViewPager, because both are linked by
        // position only.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("章节练习"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("考点练习"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("在线评测"));
        // Selecting a tab moves the pager to the same index.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        // The first argument differs per page, while every page shares the same search type.
        list.add(WrongCollectionFragment.newInstance(1, searchType));
        list.add(WrongCollectionFragment.newInstance(2, searchType));
        list.add(WrongCollectionFragment.newInstance(3, searchType));
        Adapter adapter = new Adapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        // Swiping pages moves the tab indicator, completing the two-way link.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    /**
     * Serves the prebuilt fragments by position, and the page count is the size of the list. With
     * this behavior, only the visible fragment reaches the resumed state, while the others stay
     * started.
     */
    static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragmentList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
