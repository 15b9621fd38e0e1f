/*
 * Lists a live course's sections, and turns a chosen section into either playback in the inherited
 * player or navigation to the live chat route. onActivityCreated sets things up in order: the base
 * class's initDownload, the adapter over the shared data list, the LiveCatalogViewModel observers,
 * and then the first load by course id. Choosing a section asks the ViewModel for play parameters.
 * The bean and position come back through getVideoParams, and parsePlayParams then either opens
 * the live route or moves the highlight, records selectedIndex and plays a VidSts source. Download
 * callbacks from the base class arrive in updateNode, which finds rows by vid.
 */
package com.zallafen.android.ui.course.detail.live.catalog;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.VidSts;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.player.catalog.BaseCatalogFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.R;
import com.zallafen.android.ui.course.detail.live.LiveCourseViewModel;
import com.zallafen.android.ui.study.webview.MyWebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 课程章节列表
 */
public class LiveCatalogFragment extends BaseCatalogFragment {



    private RecyclerView recyclerView;
    private LiveCatalogAdapter adapter;
    private LiveCatalogViewModel mViewModel;
    /**
     * This list is owned here and shared with the adapter; it is cleared and refilled in place, so
     * the adapter keeps the same reference.
     */
    private List<LiveCourseCatalogueBean> data = new ArrayList<>();
    /**
     * Position of the on-demand section that is playing; it stays -1 until parsePlayParams plays
     * one, and meanwhile row 0 carries the highlight.
     */
    private int selectedIndex = -1;
    private LiveCourseViewModel liveCourseViewModel;
    /**
     * Filled from the activity-scoped LiveCourseViewModel and passed to the live chat route; both
     * stay empty strings until that LiveData emits.
     */
    private String teacherName = "";
    private String teacherAvatar = "";
    private int courseId;

    public static LiveCatalogFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        args.putInt("course_id",courseId);
        LiveCatalogFragment fragment = new LiveCatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoType = 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // course_id comes from newInstance, with 0 when it is absent; getArguments() is
        // dereferenced directly, so the fragment must be created with arguments.
        courseId = getArguments().getInt("course_id", 0);

