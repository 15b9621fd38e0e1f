/*
 * Renders a course's marketing campaigns (the coupon entry, a time-limited discount, deduction
 * tiers and group buys) from the fragment arguments read in onCreateView. onActivityCreated runs
 * showData, which calls each section in a fixed order. Each section first hides its own layouts
 * and then fills them from the first matching campaign only. The group-buy section runs last and
 * writes the same started layout and price view as the discount section, so its values win when
 * both kinds exist. It also rebuilds groupScaleList, which the "event_initiate_group_buy"
 * subscription hands to a bottom sheet. Countdowns post "event_count_down_end" when they finish,
 * and onDestroy drops the subscription.
 */
package com.quavonex.purchase.ui.campaign;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.TimeUtils;
import com.quavonex.common.bean.MarketingCampaign;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.databinding.FragmentCampaignBinding;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;
import com.quavonex.groupbuy.ui.init.InitiateGroupBuyActivity;
import com.quavonex.purchase.ui.groupbuy.list.GroupListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CampaignFragment extends Fragment {

    /**
     * Passed as the request code to InitiateGroupBuyActivity.start when a scale is confirmed in
     * the initiate sheet.
     */
    public static final int REQUEST_CODE_INITIATE = 547;

    private FragmentCampaignBinding binding;
    private int courseId;
    private List<MarketingCampaign> campaigns;
    private double originalPrice;
    /**
     * Scales of the shown group-buy campaign, rebuilt by showGroupBuy with entry 0 preselected; it
     * is read when the initiate event arrives, so it stays empty if no group buy was shown.
     */
    List<GroupScaleInfo> groupScaleList = new ArrayList<>();
    /**
     * 1  显示优惠券入口
     */
    private int couponTag;
    /**
     * Whole days left on the running countdown; the interval listener compares against it so the
     * day label is rewritten only when the count changes.
     */
    private int day;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments to be set. "campaign" must hold a serializable List of
        // MarketingCampaign. Missing ints default to 0 and the price to 0.0, so a missing
        // coupon_tag hides the coupon entry.
        courseId = getArguments().getInt("course_id", 0);
        campaigns = (List<MarketingCampaign>) getArguments().getSerializable("campaign");
        couponTag = getArguments().getInt("coupon_tag", 0);
        originalPrice = getArguments().getDouble("original_price", 0.00);
        binding = FragmentCampaignBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showData();
        // Each event opens a new InitiateGroupBuyBottomSheet over groupScaleList. The chosen
        // position, courseId and the event's Integer value are forwarded to
        // InitiateGroupBuyActivity.start.
        EventUtils.subscribe(this, "event_initiate_group_buy", new EventUtils.Callback<Integer>() {
            @Override
            public void onEvent(Integer value) {
                InitiateGroupBuyBottomSheet sheet = InitiateGroupBuyBottomSheet.newInstance(1, courseId);
                sheet.setList(groupScaleList);
                sheet.setOnPositiveListener(position -> {
                    InitiateGroupBuyActivity.start(getActivity(), courseId, position, value, REQUEST_CODE_INITIATE);
                });
                sheet.show(getChildFragmentManager(), "tag");
            }
        });

        binding.getCoupon.setOnClickListener(view -> {
            CouponBottomSheet
                    .newInstance(courseId)
                    .show(getChildFragmentManager(), "coupon");
        });

    }

    /**
     * Order matters: showGroupBuy comes after showTimeLimitedDiscount and overwrites
     * tvDiscountPrice, the original price and the started layout's visibility.
     */
    private void showData() {
        binding.couponLayout.setVisibility(hasCoupon() ? View.VISIBLE : View.GONE);
        showTimeLimitedDiscount();
        showDeduction();
        showGroupBuy();
    }

    public boolean hasCoupon() {

        return couponTag == 1;
    }

    private void showTimeLimitedDiscount() {
        // With null or empty campaigns the hide steps below are skipped too, so both discount
        // layouts keep their inflated visibility.
        if (campaigns == null || campaigns.isEmpty()) {
            return;
        }

        binding.discountStartedLayout.setVisibility(View.GONE);
        binding.discountForecastLayout.setVisibility(View.GONE);
        if (!hasTimeLimitedDiscount()) {
            return;
        }

        for (MarketingCampaign campaign : campaigns) {

            if (!campaign.isTimeLimitedDiscount()) {
                continue;
            }
            // A started discount shows the struck-through original price and the discount price,
            // and counts down to the campaign's end time.
            if (campaign.campaignStarted()) {
                //展示已生效的限时折扣布局
                binding.discountStartedLayout.setVisibility(View.VISIBLE);
                binding.discountForecastLayout.setVisibility(View.GONE);

                showOriginalPrice();
                binding.tvDiscountPrice.setText(String.format(Locale.CHINA, "%s", campaign.getTimeLimitedDiscount().getDiscountPrice()));
                //开始倒计时... 结束的时候应当通知商品详情数据更新以获取倒计时后的价格
                long endLong = TimeUtils.string2Millis(campaign.getEndTime());
                startCountDown(endLong);
            } else {
                //展示将要生效的限时折扣
                binding.discountStartedLayout.setVisibility(View.GONE);
                // forecastTag picks the case: -1 or lower always hides the preview, 0 always shows
                // it, and a positive value is a window in minutes before the start.
                if (campaign.getForecastTag() <= -1) {
                    //不显示即将生效的限时折扣信息
                    binding.discountForecastLayout.setVisibility(View.GONE);
                } else if (campaign.getForecastTag() == 0) {
                    //一直要显示
                    binding.discountForecastLayout.setVisibility(View.VISIBLE);
                    binding.tvDiscountStartTime.setText(String.format(Locale.CHINA, "%s %s", campaign.getSummary(), campaign.getStartTime()));
                } else {
                    //根据时间选择显示还是隐藏
                    long startLong = TimeUtils.string2Millis(campaign.getStartTime());
                    // Integer division truncates: with the start 90.5 minutes away, remainMinute
                    // is 90, so a tag of 120 shows the preview and a tag of 60 hides it.
                    long remainMinute = (startLong - System.currentTimeMillis()) / 1000 / 60;
                    // Inside the window the start time text is set the same way as in the tag 0
                    // branch.
                    if (campaign.getForecastTag() >= remainMinute) {
                        binding.discountForecastLayout.setVisibility(View.VISIBLE);
                        binding.tvDiscountStartTime.setText(String.format(Locale.CHINA, "%s %s", campaign.getSummary(), campaign.getStartTime()));
                    } else {
                        binding.discountForecastLayout.setVisibility(View.GONE);
                    }
                }
            }
            break;
        }
    }

    /**
     * 是否有限时折扣活动
     */
    private boolean hasTimeLimitedDiscount() {
        for (MarketingCampaign campaign : campaigns) {
            if (campaign.isTimeLimitedDiscount()) {
                return true;
            }
        }
        return false;
    }

    private void showDeduction() {
        if (campaigns == null || campaigns.isEmpty()) {
            return;
        }

        binding.deductionLayout.setVisibility(View.GONE);
        if (!hasDeduction()) {
            return;
        }

        // Only the first deduction campaign is rendered, because of the break at the end of the
        // loop.
        for (MarketingCampaign campaign : campaigns) {
            if (!campaign.isDeduction()) {
                continue;
            }
            binding.deductionLayout.setVisibility(View.VISIBLE);
            //更新标签
            String tag = "满%s件减%s";
            if (campaign.getDeduction().getConditionType() == 1) {
                tag = "满%s减%s";
            }
            // Clears earlier tags so the flow layout holds exactly one TextView per tier of this
            // campaign.
            binding.flowLayout.removeAllViews();
            // The conditions and deductions lists are read in parallel by index, so each must hold
            // at least getSize entries.
            for (int i = 0; i < campaign.getDeduction().getSize(); i++) {
                TextView tv = new TextView(getContext());
                tv.setText(String.format(Locale.CHINA, tag, campaign.getDeduction().getConditions().get(i), campaign.getDeduction().getDeductions().get(i)));
                binding.flowLayout.addView(tv);
            }
            break;
        }
    }

    private boolean hasDeduction() {
        for (MarketingCampaign campaign : campaigns) {
            if (campaign.isDeduction()) {
                return true;
            }
        }
        return false;
    }

    private void showGroupBuy() {
        if (campaigns == null || campaigns.isEmpty()) {
            return;
        }

        binding.tvGroupScale.setVisibility(View.GONE);
        binding.groupBuyLayout.setVisibility(View.GONE);
        if (!hasGroupBuy()) {
            return;
        }

        for (MarketingCampaign campaign : campaigns) {
            if (!campaign.isGroupBuy()) {
                continue;
            }

            // Group buy reuses the started-discount layout for its price and countdown, and hides
            // the discount icon inside it.
            binding.discountStartedLayout.setVisibility(View.VISIBLE);
            binding.tvGroupScale.setVisibility(View.VISIBLE);

            binding.groupBuyLayout.setVisibility(View.VISIBLE);

            // 显示原价
            showOriginalPrice();
            binding.icon.setVisibility(View.GONE);

            // Only the first scale feeds the headline price and the "N人团" label; the label is
            // hidden when there are no conditions.
            if (!campaign.getGroupBuy().getDiscountPrice().isEmpty()) {
                binding.tvDiscountPrice.setText(campaign.getGroupBuy().getDiscountPrice().get(0));
            }
            if (!campaign.getGroupBuy().getDiscountCondition().isEmpty()) {
                binding.tvGroupScale.setText(String.format(Locale.CHINA, "%s人团", campaign.getGroupBuy().getDiscountCondition().get(0)));
            } else {
                binding.tvGroupScale.setVisibility(View.GONE);
            }

            long endLong = TimeUtils.string2Millis(campaign.getEndTime());
            startCountDown(endLong);
            //设置拼团人数规格
            List<Pair<String, String>> list = new ArrayList<>();
            groupScaleList.clear();
            // getGroupTypeSize sets how many scales are built; both the condition and price lists
            // are indexed up to it, once for the adapter pairs and once for the sheet entries.
            for (int i = 0; i < campaign.getGroupBuy().getGroupTypeSize(); i++) {
                list.add(new Pair(campaign.getGroupBuy().getDiscountCondition().get(i), campaign.getGroupBuy().getDiscountPrice().get(i)));
                //发起拼团弹窗规格
                GroupScaleInfo groupScaleInfo = new GroupScaleInfo();
                groupScaleInfo.setScale(campaign.getGroupBuy().getDiscountCondition().get(i));
                groupScaleInfo.setDiscountPrice(campaign.getGroupBuy().getDiscountPrice().get(i));
                // The first scale starts selected, so the initiate sheet opens with a choice
                // already made.
                if (i == 0) {
                    groupScaleInfo.setSelected(true);
                }
                groupScaleList.add(groupScaleInfo);
            }
            GroupBuyScaleAdapter adapter = new GroupBuyScaleAdapter(list);
            binding.groupScaleList.setAdapter(adapter);

            // All group rows start hidden; the two size checks below reveal at most two running
            // groups.
            binding.groupLayout.setVisibility(View.GONE);
            binding.group1Layout.setVisibility(View.GONE);
            binding.groupDivider.setVisibility(View.GONE);
            binding.group2Layout.setVisibility(View.GONE);
            //拼团列表
            binding.groupListLayout.setOnClickListener(v -> {
                GroupListActivity.start(getContext(), campaign.getId());
            });
            //展示前两个正在进行的拼团
            if (campaign.getGroupBuy().getList().size() > 0) {
                binding.groupLayout.setVisibility(View.VISIBLE);
                binding.tvParticipantsCount.setText(String.format(Locale.CHINA, "%d人正在拼团，可直接参与", campaign.getGroupBuy().getParticipantsCount()));
                binding.group1Layout.setVisibility(View.VISIBLE);
                MarketingCampaign.GroupBuy.Group group1 = campaign.getGroupBuy().getList().get(0);
                GlideManager.showAvatar(getContext(), group1.getLeaderAvatar(), binding.ivAvatar1);
                binding.tvUserName1.setText(group1.getLeaderName());
                binding.tvGroup1.setText(String.format(Locale.CHINA, "%d人团", group1.getGroupScale()));
                binding.tvGroupCount1.setText(String.format(Locale.CHINA, "%d人", group1.getRemainCount()));
                binding.btnJoinGroup1.setOnClickListener(v -> {
                    GroupBuyDetailActivity.start(getContext(), null, group1.getId());
                });

            }
            if (campaign.getGroupBuy().getList().size() > 1) {
                binding.group2Layout.setVisibility(View.VISIBLE);
                binding.groupDivider.setVisibility(View.VISIBLE);
                MarketingCampaign.GroupBuy.Group group2 = campaign.getGroupBuy().getList().get(1);
                GlideManager.showAvatar(getContext(), group2.getLeaderAvatar(), binding.ivAvatar2);
                binding.tvUserName2.setText(group2.getLeaderName());
                binding.tvGroup2.setText(String.format(Locale.CHINA, "%d人团", group2.getGroupScale()));
                binding.tvGroupCount2.setText(String.format(Locale.CHINA, "%d人", group2.getRemainCount()));
                binding.btnJoinGroup2.setOnClickListener(v -> {
                    GroupBuyDetailActivity.start(getContext(), null, group2.getId());
                });
            }
            break;
        }

    }

    private void showOriginalPrice() {
        // %s on a double prints Java's decimal form, e.g. 99.0 becomes "原价：99.0". setFlags
        // replaces every paint flag with strike-through, so anti-aliasing must be turned back on
        // afterwards.
        binding.tvOriginalPrice.setText(String.format(Locale.CHINA, "原价：%s", originalPrice));
        Paint paint = binding.tvOriginalPrice.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    public boolean hasGroupBuy() {
        for (MarketingCampaign campaign : campaigns) {
            if (campaign.isGroupBuy()) {
                return true;
            }
        }
        return false;
    }

    private void startCountDown(long endLong) {
        // An end time already past starts no countdown, so no end event is posted and the day
        // label keeps its old text.
        if (endLong < System.currentTimeMillis()) {
            return;
        }
        long remain = endLong - System.currentTimeMillis();
        binding.countDownView.start(remain);
        // Truncates to whole days: 2.5 days left (216,000,000 ms) gives 2, shown as "2天".
        day = (int) (remain / 1000 / 60 / 60 / 24);
        binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
        // Ticks every 1000 ms but touches the label only when the view's day count drops.
        binding.countDownView.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
            if (day != cv.getDay()) {
                day = cv.getDay();
                binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
            }
        });
        // Other listeners subscribe to this event to refresh after the countdown ends.
        binding.countDownView.setOnCountdownEndListener(cv -> {
            EventUtils.postEvent("event_count_down_end");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the subscribe in onActivityCreated so no events reach a destroyed fragment.
        EventUtils.unregister(this);
    }
}
