/*
 * Binds live-course catalogue rows to item_live_catalog and runs per-row video downloads. convert
 * paints each row from its bean: a two-digit index, the name, a broadcast state with a matching
 * colour and detail text, and a download label, icon or circular progress chosen by download
 * status. A tap on the download area checks storage permission, then prepares, resumes or pauses
 * according to status. Preparing first fetches play credentials over the network and hands a
 * VidSts source to the DownloadManager singleton. Row clicks and download taps share one
 * timestamp, so a tap within 800 ms of the last accepted tap is ignored, whichever target either
 * tap hit.
 */
package com.zallafen.android.ui.course.detail.live.catalog;

import android.Manifest;
import android.util.Log;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.VidSts;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.R;
import com.zallafen.android.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class LiveCatalogAdapter extends BaseQuickAdapter<LiveCourseCatalogueBean, BaseViewHolder> {
    /**
     * Time in ms of the last accepted tap; both setOnItemClick and the download listener read and
     * write it.
     */
    private long timestamp;

    public LiveCatalogAdapter( List<LiveCourseCatalogueBean> data) {
        super(R.layout.item_live_catalog, data);
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        // Debounce: with an accepted tap at 500 ms, a tap at 1000 ms gives 500 <= 800 and is
        // dropped, while a tap at 1400 ms passes and becomes the new mark.
        long cur = System.currentTimeMillis();
        if (cur - timestamp <= 800L) {
            return;
        }
        timestamp = cur;
        super.setOnItemClick(v, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveCourseCatalogueBean course) {
        // The label comes from the adapter position: position 0 shows "01", 8 shows "09" and 9
        // shows "10", because only indices below 9 get a leading zero.
        int idx = holder.getAdapterPosition();
        // The download area is hidden for rows without VOD, and the status label is hidden for
        // Idle and Complete.
        holder.setBackgroundResource(R.id.ll_sub, course.isSelected()?R.color.translucentThemeColor : R.color.white)
                .setText(R.id.tv_chapter_index, (idx < 9 ? "0" : "") + (idx + 1))
                .setText(R.id.tv_chapter_name, course.getName())
                .setText(R.id.tv_chapter_status,getStatusText(course))
                .setTextColor(R.id.tv_chapter_status, getStatusColor(course))
                .setText(R.id.tv_chapter_content, getContent(course))
                .setGone(R.id.download_layout, !course.hasVod())
                .setGone(R.id.tv_free_watch, !course.isFree())
                .setGone(R.id.item_catalog_section_download_status, course.getStatus() == AliyunDownloadMediaInfo.Status.Idle || course.getStatus() == AliyunDownloadMediaInfo.Status.Complete);

        /**************下载*************/
        if (course.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            // While downloading, the label shows the percent, so 42 becomes "42%"; the doubled %
            // in the format prints a literal percent sign.
            holder.setText(R.id.item_catalog_section_download_status, String.format(Locale.CHINA, "%d%%", course.getDownloadProgress()));
        } else {
            holder.setText(R.id.item_catalog_section_download_status, getStatusString(course.getStatus()));
        }

        // Idle and Complete show the static icon, and every other status shows the circular
        // progress instead; the progress value is set on every bind either way.
        boolean showBackground = course.getStatus() == AliyunDownloadMediaInfo.Status.Idle || course.getStatus() == AliyunDownloadMediaInfo.Status.Complete;
        CircleProgressView circleProgressView = holder.getView(R.id.item_catalog_section_download_progress);
        circleProgressView.setValue(course.getDownloadProgress());
        holder.setVisible(R.id.item_catalog_section_download_image, showBackground).setVisible(R.id.item_catalog_section_download_progress, !showBackground);
        // Complete uses down2 and all other statuses use down1, though the icon is visible only
        // for Idle and Complete.
        if (course.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            holder.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down2);
        } else {
            holder.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down1);
        }
        holder.getView(R.id.download_layout).setOnClickListener(v -> {
            long cur = System.currentTimeMillis();
            if (cur - timestamp <= 800L) {
                return;
            }
            timestamp = cur;
            Log.d("ccc", "LiveCatalogAdapter.convert: ============download_layout========= ");

            // Without storage permission nothing starts: the posted event makes
            // LiveCatalogFragment show the permission request, and the user must tap again
            // afterwards.
            boolean hasPermissions = EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasPermissions) {
                Log.d("ccc", "SectionProvider.onChildClick:  no permission");
                EventUtils.postEvent("event_request_permissions_event");
                return;
            }
            // The download directory is created before any branch that calls the DownloadManager.
            DownloadManager.getInstance().createDownloadDir();

            // Only Idle, Stop and Start act; Prepare, Wait, Error, Complete and the other statuses
            // fall to default and do nothing.
            switch (course.getStatus()) {
                case Idle:
                    prepareDownload(course);
                    break;
                case Stop:
                    //开始下载
                    resumeDownload(course.getVid());
                    break;
                case Start:
                    //停止下载
                    pauseDownload(course.getVid());
                    break;
                default:
                    break;
            }
        });
    }
    /**
     * An Idle row has no download task yet, so the actual prepare happens in the network callback
     * once credentials arrive.
     */
    private void prepareDownload(LiveCourseCatalogueBean course) {
        getVideoParams(course);
    }

    /**
     * Pause and resume both find the download task by the row's vid.
     */
    private void pauseDownload(String vid) {
        DownloadManager.getInstance().stopDownload(vid);
    }

    private void resumeDownload(String vid) {
        DownloadManager.getInstance().startDownload(vid);
    }


    private void getVideoParams(LiveCourseCatalogueBean course) {
        // Requests the section's play parameters on an IO thread, with 0 as the second argument,
        // and delivers the result on the main thread, where the toasts and the DownloadManager
        // call run.
        Network.getInstance().getAppApi().getLiveVideoParams(course.getLiveId(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseVideoParamsBean>() {
                    @Override
                    public void onSuccess(CourseVideoParamsBean bean) {
                        // A null body shows a data-error toast, and nothing is prepared.
                        if (bean == null) {
                            ToastUtil.showToast("数据有误");
                        } else {
                            // Builds the source from the response's vid and credentials plus the
                            // global player region; the fragment builds the same source for
                            // playback.
                            VidSts vidPlayerConfigGen = new VidSts();
                            vidPlayerConfigGen.setVid(bean.getVid());
                            vidPlayerConfigGen.setRegion(GlobalPlayerConfig.mRegion);
                            vidPlayerConfigGen.setAccessKeyId(bean.getAccessKeyId());
                            vidPlayerConfigGen.setAccessKeySecret(bean.getAccessKeySecret());
                            vidPlayerConfigGen.setSecurityToken(bean.getSecurityToken());

                            DownloadManager.getInstance().prepareDownload(vidPlayerConfigGen);
                        }
                    }

                    @Override
                    protected void onResponse(int code) {
                        super.onResponse(code);
                        // super.onResponse runs first so ResultObserver keeps its own handling,
                        // and code 1077 then adds a purchase prompt.
                        if (code == 1077) {
                            ToastUtil.showShort("请先购买");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }


    /**
     * States are checked in the order not-started, finished, on-air; the first match wins, and a
     * bean that matches none gets an empty label.
     */
    private String getStatusText(LiveCourseCatalogueBean course) {
        String text = "";
        if (course.isNotStarted()) {
            text = "等待开播";
        } else if (course.isFinished()) {
            text = "直播结束";
        } else if (course.onAir()) {
            text = "正在直播";
        }
        return text;
    }

    /**
     * Uses the same order as getStatusText; if no state matches, the colour stays 0.
     */
    private int getStatusColor(LiveCourseCatalogueBean course) {
        int color = 0;
        if (course.isNotStarted()) {
            color = getContext().getResources().getColor(R.color.person_my_yellow);
        } else if (course.isFinished()) {
            color = getContext().getResources().getColor(R.color.main_page_character_color_9999);
        } else if (course.onAir()) {
            color = getContext().getResources().getColor(R.color.red);
        }
        return color;
    }

    /**
     * Not started shows the start and finish times joined by "--", finished shows getDuration, and
     * on air shows getHasPlayTime; if nothing matches, the text is empty.
     */
    private String getContent(LiveCourseCatalogueBean course) {
        String text = "";
        if (course.isNotStarted()) {
            text = course.getStartTime() + "--" + course.getFinishTime();
        } else if (course.isFinished()) {
            text = course.getDuration();
        } else if (course.onAir()) {
            text = course.getHasPlayTime();
        }
        return text;
    }
    /**
     * Idle and Prepare share one label; Start and Complete give an empty string, because convert
     * shows the percent for Start and hides the label for Complete. Any status not listed also
     * gives "".
     */
    private String getStatusString(AliyunDownloadMediaInfo.Status status){
        String str = "";
        switch (status){
            case Idle:
                str = "准备下载";
                break;
            case Prepare:
                str = "准备下载";
                break;
            case Start:
                str = "";
                break;
            case Stop:
                str = "下载暂停";
                break;
            case Complete:
                break;
            case Error:
                str = "下载失败";
                break;
            case Wait:
                str = "等待下载";
                break;
            case File:
                str = "处理文件";
                break;
            case Delete:
                str = "文件已删除";
                break;
        }
        return str;
    }
}
