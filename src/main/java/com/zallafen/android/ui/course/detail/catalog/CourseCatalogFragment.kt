/*
 * Drives playback for one course's catalog. Clicking a section sends courseId, section id, course
 * type and polyv vid to a fragment-scoped view model. The reply arrives through videoParams,
 * polyvParams or needPurchase and leads either to a purchase screen, a live-room launch or
 * on-demand playback. On-demand playback goes through an activity-scoped player controller, using
 * a local download when one exists. Before another section takes over, the old section's watch
 * progress is uploaded and the player is stopped. Two download-manager listeners keep each
 * section's download status, progress and save path in step with the download records.
 */
package com.zallafen.android.ui.course.detail.catalog

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.blankj.utilcode.util.FileUtils
import com.easefun.polyvsdk.bean.PolyvDownloadInfo
import com.quavonex.chat.LiveManager
import com.quavonex.common.app.App
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.ui.player.PlayerActivityViewModel
import com.quavonex.common.ui.player.PlayerControllerViewModel
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.player.PVDownloadManager
import com.quavonex.polyv.PolyVLive
import com.quavonex.tic.ui.bigclass.BigClassroomActivity
import com.quavonex.tic.ui.smallclass.SmallClassroomActivity
import com.zallafen.android.ui.ActivityJumpUtil
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlin.jvm.JvmStatic

