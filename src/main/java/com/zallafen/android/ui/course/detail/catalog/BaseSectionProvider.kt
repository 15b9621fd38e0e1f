/*
 * Acts as a base node provider for course section rows: it handles taps on the download control
 * and supplies helpers that render download state, duration and type label. A tap is debounced
 * and, before Android Q, requires storage permission; it is then dispatched on the entry's status.
 * An idle entry starts an authority check, a started one is paused, and a stopped or failed one is
 * resumed. Entries with a polyvVid use PVDownloadManager, and all others use DownloadManager with
 * parameters fetched from the server. When authority is missing, or a parameter request returns
 * code 1077, a purchase event carrying the node and its unlockType is posted.
 */
package com.zallafen.android.ui.course.detail.catalog

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import at.grabner.circleprogress.CircleProgressView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easefun.polyvsdk.bean.PolyvDownloadInfo
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.player.PVDownloadManager
import com.zallafen.android.R
import com.zallafen.android.network.Network
import com.zallafen.android.ui.course.detail.catalog.DownloadStatus.Complete
import com.zallafen.android.ui.course.detail.catalog.DownloadStatus.Error
import com.zallafen.android.ui.course.detail.catalog.DownloadStatus.Idle
import com.zallafen.android.ui.course.detail.catalog.DownloadStatus.Start
import com.zallafen.android.ui.course.detail.catalog.DownloadStatus.Stop
import com.quavonex.common.network.model.AuthorityBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseSectionProvider : BaseNodeProvider() {

    /**
     * Holds the time of the last accepted click. It is shared by every row this provider binds, so
     * a tap on one row also blocks a tap on another row within the window.
     */
    private var timestamp = 0L

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        val t = System.currentTimeMillis()
        // ignore repeated clicks within 800 ms
        if ((t - timestamp) <= 800) {
            return
        }
        timestamp = t
        if (view.id == R.id.item_catalog_section_download_layout) {
            // From Android Q on, no permission is checked. Below Q, a missing storage permission
            // posts a request event, and no download action is taken.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DownloadManager.getInstance().createDownloadDir()
                val item = (data as CourseCatalog)
                Log.d("ccc", "CourseCatalogAdapter.onChildClick: ${item.status}")
                // A null status is treated the same as Idle. A Complete entry ignores the tap.
                when (item.status) {
                    null, Idle -> {
                        prepareDownload(item)
                    }
                    Start -> {
                        if (item.polyvVid.isNullOrEmpty()) {
                            pauseDownload(item.vid)
                        } else {
                            pausePolyvDownload(item.polyvVid)
                        }
                    }
                    Error, Stop -> {
                        if (item.polyvVid.isNullOrEmpty()) {
                            resumeDownload(item.vid)
                        } else {
                            resumePolyvDownload(item.polyvVid)
                        }
                    }
                    Complete -> {

                    }
                    else -> {}
                }
            } else {
                EventUtils.postEvent("下载需要存储权限", "event_request_storage_permissions_event")
            }

        }
    }

    private fun prepareDownload(node: CourseCatalog) {

        // The second argument is 9 for live entries and 3 otherwise. A download starts only when
        // authority is granted: Polyv entries start directly, and others first fetch download
        // parameters. Both a null result and a failure show the same parameter-error toast.
        Network.getInstance().appApi.checkAuthority(node.id, if (node.isLiveCatalog) 9 else 3)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<AuthorityBean?>() {
                    override fun onSuccess(data: AuthorityBean?) {
                        if (data == null) {
                            ToastUtil.showShort("视频参数错误，无法下载")
                        } else {
                            if (data.hasAuthority()) {
                                if (node.polyvVid.isNullOrEmpty()) {
                                    getDownloadParams(node, data.unlockType)
                                } else {
                                    downloadPolyv(node)
                                }
                            } else {
                                postEvent(node, data.unlockType)
                            }
                        }
                    }

                    override fun onFail(msg: String) {
                        ToastUtil.showShort("视频参数错误，无法下载")
                    }
                })
    }

    fun downloadPolyv(node : CourseCatalog){
        // Builds the Polyv download record from the entry's polyvVid, videoDuration and title, and
        // hands it to PVDownloadManager.
        val downloadInfo = PolyvDownloadInfo(node.polyvVid, node.videoDuration, 0, 0,node.title)
        PVDownloadManager.getInstance().start(context,downloadInfo)
    }

    fun getDownloadParams(node: CourseCatalog, unlockType: Int) {
        // Live entries use an endpoint that returns CourseVideoParams directly, while other
        // entries get a wrapper whose result field holds the parameters. Both paths deliver
        // results on the main thread.
        if (node.isLiveCatalog) {
            Network
                    .getInstance()
                    .appApi
                    .getCourseVideoDownloadParams(node.courseId, node.id, node.getCourseType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ResultObserver<CourseVideoParams?>() {

                        override fun onResponse(code: Int) {
                            super.onResponse(code)
                            // Code 1077 is handled as not purchased and posts the purchase event
                            // with the unlockType captured from the authority check. The base
                            // handler still runs first.
                            if (code == 1077) {
                                postEvent(node, unlockType)
                            }
                        }

                        override fun onSuccess(data: CourseVideoParams?) {
                            // A null body is ignored without feedback, while an empty vid shows
                            // the parameter-error toast.
                            if (data == null) {
                                return
                            }
                            if (data.vid.isNullOrEmpty()) {
                                ToastUtil.showShort("视频参数错误，无法下载")
                            } else {
                                DownloadManager.getInstance().prepareDownload(data.getVidSts())
                            }
                        }

                        override fun onFail(msg: String) {
                            ToastUtil.showShort(msg)
                        }

                    })
        } else {
            Network
                    .getInstance()
                    .appApi
                    .getCourseVodVideoDownloadParams(node.courseId, node.id, node.getCourseType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ResultObserver<CourseVideoParamsResult?>() {

                        override fun onResponse(code: Int) {
                            super.onResponse(code)
                            if (code == 1077) {
                                postEvent(node, unlockType)
                            }
                        }

                        override fun onSuccess(data: CourseVideoParamsResult?) {
                            // The check on result must stay ahead of the vid access below, which
                            // dereferences it.
                            if (data == null || data.result == null) {
                                return
                            }
                            if (data.result.vid.isNullOrEmpty()) {
                                ToastUtil.showShort("视频参数错误，无法下载")
                            } else {
                                DownloadManager.getInstance().prepareDownload(data.result.getVidSts())
                            }
                        }

                        override fun onFail(msg: String) {
                            ToastUtil.showShort(msg)
                        }

                    })
        }
    }

    /**
     * The node paired with its unlockType is the event payload, so listeners receive both values
     * together.
     */
    fun postEvent(node: CourseCatalog, unlockType: Int) {
        EventUtils.postEvent(node to unlockType, "event_buy_course_section_event")
    }

    private fun pauseDownload(vid: String?) {
        DownloadManager.getInstance().stopDownload(vid)
    }

    private fun pausePolyvDownload(vid: String?) {
        PVDownloadManager.getInstance().stop(vid)
    }

    private fun resumeDownload(vid: String?) {
        DownloadManager.getInstance().startDownload(vid)
    }

    private fun resumePolyvDownload(vid: String?) {
        PVDownloadManager.getInstance().start(context,vid)
    }

    /**
     * Maps status to widgets: null or Idle shows the download icon, Start or Stop shows the
     * progress circle with a state image, and Complete or Error shows a status text. The progress
     * value is set even while the circle is hidden. Every visibility is set on each bind, so a
     * recycled holder keeps no stale state.
     */
    protected open fun convertDownloadLayout(holder: BaseViewHolder, node: CourseCatalog) {
        holder.setVisible(R.id.item_catalog_section_download_layout, node.showDownload)

        if (!node.showDownload) {
            return
        }

        val status = node.status
        // Complete and Error are grouped with idle here because neither shows the progress circle.
        val isIdle = status == null || status == Idle || status == Error || status == Complete
        holder.getView<CircleProgressView>(R.id.item_catalog_section_download_progress).value = node.downloadProgress.toFloat()
        holder.setVisible(R.id.item_catalog_section_download_progress, !isIdle)
        holder.setVisible(R.id.item_catalog_section_download_state_image, !isIdle)
        if (node.status == Stop) {
            holder.setImageResource(R.id.item_catalog_section_download_state_image, R.drawable.ic_download_stop)
        }
        if (node.status == Start) {
            holder.setImageResource(R.id.item_catalog_section_download_state_image, R.drawable.ic_download_start)
        }

        holder.setVisible(R.id.item_catalog_section_download, node.status == null || node.status == Idle)
        holder.setVisible(R.id.item_catalog_section_download_status, node.status == Complete || node.status == Error)

        if (node.status == Complete) {
            holder.setText(R.id.item_catalog_section_download_status, "已缓存")
                    .setTextColor(R.id.item_catalog_section_download_status, Color.parseColor("#979DAB"))
        }
        if (node.status == Error) {
            holder.setText(R.id.item_catalog_section_download_status, "下载失败")
                    .setTextColor(R.id.item_catalog_section_download_status, ContextCompat.getColor(context, R.color.colorTheme))
        }
    }

    /**
     * A video entry returns videoDuration. For a live entry, an on-air one returns its startTime
     * (empty when null), a not-started one gets a pending prefix, and any other gets an ended
     * prefix.
     */
    protected open fun getDuration(item: CourseCatalog): String? {
        return if (!item.isLiveCatalog) {
            item.videoDuration
        } else {
            if (item.onAir) {
                item.startTime ?: ""
            } else if (item.isNotStarted) {
                "[未开始] " + item.startTime
            } else {
                "[已结束] " + item.startTime
            }
        }
    }

    protected open fun getTypeText(item: CourseCatalog): String {
        return if (!item.isLiveCatalog) {
            "视频"
        } else {
            // A finished live entry that has a recording is labelled as replay and uses the same
            // grey as plain video; any other live entry is labelled live in orange.
            if (item.isFinished && item.hasVod) {
                "回放"
            } else "直播"
        }
    }

    protected open fun getTypeColor(item: CourseCatalog): Int {
        return if (!item.isLiveCatalog) {
            Color.parseColor("#66768A")
        } else {
            if (item.isFinished && item.hasVod) {
                Color.parseColor("#66768A")
            } else Color.parseColor("#E08500")
        }
    }

}
