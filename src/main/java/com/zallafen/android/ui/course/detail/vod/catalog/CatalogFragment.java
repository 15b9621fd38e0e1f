/*
 * Runs the catalog tab of a video course page. It loads the chapter tree through CatalogViewModel,
 * shows it in a CatalogAdapter, tracks which section is selected for playback, and drives the
 * player inherited from BaseCatalogFragment. onActivityCreated sets up downloads, the list, the
 * observers and the event subscriptions before loadData, so the observers are in place when the
 * tree arrives. A section tap, or the base class calling loadParams, leads to a server authority
 * check. On success the selection moves to the tapped node, the cover is set and video parameters
 * are requested, and the resulting VidSts reaches play through the videoParams observer. The
 * purchase flag is mirrored from the activity's CourseDetailViewModel.
 */
package com.zallafen.android.ui.course.detail.vod.catalog;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.player.catalog.BaseCatalogFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.course.CourseDetailViewModel;
import com.quavonex.common.network.model.AuthorityBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CatalogFragment extends BaseCatalogFragment {

    private RecyclerView recyclerView;

    private CatalogAdapter adapter;

    private CatalogViewModel viewModel;

    private CourseDetailViewModel activityViewModel;

    /**
     * Stays 0 when no argument is given, which makes findTargetNode fall back to the first
     * section.
     */
    private int nodeId; //上次退出时保存的章节Id，或者推送消息中的Id

    /**
     * Request code passed to the settlement screen by both the event-driven purchase path and
     * buy().
     */
    private final int REQUEST_CODE_PURCHASE = 123;

    /**
     * Holds only the root nodes, refilled on each data emission; deeper nodes are reached through
     * each node's childList.
     */
    private final List<CatalogNode> chapterList = new ArrayList<>(); //第一层,章

    private CatalogNode selectedNode; //当前播放的小节
    private CatalogNode clickedNode; //点击到的小节，跟当前正在播放的小节可能不是同一节

    /**
     * Null until the activity view model first emits; loadParams treats null the same as not
     * purchased.
     */
    private Boolean hasPurchased = null;

    public static CatalogFragment newInstance(int courseId, int sectionId) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        args.putInt("node_id", sectionId);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //传参
        if (getArguments() != null) {
            nodeId = getArguments().getInt("node_id", 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here and used in onActivityCreated, which runs after onViewCreated, so the list view
        // exists when the adapter is attached.
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.catalog_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before bindViewModel, because the data observer fills it. The
        // observers must be registered before loadData posts the tree.
        initDownload();
        initRecyclerView();
        bindViewModel();
        initEvent();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new CatalogAdapter();
        recyclerView.setAdapter(adapter);
        // Without an item animator, the notifyItemChanged calls made for selection and download
        // progress redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_catalogue_list);

        //点击的是小节
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Log.d("ccc", "CatalogFragment.onItemClick: =================== ");
            // Only clicks whose view id is the section row id act here; clicks on any other row id
            // are ignored.
            if (view.getId() == R.id.item_catalog_section) {
                // clickedNode stays set after this handler returns, and loadVideoParams later
                // prefers it over selectedNode.
                clickedNode = (CatalogNode) adapter.getItem(i);
                // Tapping the selected section while playState is 3 does nothing.
                if (clickedNode == selectedNode && playState == 3) { //点的是当前播放的小节,不需要做任何处理
                    return;
                }

                // With playState 4 and the paused section clicked again, the player is resumed
                // instead of checking authority and reloading.
                if (playState == 4 && clickedNode == selectedNode) { //继续播放上次暂停的视频，无需刷新UI
                    resume();
                } else {  //播放新的视频
                    loadVideoParams();
                }
            }
        });
    }

    private void bindViewModel() {
        Log.d("ccc", "CatalogFragment.bindViewModel: =========== ");
        viewModel = new ViewModelProvider(this).get(CatalogViewModel.class);
        viewModel.getData().observe(getViewLifecycleOwner(), list -> {
            chapterList.clear();
            chapterList.addAll(list);
            // A new ArrayList is passed, so the adapter holds its own list, separate from
            // chapterList.
            adapter.setNewInstance(new ArrayList<>(chapterList));//数据填充的准备工作已经做完了
            // Runs after setNewInstance because findTargetNode and selectSection expand rows and
            // look up positions in the adapter's data.
            selectDefaultSection();
        });

        viewModel.getVideoParams().observe(getViewLifecycleOwner(), p -> {
            // Null is posted when the response lacks parameters.
            if (p == null) {
                ToastUtil.showToast("数据有误");
            } else {
                play(p);//开始播放
            }
        });

        viewModel.getMessage().observe(getViewLifecycleOwner(), s -> ToastUtil.showShort(s));//显示提示消息

        // Scoped to the activity, so this value is shared with the host activity and other
        // fragments that read it.
        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), aBoolean -> {
            hasPurchased = aBoolean;
        });
    }

    //选中默认视频，按以下规则选中视频：
    //1.上次退出时浏览的小节  2.推送消息要播放的小节  3.第一章的第一节
    private void selectDefaultSection() {
        CatalogNode defaultNode = findTargetNode();
        if (defaultNode != null) {
            selectSection(defaultNode);
        }
    }

    //查找目标小节
    private CatalogNode findTargetNode() {
        //上次退出时观看的小节 或者推送消息中的小节ID
        if (nodeId > 0) {
            //遍历所有小节
            for (CatalogNode chapterNode : chapterList) {
                // A root whose id matches is returned as it is, even when it has children and so
                // counts as a chapter.
                if (chapterNode.getId() == nodeId) { //这里有可能是章或节
                    return chapterNode;
                }
                // Only roots and their direct children are searched; a match deeper down falls
                // through to findFirstSection.
                for (CatalogNode sectionNode : chapterNode.getChildList()) {
                    if (sectionNode.getId() == nodeId) {
                        // The parent is expanded first so the section gets an adapter position
                        // that selectSection can scroll to.
                        adapter.expand(adapter.getItemPosition(chapterNode));//展开上一级目录
                        return sectionNode;
                    }
                }
            }
        }

        //对应小节不存在或不存在该小节，默认第一章
        return findFirstSection(chapterList);
    }

    //沿第一个节点逐层向下展开，找出第一个小节。
    private CatalogNode findFirstSection(List<CatalogNode> chapterList) {
        // The loop always returns on its first element, so only the first node at each level is
        // followed. For roots [A→[B→[C]], D], A and B are expanded and C is returned. An empty
        // list at any level gives null.
        for (CatalogNode node : chapterList) {
            // A node counts as a section when its child list is empty; see
            // CatalogNode.getItemType.
            if (node.isSection()) {
                return node;
            } else {
                adapter.expand(adapter.getItemPosition(node)); //展开这一层
                return findFirstSection(node.getChildList());
            }
        }
        return null;
    }

    //在外部先执行选中默认视频。
    //视频播放完成后，外部调用此方法，选中下一个视频。
    @Override
    protected void selectSection(int sectionId) {
        //设置选中状态
        for (CatalogNode chapterNode : chapterList) {
            // Only direct children of roots are matched. With no match, the current selection is
            // left unchanged.
            for (CatalogNode sectionNode : chapterNode.getChildList()) {
                if (sectionNode.getId() == sectionId) {
                    adapter.expand(adapter.getItemPosition(chapterNode));
                    selectSection(sectionNode);
                    return;
                }
            }
        }
    }

    //选中这个视频
    private void selectSection(CatalogNode node) {
        // Clearing the old node first keeps this path from leaving two nodes flagged as selected.
        if (selectedNode != null) {
            selectedNode.setSelected(false);
        }
        selectedNode = node;
        selectedNode.setSelected(true);
        // uploadSectionId is the base-class field that names the section whose progress is
        // reported.
        uploadSectionId = selectedNode.getId();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An offset of 0 places the selected row at the top of the list.
        layoutManager.scrollToPositionWithOffset(adapter.getItemPosition(node), 0);
    }

    //上传当前播放小节ID，并且处于选中状态。这里是将要播放的选中状态
    @Override
    protected void progressUploaded() {
        Log.d("ccc", "CatalogFragment.progressUploaded: ======== ");
        // Re-reads the selected id, so the next upload targets the section selected at this
        // moment.
        if (selectedNode != null) { //切换下一个视频之前，上传当前小节ID
            uploadSectionId = selectedNode.getId();
        }
    }

    @Override
    protected void loadParams() {
        // Both a null flag and false fall to the "buy first" toast.
        if (hasPurchased != null && hasPurchased) { //用户已购买
            if (chapterList.isEmpty()) {
                ToastUtil.showShort("暂无可观看视频");
                return;
            }
            // With no selection, the first child of the first root that has children is picked. If
            // no root has children, nothing can be played.
            if (selectedNode == null) {
                //查找第一级节点
                for (CatalogNode chapterNode : chapterList) {
                    //找到了第一级节点
                    if (!chapterNode.getChildList().isEmpty()) {
                        //选中第一个小节
                        selectedNode = chapterNode.getChildList().get(0);
                        break;
                    }
                }
                if (selectedNode == null) {
                    ToastUtil.showShort("暂无可观看视频");
                    return;
                }
            }

            //滚动到第一个小节
            int position = adapter.getItemPosition(selectedNode);
            // getItemPosition is negative when the node is not in the adapter's flat list, for
            // example under a collapsed chapter, so scrolling is skipped then.
            if (position >= 0) {
                recyclerView.scrollToPosition(position);
            }
            // If an earlier tap left clickedNode set, that node is checked instead of
            // selectedNode.
            loadVideoParams();
        } else {
            ToastUtil.showShort("请先购买课程");
        }
    }

    //加载视频参数
    private void loadVideoParams() {
        // A clicked section takes priority; otherwise the selected one is checked.
        if (clickedNode == null) {
            checkAuthority(selectedNode);
        } else {
            checkAuthority(clickedNode);
        }
    }

    void checkAuthority(CatalogNode node) {
        // Results are observed on the main thread because onSuccess changes adapter rows and shows
        // toasts.
        Network.getInstance().getAppApi().checkAuthority(node.getId(), 3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<AuthorityBean>() {
            @Override
            public void onSuccess(AuthorityBean bean) {
                if (bean == null) {
                    ToastUtil.showShort("数据有误");
                    return;
                }
                if (bean.hasAuthority()) {
                    // Set from the outgoing selection before the switch, so uploadProgress reports
                    // the section being left.
                    uploadSectionId = selectedNode.getId(); //上传选中的
                    // With a tapped node, the old row is unflagged and redrawn, its progress
                    // uploaded, then the tapped node becomes selectedNode and is redrawn. With no
                    // tapped node, the selection stays as it is.
                    if (clickedNode != null) {
                        selectedNode.setSelected(false);
                        adapter.notifyItemChanged(adapter.getItemPosition(selectedNode));

                        uploadProgress();//上传当前播放的视频进度
                        Log.d("ccc", "CatalogFragment.onSuccess: uploadSectionId 1= " + uploadSectionId);
                        selectedNode = clickedNode; //设置选中的
                        selectedNode.setSelected(true);
                        adapter.notifyItemChanged(adapter.getItemPosition(selectedNode));
                    }
                    // Posts the checked node's id so the "my VOD courses" page can refresh.
                    EventUtils.postEvent(node.getId(), "EVENT_UPDATE_MY_VOD_COURSE"); //刷新"我的点播课程"页面

                    //有权限，同步视频封面并加载播放参数
                    updateCover(node);
                } else {
                    //无权限，提示购买
                    if (node.canPurchaseSeparately()) {
                        ToastUtil.showShort("该视频无权限观看,请先购买");
                        // Opens settlement only when a node was tapped, since buy() returns when
                        // clickedNode is null.
                        showBuyDialog();
                    } else {
                        ToastUtil.showShort("该节不支持单独购买,请先购买课程");
                    }
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });

    }

    //更新课程封面
    private void updateCover(CatalogNode node) {
        // The player is paused before the request, so the old video stops while the new parameters
        // load. They arrive through the videoParams observer, which calls play.
        setCover(node.getCover());
        pause(); //暂停当前播放视频
        viewModel.loadVideoParams(node.getId(), node.getTitle());
    }

    private void initEvent() {
        // Each subscription is registered with this fragment as the subscriber argument.
        EventUtils.subscribe(this, "event_buy_course_section_event", new EventUtils.Callback<CatalogNode>() {
            @Override
            public void onEvent(CatalogNode e) {
                // Opens settlement for the node carried by the event, not for clickedNode.
                ActivityJumpUtil.jumpToSettlement(getActivity(), e.getGoodsId(), e.getGoodsType(), e.getUsePointTag(), REQUEST_CODE_PURCHASE);
            }
        });

        EventUtils.subscribe(this, "event_request_permissions_event", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object e) {
                EasyPermissions.requestPermissions(getActivity(), "下载需要存储权限", 111, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        //当前视频播放完成，通知前端更新状态
        EventUtils.subscribe(this, "event_vod_video_play_complete", new EventUtils.Callback<String>() {
            @Override
            public void onEvent(String vid) {
                // Each root is checked before its direct children. The first node whose vid
                // matches posts completion with its id, and the search stops.
                for (CatalogNode node : chapterList) {
                    if (TextUtils.equals(node.getVid(), vid)) {
                        EventUtils.postEvent(node.getId(), "event_course_task_play_complete");
                        return;
                    }
                    for (CatalogNode section : node.getChildList()) {
                        if (TextUtils.equals(section.getVid(), vid)) {
                            EventUtils.postEvent(section.getId(), "event_course_task_play_complete");
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // courseId comes from the base class; nodeId comes from the arguments read in onCreate.
        viewModel.loadData(courseId, nodeId);
    }

    private void showBuyDialog() {
        buy();
    }

    private void buy() {
        if(clickedNode==null){
            return;
        }
        ActivityJumpUtil.jumpToSettlement(getActivity(), clickedNode.getGoodsId(), clickedNode.getGoodsType(), clickedNode.getUsePointTag(), REQUEST_CODE_PURCHASE);
    }

    @Override
    protected void updateNode(AliyunDownloadMediaInfo info, int progress) {
        // The error toast does not stop the loop below, so the failing node still gets its Error
        // status and progress.
        if(info.getStatus()==AliyunDownloadMediaInfo.Status.Error){
            ToastUtil.showShort("下载失败");
        }
        for (CatalogNode node : chapterList) {
            // A root that carries its own video is matched directly, and its children are then not
            // searched.
            if (TextUtils.equals(node.getVid(), info.getVid())) { //本身是点播课程
                // Metadata is filled only while the download is in Prepare status. For a root,
                // both the chapter id and the section id are the root's own id.
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) { //补充下载视频信息
                    info.setChapterId(node.getId());
                    info.setChapterName(node.getTitle());
                    info.setCourseId(courseId);
                    info.setCourseName(courseName);

                    info.setCourseCover(node.getCover());
                    info.setSectionId(node.getId());
                    info.setName(node.getTitle());
                    info.setSort(node.getSort());
                    info.setLiveTag(0);
                }
                node.setDownloadProgress(progress);
                node.setStatus(info.getStatus());
                adapter.notifyItemChanged(adapter.getItemPosition(node));
            } else {
                // When the root's vid does not match, each direct child is checked. Chapter fields
                // come from the root and the other fields from the child.
                for (CatalogNode section : node.getChildList()) {
                    if (TextUtils.equals(section.getVid(), info.getVid())) { //视频在小节中
                        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) { //补充下载视频信息
                            info.setChapterId(node.getId());
                            info.setChapterName(node.getTitle());
                            info.setCourseId(courseId);
                            info.setCourseName(courseName);

                            info.setCourseCover(section.getCover());
                            info.setSectionId(section.getId());
                            info.setName(section.getTitle());
                            info.setSort(section.getSort());
                            info.setLiveTag(0);
                        }
                        section.setDownloadProgress(progress);
                        section.setStatus(info.getStatus());
                        adapter.notifyItemChanged(adapter.getItemPosition(section));
                    }
                }
            }
        }
    }
}