class CourseCatalogFragment :
    BaseCourseCatalogFragment() {
    private lateinit var viewModel: CourseCatalogViewModel
    private lateinit var playerActivityViewModel: PlayerActivityViewModel
    private lateinit var playerController: PlayerControllerViewModel
    /**
     * Copied from playerActivityViewModel.playState. onItemClick reads it only when the same
     * section is clicked again: 3 ends the click there, and 4 resumes the player.
     */
    private var playState = 0
    /**
     * Copied from the activity-scoped view model. It is used only as the watch-count argument when
     * opening the default classroom.
     */
    private var watchCount = 0
    /**
     * This and courseCover are written into download records that do not yet carry course metadata
     * (see both updateNode overloads).
     */
    private var courseName = ""
    private var courseCover = ""
    /**
     * Set just before a params request and cleared by the needPurchase, videoParams and
     * polyvParams observers. While it is true, further section clicks are ignored.
     */
    private var isLoadingParams = false
    /**
     * Kept so onDestroy can remove the listener that initDownload registered.
     * DownloadManager.getInstance() is treated as nullable.
     */
    private var downloadManager: DownloadManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDownload()
        initEvent()
    }

    private fun initEvent() {
        // The payload is expected to be a Pair of the section to buy and an Int. When the Int is
        // 3, only a toast appears and nothing navigates.
        EventUtils.subscribe(this, "event_buy_course_section_event", object : EventUtils.Callback<Any?>() {
            override fun onEvent(`object`: Any?) {
                // A null payload returns without doing anything. Any non-null payload goes through
                // the cast.
                val pair = `object` as Pair<CourseCatalog, Int>? ?: return
                if (pair.second != 3) {
                    val catalog = pair.first
                    showToast("请先购买")
                    // Falls back to goods type 3 when the section has none. The event's Int is
                    // passed through as-is.
                    ActivityJumpUtil.jumpToCourseSettlement(
                        requireActivity(),
                        catalog.id,
                        catalog.goodsType ?: 3,
                        pair.second,
                        123
                    )
                } else {
                    showToast("该节不支持单独购买,请先购买课程")
                }
            }
        });
    }

    override fun onItemClick(node: CourseCatalog) {
        // A repeated click on the current section skips the request only for non-live sections or
        // live sections with a recording. In every other case the params are requested again.
        if (node == selectedNode && selectedNode != null) {
            if (selectedNode?.let { !it.isLiveCatalog } ?: false ||
                selectedNode?.let { it.isLiveCatalog && it.hasVod } ?: false
            ) {
                //如果是在点播状态下，再去点击小目录，则不需要再去请求参数
                //如果是在暂停状态，点击小目录则需要继续播放
                if (playState == 3) {
                    return
                } else if (playState == 4) {
                    resume()
                    return
                }
            }
        }
        // Drops clicks while a request is in flight, so overlapping replies cannot race to switch
        // sections. The flag is cleared by the observers in bindViewModel.
        if (isLoadingParams) {
            return
        }
        isLoadingParams = true
        showLoading()
        loadVideoParams(node.id, node.getCourseType(), node.polyvVid)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Scoped to this fragment, unlike the two activity-scoped view models below, which this
        // fragment shares with the player UI.
        viewModel = ViewModelProvider(this).get(CourseCatalogViewModel::class.java)

        // The Pair's first value says whether a purchase is needed, and its second picks the path,
        // as in initEvent. The target is clickedNode, and nothing happens if it is null. Loading
        // is cleared on both paths.
        viewModel.needPurchase.observe(viewLifecycleOwner, Observer {

            if (it.first) {
                if (it.second != 3) {
                    clickedNode?.let { node ->
                        showToast("请先购买")
                        ActivityJumpUtil.jumpToCourseSettlement(
                            requireActivity(),
                            node.id,
                            node.goodsType ?: 3,
                            it.second,
                            123
                        )
                    }
                } else {
                    showToast("该节不支持单独购买,请先购买课程")
                }
            }
            isLoadingParams = false
            hideLoading()
        })

        // A null value only clears the loading state. Any other value is routed by parseParams.
        viewModel.videoParams.observe(viewLifecycleOwner, Observer {
            it?.let { params ->
                parseParams(params)
            }
            isLoadingParams = false
            hideLoading()
        })

        // Polyv-hosted sections reply here instead of through videoParams. Cleanup is the same.
        viewModel.polyvParams.observe(viewLifecycleOwner, Observer {
            it?.let { params ->
                parsePolyvParams(params)
            }
            isLoadingParams = false
            hideLoading()
        })

        // Re-points uploadNode at the current section. A true result also closes the screen.
        viewModel.uploadResult.observe(viewLifecycleOwner, Observer {
            progressUploaded()
            if (it) {
                finish()
            }
        })

        viewModel.message.observe(viewLifecycleOwner, Observer { message ->
            showToast(message)
        })

        // Scoped to the activity, so these values come from whatever else in the activity writes
        // them.
        playerActivityViewModel = ViewModelProvider(requireActivity())
            .get(PlayerActivityViewModel::class.java)
        playerActivityViewModel.watchCount.observe(viewLifecycleOwner, Observer {
            this.watchCount = it
        })
        playerActivityViewModel.courseName.observe(viewLifecycleOwner, Observer {
            this.courseName = it
        })
        playerActivityViewModel.courseCover.observe(viewLifecycleOwner, Observer {
            this.courseCover = it ?: ""
        })

        // Each emission starts the current selected section, whatever the value carried.
        playerActivityViewModel.playDefaultAction.observe(viewLifecycleOwner, Observer {
            playDefault()
        })
        playerActivityViewModel.playState.observe(viewLifecycleOwner, Observer {
            playState = it
        })
        // A first value of zero or less means nothing needs sending: uploadNode is reset, and the
        // screen closes if the second value is true. A positive value is sent to the server
        // together with the finish flag.
        playerActivityViewModel.uploadProgress.observe(viewLifecycleOwner, Observer {
            if (it.first <= 0) {
                progressUploaded()
                if (it.second) {
                    finish()
                }
            } else {
                uploadProgress(it.first, it.second)
            }
        })
        // Every playback command in this fragment (play, stop, resume, local play, polyv play)
        // goes through this shared controller.
        playerController = ViewModelProvider(requireActivity())
            .get(PlayerControllerViewModel::class.java)
    }

    /**
     * Copies selectedNode into clickedNode first, so the later clickedNode != selectedNode checks
     * fail and the selection is not switched. With a null selectedNode the loading indicator is
     * shown but no request is sent.
     */
    private fun playDefault() {
        if (chapterList.isEmpty()) {
            showToast("暂无视频")
            return
        }
        showLoading()
        selectedNode?.let {
            clickedNode = it
            loadVideoParams(it.id, it.getCourseType(), it.polyvVid)
        }
    }

    /**
     * Uses the selected section, or the clicked one if nothing is selected. Setting isAutoSwitch
     * makes switchSelectedNode scroll the list to the new section.
     */
    private fun playNext() {
        val node = selectedNode ?: clickedNode ?: return
        val nextNode = findNextSection(node) ?: return
        clickedNode = nextNode
        isAutoSwitch = true
        onItemClick(nextNode)
    }

    private fun loadVideoParams(nodeId: Int, courseType: Int, polyvVid: String?) {
        viewModel.loadVideoParams(courseId, nodeId, courseType, polyvVid)
    }

    /**
     * Handles a videoParams reply. Live params open a room or launcher chosen by sceneType, and
     * anything else plays on demand. Each branch checks its required fields before touching the
     * selection, so a bad reply leaves the current section selected.
     */
    private fun parseParams(params: CourseVideoParams) {
        if (params.onAir) {
            when (params.sceneType) {
                1 -> {
                    //手机直播
                    if (params.playAddress.isNullOrEmpty()) {
                        showToast("直播参数错误")
                        return
                    }
                    if (params.isBanned) {
                        showToast("你已被列入黑名单，不能观看此直播")
                        return
                    }
                    // The selection switches only after validation passes, which also uploads and
                    // stops the previous section.
                    if (clickedNode != selectedNode) {
                        switchSelectedNode()
                    }
                    // Stored before the chat-room jump, presumably for the chat room to read from
                    // shared preferences.
                    SPUtils.putString("sp_key_im_password", params.imPassword)
                    //跳转到直播间
                    LiveManager.getInstance().jumpToChatRoom(
                        context,
                        params.playAddress,
                        params.teacherName,
                        params.teacherAvatar,
                        params.chatRoomId,
                        params.realLiveTime,
                        params.liveNews,
                        params.isMuted
                    )
                }
                3 -> {
                    //腾讯云-小班课SmallClassroomActivity
                    if (params.isBanned) {
                        showToast("你已被列入黑名单，不能观看此直播")
                        return
                    }
                    val interactiveClassData = params.interactiveClassData
                    if (interactiveClassData == null) {
                        showToast("直播参数错误")
                        return
                    }
                    // The small-class launch requires sdkAppId, roomId and groupId. The big-class
                    // branch below does not check roomId.
                    if (interactiveClassData.sdkAppId == null
                        || interactiveClassData.roomId.isNullOrEmpty()
                        || interactiveClassData.groupId.isNullOrEmpty()
                    ) {
                        showToast("直播参数错误")
                        return
                    }
                    if (clickedNode != selectedNode) {
                        switchSelectedNode()
                    }
                    SmallClassroomActivity.start(
                        requireContext(), courseId,
                        params.liveTitle ?: "",
                        params.teacherName ?: "",
                        params.teacherAvatar ?: "", interactiveClassData
                    )
                }
                4 -> {
                    //腾讯云-大班课Activity
                    if (params.isBanned) {
                        showToast("你已被列入黑名单，不能观看此直播")
                        return
                    }
                    val interactiveClassData = params.interactiveClassData
                    if (interactiveClassData == null) {
                        showToast("直播参数错误")
                        return
                    }
                    if (interactiveClassData.sdkAppId == null || interactiveClassData.groupId.isNullOrEmpty()) {
                        showToast("直播参数错误")
                        return
                    }
                    if (clickedNode != selectedNode) {
                        switchSelectedNode()
                    }
                    BigClassroomActivity.start(
                        requireContext(),
                        courseId,
                        params.liveTitle ?: "",
                        params.teacherName ?: "",
                        params.teacherAvatar ?: "",
                        interactiveClassData,
                        params.liveMap
                    )
                }
                5 -> {
                    //直播-保利威
                    if (params.channelId.isNullOrEmpty()) {
                        showToast("直播参数错误")
                        return
                    }
                    // The user's id, nickname and avatar come from shared preferences and default
                    // to an empty string.
                    val studentId = SPUtils.getString("ID", "")
                    val nickname = SPUtils.getString("sp_key_nickname", "")
                    val avatar = SPUtils.getString("sp_key_user_avatar", "")

                    if (clickedNode != selectedNode) {
                        switchSelectedNode()
                    }
                    PolyVLive.getInstant(App.getInstance() as Application).start(
                        requireActivity(),
                        params.channelId,
                        studentId,
                        nickname,
                        avatar,
                        params.teacherName ?: "",
                        params.teacherAvatar ?: ""
                    )
                }
                else -> {
                    // Any other sceneType, such as 2 or 0, needs liveRoomId and opens the default
                    // classroom with the cached watchCount.
                    if (params.liveRoomId.isNullOrEmpty()) {
                        ToastUtil.showToast("暂无可观看的直播")
                        return
                    }
                    if (clickedNode != selectedNode) {
                        switchSelectedNode()
                    }
                    ActivityJumpUtil.jumpToClassroom(
                        context,
                        courseId,
                        params.classroomTitle,
                        params.teacherAvatar,
                        params.teacherName,
                        params.nickname,
                        watchCount,
                        params.userId,
                        params.liveRoomId
                    )
                }
            }
        } else {
            //点播
            if (params.vid.isNullOrEmpty()) {
                showToast("视频参数错误")
                return
            }
            // The switch happens before playVod, because playVod tags the player with
            // selectedNode's id rather than the clicked node's id.
            if (clickedNode != selectedNode) {
                switchSelectedNode()
            }
            clickedNode?.let {
                playVod(it, params)
            }
        }
    }

    /**
     * Order matters here. uploadNode is pointed at the outgoing section before
     * uploadProgressAndStop runs, so progress is reported against that section. Only after that is
     * it deselected and the clicked section selected.
     */
    private fun switchSelectedNode() {
        selectedNode?.let {
            uploadNode = it
            uploadProgressAndStop()
            deSelectNode(it)
        }
        clickedNode?.let {
            selectNode(it)
            if (isAutoSwitch) {
                scrollToNode(it)
            }
        }
    }

    /**
     * Handles a stale download first: the record says Complete but the file is gone, so the record
     * is deleted, which resets the node to Idle.
     */
    private fun playVod(node: CourseCatalog, params: CourseVideoParams) {
        if (node.status == DownloadStatus.Complete && !node.savePath.isNullOrEmpty() && !FileUtils.isFileExists(
                node.savePath
            )
        ) {
            deleteLocalFile(node, params.vid ?: "")
        }

        // The same test runs again after the cleanup. For example, a Complete node whose file is
        // missing ends up here as false and streams through setVodParams, even if the deletion
        // returned 0 and the status stayed Complete.
        if (node.status == DownloadStatus.Complete && !node.savePath.isNullOrEmpty() && FileUtils.isFileExists(
                node.savePath
            )
        ) {
            playerController.setNodeId(selectedNode?.id ?: 0)
            playLocalVideo(node.savePath ?: "", params.progress ?: 0.0)
        } else {
            setVodParams(params)
        }
    }

    /**
     * Repeats the live branch of parseParams for the nested params of a polyv reply, and also
     * rejects a null value.
     */
    private fun parseLiveParams(params: CourseVideoParams?) {
        if (params == null) {
            showToast("直播参数错误")
            return
        }
        when (params.sceneType) {
            1 -> {
                //手机直播
                if (params.playAddress.isNullOrEmpty()) {
                    showToast("直播参数错误")
                    return
                }
                if (params.isBanned) {
                    showToast("你已被列入黑名单，不能观看此直播")
                    return
                }
                if (clickedNode != selectedNode) {
                    switchSelectedNode()
                }
                SPUtils.putString("sp_key_im_password", params.imPassword)
                //跳转到直播间
                LiveManager.getInstance().jumpToChatRoom(
                    context,
                    params.playAddress,
                    params.teacherName,
                    params.teacherAvatar,
                    params.chatRoomId,
                    params.realLiveTime,
                    params.liveNews,
                    params.isMuted
                )
            }
            3 -> {
                //腾讯云-小班课SmallClassroomActivity
                if (params.isBanned) {
                    showToast("你已被列入黑名单，不能观看此直播")
                    return
                }
                val interactiveClassData = params.interactiveClassData
                if (interactiveClassData == null) {
                    showToast("直播参数错误")
                    return
                }
                if (interactiveClassData.sdkAppId == null
                    || interactiveClassData.roomId.isNullOrEmpty()
                    || interactiveClassData.groupId.isNullOrEmpty()
                ) {
                    showToast("直播参数错误")
                    return
                }
                if (clickedNode != selectedNode) {
                    switchSelectedNode()
                }
                SmallClassroomActivity.start(
                    requireContext(), courseId,
                    params.liveTitle ?: "",
                    params.teacherName ?: "",
                    params.teacherAvatar ?: "", interactiveClassData
                )
            }
            4 -> {
                //腾讯云-大班课Activity
                if (params.isBanned) {
                    showToast("你已被列入黑名单，不能观看此直播")
                    return
                }
                val interactiveClassData = params.interactiveClassData
                if (interactiveClassData == null) {
                    showToast("直播参数错误")
                    return
                }
                if (interactiveClassData.sdkAppId == null || interactiveClassData.groupId.isNullOrEmpty()) {
                    showToast("直播参数错误")
                    return
                }
                if (clickedNode != selectedNode) {
                    switchSelectedNode()
                }
                BigClassroomActivity.start(
                    requireContext(),
                    courseId,
                    params.liveTitle ?: "",
                    params.teacherName ?: "",
                    params.teacherAvatar ?: "",
                    interactiveClassData,
                    params.liveMap
                )
            }
            5 -> {
                //直播-保利威
                if (params.channelId.isNullOrEmpty()) {
                    showToast("直播参数错误")
                    return
                }
                val studentId = SPUtils.getString("ID", "")
                val nickname = SPUtils.getString("sp_key_nickname", "")
                val avatar = SPUtils.getString("sp_key_user_avatar", "")

                if (clickedNode != selectedNode) {
                    switchSelectedNode()
                }
                PolyVLive.getInstant(App.getInstance() as Application).start(
                    requireActivity(),
                    params.channelId,
                    studentId,
                    nickname,
                    avatar,
                    params.teacherName ?: "",
                    params.teacherAvatar ?: ""
                )
            }
            else -> {
                if (params.liveRoomId.isNullOrEmpty()) {
                    ToastUtil.showToast("暂无可观看的直播")
                    return
                }
                if (clickedNode != selectedNode) {
                    switchSelectedNode()
                }
                ActivityJumpUtil.jumpToClassroom(
                    context,
                    courseId,
                    params.classroomTitle,
                    params.teacherAvatar,
                    params.teacherName,
                    params.nickname,
                    watchCount,
                    params.userId,
                    params.liveRoomId
                )
            }
        }
    }

    /**
     * For on-air replies, the nested CourseVideoParams takes over the name params and may be null,
     * which parseLiveParams reports as a parameter error.
     */
    private fun parsePolyvParams(params: PolyvParams) {
        if (params.onAir) {
            //直播
            val params = params.params
            parseLiveParams(params)
        } else {
            //点播
            if (params.vid.isNullOrEmpty()) {
                showToast("视频参数错误")
                return
            }
            if (clickedNode != selectedNode) {
                switchSelectedNode()
            }
            clickedNode?.let {
                playPolyvVideo(it, params)
            }
        }
    }

    /**
     * Looks for a matching file in the polyv download directory only to clean up a stale Complete
     * record. Playback always goes through playPolyv with the vid, whether or not a file was
     * found.
     */
    private fun playPolyvVideo(
        node: CourseCatalog,
        params: PolyvParams
    ) {
        val downloaded = node.status == DownloadStatus.Complete
        val mDownloadPath = PVDownloadManager.getInstance().downloadPath
        // The part of the vid before the first underscore is the file-name key. For example, vid
        // "abc_1" gives "abc", and the first file whose name contains "abc" is used.
        val nameStart: String = params.vid?.split("_")?.first() ?: ""
        val fileList: List<File> = FileUtils.listFilesInDir(mDownloadPath)

        val localVideoPath = fileList.find {
            it.name.contains(nameStart)
        }?.absolutePath ?: ""

        val isExist: Boolean = FileUtils.isFileExists(localVideoPath)
        // If no file matches, localVideoPath is empty and isExist is false, so any section marked
        // Complete gets its record deleted.
        if (downloaded && !isExist) {
            //数据库中存在，但是本地文件不存在，需要删除
            deleteDatabaseItem(node, params.vid ?: "")
        }
        // The token and node id are set before playPolyv starts playback, and the marquee text is
        // set last.
        playerController.setPolyvToken(params.token ?: "")
        playerController.setNodeId(selectedNode?.id ?: 0)
        playerController.playPolyv(params.vid, params.progress ?: 0.0)
        playerController.setMarqueeText(params.userPhone)
    }

    /**
     * Removes the polyv download record whose vid matches and whose downloadState is 5, and marks
     * the node Idle. If nothing matches, the node is left unchanged.
     */
    private fun deleteDatabaseItem(node: CourseCatalog, vid: String) {
        if (vid.isEmpty()) return
        if (!TextUtils.isEmpty(vid)) {
            try {
                val list = PVDownloadManager.getInstance().downloadList
                val itemInList = list.find { info ->
                    TextUtils.equals(vid, info.vid) && info.downloadState == 5
                }

                itemInList?.let {
                    PVDownloadManager.getInstance().deleteDatabase(it)
                    node.savePath = ""
                    node.status = DownloadStatus.Idle
                }

            } catch (e: Exception) {
                // A failure is reported to Bugly and not rethrown, so playback still proceeds.
                CrashReport.postCatchedException(e)
            }
        }
    }

    /**
     * The progress request is sent while the player still holds the old section, and then the
     * player stops.
     */
    private fun uploadProgressAndStop() {
        uploadProgress()
        stop()
    }

    /**
     * Asks the activity-scoped view model for the current progress. The argument is 0 for sections
     * without a polyv vid and 1 for those with one.
     */
    private fun uploadProgress() {
        uploadNode?.let {
            if (it.polyvVid.isNullOrEmpty()) {
                playerActivityViewModel.getProgress(0)
            } else {
                playerActivityViewModel.getProgress(1)
            }
        }
    }

    /**
     * Sends progress for uploadNode rather than the selected section. The upload result then comes
     * back through viewModel.uploadResult.
     */
    private fun uploadProgress(progress: Double, isFinish: Boolean) {
        uploadNode?.let {
            viewModel.uploadProgress(courseId, it.id, progress, it.getCourseType(), isFinish)
        }
    }

    /**
     * After an upload, uploadNode points back at the current selection, ready for the next switch.
     */
    private fun progressUploaded() {
        selectedNode?.let {
            uploadNode = it
        }
    }

    private fun stop() {
        playerController.stop()
    }

    private fun resume() {
        playerController.resume()
    }

    private fun playLocalVideo(localPath: String, progress: Double) {
        playerController.playLocalVideo(localPath, progress)
    }

    /**
     * The node id comes from selectedNode and defaults to 0. Progress defaults to 0.0 when the
     * server sends none.
     */
    private fun setVodParams(params: CourseVideoParams) {
        playerController.setNodeId(selectedNode?.id ?: 0)
        playerController.play(params.getVidSts(), params.progress ?: 0.0)
    }

    /**
     * Removes the matching Complete record from the Aliyun download database. Only a positive
     * delete count resets the node's path and status.
     */
    private fun deleteLocalFile(node: CourseCatalog, vid: String) {
        if (vid.isEmpty()) return
        if (!TextUtils.isEmpty(vid)) {
            try {
                val list = DatabaseManager.getInstance().selectAll()
                val infoInList = list.find { info ->
                    TextUtils.equals(vid, info.vid)
                            && info.status == AliyunDownloadMediaInfo.Status.Complete
                }
                infoInList?.let {
                    val res: Int = DatabaseManager.getInstance().delete(it)
                    if (res > 0) {
                        node.savePath = ""
                        node.status = DownloadStatus.Idle
                    }
                }
            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
            }
        }
        // This runs for any non-empty vid, whether or not a record was found. It reports the vid
        // and the node's save path at that moment.
        CrashReport.postCatchedException(Throwable("live vod == vid = $vid local path = ${node.savePath}"))
    }

    /**
     * Both download managers route progress into the updateNode overload that matches their info
     * type. Because the lambdas capture this fragment, onDestroy removes them.
     */
    private fun initDownload() {
        val downloadManager = DownloadManager.getInstance()
        downloadManager?.setDownloadListener { info, progress ->
            updateNode(info, progress)
        }
        this.downloadManager = downloadManager
        PVDownloadManager.getInstance().setDownloadListener { info, progress ->
            updateNode(info, progress)
        }
    }

    /**
     * Records with no vid, or whose vid matches no section, are ignored. For a matched section,
     * the record's status, progress and save path are copied onto the node, and the list row is
     * refreshed.
     */
    private fun updateNode(info: AliyunDownloadMediaInfo?, progress: Int) {
        if (info == null) return
        if (info.vid.isNullOrEmpty()) return
        findTargetNode(chapterList, info.vid)?.let {
            if (info.name.isNullOrEmpty()) {
                // An empty name marks a record that has no metadata yet. A child section takes its
                // chapter from parentId and chapterName, and a top-level section acts as its own
                // chapter.
                if (it.parentId != null) {
                    info.chapterId = it.parentId
                    info.chapterName = it.chapterName
                } else {
                    info.chapterId = it.id
                    info.chapterName = it.title
                }
                info.sectionId = it.id
                info.name = it.title
                info.courseId = courseId
                info.courseCover = courseCover
                info.courseName = courseName
                info.liveTag = if (it.isLiveCatalog) 1 else 0
            }
            // The Aliyun status is converted into the catalog's DownloadStatus, and the progress
            // value is stored as given.
            it.status = DownloadMediaInfoWrapper.convertStatus(info.status)
            it.downloadProgress = progress
            it.savePath = info.savePath
            updateNode(it)
        }
    }

    /**
     * The polyv counterpart fills course and node metadata once, while courseName is empty.
     * Progress is computed from percent and total, not taken from state.
     */
    private fun updateNode(info: PolyvDownloadInfo?, state: Int) {
        if (info == null) return
        if (info.vid.isNullOrEmpty()) return
        findTargetNode(chapterList, info.vid)?.let {
            if (info.courseName.isNullOrEmpty()) {
                info.courseId = courseId
                info.courseName = courseName
                info.courseCover = courseCover

                info.nodeId = it.id
                info.nodeName = it.title
            }
            it.status = DownloadMediaInfoWrapper.convertStatus(state)
            if (info.total > 0) {
                // Progress is a percentage of bytes. For example, percent 250 of total 1000 gives
                // 25, and a total of 0 leaves the old progress untouched.
                it.downloadProgress = ((100 * info.percent) / info.total).toInt()
            }
            updateNode(it)
            // Only states -3 and 2 are written back to the polyv database. Other states update the
            // list row only.
            if (state == -3 || state == 2) {
                PVDownloadManager.getInstance().updateDatabase(info)
            }
        }
    }

    /**
     * Searches depth first and returns the first section whose vid or polyvVid matches.
     */
    private fun findTargetNode(sourceList: List<CourseCatalog>, vid: String): CourseCatalog? {
        sourceList.forEach {
            if (it.vid == vid || it.polyvVid == vid) {
                return it
            }
            if (it.getChildList().isNotEmpty()) {
                // As the match returns through each level, each level sets chapterName, so the
                // outermost ancestor's title is the one that remains. For example, a match under
                // chapter A and then sub-chapter B ends with chapterName A.
                findTargetNode(it.getChildList(), vid)?.let { node ->
                    node.chapterName = it.title
                    return node
                }
            }
        }
        return null
    }

    /**
     * Listeners are removed from both singletons so they stop calling into this destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadManager?.removeDownloadListener()
        downloadManager = null
        PVDownloadManager.getInstance().removeDownloadListener()
    }

    companion object {
        /**
         * The course and starting section travel as the arguments "course_id" and "node_id".
         */
        @JvmStatic
        fun newInstance(courseId: Int, nodeId: Int): CourseCatalogFragment {
            val fragment = CourseCatalogFragment()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            bundle.putInt("node_id", nodeId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
