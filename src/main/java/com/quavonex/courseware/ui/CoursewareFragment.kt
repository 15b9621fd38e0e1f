/*
 * Lists the files of one course and downloads them with Aria through DownloadManager. The view
 * model loads the list into data and, when a download button is pressed, supplies the file's path
 * through downloadInfo. The fragment then builds a target file path per user and starts the
 * download. DownloadManager's progress events come back through entityListener, which finds the
 * matching row by item id in the entity's str, stores the entity on it and redraws that row. The
 * adapter derives each row's done, failed, running or idle look from that entity.
 */
package com.quavonex.courseware.ui

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.inf.IEntity
import com.quavonex.common.BaseFragment
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.SPUtils
import com.quavonex.courseware.AriaInitiator
import com.quavonex.courseware.DownloadEntityListener
import com.quavonex.courseware.DownloadManager
import com.quavonex.courseware.databinding.FragmentCoursewareBinding
import com.quavonex.courseware.databinding.ItemCoursewareBinding
import java.io.File

/**
 * 课件列表：下载课程资料。
 */
class CoursewareFragment : BaseFragment() {

    private var binding: FragmentCoursewareBinding? = null
    private lateinit var viewModel: CoursewareViewModel
    /**
     * Replaced as a whole each time the view model's data changes; adapter and entityListener both
     * read it.
     */
    private val list = arrayListOf<CoursewareItem>()
    private val adapter = Adapter()
    /**
     * Read from the arguments set by newInstance, with 0 when none were given.
     */
    private val courseId by lazy { arguments?.getInt(KEY_COURSE_ID) ?: 0 }

    /**
     * Added in onViewCreated and removed in onDestroyView, so events only reach a fragment that
     * has a view.
     */
    private val entityListener = object : DownloadEntityListener {
        override fun onUpdate(entity: AbsEntity) {
            // Matches an item whose id follows "itemId-" with no further digit, so item 1 matches
            // "itemId-1" but not "itemId-12"; entities that aren't DownloadEntity, or have no str,
            // match nothing.
            val item = list.firstOrNull { (entity as? DownloadEntity)?.str?.let { s -> Regex("itemId-${it.id}(?!\\d)").containsMatchIn(s) } == true }
                ?: return
            item.setEntity(entity as DownloadEntity)
            // Only the changed row is redrawn, found by its current index in list.
            adapter.notifyItemChanged(list.indexOf(item))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCoursewareBinding.inflate(inflater, container, false)
        binding = b
        b.recyclerView.adapter = adapter
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listener is added and before any download can start.
        AriaInitiator.init(requireContext().applicationContext)
        DownloadManager.addDownloadEntityListener(entityListener)
        viewModel = ViewModelProvider(this).get(CoursewareViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner) {
            list.clear()
            list.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // Each value is a pair of item id and download path; an id that isn't in the list is
        // ignored.
        viewModel.downloadInfo.observe(viewLifecycleOwner) { (id, path) ->
            val item = list.firstOrNull { it.id == id } ?: return@observe
            if (path.isEmpty()) {
                ToastUtil.showShort("下载地址有误")
                return@observe
            }
            val dir = requireContext().getExternalFilesDir("courseware")
            // Files are grouped per user, with "default" as the folder when no ID is stored.
            val userId = SPUtils.getString("ID", "default")
            // Aria needs the folder of the file to exist and be writable.
            File(dir, userId).mkdirs()
            // Files are saved as "<id>-<fileName>", for example "courseware/default/42-notes.pdf"
            // for item 42.
            DownloadManager.download(path, "$dir/$userId/${item.id}-${item.fileName}", courseId, item.id)
        }
        viewModel.message.observe(viewLifecycleOwner) { ToastUtil.showShort(it) }
        viewModel.loadData(courseId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DownloadManager.removeDownloadEntityListener(entityListener)
        binding = null
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val item: ItemCoursewareBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCoursewareBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cw = list[position]
            val entity = cw.downloadEntity
            holder.item.apply {
                itemCoursewareFileName.text = cw.fileName
                itemCoursewareFileSize.text = Formatter.formatFileSize(root.context, cw.fileSize)
                val complete = entity?.isComplete == true
                // Running means there is an entity that isn't complete and whose state is neither
                // -1 nor STATE_FAIL.
                val running = entity != null && !complete && entity.state != -1 && entity.state != IEntity.STATE_FAIL
                itemCoursewareDownloaded.visibility = if (complete) View.VISIBLE else View.GONE
                itemCoursewareDownloadError.visibility =
                    if (entity?.state == IEntity.STATE_FAIL) View.VISIBLE else View.GONE
                // The download button shows whenever nothing is done or running, which includes no
                // entity and a failed download.
                itemCoursewareDownload.visibility = if (complete || running) View.GONE else View.VISIBLE
                imageLayout.visibility = if (running) View.VISIBLE else View.GONE
                // Rows with no entity show 0 progress.
                itemCatalogSectionDownloadProgress.value = (entity?.percent ?: 0).toFloat()
                // The click only asks the view model; the download itself starts when downloadInfo
                // answers.
                itemCoursewareDownload.setOnClickListener { viewModel.getDownloadInfo(cw.id) }
            }
        }
    }

    companion object {
        private const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: Int) = CoursewareFragment().apply {
            arguments = Bundle().apply { putInt(KEY_COURSE_ID, courseId) }
        }
    }
}
