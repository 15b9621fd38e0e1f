/*
 * Models one node of a course's catalog tree for an expandable list, where chapters hold sections
 * that are attached through addChild. Children live in a lazily created private list, and
 * childNode hands the list adapter a fresh copy of it. itemType chooses the row layout from
 * whether the node has children and from its level. The other derived properties read liveStatus,
 * showType and the two video info objects to decide live state, download visibility, video id and
 * a readable duration.
 */
package com.zallafen.android.ui.course.detail.catalog

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * 课程目录
 */
data class CourseCatalog(
    /**
     * 所属课程id
     */
    @SerializedName("belongCourseId")
    val courseId: Int,

    /**
     * id
     */
    val id: Int,

    /**
     * 父目录id
     */
    val parentId: Int?,

    /**
     * 标题
     */
    @SerializedName("name")
    val title: String,

    /**
     * 课程封面
     */
    val cover: String?,

    /**
     * 课程类型 1=录播 2=直播
     */
    @SerializedName("nodeType")
    val nodeCourseType: Int,

    /**
     * 商品类型
     */
    val goodsType: Int?,

    /**
     * 目录解锁条件
     */
    val unlockType: Int?,

    /**
     * 层级
     */
    val level: Int,

    /**
     * 0, 未开始, 1, 直播中, 2, 已结束
     */
    val liveStatus: Int?,

    /**
     * 录播视频编号
     */
    val recordedVideoId: String?,

    /**
     * 开课时间
     */
    val startTime: String?,

    /**
     * 所属章节名称
     */
    @SerializedName("belongChapterName")
    var chapterName: String?,

    /**
     * 将要执行操作展示，包含3时可下载
     */
    var showType: String?,

    /**
     * 录播视频参数
     */
    val videoInfo: VideoInfo?,

    /**
     * 保利威视频参数
     */
    val polyvVideo: PolyvVideoInfo?
) : BaseExpandNode() {
    /**
     * Created on first use by getChildList, so a node with no children never allocates a list.
     */
    private var list: MutableList<CourseCatalog>? = null
    /**
     * Cached by getCourseCount on its first call and never reset, so children added afterwards do
     * not change the returned total.
     */
    private var count: Int? = null

    /**
     * 子章节是否有正在直播的
     */
    var childOnLiving: Boolean = false

    /**
     * 下載进度
     */
    var downloadProgress: Int = 0

    /**
     * 保存路径
     */
    var savePath: String? = null

    /**
     * 下載状态
     */
    var status: DownloadStatus? = null

    fun getCourseType() = nodeCourseType

    fun addChild(child: CourseCatalog) {
        // The index is read before the add, so the first child gets 0, the second 1, and so on.
        child.index = getChildList().size
        getChildList().add(child)
    }

    fun getChildList(): MutableList<CourseCatalog> {
        if (list == null) {
            list = mutableListOf()
        }
        return list!!
    }

    /**
     * A new ArrayList is built on every read, so changes made to the returned list do not reach
     * the real children.
     */
    override val childNode: MutableList<BaseNode>
        get() = ArrayList<BaseNode>(getChildList())

    fun getCourseCount(): Int {
        if (count == null) {
            count = 0
            getChildList().forEach {
                // A leaf counts as one course and a non-leaf child adds its direct child count
                // without recursing; for example, two leaves plus a chapter with three sections
                // give 5.
                count = if (it.isLeaf) {
                    count!! + 1
                } else {
                    count!! + it.childCount
                }
            }
        }
        return count!!
    }

    private val childCount: Int
        get() = getChildList().size

    val isLeaf: Boolean
        get() = childNode.isEmpty()

    val isRoot: Boolean
        get() = level == 1

    var index: Int = 0

    val itemType: Int
        get() {
            // A node with children is a chapter; a childless node is a root section at level 1,
            // otherwise a plain section.
            return if (childNode.isEmpty()) {
                if (isRoot) {
                    TYPE_ROOT_SECTION
                } else {
                    TYPE_SECTION
                }
            } else {
                TYPE_CHAPTER
            }
        }

    var isSelected: Boolean = false

    val polyvVid: String?
        get() = polyvVideo?.vid

    val isFinished: Boolean
        get() = liveStatus == 2

    val isNotStarted: Boolean
        get() = liveStatus == 0

    /**
     * In every branch showType must contain the character "3". A live node also needs to be
     * finished with a replay, a node without a Polyv vid needs a non-empty vid, and a node with a
     * Polyv vid needs nothing else.
     */
    val showDownload: Boolean
        get() = if (isLiveCatalog) {
            showType?.contains("3") == true && isFinished && hasVod
        } else {
            if (polyvVid.isNullOrEmpty()) {
                showType?.contains("3") == true && vid.isNotEmpty()
            } else {
                showType?.contains("3") ?: false
            }
        }

    val onAir: Boolean
        get() = liveStatus == 1

    val vid: String
        get() = if (isLiveCatalog) {
            recordedVideoId ?: ""
        } else {
            videoInfo?.videoId ?: ""
        }

    val isLiveCatalog: Boolean
        get() = getCourseType() == COURSE_TYPE_LIVE

    val videoDuration: String
        get() = if (videoInfo == null && polyvVideo == null) {
            "0秒"
        } else {
            // videoInfo's duration wins over Polyv's and is scaled by 1000 to milliseconds;
            // durations under 60 pass precision 4 to getFitTimeSpan and longer ones pass 3.
            val duration = videoInfo?.duration ?: polyvVideo?.duration ?: 0.0
            if (duration < 60)
                TimeUtils.getFitTimeSpan(
                    (duration * 1000).toLong(),
                    0,
                    4
                )
            else
                TimeUtils.getFitTimeSpan(
                    (duration * 1000).toLong(),
                    0L,
                    3
                )
        }

    val hasVod: Boolean
        get() = !(polyvVid.isNullOrEmpty() && recordedVideoId.isNullOrEmpty())

    companion object {
        // The adapter's getItemType returns these values to choose which item provider draws a
        // row.
        const val TYPE_CHAPTER = 0
        const val TYPE_SECTION = 1
        const val TYPE_ROOT_SECTION = 2

        // Values compared against nodeCourseType.
        const val COURSE_TYPE_VOD = 1
        const val COURSE_TYPE_LIVE = 2

    }
}
