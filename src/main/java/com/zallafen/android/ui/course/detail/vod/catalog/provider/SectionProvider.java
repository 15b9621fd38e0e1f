/*
 * Renders the lesson rows of the course catalog and drives their offline download from a child
 * button. convert paints the row from its CatalogNode: the selection highlight, title, duration
 * and play progress, points price, free badge, and a download indicator that switches between an
 * icon and a circular progress with status text. A tap on the download area is debounced and
 * checked for storage permission, then handled according to the node's download status. An idle
 * node goes through a server authority check and a credentials request before DownloadManager
 * prepares the download; started and stopped nodes are paused or resumed by vid.
 */
package com.zallafen.android.ui.course.detail.vod.catalog.provider;

import android.Manifest;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import at.grabner.circleprogress.CircleProgressView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.VidSts;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.bean.CourseVideoParams;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.VideoParamsResult;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.course.detail.vod.DownloadAuthorityBean;
import com.zallafen.android.ui.course.detail.vod.catalog.CatalogAdapter;
import com.zallafen.android.ui.course.detail.vod.catalog.CatalogNode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class SectionProvider extends BaseNodeProvider {
    /**
     * Time in milliseconds of the last accepted download tap. Because it starts at 0, the first
     * tap always passes the 800 ms check.
     */
    private long timestamp;

    public SectionProvider() {
        // Registering the download area as a child click target is what routes its taps to
        // onChildClick.
        addChildClickViewIds(R.id.item_catalog_section_download_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // bind data to view
        CatalogNode node = (CatalogNode) data;
        // Indents on the left only, by 16dp per level; a level-2 section sits 32dp in.
        helper.itemView.setPadding(SizeUtils.dp2px(16f) * node.getLevel(), 0, 0, 0);
        // A selected node gets the translucent theme colour and any other node plain white, so a
        // recycled row loses an old highlight when it is rebound.
        helper.itemView.setBackgroundColor(node.isSelected() ? ContextCompat.getColor(getContext(), R.color.translucentThemeColor) : Color.parseColor("#ffffff"));
        helper.setText(R.id.item_catalog_section_title, node.getTitle())
                .setText(R.id.item_catalog_section_duration, String.format("时长 %s 已播放:%s", node.getVideoDuration(), node.getPlayProgress()))
                .setText(R.id.item_catalog_section_price, String.format("%s积分", node.getPointAmount()))
                .setGone(R.id.item_catalog_section_price, !node.showPointAmount())
                .setVisible(R.id.item_catalog_section_free, node.isFree());

        // The status text is hidden for Idle and Complete, the same two states that show the
        // static image below.
        helper.setGone(R.id.item_catalog_section_download_status, node.getStatus() == AliyunDownloadMediaInfo.Status.Idle || node.getStatus() == AliyunDownloadMediaInfo.Status.Complete);
        // While the download is running the text is the percentage, so progress 45 shows "45%".
        // Every other visible state takes its label from getStatusString.
        if (node.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            helper.setText(R.id.item_catalog_section_download_status, String.format(Locale.CHINA, "%d%%", node.getDownloadProgress()));
        } else {
            helper.setText(R.id.item_catalog_section_download_status, getStatusString(node.getStatus()));
        }


        // Idle and Complete show the download image; every other status swaps in the circular
        // progress. The progress value is set on every bind, so it is already current when the
        // view becomes visible.
        boolean showImage = node.getStatus() == AliyunDownloadMediaInfo.Status.Idle || node.getStatus() == AliyunDownloadMediaInfo.Status.Complete;
        CircleProgressView progress = helper.getView(R.id.item_catalog_section_download_progress);
        progress.setValue(node.getDownloadProgress());

        helper.setVisible(R.id.item_catalog_section_download_image, showImage)
                .setVisible(R.id.item_catalog_section_download_progress, !showImage);

        // Complete shows down2 and every other status down1, but the image is visible only for
        // Idle and Complete.
        if (node.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            helper.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down2);
        } else {
            helper.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down1);
        }
    }


    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);

        // Debounce: a tap within 800 ms of the last accepted one is dropped, and the timestamp
        // changes only on accepted taps. With taps at 1000, 1500 and 1900 ms, the tap at 1500 is
        // ignored (500 ms later) and the tap at 1900 passes (900 ms after 1000).
        long time = System.currentTimeMillis();
        if ((time - timestamp) <= 800) {
            return;
        }
        timestamp = time;

        if (view.getId() == R.id.item_catalog_section_download_layout) {
            Log.d("ccc", "SectionProvider.onChildClick: download ");
            // Without storage permission nothing is downloaded. An event is posted instead of
            // requesting the permission here, and the user has to tap again afterwards.
            if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.d("ccc", "SectionProvider.onChildClick:  no permission");
                EventUtils.postEvent("event_request_permissions_event");
                return;
            }

            // Makes sure the download directory exists before any of the actions below.
            DownloadManager.getInstance().createDownloadDir();
            CatalogNode node = (CatalogNode) data;
            AliyunDownloadMediaInfo.Status status = node.getStatus();
            Log.d("ccc", "SectionProvider.onChildClick: status = " + status);
            // Only three statuses act: Idle starts the authority check, Start pauses and Stop
            // resumes, the last two by vid. Error, Wait, Complete, File, Prepare and Delete do
            // nothing.
            switch (status) {
                case Idle:
                    prepareDownload(node);
                    break;
                case Start:
                    pauseDownload(node.getVid());
                    break;
                case Stop:
                    resumeDownload(node.getVid());
                    break;
                case Error:
                    break;
                case Wait:
                    break;
                case Complete:
                    break;
                case File:
                    break;
                case Prepare:
                    break;
                case Delete:
                    break;
            }
        }
    }


    private void prepareDownload(CatalogNode node) {
        checkAuthority(node);
    }

    /**
     * Pausing maps to DownloadManager.stopDownload, and resumeDownload restarts the same vid with
     * startDownload.
     */
    private void pauseDownload(String vid) {
        DownloadManager.getInstance().stopDownload(vid);
    }

    private void resumeDownload(String vid) {
        DownloadManager.getInstance().startDownload(vid);
    }


    /**
     * First of two chained network calls. It runs on the io scheduler and is handled on the main
     * thread, where the toasts and events are raised. The section id is sent together with the
     * constant 3 as given.
     */
    private void checkAuthority(CatalogNode node) {
        Network.getInstance().getAppApi().checkDownloadAuthority(node.getId(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<DownloadAuthorityBean>() {

                    @Override
                    public void onSuccess(DownloadAuthorityBean bean) {
                        if (bean == null) {
                            ToastUtil.showShort("数据有误");
                            return;
                        }
                        // With authority the flow continues to getVideoParams. Without it, a
                        // section that can be bought on its own gets a prompt and a buy event
                        // carrying the node; otherwise the user is told to buy the whole course.
                        if (bean.hasAuthority()) {
                            getVideoParams(node);
                        } else if (node.canPurchaseSeparately()) {
                            ToastUtil.showShort("该视频无权限下载,请先购买");
                            EventUtils.postEvent(node, "event_buy_course_section_event");
                        } else {
                            ToastUtil.showShort("该节不支持单独购买,请先购买课程");
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }


    /**
     * Fetches download credentials for the section and builds a VidSts source from them. The vid,
     * access key id, secret and security token come from the response, and the region comes from
     * the player's global config.
     */
    private void getVideoParams(CatalogNode node) {
        Network.getInstance().getAppApi().getDownloadParams(node.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VideoParamsResult>() {
                    @Override
                    public void onSuccess(VideoParamsResult result) {
                        if (result == null || result.getParams() == null) {
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        CourseVideoParams params = result.getParams();
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(params.getVid());
                        vidSts.setRegion(GlobalPlayerConfig.mRegion);
                        vidSts.setAccessKeyId(params.getAccessKeyId());
                        vidSts.setAccessKeySecret(params.getAccessKeySecret());
                        vidSts.setSecurityToken(params.getSecurityToken());
                        DownloadManager.getInstance().prepareDownload(vidSts);
                    }

                    @Override
                    protected void onResponse(int code) {
                        super.onResponse(code);

                        // Response code 1077 gets the same purchase prompt and buy event as a
                        // failed authority check.
                        if (code == 1077) {
                            ToastUtil.showShort("该视频无权限下载,请先购买");
                            EventUtils.postEvent(node, "event_buy_course_section_event");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }


    /**
     * Maps a download status to the row's label. Start and Complete give an empty string: Start
     * shows a percentage instead, and Complete hides the text, so neither label ever appears. Idle
     * and Prepare share the same text.
     */
    private String getStatusString(AliyunDownloadMediaInfo.Status status) {
        String text = "";
        switch (status) {
            case Prepare:
                text = "准备下载";
                break;
            case Start:
                break;
            case Stop:
                text = "下载暂停";
                break;
            case Complete:
                break;
            case Error:
                text = "下载失败";
                break;
            case Wait:
                text = "等待下载";
                break;
            case Idle:
                text = "准备下载";
                break;
            case File:
                text = "处理文件";
                break;
            case Delete:
                text = "文件已删除";
                break;
        }
        return text;
    }


    @Override
    public int getItemViewType() {
        return CatalogAdapter.TYPE_SECTION; //二级type为子项目1,type 0为父项目
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_section;
    }
}
