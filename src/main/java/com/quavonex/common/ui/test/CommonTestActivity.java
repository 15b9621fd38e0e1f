/*
 * Test screen that shows a ViewPager of seven CommonTestFragment pages, each built with a fixed
 * label. Adapter provides the pages from a list made in advance. Adapter2 is a BaseQuickAdapter
 * that puts one string into each row of item_test_2, and Adapter.convert shows how a nested
 * RecyclerView would be filled with it.
 */
package com.quavonex.common.ui.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityCommonTestBinding;

import java.util.ArrayList;
import java.util.List;

public class CommonTestActivity extends AppCompatActivity {
    private ActivityCommonTestBinding binding;
    private Adapter adapter;

    /**
     * Starts the activity with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CommonTestActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewPager();
    }

    private void initViewPager() {
        // All pages are created up front and kept in this list for the life of the adapter.
        List<CommonTestFragment> list = new ArrayList<>();
        list.add(CommonTestFragment.newInstance("但是发放"));
        list.add(CommonTestFragment.newInstance("十大"));
        list.add(CommonTestFragment.newInstance("红人馆"));
        list.add(CommonTestFragment.newInstance("吧"));
        list.add(CommonTestFragment.newInstance("许"));
        list.add(CommonTestFragment.newInstance("脱胎换骨"));
        list.add(CommonTestFragment.newInstance("哈哈哈负担"));
        adapter = new Adapter(list, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static class Adapter extends FragmentPagerAdapter {
        private List<CommonTestFragment> fragmentList;

        public Adapter(List<CommonTestFragment> fragmentList, @NonNull FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state; the other pages
            // stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;

        }

        /**
         * Fills a row: sets the label, attaches a fresh Adapter2 to the row's nested RecyclerView
         * and gives it six entries, so for s = "x" the entries are x-1 through x-6.
         */
        protected void convert(BaseViewHolder holder, String s) {
            holder.setText(R.id.item, s);
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            Adapter2 adapter2 = new Adapter2();
            recyclerView.setAdapter(adapter2);
            List<String> list = new ArrayList<>();
            list.add(s + "-" + 1);
            list.add(s + "-" + 2);
            list.add(s + "-" + 3);
            list.add(s + "-" + 4);
            list.add(s + "-" + 5);
            list.add(s + "-" + 6);
            adapter2.setList(list);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment with the page's tag already
            // exists in the manager, so after recreation the restored fragments may be used
            // instead of these instances.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Seven, the size of the list built in initViewPager.
            return fragmentList.size();
        }
    }

    private static class Adapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
        public Adapter2() {
            super(R.layout.item_test_2);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            holder.setText(R.id.item, s);
        }
    }
}
