/*
 * Loads a course's catalog and attaches local download records from two download managers. It
 * builds a tree from the flat list, prunes it to downloaded videos and posts it to data. It also
 * checks playback authority for one node and posts the result paired with that node to authResult.
 * Both requests run on the io scheduler and publish through postValue, so observers get results on
 * the main thread. A null body or a failure posts an empty list, or false with a message.
 */
package com.quavonex.common.ui.download.downloaded

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.quavonex.common.BaseViewModel
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.AuthorityBean
import com.quavonex.common.network.model.CatalogNode
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.player.PVDownloadManager
import io.reactivex.schedulers.Schedulers

/**
 * 课程目录列表的数据管理
 */
class CourseCatalogViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<CatalogNode>>()
    val data: LiveData<List<CatalogNode>>
        get() = _data

    // 权限验证的结果，true验证通过。
    private val _authResult = MutableLiveData<Pair<Boolean, CatalogNode>>()
    val authResult: LiveData<Pair<Boolean, CatalogNode>>
            get() = _authResult

    /**
     * Download flags must be set before the tree is built and pruned, because deleteNode keeps a
     * leaf only when hasDownloaded is true.
     */
    fun loadData(courseId: Int) {

        BaseNetwork.getInstance().api
                .getCourseCatalogList(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<List<CatalogNode>?>() {
                    override fun onSuccess(data: List<CatalogNode>?) {
                        if (data == null) {
                            _data.postValue(arrayListOf())
                            return
                        }
                        Log.d("ccc","CourseCatalogViewModel.onSuccess: data.size = ${data.size}")
                        // Each Aliyun record is matched to the first node whose getVid equals its
                        // vid. If vids repeat in the catalog, only the first matching node is
                        // marked, and records with no matching node are ignored.
                        DownloadManager.getInstance().selectAll().forEach { info ->

                            data.find { node ->
                                TextUtils.equals(info.vid, node.getVid())
                            }?.apply {
                                mediaInfo = info
                                hasDownloaded = info.status == AliyunDownloadMediaInfo.Status.Complete
                            }
                        }
                        // Polyv records are matched by getPolyvVid. This pass runs after the
                        // Aliyun pass, so a node matched by both ends up with the Polyv mediaInfo
                        // and download flag.
                        val polyvList = PVDownloadManager.getInstance().selectAll()
                        polyvList.forEach { polyvDownloadInfo ->
                            data.find { node ->
                                TextUtils.equals(polyvDownloadInfo.vid, node.getPolyvVid())
                            }?.apply {
                                mediaInfo = DownloadManager.getInstance()
                                        .convertMediaInfo(polyvDownloadInfo)
                                // 5 表示下载完成
                                hasDownloaded = polyvDownloadInfo.downloadState == 5
                            }
                        }
                        // 只显示已下载的视频
                        val list = arrayListOf<CatalogNode>()
                        // Only root nodes become top-level entries, and every other node enters
                        // the tree only through findChild.
                        data.forEach { node ->
                            if (node.isRoot()) {
                                list.add(node)
                            }
                        }
                        findChild(data, list)

                        // Pruning happens in place, so the posted list holds only branches that
                        // still lead to a downloaded video.
                        deleteNode(list)
                        Log.d("ccc","CourseCatalogViewModel.onSuccess: list ${list.size}")

                        _data.postValue(list)
                    }

                    override fun onFail(msg: String) {
                        _data.postValue(arrayListOf())
                    }
                })
    }


    /**
     * 递归算法。在sourceList中寻找parentList的子列表，并把结果存入parentList。
     */
    private fun findChild(
        sourceList: List<CatalogNode>,
        parentList: List<CatalogNode>
    ) {
        // For each parent, the whole source list is scanned and matching children are appended in
        // source order. Any parent that got children starts collapsed and is then searched one
        // level deeper. Example: root A (id 1), B (id 2, parentId 1) and C (parentId 2). A gets B,
        // then the recursion gives B the child C.
        parentList.forEach { parent ->
            sourceList.forEach { child ->
                if (child.parentId != null && child.parentId == parent.id) {
                    parent.addChild(child)
                }
            }
            if (!parent.getChildList().isNullOrEmpty()) {
                parent.isExpanded = false

                findChild(sourceList, parent.getChildList())
            }
        }
    }

    /**
     * 去掉没有下载文件的节点。
     */
    private fun deleteNode(sourceList: MutableList<CatalogNode>) {
        // A leaf is removed unless it is downloaded. A branch is pruned first and then removed if
        // no children remain. Example: a chapter with S1 downloaded and S2 not keeps only S1, and
        // with neither downloaded the chapter itself goes.
        val iterator = sourceList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.getChildList().isNullOrEmpty()) {
                if (!next.hasDownloaded) {
                    iterator.remove()
                }
            } else {
                deleteNode(next.getChildList())
                if (next.getChildList().isNullOrEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 验证课程鉴权。
     */
    fun checkAuthority(node: CatalogNode) {
        // nodeCourseType 1 sends type 3, and any other value sends 9.
        val type = if (node.nodeCourseType == 1) 3 else 9
        BaseNetwork.getInstance()
            .api
            .checkAuthority(node.id, type)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<AuthorityBean?>(){
                override fun onSuccess(data: AuthorityBean?) {
                    // A null body counts as no authority.
                    val hasAuth = data?.hasAuthority() ?: false
                    _authResult.postValue(hasAuth to node)
                }

                override fun onFail(msg: String) {
                    // A failure still reports the same node, so the observer knows which request
                    // failed, and a user-facing text goes out through the base class's message.
                    _authResult.postValue(false to node)
                    message.postValue("该视频已失效，无法播放")
                }

            })
    }

}