        return inflater.inflate(R.layout.live_catalog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDownload();
        // The adapter must exist before bindViewModel, because the data observer calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        bindViewModel();

        mViewModel.loadData(courseId);

        // Receives the event the adapter posts when a download tap lacks storage permission, and
        // shows the request with code 111.
        EventUtils.subscribe(this,"event_request_permissions_event", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object bean) {
                EasyPermissions.requestPermissions(LiveCatalogFragment.this.getActivity(), "下载需要存储权限", 111, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }


    private void initRecyclerView() {
        adapter = new LiveCatalogAdapter(data);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setEmptyView(R.layout.empty_view_catalogue_list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A repeat tap on the playing on-demand section is ignored, but a tap on an on-air
            // section always requests parameters again.
            if(selectedIndex == position && !data.get(position).onAir()){
                return;
            }
            loadVideoParams(data.get(position),position);
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(LiveCatalogViewModel.class);
        mViewModel.getData().observe(getViewLifecycleOwner(), liveCatalogItemBeans -> {
            // Each emission replaces the whole list and highlights row 0, while selectedIndex
            // keeps its old value.
            data.clear();
            if (liveCatalogItemBeans != null) {
                data.addAll(liveCatalogItemBeans);
            }
            if (!data.isEmpty()) {
                data.get(0).setSelected(true);
            }
            adapter.notifyDataSetChanged();
        });
        mViewModel.getVideoParams().observe(getViewLifecycleOwner(), pair -> {
            // The pair carries the bean and the position that was requested; a null bean is
            // ignored.
            if (pair != null && pair.first != null) {
                parsePlayParams(pair.first, pair.second);
            }
        });
        mViewModel.getPurchaseSectionAction().observe(getViewLifecycleOwner(),pos->{
            // A row that can be bought on its own opens settlement with request code 123; any
            // other row only shows a toast asking to buy the whole course.
            LiveCourseCatalogueBean bean = adapter.getItem(pos);
            if (bean.canPurchaseSeparately()) {
                ToastUtil.showShort("请先购买");
                ActivityJumpUtil.jumpToSettlement(getActivity(),bean.getGoodsId(), bean.getGoodsType(), bean.getUsePointTag(), 123);
            } else {
                ToastUtil.showShort("该节不支持单独购买,请先购买课程");
            }
        });
        mViewModel.getMessage().observe(getViewLifecycleOwner(), ToastUtil::showShort);
        // Scoped to the activity, so the instance is shared with anything else using that
        // activity's ViewModelStore.
        liveCourseViewModel = new ViewModelProvider(getActivity()).get(LiveCourseViewModel.class);
        liveCourseViewModel.getTeacherInfo().observe(getViewLifecycleOwner(), info -> {
            teacherName = info.first;
            teacherAvatar = info.second;
        });
    }

    @Override
    protected void loadParams() {
        // Base-class entry point for playback: it reloads the current selection, or falls back to
        // the first row when nothing has been selected.
        if(data.isEmpty()){
            ToastUtil.showShort("暂无可观看视频");
            return;
        }
        if(selectedIndex> -1){
            loadVideoParams(data.get(selectedIndex),selectedIndex);
        } else {
            loadVideoParams(data.get(0),0);
        }
    }

    private void loadVideoParams(LiveCourseCatalogueBean section,int position) {
        // A web-hosted section opens MyWebViewActivity with type 2 and skips the parameter request
        // entirely.
        if(section.isH5Live()){
            Intent intent = new Intent(getContext(), MyWebViewActivity.class);
            intent.putExtra("weburl",section.getH5Link());
            intent.putExtra("type",2);
            startActivity(intent);
            return;
        }
        if (!section.onAir()) {//切换到非直播小节时先暂停当前播放
            pause();
        }
        // The result comes back asynchronously through getVideoParams, carrying this position with
        // it.
        mViewModel.loadVideoParams(section.getLiveId(),position);
    }


    private void parsePlayParams(CourseVideoParamsBean bean,int selectedIndex) {
        // Here this.selectedIndex is the previous selection and the parameter is the newly
        // requested one.
        Log.d("ccc", "LiveCatalogFragment.parsePlayParams: selectedIndex = "+this.selectedIndex);

        // Before switching, the progress of the previously playing VOD section is uploaded under
        // that section's id.
        if (this.selectedIndex > -1&& data.get(this.selectedIndex).hasVod()) {
            uploadSectionId = data.get(this.selectedIndex).getLiveId();
            uploadProgress();
        }
        // An on-air section goes to the live chat route and leaves the selection and highlight as
        // they were.
        if (data.get(selectedIndex).onAir()) {

            // Entering live requires storage permission; if it is missing, the request is shown
            // and the user must choose the section again.
            boolean hasPermissions = EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasPermissions) {
                EasyPermissions.requestPermissions(getActivity(), "下载需要存储权限", 111, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
            // The chat password travels through shared preferences rather than the route extras.
            SPUtils.putString("sp_key_im_password", bean.getImPassword());
            // 跳转直播
            ARouter.getInstance().build("/chat/live")
                    .withString("live_url", bean.getPlayAddress())
                    .withString("teacher_name", teacherName)
                    .withString("teacher_avatar", teacherAvatar)
                    .withString("chat_room_id", bean.getChatRoomId())
                    .withString("live_duration", bean.getRealLiveTime())
                    .withSerializable("liveNews", (Serializable) bean.getLiveNews())
                    .withBoolean("is_muted", bean.isMuted())
                    .navigation();
        } else {
            // Clears the old highlight before marking the new row.
            if(this.selectedIndex >-1){
                data.get(this.selectedIndex).setSelected(false);
                adapter.notifyItemChanged(this.selectedIndex);
            } else {
                // On a first play the upload target is set here; on later switches it was pointed
                // at the previous section above, and progressUploaded moves it on.
                uploadSectionId = data.get(selectedIndex).getLiveId();
                // The first row carries the default highlight until something plays.
                data.get(0).setSelected(false);
                adapter.notifyItemChanged(0);
            }
            data.get(selectedIndex).setSelected(true);
            adapter.notifyItemChanged(selectedIndex);
            this.selectedIndex = selectedIndex;
            // Posts the new section's live id under EVENT_UPDATE_MY_VOD_COURSE for any
            // subscribers.
            EventUtils.postEvent(data.get(selectedIndex).getLiveId(), "EVENT_UPDATE_MY_VOD_COURSE");
            VidSts vidPlayerConfigGen = new VidSts();
            vidPlayerConfigGen.setVid(bean.getVid());
            vidPlayerConfigGen.setRegion(GlobalPlayerConfig.mRegion);
            vidPlayerConfigGen.setAccessKeyId(bean.getAccessKeyId());
            vidPlayerConfigGen.setAccessKeySecret(bean.getAccessKeySecret());
            vidPlayerConfigGen.setSecurityToken(bean.getSecurityToken());
            // Plays the source with the returned progress as the pair's second element; its fields
            // match the source the adapter builds for downloads.
            play(new Pair<>(vidPlayerConfigGen, bean.getProgress()));
        }
    }


    @Override
    protected void progressUploaded() {
        // Points the upload target back at the current selection after the base class reports an
        // upload; nothing changes while selectedIndex is -1.
        if (this.selectedIndex > -1) {
            uploadSectionId = data.get(this.selectedIndex).getLiveId();
        }
    }

    @Override
    protected void updateNode(AliyunDownloadMediaInfo mediaInfo, int percent) {

        // The error toast appears once per callback, before the row loop.
        if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
            ToastUtil.showShort("下载失败");
        }
        // Rows are matched by vid, so every row with that vid is updated, and TextUtils.equals
        // also treats two null vids as a match.
        for (LiveCourseCatalogueBean item : data) {
            if (TextUtils.equals(item.getVid(),mediaInfo.getVid())) {
                // The catalogue's ids, names, sort and live tag are stamped onto the media info
                // only on the Prepare callback.
                if(mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare){
                    mediaInfo.setChapterId(item.getLiveId());
                    mediaInfo.setChapterName(item.getName());
                    mediaInfo.setCourseId(courseId);
                    mediaInfo.setCourseName(courseName);
                    mediaInfo.setSectionId(item.getLiveId());
                    mediaInfo.setName(item.getName());
                    mediaInfo.setSort(item.getSort());
                    mediaInfo.setLiveTag(1);
                }
                item.setDownloadProgress(percent);
                item.setStatus(mediaInfo.getStatus());
                // Refreshes only the changed row, located through the adapter's own position
                // lookup.
                adapter.notifyItemChanged(adapter.getItemPosition(item));
            }
        }
    }
}
