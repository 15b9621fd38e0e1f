/*
 * Shows a recorded-playback player above three tabs (introduction, chapters and comments) plus a
 * bottom bar for buying, reserving, collecting and group buy. The bar is rebuilt by
 * showBottomBarData from two inputs that can arrive in either order: BottomBarData from
 * CourseDetailViewModel, and the introduction posted as an event. Each arrival reruns it.
 * Reservation goes through LiveCourseViewModel. Purchase opens settlement with
 * REQUEST_CODE_PURCHASE, and a successful result reloads the bar and the data.
 */
package com.zallafen.android.ui.course.detail.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.bean.MarketingCampaign;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.player.activity.BaseVideoPlayerActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityLiveCourseBinding;
import com.zallafen.android.network.model.BottomBarData;
import com.zallafen.android.ui.course.CourseDetailViewModel;
import com.zallafen.android.ui.course.detail.comment.VodCommentFragment;
import com.zallafen.android.ui.course.detail.live.catalog.LiveCatalogFragment;
import com.zallafen.android.ui.course.detail.live.introduction.LiveCourseIntroduction;
import com.zallafen.android.ui.course.detail.live.introduction.LiveCourseIntroductionFragment;
import com.zallafen.android.ui.course.detail.live.player.RecordedPlayerFragment;
import com.zallafen.android.ui.course.detail.vod.CourseDetailPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 直播课程 —— 回看
 */
@Route(path = "/course/live")
public class LiveCourseActivity extends BaseVideoPlayerActivity implements EasyPermissions.PermissionCallbacks {

