/*
 * Runs a screen for composing a community post from text, up to nine picked images and an optional
 * circle. Picked images come back through onActivityResult and are appended to both imageList and
 * the adapter, and the add-photo footer is removed once nine are shown. Publishing disables the
 * button and shows a loading dialog. It then turns the images into URLs in urlList, by multipart
 * upload when UploadManager.getTokenInvalid() is true or by UploadManager.upload otherwise, and
 * submit hands circle, text and URLs to the view model. imageList and the adapter data must stay
 * aligned index by index, because deletion removes the same position from both.
 */
package com.quavonex.community.ui.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavonex.common.FragmentLoading
import com.quavonex.common.app.App
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.upload.UploadManager
import com.quavonex.community.BaseActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityCommunityPublishBinding
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.quavonex.common.network.BaseNetwork
import top.zibin.luban.Luban

class CommunityPublishActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CommunityPublishActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCommunityPublishBinding

    private var footer: View? = null
    private lateinit var adapter: ImagePickerAdapter
    private lateinit var viewModel: CommunityPublishViewModel
    private var loading: FragmentLoading? = null

    /**
     * Caps the images per post: it limits the picker and decides when the add-photo footer is
     * shown or removed.
     */
    private val maxImgCount = 9
    /**
     * Kept in the same order as the adapter's data, so an adapter position is also an index here.
     */
    private val imageList = arrayListOf<ImageItem>()
    /**
     * Rebuilt from the upload response right before submit, and cleared when there are no images.
     */
    private val urlList = arrayListOf<String>()

    /**
     * Zero means no circle; it is reset to zero when the circle is cleared and sent as is by
     * submit.
     */
    private var circleId: Int = 0
    private var circleName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initImagePicker()
        initRecyclerView()
        bindViewModel()
        setListener()

        // Called once at creation, before any publish can start.
        UploadManager.getToken()
    }

    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance();
        imagePicker.imageLoader = GlideImageLoader()
        imagePicker.isShowCamera = true
        imagePicker.isSaveRectangle = true

        imagePicker.isCrop = false
        imagePicker.isMultiMode = true
        // Both dialog choices overwrite this per pick, and the gallery choice lowers it to the
        // remaining slots.
        imagePicker.selectLimit = maxImgCount
        imagePicker.style = CropImageView.Style.RECTANGLE
        imagePicker.focusWidth = 800
        imagePicker.focusHeight = 800

        imagePicker.outPutX = 1000
        imagePicker.outPutY = 1000
    }

    private fun initRecyclerView() {
        adapter = ImagePickerAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)

        adapter.setOnItemClickListener { _, _, position ->
            val path = adapter.getItem(position).path
            ImagePreviewActivity.start(this, path)
        }

        adapter.setOnItemChildClickListener { _, _, position ->
            val needFooter = adapter.data.size >= maxImgCount
            adapter.removeAt(position)
            // Same index as the adapter removal, keeping the two lists aligned.
            imageList.removeAt(position)
            if (needFooter) {
                addFooter()
            }
        }

        adapter.footerViewAsFlow = true
        val footerView = View.inflate(context, R.layout.footer_view_add_photo, null)
        footerView.setOnClickListener {
            showDialog()
        }
        // The adapter is still empty here, so the footer is always added on creation.
        if (adapter.data.size < maxImgCount) {
            adapter.addFooterView(footerView)
        }
        // Kept so addFooter can re-add this same view after a deletion.
        footer = footerView
    }

    private fun addFooter() {
        try {
            // Only re-adds while below the cap; any exception from the adapter is printed, not
            // rethrown.
            if (adapter.data.size < maxImgCount) {
                footer?.let { adapter.addFooterView(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(CommunityPublishViewModel::class.java)
        viewModel.message.observe(this, {
            showToast(it)
        })
        // Any result re-enables the button and hides the loading dialog; only true shows the
        // success toast and closes the screen.
        viewModel.publishResult.observe(this, {
            binding.tvPublish.isEnabled = true
            hideLoadingDialog()
            if (it) {
                showToast("内容发布成功，请到“个人动态”中查看")
                finish()
            }
        })
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
        binding.tvPublish.throttleClick {
            publish()
        }
        binding.tvSelectCircle.throttleClick {
            SelectCircleActivity.start(this, launcher)
        }
        // Clears the selection so the next submit sends circle id 0.
        binding.ivDeleteCircle.throttleClick {
            circleId = 0
            circleName = ""
            binding.circleLayout.visibility = View.INVISIBLE
        }
        binding.etInput.textChanges(100) {
            binding.tvCount.text = it.length.toString()
        }
    }

    /**
     * A new loading fragment each time; the reference lets hideLoadingDialog dismiss it.
     */
    private fun showLoadingDialog() {
        loading = FragmentLoading.newInstance()
        loading?.show(supportFragmentManager, "loading")
    }

    private fun hideLoadingDialog() {
        try {
            loading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun publish() {
        // Only fully empty text is rejected; images without text cannot be posted.
        if (binding.etInput.text.toString().isEmpty()) {
            showToast("请输入内容")
            return
        }
        // Stays disabled until publishResult, an upload failure or an empty upload result
        // re-enables it.
        binding.tvPublish.isEnabled = false
        showLoadingDialog()
        uploadFile()
    }

    private fun showDialog() {
        val dialog = SelectPhotoDialog.newInstance()

        // The camera route asks for request code 101 and sets the limit back to the full nine.
        dialog.setOnCameraClickListener {
            ImagePicker.getInstance().isShowCamera = true
            ImagePicker.getInstance().selectLimit = maxImgCount
            val intent = Intent(context, ImageGridActivity::class.java)
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true)
            startActivityForResult(intent, 101)
        }

        dialog.setOnGalleryClickListener {
            ImagePicker.getInstance().isShowCamera = false
            // The gallery route allows only the free slots, e.g. 3 already picked gives a limit of
            // 6.
            ImagePicker.getInstance().selectLimit = maxImgCount - imageList.size
            val intent = Intent(context, ImageGridActivity::class.java)
            startActivityForResult(intent, 100)
        }

        dialog.show(supportFragmentManager, "")
    }

    private fun uploadFile() {
        // With no images, the post is submitted straight away with an empty URL list.
        if (imageList.isEmpty()) {
            urlList.clear()
            submit()
            return
        }

        if (UploadManager.getTokenInvalid()) {
            Observable.just(imageList)
                .subscribeOn(Schedulers.io())
                .map {
                    // Missing files are skipped, so fewer files than picked images may be
                    // uploaded.
                    val list = mutableListOf<File>()
                    for (imageItem in imageList) {
                        val file = File(imageItem.path)
                        if (file.exists()) {
                            list.add(file)
                        }
                    }
                    // Luban compression with an ignoreBy threshold of 500 blocks, which is why it
                    // runs on the io scheduler.
                    Luban.with(context).load(list).ignoreBy(500).get()
                }
                .flatMap {
                    val map = HashMap<String, RequestBody>()
                    for (i in it.indices) {
                        val file = it[i]
                        val requestBody =
                            file.asRequestBody("image/png".toMediaTypeOrNull())
                        // The part key carries the file name into the multipart header
                        val format = String.format("%s\";filename=\"%s", i, file.name)
                        map[format] = requestBody
                    }
                    // If every file was missing nothing can be sent, and the error reaches onFail.
                    if (map.isEmpty()) {
                        Observable.error(Throwable("选择的图片无法上传"))
                    } else {
                        BaseNetwork.getInstance().baseApi.uploadFile(map)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<List<String>>() {
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is registered with addDisposable.
                        addDisposable(d)
                    }

                    override fun onSuccess(data: List<String>?) {
                        // An empty response restores the button and dialog but shows no message
                        // and does not submit.
                        if (data.isNullOrEmpty()) {
                            binding.tvPublish.isEnabled = true
                            hideLoadingDialog()
                        } else {
                            urlList.clear()
                            for (item in data) {
                                // Absolute URLs are kept; a relative path is joined to the prefix
                                // with no separator, e.g. prefix + "img/a.png".
                                val url = if (item.startsWith("http")) item
                                else App.getInstance().prefix + item
                                urlList.add(url)
                            }
                            submit()
                        }
                    }

                    override fun onFail(msg: String) {
                        binding.tvPublish.isEnabled = true
                        hideLoadingDialog()
                        ToastUtil.showShort(msg)
                    }
                })
        } else {
            // This path sends the original picked paths, uncompressed here, with 500 passed to the
            // upload call.
            val list = imageList.map { it.path }
            UploadManager.upload(list, 500) { array ->
                if (array.isNullOrEmpty()) {
                    binding.tvPublish.isEnabled = true
                    hideLoadingDialog()
                } else {
                    urlList.clear()
                    for (item in array) {
                        // Unlike the multipart path, a "/" is always inserted between the prefix
                        // and each returned item.
                        val url = App.getInstance().prefix + "/" + item
                        urlList.add(url)
                    }
                    submit()
                }
            }
        }
    }

    private fun submit() {
        val content = binding.etInput.text.toString()
        // Sends whatever urlList holds after the latest upload, or an empty list when there were
        // no images.
        viewModel.publish(circleId, content, urlList)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying ImagePicker's item result code are handled; both request codes are
        // treated the same way.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                val images =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    imageList.addAll(images)
                    adapter.addData(images)
                    // Reaching nine images removes the add-photo footer, so no more can be picked.
                    if (adapter.data.size >= maxImgCount) {
                        adapter.removeAllFooterView()
                    }
                }
            }
            if (data != null && requestCode == 101) {
                val images =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    imageList.addAll(images)
                    adapter.addData(images)
                    if (adapter.data.size >= maxImgCount) {
                        adapter.removeAllFooterView()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // Asks for confirmation only when text or images would be lost.
        if (binding.etInput.text.isNotEmpty() || imageList.isNotEmpty()) {
            val fragment = CustomDialogFragment.newInstance()
            fragment.setMessage("确定退出页面？")
            fragment.setNegativeButton("取消") { fragment.dismiss() }
            fragment.setPositiveButton("确定") { finish() }
            fragment.show(supportFragmentManager, "exit")
        } else {
            finish()
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                circleId = it.data?.getIntExtra("circle_id", 0) ?: 0
                circleName = it.data?.getStringExtra("circle_name") ?: ""
                // A returned id of 0 stores the name but leaves the circle row hidden.
                if (circleId > 0) {
                    binding.circleLayout.visibility = View.VISIBLE
                    binding.tvCircle.text = circleName
                }
            }
        }
}
