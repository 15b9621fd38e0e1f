/*
 * Models one course catalog entry read from JSON by Gson, with keys such as belongCourseId, name
 * and nodeType mapped onto renamed fields, and doubles as an expandable tree node for the adapter
 * library. Children live in a private list that is created on first use. addChild numbers each
 * child by its position, childNode hands the adapter a fresh copy, and getItemType reports chapter
 * or section by whether any children exist. getVid and getPolyvVid give the video ids, and
 * getDuration formats a length from an attached download record.
 */
package com.quavonex.common.network.model

import android.text.format.DateUtils
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class CatalogNode constructor(
        /**
         * 课程Id
         */
        @SerializedName("belongCourseId")
        val courseId: Int,

        /**
         * 课程目录Id
         */
        val id: Int,

        /**
         * 上一节点Id
         */
        val parentId: Int?,

        /**
         * 课程名称
         */
        @SerializedName("name")
        val title: String,

        /**
         * 封面
         */
        val cover: String?,

        /**
         * 类型 2:录播
         */
        @SerializedName("nodeType")
        val nodeCourseType: Int,

        /**
         * 商品类型
         */
        val goodsType: Int?,

        /**
         * 解锁类型
         */
        val unlockType: Int?,

        val level: Int,

        val liveStatus: Int?,

        val recordedVideoId: String?,

        val startTime: String?,
        /**
         * 归属章节
         */
        @SerializedName("belongChapterName")
        var chapterName: String?,
        var showType: String?,
        val videoInfo: VideoInfo?,
        val polyvVideo: PolyvVideoInfo?
) : BaseExpandNode() {
    var index: Int = 0
    private var list: MutableList<CatalogNode>? = null
    var isSelected = false
    var mediaInfo: AliyunDownloadMediaInfo? = null


    @JvmOverloads
    fun getVid(): String {
        val temp = StringBuilder()
        // Type 2 takes its id from recordedVideoId and every other type takes it from
        // videoInfo.videoId; when that source is null the result is an empty string, not null.
        if (this.nodeCourseType != 2) {
            val videoInfo = this.videoInfo
            videoInfo?.videoId?.let {
                temp.append(it)
            }
        } else {
            this.recordedVideoId?.let {
                temp.append(this.recordedVideoId)
            }
        }
        return temp.toString()
    }
    fun getPolyvVid() :String?{
        return polyvVideo?.vid
    }

    fun isRoot() = level == 1

    fun getChildList(): MutableList<CatalogNode> {
        // Created on first access, so the addChild, childNode and getItemType paths all share one
        // list.
        if (list == null) {
            list = ArrayList()
        }
        return list!!
    }

    override val childNode: MutableList<BaseNode> get() {
        // The adapter gets a copy, so adding to childNode leaves this node's children unchanged;
        // use addChild instead.
        return ArrayList<BaseNode>(getChildList())
    }

    var isChecked = false
    fun addChild(child: CatalogNode) {
        // The index is read before the add, so the first child gets 0 and the second gets 1.
        child.index = getChildList().size
        getChildList().add(child)
    }

    fun getItemType(): Int {
        // This depends only on children, not level, so a root with no children still counts as a
        // section (2).
        return if (getChildList().isEmpty()) {
            ITEM_TYPE_SECTION
        } else {
            ITEM_TYPE_CHAPTER
        }
    }
    var hasDownloaded = false
    fun getDuration(): String {
        return if (this.mediaInfo == null) {
            ""
        } else {
            if (mediaInfo!!.isPolyv) {
                mediaInfo!!.polyvDuration ?: ""
            } else {
                (DateUtils.formatElapsedTime(mediaInfo!!.duration / 1000))
            }
        }
    }

    companion object {
        const val ITEM_TYPE_CHAPTER = 1
        const val ITEM_TYPE_SECTION = 2
    }
}
