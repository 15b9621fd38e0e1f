/*
 * Shows the user's profile documents in a paged list and lets each row open or share its file,
 * downloading it first when no local copy exists. loadData fetches page pageIndex with 20 items,
 * and showData either replaces the list on page 1 or appends to it; load-more raises pageIndex
 * before each further load. Both row buttons go through download(item, action), which checks
 * storage permission and then looks for a local copy under the first external files directory. If
 * it finds one, it opens the file in OpenProfileActivity or shares it through a chooser. Otherwise
 * it fetches a URL with getDownloadPath and hands it to ProfileDownloadManager, and the user taps
 * again once the download has finished.
 */
package com.quavonex.profile.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ProfileDownloadManager
import com.quavonex.common.util.ToastUtil
import com.quavonex.profile.R
import com.quavonex.profile.databinding.ActivityMyProfileBinding
import com.quavonex.profile.network.Network
import com.quavonex.profile.network.ProfileListResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.progressmanager.ProgressListener
import me.jessyan.progressmanager.ProgressManager
import me.jessyan.progressmanager.body.ProgressInfo
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MyProfileActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Action codes passed to download(item, action); any value other than ACTION_OPEN takes
         * the share branch.
         */
        const val ACTION_OPEN = 1
        const val ACTION_SHARE = 2

        fun start(context: Context) {
            val intent = Intent(context, MyProfileActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMyProfileBinding
    /**
     * The page number starts at 1, and showData treats page 1 as a fresh load and any higher page
     * as an append.
     */
    private var pageIndex = 1
    private lateinit var adapter: MyProfileAdapter
    /**
     * The backing list is handed to the adapter, and the click handler indexes it by row position.
     */
    private val list = ArrayList<ProfileItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        loadData()
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun initRecyclerView() {
        adapter = MyProfileAdapter(list)
        binding.recyclerView.adapter = adapter
        // The loading layout serves as the empty view until the first response, when showData
        // swaps in the no-profile layout.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        adapter.addChildClickViewIds(R.id.item_my_profile_list_check)
        adapter.addChildClickViewIds(R.id.item_my_profile_list_share)
        // Shared by both buttons, so a click within 1000 ms of the last accepted one is dropped:
        // accepted at 5000, ignored at 5600, accepted at 6100.
        var timestamp = 0L
        adapter.setOnItemChildClickListener { _, view, position ->
            val now = System.currentTimeMillis()
            if (now - timestamp < 1000) return@setOnItemChildClickListener
            timestamp = now
            val item = list[position]
            if (view.id == R.id.item_my_profile_list_check) {
                download(item, ACTION_OPEN)
            }
            if (view.id == R.id.item_my_profile_list_share) {
                download(item, ACTION_SHARE)
            }
        }
    }

    /**
     * The request runs on the IO scheduler and results arrive on the main thread; a failure shows
     * the message and calls showData(null), which empties the list on page 1 and ends load-more on
     * later pages.
     */
    override fun loadData() {
        Network.getInstance().profileApi.getMyProfileList(pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<ProfileListResult>() {
                override fun onSuccess(data: ProfileListResult?) {
                    showData(data?.list)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    showData(null)
                }
            })
    }

    private fun showData(data: List<ProfileItem>?) {
        if (pageIndex == 1) {
            adapter.setEmptyView(R.layout.empty_view_no_profile)
            list.clear()
            data?.let(list::addAll)
            adapter.setList(list)
        } else {
            // An empty or failed later page ends load-more, so no further pages are requested.
            if (data.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.addData(data)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Rebuilds the exact name that download checks first, so it matches only a file whose
     * extension equals fileType.
     */
    private fun share(item: ProfileItem) {
        shareFile("${item.id}_${item.title}.${item.fileType}")
    }

    private fun shareFile(filename: String) {
        // The path must match the one the download wrote to,
        // "<externalFilesDir>/<id>_<title>.<extension>", or the shared file will not exist.
        val localPath = getExternalFilesDirs(null)[0].absolutePath
        val file = FileUtils.getFileByPath("$localPath/$filename")
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file))
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = type ?: "file/*"
            putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
        }
        startActivity(Intent.createChooser(intent, "分享资料"))
    }

    private fun download(item: ProfileItem, action: Int) {

        // Items without a fileType are refused before any permission or disk check.
        if (item.fileType.isEmpty()) {
            ToastUtil.showShort("文件无法下载")
            return
        }

        // Without write permission the request is shown and the tap is abandoned;
        // onPermissionsGranted takes no action, so the user taps again after granting.
        if (!EasyPermissions.hasPermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                activity,
                "此操作需要存储权限",
                1929,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return
        }

        // 查看文件是否存在
        var filename = "${item.id}_${item.title}.${item.fileType}"
        // First tries the exact name <id>_<title>.<fileType> in the first external files
        // directory, the same directory downloads are written to.
        var localPath = "${getExternalFilesDirs(null)[0].absolutePath}/$filename"

        if (!FileUtils.isFileExists(localPath)) {
            // 文件不存在，判断是否存在该资料的下载文件
            val localPath = getExternalFilesDirs(null)[0].absolutePath
            // The fallback scan accepts any file whose name contains <id>_<title>, which finds
            // downloads saved with the URL's extension: id 7, title Notes and fileType docx with a
            // .pdf URL give 7_Notes.pdf, found here after 7_Notes.docx misses.
            val files = FileUtils.listFilesInDir(localPath)
            var exists = false
            for (file in files) {
                if (file.name.contains("${item.id}_${item.title}")) {
                    exists = true
                    // filename now holds the matched name, so open and share use the file that
                    // actually exists.
                    filename = file.name
                    Log.d("ccc", "MyProfileActivity.initRecyclerView: filename = $filename")
                    break
                }
            }

            if (!exists) {
                // 文件不存在也没下载过，那么下载文件
                if (ProfileDownloadManager.getInstance().isDownloading(filename)) {
                    ToastUtil.showShort("资料正在下载")
                } else {
                    ToastUtil.showShort("开始下载文件")
                    getDownloadPath(item)
                }
            } else {
                if (action == ACTION_OPEN) {
                    open(filename)
                } else {
                    // The matched filename is shared, since its extension may differ from fileType.
                    shareFile(filename)
                }
            }
        } else {
            if (action == ACTION_OPEN) {
                open(filename)
            } else {
                // share rebuilds the same exact name, which the check above found on disk.
                share(item)
            }
        }

    }

    /**
     * Asks the server for the file location by item id and registers the subscription through
     * addDisposable; a null or empty path only shows an error toast.
     */
    private fun getDownloadPath(item: ProfileItem) {
        Network.getInstance().profileApi.getDownloadPath(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<DownloadPath>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: DownloadPath?) {
                    if (data != null && !data.path.isNullOrEmpty()) {
                        download(data.path!!, item)
                    } else {
                        ToastUtil.showShort("文件下载地址出错！")
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun download(downloadPath: String, item: ProfileItem) {
        // The saved extension is the text after the URL's last dot, so .../files/report.pdf gives
        // pdf and a saved name such as 7_Notes.pdf.
        val extension = downloadPath.split(".").last()
        val filename = "${item.id}_${item.title}.${extension}"
        // Registers a progress listener keyed by the URL, and it only logs the percentage.
        ProgressManager.getInstance().addResponseListener(downloadPath, object : ProgressListener {
            override fun onProgress(progressInfo: ProgressInfo?) {
                Log.d("ccc", "MyProfileActivity.onProgress: ======== ${progressInfo?.percent}")
            }

            override fun onError(id: Long, e: java.lang.Exception?) {
            }
        })
        val path = "${getExternalFilesDirs(null)[0].absolutePath}/$filename"
        // Success only shows a toast and failure only logs, so the file is not opened or shared
        // automatically.
        ProfileDownloadManager.getInstance().download(
            filename,
            downloadPath,
            path,
            object : ProfileDownloadManager.DownloadListener {
                override fun onSuccess() {
                    ToastUtil.showShort("${item.title}下载成功")
                }

                override fun onError() {
                    Log.e("ccc", "ProfileDetailActivity.download: 下载失败")
                }
            })
    }

    /**
     * Passes only the file name, and OpenProfileActivity rebuilds the full path from the same
     * external files directory.
     */
    private fun open(filename: String) {
        val intent = Intent(context, OpenProfileActivity::class.java)
        intent.putExtra("filename", filename)
        startActivity(intent)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial shows the settings dialog; an ordinary denial leaves the tap
        // without effect.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val dialog = AppSettingsDialog.Builder(activity)
                .setTitle("提示")
                .setRationale("请开启存储权限")
                .build()
            dialog.show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }
}
