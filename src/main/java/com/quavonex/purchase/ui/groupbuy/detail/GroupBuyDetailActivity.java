/*
 * Shows one group buy. It reads an order id and a group id from the launching intent, asks the
 * view model to load the detail, and redraws the whole screen each time the detail LiveData emits.
 * showData fills the goods header and uses the group status to pick which banner, countdown and
 * buttons are visible. It then copies the members into the member list and builds an avatar list,
 * padded to the group scale, for the upper grid. The action button opens the join or initiate
 * screen depending on status, and a successful join result triggers a reload. The three member
 * lists are owned here and shared by reference with the two adapters, so they are changed in place
 * and each change is followed by notifyDataSetChanged.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.ShareUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.databinding.ActivityGroupBuyDetailBinding;
import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;
import com.quavonex.groupbuy.ui.init.InitiateGroupBuyActivity;
import com.quavonex.purchase.ui.groupbuy.join.JoinGroupBuyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupBuyDetailActivity extends BaseActivity {

    /**
     * Request code for the join screen; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_JOIN_GROUP = 547;

    private ActivityGroupBuyDetailBinding binding;

    private GroupBuyDetailViewModel viewModel;

    private GroupBuyDetail detail;

    private GroupBuyRemainAdapter remainAdapter;
    private GroupBuyMemberAdapter memberAdapter;

    /**
     * Shared with the member adapter; after each showData it mirrors the server's member list.
     */
    private List<GroupBuyMember> list = new ArrayList<>();

    /**
     * Avatar slots, exactly group-scale long: real members first, then empty placeholder members.
     * avatarList is filled from it.
     */
    private List<GroupBuyMember> temp = new ArrayList<>();

    /**
     * Shared with the remain adapter; holds either the first ten slots of temp or more, depending
     * on the member count and the expand toggle.
     */
    private List<GroupBuyMember> avatarList = new ArrayList<>();

    /**
     * Boxed so that an id the intent did not supply stays null rather than 0 when passed to the
     * view model.
     */
    private Integer orderId;
    private Integer groupId;

    /**
     * Last whole-day count shown, kept so the tick listener rewrites the day label only when the
     * count changes.
     */
    private int day;

    public static void start(Context context, Integer orderId, Integer groupId) {
        Intent intent = new Intent(context, GroupBuyDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int orderId = getIntent().getIntExtra("order_id", 0);
        // Only positive ids are kept; otherwise the field stays null and the view model receives
        // null for it.
        if (orderId > 0) this.orderId = orderId;
        int groupId = getIntent().getIntExtra("group_id", 0);
        if (groupId > 0) this.groupId = groupId;

        binding = ActivityGroupBuyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapters are created before the observers are attached, because showData notifies
        // both adapters on every emission.
        initRecyclerView();
        bindViewModel();
        setListener();
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        remainAdapter = new GroupBuyRemainAdapter(avatarList);
        binding.remainRecyclerView.setAdapter(remainAdapter);

        memberAdapter = new GroupBuyMemberAdapter(list);
        binding.memberRecyclerView.setAdapter(memberAdapter);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(GroupBuyDetailViewModel.class);
        // Fires with null after a failed load. showData then returns early and leaves the previous
        // contents, but the loading indicator is still hidden.
        viewModel.getData().observe(this, detail -> {
            this.detail = detail;
            showData();
            hideLoading();
        });
        // A null link from a failed request skips the share sheet but still hides loading.
        viewModel.getShareLink().observe(this, shareLink -> {
            if (shareLink != null) {
                ShareUtils.setShareContent(shareLink.getTitle(), shareLink.getContent(),
                        shareLink.getLink(), shareLink.getImageUrl());
                ShareUtils.showBottomSheet(getActivity());
            }
            hideLoading();
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // The two conditions are checked separately. If the group succeeded, or the user has
        // already joined an ongoing group, a tap does nothing.
        binding.btnAction.setOnClickListener(v -> {
            if (detail.isGrouping() && !detail.hasJoined()) {
                JoinGroupBuyActivity.start(getActivity(), detail.getGoodsId(),
                        detail.getGroupScale(), detail.getGroupId(),
                        detail.getUsePointsTag(), REQUEST_CODE_JOIN_GROUP);
            }

            if (detail.isGroupFail()) {
                InitiateGroupBuyActivity.start(getActivity(), detail.getGoodsId(),
                        detail.getGroupScale(), detail.getUsePointsTag(), 123);
            }
        });

        // Routes by goods type: 1 and 2 pass the goods id as course_id to different course routes,
        // and 3 passes it as id together with the title; any other type does nothing.
        binding.btnCheckCourse.setOnClickListener(v -> {
            switch (detail.getGoodsType()) {
                case 1:
                    ARouter
                            .getInstance()
                            .build("/course/vod")
                            .withInt("course_id", detail.getGoodsId())
                            .navigation();
                    break;
                case 2:
                    ARouter
                            .getInstance()
                            .build("/course/live")
                            .withInt("course_id", detail.getGoodsId())
                            .navigation();
                    break;
                case 3:
                    ARouter
                            .getInstance()
                            .build("/course/coursePack")
                            .withInt("id", detail.getGoodsId())
                            .withString("title", detail.getGoodsName())
                            .navigation();
            }

        });

        // Expanding appends slots 10 onward, and collapsing rebuilds the first ten. With a group
        // scale of 15, avatarList goes from 10 to 15 and back to 10.
        binding.tvExpand.setOnClickListener(v -> {
            binding.tvExpand.setSelected(!binding.tvExpand.isSelected());
            if (binding.tvExpand.isSelected()) {
                avatarList.addAll(temp.subList(10, temp.size()));
            } else {
                avatarList.clear();
                avatarList.addAll(temp.subList(0, 10));
            }
            remainAdapter.notifyDataSetChanged();
        });

    }

    @Override
    protected void loadData() {
        viewModel.loadData(orderId, groupId);
    }

    private void showData() {
        if (detail == null) return;

        GlideManager.showCourseCover(this, detail.getGoodsCover(), binding.ivCover);
        binding.tvTitle.setText(detail.getGoodsName());
        // Shown with no decimals; Java's formatter rounds half up, so 99.5 prints as 100.
        binding.tvPrice.setText(String.format(Locale.CHINA, "%.0f", detail.getGoodsPrice()));
        binding.tvGroupScale.setText(String.format(Locale.CHINA, "%d人团", detail.getGroupScale()));
        binding.tvRemainCount.setText(String.format(Locale.CHINA, "%d人", detail.getRemainCount()));

        // The text is reset first so a reload after joining never keeps a stale label; the failed
        // state below overrides it again.
        binding.btnAction.setText("一键参团");
        if (detail.hasJoined()) {
            binding.btnAction.setText("已参团");
        }

        // Each status block sets every banner and button itself, so the block matching the current
        // status decides the layout. A status other than 1, 0 or -1 leaves the views as they were.
        if (detail.isGrouping()) {
            binding.tvGroupSuccess.setVisibility(View.GONE);
            binding.tvGroupFail.setVisibility(View.GONE);
            binding.countDownLayout.setVisibility(View.VISIBLE);
            // startCountDown does nothing when the parsed end time is already in the past.
            startCountDown(TimeUtils.string2Millis(detail.getEndTime()));
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.btnCheckCourse.setVisibility(View.GONE);
        }

        if (detail.isGroupSuccess()) {
            binding.tvGroupSuccess.setVisibility(View.VISIBLE);
            binding.tvGroupFail.setVisibility(View.GONE);
            binding.countDownLayout.setVisibility(View.GONE);
            binding.btnCheckCourse.setVisibility(View.VISIBLE);
            binding.btnAction.setVisibility(View.GONE);
        }

        if (detail.isGroupFail()) {
            binding.tvGroupSuccess.setVisibility(View.GONE);
            binding.tvGroupFail.setVisibility(View.VISIBLE);
            binding.countDownLayout.setVisibility(View.GONE);
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.btnAction.setText("重新开团");
            binding.btnCheckCourse.setVisibility(View.VISIBLE);
        }

        // memberRecyclerView
        list.clear();
        // A missing member list leaves the list empty.
        if (detail.getMemberList() != null) list.addAll(detail.getMemberList());

        // remainRecyclerView
        // 设置layoutManager
        if (detail.getGroupScale() > 0 && detail.getGroupScale() <= 5) {
            // Only scales 1 to 5 get a grid with that many columns in a single row; larger scales
            // keep whatever layout manager the view already has.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), detail.getGroupScale());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            binding.remainRecyclerView.setLayoutManager(gridLayoutManager);
        }

        // 填充数据：不足团规模的位置用空成员占位
        temp.clear();
        // Pads to the group scale. With scale 5 and 3 members, temp holds the 3 members and 2
        // empty placeholders, which the remain adapter draws with the default avatar. Members
        // beyond the scale are left out of the grid but stay in the member list.
        for (int i = 0; i < detail.getGroupScale(); i++) {
            if (i < list.size()) {
                temp.add(list.get(i));
            } else {
                temp.add(new GroupBuyMember());
            }
        }
        avatarList.clear();
        // The toggle is shown based on member count, while the slots come from temp; with more
        // than ten members, only the first ten slots show until the user expands.
        if (list.size() > 10) {
            binding.tvExpand.setVisibility(View.VISIBLE);
            avatarList.addAll(temp.subList(0, 10));
        } else {
            binding.tvExpand.setVisibility(View.GONE);
            avatarList.addAll(temp);
        }
        remainAdapter.notifyDataSetChanged();
        memberAdapter.notifyDataSetChanged();
    }

    private void startCountDown(long endTime) {

        // Returns without starting the countdown or setting the day label once the end time has
        // passed.
        if (endTime < System.currentTimeMillis()) {
            return;
        }

        // The delay is in milliseconds and day is its whole number of days; for example,
        // 90,000,000 ms (25 hours) gives 1.
        long delay = endTime - System.currentTimeMillis();
        binding.countDownView.start(delay);
        day = (int) (delay / (60 * 60 * 24 * 1000));
        binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
        // Every 1000 ms the listener compares the view's day count with the cached one and
        // rewrites the label only when it changes.
        binding.countDownView.setOnCountdownIntervalListener(1000,
                (cv, remainTime) -> {
                    if (day != cv.getDay()) {
                        day = cv.getDay();
                        binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the join screen reloads the detail, so the joined state and the
        // member list refresh.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_JOIN_GROUP) {
                loadData();
            }
        }
    }
}
