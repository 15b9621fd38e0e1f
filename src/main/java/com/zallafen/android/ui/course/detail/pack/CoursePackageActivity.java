/*
 * Course package screen with an introduction tab and a course list tab above a bar for consult,
 * collect and purchase. The id and title come from the intent; the id feeds both fragments and
 * every request. loadData fetches bottom-bar data through the view model, whose LiveData fills the
 * purchase, collect and unlock fields. The introduction arrives on an event bus and gates the
 * consult dialog. A successful purchase result sets the view model's reload flag, which calls
 * loadData again.
 */
package com.zallafen.android.ui.course.detail.pack;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityCoursePackageBinding;
import com.zallafen.android.ui.ActivityJumpUtil;
import com.zallafen.android.ui.course.detail.introduction.ConsultFragment;
import com.zallafen.android.ui.course.detail.introduction.IntroductionFragment;
import com.zallafen.android.ui.course.detail.pack.list.CourseListFragment;
import com.zallafen.android.ui.course.model.Introduction;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/course/coursePack")
public class CoursePackageActivity extends BaseActivity {

    private ActivityCoursePackageBinding binding;
    private CoursePackageViewModel viewModel;
    /**
     * Matched in onActivityResult so only the settlement screen's result triggers a reload.
     */
    private final int REQUEST_CODE_PURCHASE = 123;
    private int id;
    private final List<Fragment> fragmentList = new ArrayList<>();

    private Introduction introduction;
    /**
     * Unlock mode posted by the view model; 3 blocks buying the package alone, and the default 0
     * allows purchase until a value arrives.
     */
    private int unlockType = 0;
    private int useType;
    private boolean hasPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursePackageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing id falls back to 0; it must be read before initViewPager passes it to the
        // fragments.
        id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");

        initTabLayout();
        initViewPager();
        bindViewModel();

        binding.tvTitle.setText(title);
        setListener();
        loadData();

        // Keeps the latest introduction posted under this event name; until one arrives, the
        // consult button does nothing.
        EventUtils.subscribe(this, "event_post_course_introduction", new EventUtils.Callback<Introduction>() {
            @Override
            public void onEvent(Introduction bean) {
                introduction = bean;
            }
        });
    }

    private void initTabLayout() {
        String[] tabList = {"介绍", "课程"};
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles across the full bar width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.DEFAULT);
                    }
                };
                // index is the getTitleView parameter captured by the lambda, so each title opens
                // its own page.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                titleView.setText(tabList[index]);
                titleView.setTextSize(16);
                titleView.setSelectedColor(Color.parseColor("#0F1D34"));
                titleView.setNormalColor(Color.parseColor("#5B697B"));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 28 dp width set below, not the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme));
                indicator.setLineWidth(SizeUtils.dp2px(28));
                return indicator;
            }
        });
        binding.tabLayout.setNavigator(navigator);
        // Links pager scrolling back to the indicator; title clicks drive the pager the other way.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager);
    }

    private void initViewPager() {
        // Order must match tabList: index 0 introduction, index 1 course list.
        fragmentList.add(IntroductionFragment.newInstance(id));
        fragmentList.add(CourseListFragment.newInstance(id));
        Adapter adapter = new Adapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CoursePackageViewModel.class);
        viewModel.getNeedReload().observe(this, reload -> {
            // The value is a nullable Boolean, so it is checked before unboxing.
            if (reload != null && reload) {
                loadData();
            }
        });
        viewModel.getBottomBarData().observe(this, bottomBarData -> {
            if (bottomBarData == null) {
                return;
            }
            // Each bottom-bar post refreshes use type, collect highlight and purchase flag before
            // the button is redrawn.
            useType = bottomBarData.getUseType();
            binding.tvCollect.setSelected(bottomBarData.hasCollected());
            hasPurchased = bottomBarData.hasPurchased();
            displayButton();
        });
        viewModel.getUnlockType().observe(this, unLockType -> unlockType = unLockType);
        viewModel.getCollectedState().observe(this, isCollected -> {
            // The view model posts this only after a successful collect request, so the toast and
            // highlight follow the server's accepted state.
            ToastUtil.showShort(isCollected ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(isCollected);
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        throttleFirstClick(binding.tvConsult, () -> {
            if (introduction != null) {
                showConsultDialog();
            }
        });
        throttleFirstClick(binding.tvCollect, () -> viewModel.collect(id));
        throttleFirstClick(binding.tvPurchase, () -> {
            // Unlock type 3 stops here with a toast instead of opening settlement.
            if (unlockType == 3) {
                ToastUtil.showShort("不支持单独购买");
                return;
            }
            // Settlement reports back under REQUEST_CODE_PURCHASE, which onActivityResult checks.
            ActivityJumpUtil.jumpToCourseSettlement(getActivity(), id, 1, useType, REQUEST_CODE_PURCHASE);
        });
    }

    private void showConsultDialog() {
        String preSalesCode;
        boolean hasPurchased;// 是否购买
        // Buyers get the after-sales code and others the pre-sales code; the local hasPurchased
        // shadows the field and tells the dialog which case applies.
        if (this.hasPurchased) {
            preSalesCode = introduction.getAfterSaleCode();
            hasPurchased = true;
        } else {
            preSalesCode = introduction.getPreSalesCode();
            hasPurchased = false;
        }
        ConsultFragment.newInstance(preSalesCode, hasPurchased).show(getSupportFragmentManager(), "consult");
    }

    private void displayButton() {
        binding.tvPurchase.setVisibility(View.VISIBLE);
        // After purchase the button stays visible but disabled, with the bought label.
        binding.tvPurchase.setEnabled(!hasPurchased);
        binding.tvPurchase.setText(hasPurchased ? "已购买" : "立即购买");
    }

    @Override
    protected void loadData() {
        // Used both on first open and on reload; it refreshes only the bottom-bar data.
        viewModel.loadBottomBarData(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from settlement reloads; a cancel or other request code leaves the
        // state as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            // The needReload observer then calls loadData to fetch fresh purchase state.
            viewModel.reloadData();
        }
    }

    class Adapter extends FragmentPagerAdapter {

        Adapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initViewPager, in list order.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