    private int courseId;
    private ActivityLiveCourseBinding binding;
    private CourseDetailViewModel viewModel;
    private LiveCourseIntroduction introduction;
    /**
     * This is a boxed Boolean that stays null until the introduction event or an apply result sets
     * it. The event sets it at the same moment as `introduction`.
     */
    private Boolean isApplied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no extra is set, this falls back to course id 0.
        courseId = getIntent().getIntExtra("course_id", 0);
        binding = ActivityLiveCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initPlayerFragment(RecordedPlayerFragment.newInstance(courseId), R.id.playerLayout);
        // Observers are registered before loadBottomBarData is requested, and view models exist
        // before setListener installs click handlers that use them.
        bindViewModel();
        initTabLayout();
        initViewPager();
        setListener();
        viewModel.loadBottomBarData(this.courseId);
        // The introduction delivered by this event unlocks the free/paid and group-buy part of the
        // bottom bar, which needs both inputs.
        EventUtils.subscribe(this, "event_post_live_introduction", new EventUtils.Callback<LiveCourseIntroduction>() {
            @Override
            public void onEvent(LiveCourseIntroduction data) {
                introduction = data;
                isApplied = introduction.hasApplied();
                showBottomBarData();
            }
        });

    }

    private LiveCourseViewModel activityViewModel;

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDetailViewModel.class);
        // The new data is stored first because showBottomBarData reads the field and not the
        // callback value.
        viewModel.getBottomBarData().observe(this, data -> {
            bottomBarData = data;
            showBottomBarData();
        });
        viewModel.getCollectedState().observe(this, state -> {
            // The collect state from the server drives both the toast text and the selected look
            // of the collect button.
            ToastUtils.showShort(state ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(state);
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
        activityViewModel = new ViewModelProvider(this).get(LiveCourseViewModel.class);
        // This view model only ever posts true, so this observer always marks the course reserved
        // and toasts success.
        activityViewModel.getApplyState().observe(this, applied -> {
            isApplied = applied;
            showBottomBarData();
            ToastUtil.showShort("预约成功");
        });
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("章节"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("评论"));
        // This listener keeps the pager in step with tab taps, and the page-change listener below
        // keeps the tabs in step with swipes.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LiveCourseIntroductionFragment.newInstance(courseId));
        fragments.add(LiveCatalogFragment.newInstance(courseId));
        fragments.add(VodCommentFragment.newInstance(courseId));
        CourseDetailPagerAdapter adapter = new CourseDetailPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of size − 1 (2 here) keeps every page attached while switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the third page, the comments fragment; the purchase bar is hidden
                // there.
                binding.bottomLayout.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setListener() {
        // 咨询
        throttleFirstClick(binding.tvConsult, () -> ActivityJumpUtil.jumpToConsult());
        // 收藏
        throttleFirstClick(binding.tvCollect, () -> viewModel.collect(courseId));
        // 购物车
        throttleFirstClick(binding.tvShoppingCart, () -> ShoppingCartActivity.start(getContext()));
        // 加入购物车
        throttleFirstClick(binding.tvAddToCart, () -> addToCart());
        // 购买
        throttleFirstClick(binding.tvPurchase, () -> {
            // useType is set by showBottomBarData and stays 0 until bar data arrives. Type 3
            // blocks buying alone.
            if (useType == 3) {
                ToastUtil.showShort("当前课程不能单独购买");
                return;
            }
            // The fully qualified name picks this package's ActivityJumpUtil, because the imported
            // one with the same name is used for consultation.
            com.zallafen.android.ui.ActivityJumpUtil.jumpToSettlement(getActivity(), courseId, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.purchaseNow, () -> {
            if (useType == 3) {
                ToastUtil.showShort("当前课程不能单独购买");
                return;
            }
            com.zallafen.android.ui.ActivityJumpUtil.jumpToSettlement(getActivity(), courseId, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.tvApplyLive, () -> applyLiveCourse());
        throttleFirstClick(binding.initiateGroupBuy, () -> {
            // The group-buy action is broadcast as an event carrying the current useType; this
            // class does not handle it.
            EventUtils.postEvent(useType, "event_initiate_group_buy");
        });
    }

    private void applyLiveCourse() {
        activityViewModel.applyLiveCourse(courseId);
    }

    private BottomBarData bottomBarData;
    private int useType;
    private void showBottomBarData() {
        // Nothing changes until bar data exists. After that, collect state and useType are applied
        // even if the introduction has not arrived yet.
        if (bottomBarData == null) {
            return;
        }
        useType = bottomBarData.getUseType();
        // 收藏
        binding.tvCollect.setSelected(bottomBarData.hasCollected());
        if (introduction == null) {
            return;
        }
        // Free courses show the reserve button and paid courses show the purchase button; the two
        // are never both visible from this line.
        binding.tvApplyLive.setVisibility(introduction.isFree() ? View.VISIBLE : View.GONE);
        binding.tvPurchase.setVisibility(introduction.isFree() ? View.GONE : View.VISIBLE);
        // When reserved, the reserve button is disabled and reads "已获得".
        binding.tvApplyLive.setEnabled(!isApplied);
        binding.tvApplyLive.setText(isApplied ? "已获得" : "立即预约");
        binding.tvPurchase.setEnabled(!bottomBarData.hasPurchased());
        binding.tvPurchase.setText(bottomBarData.hasPurchased() ? "已购买" : "立即购买");
        // Group-buy buttons are hidden on every run and only shown again after all the checks
        // below pass.
        binding.purchaseNow.setVisibility(View.GONE);
        binding.initiateGroupBuy.setVisibility(View.GONE);
        // Group buy applies only to paid courses that have not been bought.
        if (introduction.isFree() || bottomBarData.hasPurchased()) {
            return;
        }
        // 团购
        if (!introduction.hasGroupBuy()) {
            return;
        }
        MarketingCampaign groupBuyCampaign = null;
        // The first campaign flagged as group buy is used, and any later ones are ignored.
        for (MarketingCampaign marketingCampaign : introduction.getMarketingCampaign()) {
            if (!marketingCampaign.isGroupBuy()) {
                continue;
            }
            groupBuyCampaign = marketingCampaign;
            break;
        }
        if (groupBuyCampaign == null) {
            return;
        }
        // 团购价
        if (!groupBuyCampaign.getGroupBuy().getDiscountPrice().isEmpty()) {
            // The lowest parsable discount price is shown as a starting price, and entries that
            // fail to parse are skipped. For example, ["99.9", "79", "x"] gives 79.0, shown as
            // "79.0起".
            double groupBuyPrice = Double.MAX_VALUE;
            for (String price : groupBuyCampaign.getGroupBuy().getDiscountPrice()) {
                try {
                    groupBuyPrice = Math.min(groupBuyPrice, Double.parseDouble(price));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 当前价格
            binding.tvPrice.setText(String.format(Locale.CHINA, "%s", introduction.getCurrentPrice()));
            // 团购价
            binding.tvGroupBuyPrice.setText(String.format("%s起", groupBuyPrice));
        }
        // When a group-buy campaign exists, buy-now and start-group-buy replace add-to-cart and
        // purchase.
        binding.purchaseNow.setVisibility(View.VISIBLE);
        binding.initiateGroupBuy.setVisibility(View.VISIBLE);
        binding.tvAddToCart.setVisibility(View.GONE);
        binding.tvPurchase.setVisibility(View.GONE);
    }

    private void addToCart() {
        viewModel.addToCart(1, courseId);
    }

    public static final int REQUEST_CODE_PURCHASE = 0x7b;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two result checks are independent: 1400 on request 1 triggers a direct buy, and a
        // separate check handles purchase results.
        if (resultCode == 1400 && requestCode == 1) {
            buyCourse();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            // 购买成功
            viewModel.loadBottomBarData(courseId);
            viewModel.reloadData();
            EventUtils.postEvent("event_update_my_vod_course");
        }
    }

    private void buyCourse() {
        viewModel.buy(1, courseId);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog, asking for storage permission, appears only when at least one
        // permission is permanently denied; other denials do nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限未开启")
                    .setRationale("请打开存储权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The player layout mode is reapplied both when focus returns and on configuration
            // change, so the player matches the current window.
            updatePlayerViewMode(binding.playerLayout);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode(binding.playerLayout);
    }
}
