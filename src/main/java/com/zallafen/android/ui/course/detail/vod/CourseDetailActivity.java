/*
 * Course detail screen for on-demand video. A player fragment sits on top, intro, catalog and
 * comment pages share a ViewPager linked to tabs, and a bottom bar offers consulting, collecting,
 * cart and purchase. The purchase buttons depend on two inputs that arrive separately: bottom-bar
 * data from CourseDetailViewModel and the introduction posted by event. displayButton does nothing
 * until both are present. Group-buy events and a successful purchase result reload the bar data,
 * and a purchase also reloads the view model and posts an update event.
 */
package com.zallafen.android.ui.course.detail.vod;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.zallafen.android.databinding.ActivityVodCourseDetailBinding;
import com.zallafen.android.ui.course.CourseDetailViewModel;
import com.zallafen.android.ui.course.detail.comment.VodCommentFragment;
import com.zallafen.android.ui.course.detail.vod.catalog.CatalogFragment;
import com.zallafen.android.ui.course.detail.vod.introduction.VodIntroductionBean;
import com.zallafen.android.ui.course.detail.vod.introduction.VodIntroductionFragment;
import com.zallafen.android.ui.course.detail.vod.player.VodPlayerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/course/vod")
public class CourseDetailActivity extends BaseVideoPlayerActivity implements EasyPermissions.PermissionCallbacks {

    private ActivityVodCourseDetailBinding binding;
    /**
     * useType comes from the bottom-bar data and is passed on to settlement and group-buy. A
     * nodeId above 0 opens the catalog page.
     */
    private int courseId, useType, nodeId;
    private final int REQUEST_CODE_PURCHASE = 123;

    private CourseDetailViewModel viewModel;
    /**
     * null means the bar data has not arrived yet, which displayButton treats as a reason to wait.
     */
    private Boolean hasPurchased = null;
    private VodIntroductionBean introduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        nodeId = getIntent().getIntExtra("node_id", 0);
        binding = ActivityVodCourseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initPlayerFragment(VodPlayerFragment.newInstance(courseId), R.id.playerLayout);
        // bindViewModel must run before loadBottomBarData below so that the observer receives the
        // result.
        bindViewModel();
        initTabLayout();
        initViewPager();
        setListener();

        viewModel.loadBottomBarData(courseId);

        // The introduction page posts this event, and it supplies the second input that
        // displayButton waits for.
        EventUtils.subscribe(this, "event_post_vod_introduction", new EventUtils.Callback<VodIntroductionBean>() {
            @Override
            public void onEvent(VodIntroductionBean vodIntroductionBean) {
                introduction = vodIntroductionBean;
                displayButton();
            }
        });

