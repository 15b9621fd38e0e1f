/*
 * Wraps one Aria download receiver for courseware files: it creates, stops, resumes and deletes
 * tasks, reads saved tasks for a course from Aria's database, and passes task events on to
 * registered entity listeners. Until init runs, the receiver is null and every control call
 * quietly does nothing. download tags each task with a course/item extend field, and
 * getDownloadList filters on that tag. destroy clears the listeners first, so none of them is
 * notified while the receiver stops, unregisters and destroys itself.
 */
package com.quavonex.courseware

import android.util.Log
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.orm.DbEntity
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil

internal object DownloadManager : DownloadTaskListener {
    /**
     * Null before init; every ?. call on it is then a no-op.
     */
    private var downloader: DownloadReceiver? = null
    /**
     * Not synchronized; add does not check for duplicates, so a listener added twice is notified
     * twice and remove drops one copy.
     */
    private val downloadEntityListeners: MutableList<DownloadEntityListener> = arrayListOf()

    fun init() {
        // register makes this object receive the DownloadTaskListener callbacks below.
        downloader = Aria.download(this)
            ?.apply {
                this.register()
            }
    }

    fun getDownloadList(courseId: Int): List<DownloadEntity> {

        // Falls back to "default" when no ID is stored; it is matched as a substring of each
        // entity's file path.
        val userId = SPUtils.getString("ID", "default")

        // Only the current user's downloads for this course; the user id is part of the file path
        val downloadList =
            DbEntity.findDatas(
                DownloadEntity::class.java,
                "str like '%courseId-$courseId,%' and isGroupChild=? and downloadPath!=''",
                "false"
            )
                ?.filter {
                    // A plain substring test on the stored path.
                    it.filePath.contains(userId)
                }
        // Entities whose file was removed from disk are reset so they can be downloaded again
        downloadList?.forEach {
            // The stored path is URL-decoded before the disk check.
            if (!FileUtils.isFileExists(EncodeUtils.urlDecode(it.filePath))) {
                it.isComplete = false
                // Only the returned objects are changed; nothing is written back to the database
                // here.
                it.state = -1
            }
        }
        // An empty list stands in for a null query result.
        return downloadList ?: arrayListOf()
    }

    /**
     * The extend field "courseId-3,itemId-7" is what getDownloadList later matches with like
     * '%courseId-3,%'.
     */
    fun download(
        downloadPath: String,
        localFullPath: String,
        courseId: Int,
        itemId: Int
    ) {
        // Each builder step is null-safe, so a null load result skips creating the task.
        downloader?.run {
            load(downloadPath)
                ?.setExtendField("courseId-$courseId,itemId-$itemId")
                ?.setFilePath(localFullPath)
                ?.ignoreCheckPermissions()
                ?.ignoreFilePathOccupy()
                ?.create()
        }
    }

    /**
     * Acts on every task of this receiver, not just one course.
     */
    fun stopAll() {
        downloader?.stopAllTask()
    }

    fun resumeAll() {
        downloader?.resumeAllTask()
    }

    /**
     * taskId is the Aria entity id, as read from getDownloadList entities.
     */
    fun stop(taskId: Long) {
        downloader?.load(taskId)
            ?.ignoreCheckPermissions()
            ?.stop()
    }

    fun resume(taskId: Long) {
        downloader?.load(taskId)
            ?.ignoreCheckPermissions()
            ?.resume()
    }

    fun delete(taskId: Long) {
        downloader?.load(taskId)
            ?.ignoreCheckPermissions()
            ?.cancel(true)
    }


    /**
     * A null listener is ignored, both here and in removeDownloadEntityListener.
     */
    fun addDownloadEntityListener(listener: DownloadEntityListener?) {
        if (listener == null) {
            return
        }
        downloadEntityListeners.add(listener)
    }

    fun removeDownloadEntityListener(listener: DownloadEntityListener?) {
        if (listener == null) {
            return
        }
        downloadEntityListeners.remove(listener)
    }

    fun destroy() {
        downloadEntityListeners.clear()
        downloader?.run {
            stopAllTask()
            unRegister()
            destroy()
        }
    }


    override fun onTaskPre(task: DownloadTask?) {

    }

    /**
     * Every non-null callback below forwards task.entity unchanged to each listener; a null task
     * is dropped.
     */
    override fun onPre(task: DownloadTask?) {
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }

    override fun onTaskResume(task: DownloadTask?) {
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }

    override fun onTaskStart(task: DownloadTask?) {
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }

    override fun onTaskStop(task: DownloadTask?) {
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }

    override fun onTaskCancel(task: DownloadTask?) {
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }


    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // This message check runs before the null-task check, so the toast can show even when the
        // task is null.
        if (e?.message?.contains("下载失败，内存空间不足") ?: false) {
            ToastUtil.showShort("下载失败，内存空间不足")
        }
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }

    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Logs the task even when it is null, before the null check.
        Log.d("ccc", "PVDownloadManager.onTaskComplete: $task")
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    override fun onWait(task: DownloadTask?) {
        if (task == null) {
            return
        }
        downloadEntityListeners.forEach {
            it.onUpdate(task.entity)
        }
    }
}
