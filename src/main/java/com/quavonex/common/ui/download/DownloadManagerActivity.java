/*
 * Shows the download manager screen: a list of finished courses and a summary row for the video at
 * the head of the downloading list, both read from DownloadManager. The two list fields are
 * captured once when the activity object is built, and the adapter and summary row read those same
 * fields. onCreate registers one listener for finished-course changes and one for downloading-list
 * changes, and onDestroy unregisters both. Tapping a course opens its detail screen for a result,
 * and an OK result redraws the course list.
 */
package com.quavonex.common.ui.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityDownloadManagerBinding;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedActivity;
import com.quavonex.common.ui.download.downloaded.DownloadedCourse;
import com.quavonex.common.ui.download.downloaded.DownloadedCourseAdapter;
import com.quavonex.common.ui.download.downloading.DownloadingActivity;
import com.quavonex.common.ui.download.downloading.DownloadingVideo;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.Utils;

import java.util.List;

public class DownloadManagerActivity extends BaseActivity {
    /**
     * Request code passed to CourseDownloadedActivity and matched in onActivityResult; an OK
     * result with this code means the detail screen deleted at least one video.
     */
    private static final int CHECK_DOWNLOADED_COURSE = 291;
    /**
     * Captured once, at field initialisation. Later changes only show here if DownloadManager
     * makes them inside this same list.
     */
    private List<DownloadedCourse> courseList = DownloadManager.getInstance().getCourseList();
    /**
     * Captured once; updateDownloadingLayout and updateDownloadingCount read only its size and its
     * first element.
     */
    private List<DownloadingVideo> downloadList = DownloadManager.getInstance().getDownloadingVideoList();
    private DownloadedCourseAdapter adapter; // 下载完成的课程列表
    /**
     * Media info of the head downloading item, assigned only in updateDownloadingLayout;
     * updateDownloadingCount reuses it to rebuild the title without rereading the list head.
     */
    private AliyunDownloadMediaInfo currentMediaInfo;
    private DownloadManager.DownloadedCourseUpdateListener downloadedUpdateListener;
    private DownloadManager.DownloadingVideoListUpdateListener downloadingUpdateListener;
    private ActivityDownloadManagerBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter must exist before initDownloadManager runs, because the finished-course
        // listener calls adapter.notifyDataSetChanged.
        initRecyclerView();
        initDownloadManager();
        setListener();
        // Only the downloading summary needs an explicit first draw; the finished-course list is
        // drawn by the adapter from courseList.
        showData();
    }

    private void initRecyclerView() {
        adapter = new DownloadedCourseAdapter(courseList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!Utils.isValid(binding.recyclerView)) {
                return;
            }
            // 下载完成的课程
            CourseDownloadedActivity.start(getActivity(), courseList.get(position).getId(), CHECK_DOWNLOADED_COURSE);
        });
    }

    private void initDownloadManager() {
        // Any change to finished courses redraws the whole list; there is no per-item update.
        downloadedUpdateListener = () -> adapter.notifyDataSetChanged();
        DownloadManager.getInstance().setDownloadedCourseUpdateListener(downloadedUpdateListener);
        downloadingUpdateListener = new DownloadManager.DownloadingVideoListUpdateListener() {
            @Override
            public void onUpdate(int index) {
                // 头部变化时刷新整个下载中布局，其余只更新个数
                if (index <= 0) {
                    updateDownloadingLayout();
                } else {
                    updateDownloadingCount();
                }
            }

            @Override
            public void remove(int index) {
                // Removal uses the same rule as onUpdate. An index of 0 or below means the head
                // item changed, so media, progress and status must be re-read. Any other index
                // only changes the count, e.g. removing index 2 of three items leaves the head
                // alone and the count drops from 3 to 2.
                if (index <= 0) {
                    updateDownloadingLayout();
                } else {
                    updateDownloadingCount();
                }
            }
        };
        // This listener is added and later removed by reference. The finished-course listener is
        // instead set into a slot and cleared without an argument.
        DownloadManager.getInstance().addDownloadingVideoListUpdateListener(downloadingUpdateListener);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener((v) -> {
            finish();
        });
        binding.downloadingLayout.setOnClickListener(v -> {
            // 跳转至下载中页面
            DownloadingActivity.start(getContext());
        });
    }

    private void showData() {
        updateDownloadingLayout();
    }

    /**
     * 更新下载中视频状态
     */
    private void updateDownloadingLayout() {
        // Both early returns hide the whole row before any text or progress is written, so nothing
        // from a previous item is updated.
        if (downloadList.isEmpty()) {
            binding.downloadingLayout.setVisibility(View.GONE);
            return;
        }
        currentMediaInfo = downloadList.get(0).getMedia();
        if (currentMediaInfo == null) {
            binding.downloadingLayout.setVisibility(View.GONE);
            return;
        }
        binding.downloadingLayout.setVisibility(View.VISIBLE);
        if (downloadList.size() > 0) {
            binding.tvDownloadingCount.setVisibility(View.VISIBLE);
            binding.tvDownloadingCount.setText(StringUtil.format("%d", downloadList.size()));
        } else {
            binding.tvDownloadingCount.setVisibility(View.INVISIBLE);
        }
        // Title is the head item's chapter name, an ellipsis, then the total count, e.g. three
        // items give "name…共3个".
        binding.tvDownloadingTitle.setText(String.format("%s…共%d个", currentMediaInfo.getChapterName(), downloadList.size()));
        binding.downloadingProgress.setProgress(currentMediaInfo.getProgress());
        // Downloaded bytes are estimated as total size times percent progress over 100. For
        // example, 200 MB at 25 gives about 50 MB, shown by the next line as roughly "50 MB/200
        // MB". Multiplying before dividing keeps the fraction when the values are integers.
        binding.tvDownloadedSize.setText(Formatter.formatFileSize(getContext(),  currentMediaInfo.getSize() * currentMediaInfo.getProgress() / 100));
        binding.tvDownloadedSize.setText(StringUtil.format("%s/%s", Formatter.formatFileSize(getContext(),  currentMediaInfo.getSize() * currentMediaInfo.getProgress() / 100),
                Formatter.formatFileSize(getContext(),  currentMediaInfo.getSize())));
        binding.tvDownloadingStatus.setText(getStatusString(currentMediaInfo.getStatus()));

    }

    /**
     * 更新下载中个数
     */
    public void updateDownloadingCount() {
        // This uses currentMediaInfo from the last layout update and rebuilds the layout if no
        // layout update has set it yet.
        if (currentMediaInfo == null) {
            updateDownloadingLayout();
            return;
        }
        // Only the count badge and the title change here. Progress, size and status keep what the
        // last layout update drew.
        if (downloadList.size() > 0) {
            binding.tvDownloadingCount.setVisibility(View.VISIBLE);
            binding.tvDownloadingCount.setText(StringUtil.format("%d", downloadList.size()));
        } else {
            binding.tvDownloadingCount.setVisibility(View.INVISIBLE);
        }
        binding.tvDownloadingTitle.setText(String.format("%s…共%d个", currentMediaInfo.getChapterName(), downloadList.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果是下载完成的课程内，删除下载完成的课程，刷新列表
        if (requestCode == CHECK_DOWNLOADED_COURSE && resultCode == RESULT_OK) {
            DownloadManager.getInstance().getCourseList();
            // Redraws from courseList so the list shows that list's current contents after the
            // detail screen's deletions.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a downloader status to the label in the status text view. Idle and Prepare share one
     * label, and any status without a case gets an empty string.
     */
    private String getStatusString(AliyunDownloadMediaInfo.Status status) {
        switch (status) {
            case Idle:
            case Prepare:
                return "准备下载";
            case Wait:
                return "等待下载";
            case Start:
                return "正在下载";
            case Stop:
                return "下载暂停";
            case Error:
                return "下载失败";
            case File:
                return "处理文件";
            case Delete:
                return "文件已删除";
            default:
                return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The finished-course listener is removed without passing the instance, unlike the
        // downloading listener below, which is removed by reference. Both fields are nulled so a
        // repeated call skips the removal.
        if (downloadedUpdateListener != null) {
            DownloadManager.getInstance().removeDownloadedCourseUpdateListener();
            downloadedUpdateListener = null;
        }
        if (downloadingUpdateListener != null) {
            DownloadManager.getInstance().removeDownloadingVideoListUpdateListener(downloadingUpdateListener);
            downloadingUpdateListener = null;
        }
    }
}
