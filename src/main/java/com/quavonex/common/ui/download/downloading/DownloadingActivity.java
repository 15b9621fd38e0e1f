/*
 * Shows the videos still downloading, read from the list the download manager hands out, and lets
 * the user start or pause all of them or tap one to toggle it. A manage switch swaps the
 * start/pause bar for select-all and delete controls and shows a check box on each row. The
 * manager reports updates and removals through a listener, and each callback redraws the whole
 * list. The listener is registered in onCreate and removed in onDestroy, so the manager stops
 * calling into a finished page.
 */
package com.quavonex.common.ui.download.downloading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.databinding.ActivityDownloadingBinding;
import com.quavonex.common.databinding.ItemDownloadingVideoBinding;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中页面：全部开始/暂停，管理模式下多选删除。
 */
public class DownloadingActivity extends BaseActivity {
    private ActivityDownloadingBinding binding;
    /**
     * Fetched once when the page is built; the adapter indexes it on every bind and count.
     */
    private final List<DownloadingVideo> list = DownloadManager.getInstance().getDownloadingVideoList();
    private final Adapter adapter = new Adapter();
    /**
     * True while manage mode is on; each bind reads it to show or hide the row's check box.
     */
    private boolean manage;
    /**
     * Both callbacks ignore the position and redraw every row.
     */
    private final DownloadManager.DownloadingVideoListUpdateListener listener = new DownloadManager.DownloadingVideoListUpdateListener() {
        @Override
        public void onUpdate(int position) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void remove(int position) {
            adapter.notifyDataSetChanged();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setAdapter(adapter);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnStartAll.setOnClickListener(v -> DownloadManager.getInstance().startAll());
        binding.btnStopAll.setOnClickListener(v -> DownloadManager.getInstance().stopAll());
        // Switching manage mode swaps the two bottom bars and rebinds the rows so check boxes
        // appear or hide; check marks set earlier are kept.
        binding.cbManage.setOnCheckedChangeListener((v, checked) -> {
            manage = checked;
            binding.manageLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
            binding.controllerLayout.setVisibility(checked ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        });
        // Marks every video in the list as checked, then redraws so the boxes show it.
        binding.btnSelectAll.setOnClickListener(v -> {
            for (DownloadingVideo video : list) {
                video.setChecked(true);
            }
            adapter.notifyDataSetChanged();
        });
        binding.btnDelete.setOnClickListener(v -> {
            // Walks a copy because deleting through the manager may remove the video from the list
            // being iterated, which would otherwise throw a concurrent modification error.
            for (DownloadingVideo video : new ArrayList<>(list)) {
                if (video.isChecked()) {
                    DownloadManager.getInstance().deleteDownloadingVideo(video);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Starts outside manage mode, to match manage being false.
        binding.manageLayout.setVisibility(View.GONE);
        // Paired with the removal in onDestroy; if they stop matching, the manager keeps calling
        // into a destroyed page.
        DownloadManager.getInstance().addDownloadingVideoListUpdateListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().removeDownloadingVideoListUpdateListener(listener);
    }

    /**
     * Maps a download status to its label; null gives empty text, and any status not named in the
     * cases falls to the default label.
     */
    private static String statusText(AliyunDownloadMediaInfo.Status status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case Start:
                return "正在下载";
            case Wait:
                return "等待下载";
            case Stop:
                return "下载暂停";
            case Error:
                return "下载失败";
            default:
                return "准备下载";
        }
    }

    /**
     * Binds each DownloadingVideo row, reading list and manage from the activity.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ItemDownloadingVideoBinding item;

            Holder(ItemDownloadingVideoBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemDownloadingVideoBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DownloadingVideo video = list.get(position);
            AliyunDownloadMediaInfo media = video.getMedia();
            GlideManager.showCourseCover(DownloadingActivity.this, media.getCoverUrl(), holder.item.itemDownloadingVideoCover);
            holder.item.itemDownloadingVideoCourseName.setText(media.getCourseName());
            holder.item.itemDownloadingVideoSectionName.setText(media.getName());
            holder.item.itemDownloadingVideoProgress.setProgress(media.getProgress());
            holder.item.itemDownloadingVideoStatus.setText(statusText(media.getStatus()));
            // Shows downloaded size over total size, with the downloaded part estimated from the
            // percent, e.g. a size of 200000000 at progress 25 gives 50000000 bytes; multiplying
            // before dividing keeps the fraction.
            holder.item.itemDownloadingVideoSize.setText(StringUtil.format("%s/%s",
                    Formatter.formatFileSize(DownloadingActivity.this, media.getSize() * media.getProgress() / 100),
                    Formatter.formatFileSize(DownloadingActivity.this, media.getSize())));
            holder.item.itemDownloadingVideoCb.setVisibility(manage ? View.VISIBLE : View.GONE);
            // Clears the listener before setting the checked state, because a recycled holder
            // still carries the previous row's listener and setChecked would otherwise write into
            // that other video.
            holder.item.itemDownloadingVideoCb.setOnCheckedChangeListener(null);
            holder.item.itemDownloadingVideoCb.setChecked(video.isChecked());
            holder.item.itemDownloadingVideoCb.setOnCheckedChangeListener((v, checked) -> video.setChecked(checked));
            // Tapping a row pauses it while it is downloading and starts it in any other status.
            holder.itemView.setOnClickListener(v -> {
                if (media.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    DownloadManager.getInstance().stopDownload(media);
                } else {
                    DownloadManager.getInstance().startDownload(media);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