        // After starting or joining a group buy, the bar data is fetched again so that the
        // purchase state stays current.
        EventUtils.subscribe(this, "event_init_group_buy_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object object) {
                viewModel.loadBottomBarData(courseId);
            }
        });

        EventUtils.subscribe(this, "event_join_group_buy_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object object) {
                viewModel.loadBottomBarData(courseId);
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDetailViewModel.class);
        viewModel.getBottomBarData().observe(this, commonBottomBarVo -> {
            // A null result keeps the previous bar state.
            if (commonBottomBarVo == null) return;
            useType = commonBottomBarVo.getUseType();
            binding.tvCollect.setSelected(commonBottomBarVo.hasCollected());
            hasPurchased = commonBottomBarVo.hasPurchased();
            displayButton();
        });

        // Each change made through collect shows a toast and updates the collect button's selected
        // state.
        viewModel.getCollectedState().observe(this, newCollectedState -> {
            String message = newCollectedState ? "收藏成功" : "已取消收藏";
            ToastUtils.showShort(message);
            binding.tvCollect.setSelected(newCollectedState);
        });

        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("章节"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("评论"));
        // This listener moves the pager when a tab is picked; the page listener below moves the
        // tab when a page is swiped.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VodIntroductionFragment.newInstance(courseId));
        fragments.add(CatalogFragment.newInstance(courseId, nodeId));
        fragments.add(VodCommentFragment.newInstance(courseId));
        CourseDetailPagerAdapter adapter = new CourseDetailPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // With three pages the limit is 2, so every page stays created while the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Page 2, the comments page, hides the bottom bar; every other page shows it.
                binding.bottomLayout.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
            }
        });
        // A node id in the intent opens page 1, the catalog, which also receives nodeId.
        if (nodeId > 0) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void setListener() {
        throttleFirstClick(binding.tvConsult, ActivityJumpUtil::jumpToConsult);
        throttleFirstClick(binding.tvCollect, () -> viewModel.collect(courseId));
        throttleFirstClick(binding.tvShoppingCart, () -> ShoppingCartActivity.start(getContext()));
        throttleFirstClick(binding.tvAddToCart, this::addToCart);
        throttleFirstClick(binding.tvPurchase, () -> {
            // A useType of 3 blocks buying this course on its own. Otherwise settlement opens with
            // REQUEST_CODE_PURCHASE, and its result is handled in onActivityResult. purchaseNow
            // below follows the same rule.
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买");
                return;
            }
            com.zallafen.android.ui.ActivityJumpUtil.jumpToSettlement(getActivity(), courseId, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.purchaseNow, () -> {
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买");
                return;
            }
            com.zallafen.android.ui.ActivityJumpUtil.jumpToSettlement(getActivity(), courseId, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.initiateGroupBuy, () -> {
            // Posts useType under this event name; the group-buy flow itself is handled by that
            // event's subscriber.
            EventUtils.postEvent(useType, "event_initiate_group_buy");
        });
    }

    private void displayButton() {
        if (introduction == null) return;
        if (hasPurchased == null) return;

        // Resets to the default cart and purchase buttons first, so a call after a purchase never
        // leaves the group-buy buttons showing.
        binding.tvAddToCart.setVisibility(View.VISIBLE);
        binding.tvPurchase.setVisibility(View.VISIBLE);
        binding.purchaseNow.setVisibility(View.GONE);
        binding.initiateGroupBuy.setVisibility(View.GONE);

        // A purchased course keeps this button visible but disabled with a different label, and
        // skips the group-buy check.
        binding.tvPurchase.setEnabled(!hasPurchased);
        binding.tvPurchase.setText(hasPurchased ? "已购买" : "立即购买");

        if (hasPurchased) return;

        if (introduction.hasGroupBuy()) {
            // Only the first group-buy campaign switches the bar to group-buy buttons
            for (MarketingCampaign marketingCampaign : introduction.getMarketingCampaign()) {
                if (!marketingCampaign.isGroupBuy()) continue;
                if (!marketingCampaign.getGroupBuy().getDiscountPrice().isEmpty()) {
                    // Finds the lowest parsable discount price. Example: prices "29.9", "19.9" and
                    // "abc" give a minimum of 19.9, shown as "19.9起"; the catch skips the
                    // unparsable entry.
                    double min = Double.MAX_VALUE;
                    for (String s : marketingCampaign.getGroupBuy().getDiscountPrice()){
                        try {
                            min = Math.min(min, Double.parseDouble(s));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The regular current price is shown next to the lowest group-buy price.
                    binding.tvPrice.setText(String.format(Locale.CHINA, "%s", introduction.getCurrentPrice()));
                    binding.tvGroupBuyPrice.setText(String.format("%s起", min));
                }
                // The group-buy buttons replace cart and purchase even when the discount list is
                // empty, in which case the price texts stay as they were.
                binding.purchaseNow.setVisibility(View.VISIBLE);
                binding.initiateGroupBuy.setVisibility(View.VISIBLE);
                binding.tvAddToCart.setVisibility(View.GONE);
                binding.tvPurchase.setVisibility(View.GONE);
                return;
            }
        }
    }

    private void addToCart() {
        viewModel.addToCart(1, courseId);
    }

    private void buyCourse() {
        viewModel.buy(1, courseId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // buyCourse is reached only when result code 1400 comes back for request code 1.
        if (resultCode == 1400 && requestCode == 1) {
            buyCourse();
        }
        // After a successful purchase, the bar data and the view model data are reloaded, and
        // other screens are told through the update event.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            viewModel.loadBottomBarData(courseId);
            viewModel.reloadData();
            EventUtils.postEvent("event_update_my_vod_course");
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; other denials are ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("权限未开启").setRationale("请打开存储权限").build().show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The player layout is recalculated whenever focus returns and on every configuration
        // change, such as a rotation.
        if (hasFocus) {
            updatePlayerViewMode(binding.playerLayout);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode(binding.playerLayout);
    }
}
