/*
 * Loads a course's play history and then its catalog, copies local download state onto the catalog
 * entries, builds a tree of root entries with nested children, marks which branches contain a live
 * entry, and publishes the result through LiveData. The play-history request is made first, and
 * the catalog request is chained after it inside flatMap. Because the work runs on the io
 * scheduler, every result is delivered with postValue. Failure responses post an empty list, while
 * response code 1000 raises needLogin instead. Before publishing, findChild must build the tree so
 * that checkLiveState can walk each branch's child list.
 */
package com.zallafen.android.ui.course.detail.catalog

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.BaseViewModel
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.player.PVDownloadManager
import com.zallafen.android.network.Network
import io.reactivex.schedulers.Schedulers

class BaseCourseCatalogViewModel : BaseViewModel() {

    /**
     * Holds only the root-level catalog entries, each with its children attached; an empty list
     * stands for a failed or empty load.
     */
    private val _data = MutableLiveData<List<CourseCatalog>?>()
    val data: LiveData<List<CourseCatalog>?>
        get() = _data

    /**
     * Receives the data field of the play-history response, or 0 when that field is null.
     */
    private val _playHistory = MutableLiveData<Int?>()
    val playHistory: LiveData<Int?>
        get() = _playHistory

    /**
     * Set to true only when the catalog response code is 1000.
     */
    private val _needLogin = MutableLiveData<Boolean>()
    val needLogin: LiveData<Boolean>
        get() = _needLogin

    fun loadData(courseId: Int) {
        Network.getInstance()
                .appApi
                .getPlayHistory(courseId)
                .subscribeOn(Schedulers.io())
                .materialize()
                .flatMap {
                    if (it.isOnNext) {
                        _playHistory.postValue(it.value?.data ?: 0)
                    }
                    Network.getInstance()
                            .appApi
                            .getCourseCatalogList(courseId)
                }
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<MutableList<CourseCatalog>?>() {

                    // Code 1000 posts needLogin and leaves data untouched; any other nonzero code
                    // posts an empty list; code 0 posts nothing here.
                    override fun onResponse(code: Int) {
                        if (code == 1000) {
                            _needLogin.postValue(true)
                        } else if (code != 0) {
                            _data.postValue(arrayListOf())
                        }
                    }

                    override fun onSuccess(dataList: MutableList<CourseCatalog>?) {
                        if (dataList == null) {
                            _data.postValue(arrayListOf())
                            return
                        }

                        // Each local download is matched to the first catalog entry with the same
                        // vid, and that entry takes the download's status, progress and save path.
                        // TextUtils.equals treats two nulls as equal.
                        val downloadList = DownloadManager.getInstance().selectAll()
                        downloadList.forEach { downloadInfo ->
                            val data = dataList.firstOrNull { TextUtils.equals(downloadInfo.vid, it.vid) }
                            if (data != null) {
                                data.status = DownloadMediaInfoWrapper.convertStatus(downloadInfo.status)
                                data.downloadProgress = downloadInfo.progress
                                data.savePath = downloadInfo.savePath
                            }
                        }

                        // Polyv downloads are matched on polyvVid instead. Progress is the integer
                        // percent*100/total; for example, percent 30 with total 120 gives 25. When
                        // total is 0, the progress update is skipped, but status is still
                        // overwritten.
                        val polyvDownloadList = PVDownloadManager.getInstance().selectAll()
                        polyvDownloadList.forEach { polyvDownload ->
                            val item = dataList.firstOrNull { TextUtils.equals(polyvDownload.vid, it.polyvVid) }
                            if(item != null){
                                if(polyvDownload.total > 0) {
                                    item.downloadProgress = (polyvDownload.percent * 100 / polyvDownload.total).toInt()
                                }
                                item.status = DownloadMediaInfoWrapper.convertStatus(polyvDownload.downloadState)
                            }

                        }

                        // Only entries flagged isRoot go to the top level; every other entry
                        // reaches the list only as a child attached by findChild.
                        val dataArray = ArrayList<CourseCatalog>()
                        dataList.forEach {
                            if (it.isRoot) {
                                dataArray.add(it)
                            }
                        }
                        findChild(dataList, dataArray)

                        // The return value is not used here; what matters is the childOnLiving
                        // flags it sets on branches.
                        checkLiveState(dataArray)

                        _data.postValue(dataArray)
                    }

                    override fun onFail(msg: String) {
                        _data.postValue(arrayListOf())
                    }

                    override fun checkLogin(): Boolean {
                        return false
                    }
                })
    }

    /**
     * For each parent, scans the whole source list for entries whose parentId equals the parent's
     * id and appends them. Any parent that ends up with children is collapsed and then recursed
     * into, so the tree can be any depth. Each level costs a full scan of the source list per
     * parent.
     */
    private fun findChild(sourceList: MutableList<CourseCatalog>, parentList: MutableList<CourseCatalog>) {
        parentList.forEach {
            val parentId = it.id
            sourceList.forEach { item ->
                val childParentId = item.parentId
                if (childParentId != null && childParentId == parentId) {
                    it.addChild(item)
                }
            }
            if (it.getChildList().isNotEmpty()) {
                it.isExpanded = false
                findChild(sourceList, it.getChildList())
            }
        }
    }

    /**
     * Returns true when any leaf in the list is onAir or any branch has a live descendant. It
     * stores each branch's result in that branch's childOnLiving. For example, a chapter with
     * sections onAir=false and onAir=true gets childOnLiving=true, and the call returns true.
     */
    private fun checkLiveState(dataArray: MutableList<CourseCatalog>): Boolean {

        var onAir = false

        dataArray.forEach {
            if (it.getChildList().isEmpty()) {
                if (it.onAir) {
                    onAir = true
                }
            } else {
                it.childOnLiving = checkLiveState(it.getChildList())
            }

            // This check also covers leaves, so a leaf whose childOnLiving is already true counts
            // as live.
            if (it.childOnLiving) {
                onAir = true
            }
        }

        return onAir
    }

}
