/*
 * Runs a screen for composing a community post with text, up to nine images and an optional
 * circle. Images come from a camera capture, a gallery picker or an ImagePicker result. Each
 * source appends to imageList and the adapter together, so positions in both stay aligned, and an
 * add-photo footer is shown only while fewer than maxImgCount images are present. Publishing
 * disables the button, shows a loading dialog, uploads images by one of two routes chosen by
 * UploadManager.getTokenInvalid(), turns the returned paths into URLs in urlList, then passes
 * circleId, text and urlList to the view model, whose publishResult closes the screen on success.
 */
package com.quavonex.community.ui.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavonex.common.FragmentLoading
import com.quavonex.common.app.App
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.upload.UploadManager
import com.quavonex.community.BaseActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityCommunityPublishBinding
import com.quavonex.store.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.view.CropImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban

class CommunityPublishNewActivity : BaseActivity() {

    private lateinit var binding: ActivityCommunityPublishBinding
    private lateinit var viewModel: CommunityPublishViewModel
    /**
     * Adapter rows mirror imageList entry for entry; deleting by position in initRecyclerView
     * depends on both lists keeping the same order.
     */
    private lateinit var adapter: PickerAdapter
    //最大图片选择数
    private val maxImgCount = 9
    //选中的图片集合
    private val imageList = ArrayList<ImageItem>()
    //最终提交的图片url集合
    private val urlList = ArrayList<String>()
    //发布动态所属圈子ID
    private var circleId = 0
    //圈子名称
    private var circleName = ""
    //添加图片footer
    private var footer: View? = null
    /**
     * Holds only the most recently shown loading dialog; showLoadingDialog replaces it and
     * hideLoadingDialog dismisses whichever one it holds.
     */
    private var loading: FragmentLoading? = null

    companion object {
        //跳转发布
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, so circleId begins at 0 and no circle row is shown
            // until the circle picker returns one.
            context.startActivity(Intent(context, CommunityPublishNewActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initRecyclerView creates the adapter and footer, which the camera and gallery callbacks
        // reached from the footer rely on.
        initImagePicker()
        initRecyclerView()
        bindViewModel()
        setListener()
        // Called once per creation, ahead of any publish; uploadFile later branches on
        // UploadManager.getTokenInvalid().
        UploadManager.getToken()
    }

    private fun initImagePicker() {
        // Sets up the ImagePicker instance for multi-select without cropping, limited to
        // maxImgCount; results with ImagePicker.RESULT_CODE_ITEMS are handled in onActivityResult.
        val imagePicker = ImagePicker.getInstance()
        //设置图片加载器
        imagePicker.imageLoader = GlideImageLoader()
        //显示拍照按钮
        imagePicker.isShowCamera = true
        //按矩形区域保存
        imagePicker.isSaveRectangle = true
        //不裁剪
        imagePicker.isCrop = false
        //多选
        imagePicker.isMultiMode = true
        //选中数量
        imagePicker.selectLimit = maxImgCount
        //裁剪框的形状
        imagePicker.style = CropImageView.Style.RECTANGLE
        //裁剪框的宽
        imagePicker.focusWidth = 800
        //裁剪框的高
        imagePicker.focusHeight = 800
        //保存文件的宽
        imagePicker.outPutX = 1000
        //保存文件的高
        imagePicker.outPutY = 1000
    }

    private fun initRecyclerView() {
        adapter = PickerAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        // Tapping an image opens a preview of its local path.
        adapter.setOnItemClickListener { adapter, view, position ->
            ImagePreviewActivity.start(this, (adapter.getItem(position) as ImageItem).path)
        }
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val needAddFooter = adapter.data.size >= maxImgCount
            adapter.removeAt(position)
            // Same position as in the adapter, because the two lists hold the same items in the
            // same order.
            imageList.removeAt(position)
            if (needAddFooter) {
                addFooter()
            }
        }

        // Lays the footer out as one grid cell after the images instead of a full-width row, e.g.
        // with 5 images it sits in the second cell of row two.
        adapter.footerViewAsFlow = true
        footer = View.inflate(context, R.layout.footer_view_add_photo, null)
        footer?.setOnClickListener {
            showDialog()
        }
        // The list is empty at this point, so the footer is always added on creation.
        if(adapter.data.size < maxImgCount){
            adapter.addFooterView(footer!!)
        }
    }

    /**
     * Re-adds the footer only while below maxImgCount; any exception from the adapter is printed
     * and swallowed so image deletion still completes.
     */
    private fun addFooter() {
        try {
            if (adapter.data.size < maxImgCount) {
                val footer = footer
                if (footer != null) {
                    adapter.addFooterView(footer)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(CommunityPublishViewModel::class.java)

        viewModel.message.observe(this){
            showToast(it)
        }

        // Every result re-enables the button and closes the loading dialog; only true also shows
        // the success toast and finishes, so on false the user can try again with the same
        // content.
        viewModel.publishResult.observe(this){
            binding.tvPublish.isEnabled = true
            hideLoadingDialog()
            if (it) {
                showToast("内容发布成功，请到“个人动态”中查看")
                finish()
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }

        throttleClick(binding.tvPublish) {
            publish()
        }
        throttleClick(binding.tvSelectCircle) {
            SelectCircleActivity.start(this, launcher)
        }

        throttleClick(binding.ivDeleteCircle) {
            // Clearing the circle resets circleId to 0, which submit then sends; INVISIBLE keeps
            // the row's space in the layout.
            circleId = 0
            circleName = ""
            binding.circleLayout.visibility = View.INVISIBLE
        }

        textChanges(binding.etInput, 100L) {
            // Shows the current length of the input, e.g. 12 for twelve characters.
            binding.tvCount.text = "${it.length}"
        }
    }

    private fun showLoadingDialog() {
        // A new FragmentLoading is made on each call; publish disables tvPublish before calling
        // this, and the button is enabled again only together with hideLoadingDialog.
        loading = FragmentLoading.newInstance()
        loading?.show(supportFragmentManager, "loading")
    }

    private fun hideLoadingDialog() {
        try {
            // Any exception from dismiss is printed and ignored so callers go on to re-enable the
            // publish button.
            loading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun publish() {
        // Only empty text is rejected, so whitespace-only input passes; images without text cannot
        // be published.
        if (binding.etInput.text.toString().isNullOrEmpty()) {
            showToast("请输入内容")
            return
        }
        // Disabled before the upload starts so another tap cannot start a second upload; the
        // failure branches of uploadFile and the publishResult observer enable it again.
        binding.tvPublish.isEnabled = false
        showLoadingDialog()
        uploadFile()
    }

    private fun showDialog() {
        val selectPhotoDialog = SelectPhotoDialog.newInstance()
        selectPhotoDialog.setOnCameraClickListener {
            openCamera()
        }
        selectPhotoDialog.setOnGalleryClickListener {
            gallery()
        }
        selectPhotoDialog.show(supportFragmentManager, "")
    }

    private fun openCamera() {
        // No count cap is set here; this path is reached only from the footer, which exists only
        // below maxImgCount, and the footer is removed once the total reaches it.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null) {
                        return
                    }
                    // Converts each LocalMedia into the ImageItem form used by imageList and the
                    // adapter, taking realPath as the path later read for upload.
                    val tempImageList = ArrayList<ImageItem>(result.size)
                    for (localMedia in result) {
                        val imageItem = ImageItem()
                        imageItem.path = localMedia.realPath
                        imageItem.name = localMedia.fileName
                        imageItem.size = localMedia.size
                        imageItem.addTime = localMedia.dateAddedTime
                        imageItem.mimeType = localMedia.mimeType
                        imageItem.height = localMedia.height
                        imageItem.width = localMedia.width
                        tempImageList.add(imageItem)
                    }
                    // Both lists receive the same items in the same order so positions stay
                    // aligned.
                    imageList.addAll(tempImageList)
                    adapter.addData(tempImageList)
                    if (adapter.data.size >= maxImgCount) {
                        adapter.removeAllFooterView()
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun gallery() {
        val selector = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())

        //标题栏和底部栏样式
        val selectorStyle = PictureSelectorStyle()
        //主界面样式
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectText("完成")
        //完成按钮在顶部
        selectMainStyle.isCompleteSelectRelativeTop = true
        //预览界面选择按钮在底部
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectorStyle.selectMainStyle = selectMainStyle
        //标题栏样式
        val titleBarStyle = TitleBarStyle()
        //隐藏图片选择器右上角取消按钮
        titleBarStyle.isHideCancelButton = true
        selectorStyle.titleBarStyle = titleBarStyle

        selector.setSelectorUIStyle(selectorStyle)
            .setMaxSelectNum(maxImgCount - imageList.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result == null) {
                        return
                    }
                    val tempImageList = ArrayList<ImageItem>(result.size)
                    for (localMedia in result) {
                        val imageItem = ImageItem()
                        imageItem.path = localMedia.realPath
                        imageItem.name = localMedia.fileName
                        imageItem.size = localMedia.size
                        imageItem.addTime = localMedia.dateAddedTime
                        imageItem.mimeType = localMedia.mimeType
                        imageItem.height = localMedia.height
                        imageItem.width = localMedia.width
                        tempImageList.add(imageItem)
                    }
                    imageList.addAll(tempImageList)
                    adapter.addData(tempImageList)
                    if (adapter.data.size >= maxImgCount) {
                        adapter.removeAllFooterView()
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 上传图片
     */
    private fun uploadFile() {
        // With no images, urlList is cleared so URLs from an earlier upload are not sent, and the
        // post is submitted with text only.
        if (imageList.isEmpty()) {
            urlList.clear()
            submit()
            return
        }
        // When getTokenInvalid() returns true, images are compressed and posted through
        // BaseNetwork; otherwise UploadManager.upload takes the raw local paths.
        if(UploadManager.getTokenInvalid()) {
            Observable.just(imageList)
                .subscribeOn(Schedulers.io())
                .map { itemList ->
                    val list = ArrayList<File>()
                    // Paths whose file no longer exists are skipped, so the compressed list can be
                    // shorter than imageList.
                    itemList?.forEach {
                        val file = File(it.path);
                        if (!file.exists()) {
                            return@forEach
                        }
                        list.add(file)
                    }
                    // Luban's get() compresses synchronously, which is why this runs on the io
                    // scheduler; files of 500 KB or less are left uncompressed.
                    Luban.with(context)
                        .load(list)
                        .ignoreBy(500)
                        .get()
                }
                .flatMap { files ->
                    val requestMap: MutableMap<String, RequestBody> = HashMap()
                    files?.let {
                        files.forEachIndexed { index, file ->
                            val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
                            // Builds a part key that closes the quoted name and appends a filename
                            // attribute, e.g. index 0 and a.jpg give 0";filename="a.jpg, so each
                            // part carries its file's name.
                            val key = String.format("%s\";filename=\"%s", index, file.name)
                            requestMap[key] = requestBody
                        }
                    }
                    // If no file survived, the chain fails with a message instead of calling
                    // uploadFile with an empty map.
                    if (requestMap.isEmpty()) {
                        Observable.error<ResponseResult<List<String>>>(Throwable("选择的图片无法上传"))
                    } else BaseNetwork.getInstance().baseApi.uploadFile(requestMap)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<List<String>>() {
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onFail(msg: String) {
                        // Restores the button and dialog so the user can retry after a failed
                        // upload.
                        binding.tvPublish.isEnabled = true
                        hideLoadingDialog()
                        ToastUtil.showShort(msg)
                    }

                    override fun onSuccess(data: List<String>?) {
                        // An empty reply re-enables the button without any message and does not
                        // submit.
                        if (data.isNullOrEmpty()) {
                            binding.tvPublish.isEnabled = true
                            hideLoadingDialog()
                        } else {
                            urlList.clear()
                            data.forEach {
                                var currentUrl = it
                                // Relative paths get App prefix prepended directly, e.g. img/a.jpg
                                // becomes prefix followed by img/a.jpg; values already starting
                                // with http are kept.
                                if (!it.startsWith("http")) {
                                    currentUrl = App.getInstance().prefix + it
                                }
                                urlList.add(currentUrl)
                            }
                            submit()
                        }
                    }
                })
        }else{
            // UploadManager.upload receives the local paths in imageList order.
            val imagePathList = imageList.map {
                it.path
            }
            UploadManager.upload(imagePathList, 500){ data ->
                if (data.isNullOrEmpty()) {
                    binding.tvPublish.isEnabled = true
                    hideLoadingDialog()
                } else {
                    urlList.clear()
                    data.forEach {
                        // In this branch every returned value is joined to the prefix with a
                        // slash, e.g. a.jpg becomes prefix/a.jpg, with no http check.
                        val currentUrl = "${App.getInstance().prefix}/${it}"
                        urlList.add(currentUrl)
                    }
                    submit()
                }
            }
        }
    }

    /**
     * 提交数据
     */
    private fun submit() {
        val content = binding.etInput.text.toString()
        // Sends whatever circleId holds, 0 when none was chosen or it was cleared, with urlList in
        // the order the upload returned.
        viewModel.publish(circleId, content, urlList)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 100 and 101 are handled identically, appending the picked items and hiding
        // the footer once the list is full.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //选择完图片之后返回的图片列表
            if (data != null && requestCode == 100) {
                // The extra is cast to a list of ImageItem; a missing extra or an empty list adds
                // nothing.
                val images =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    imageList.addAll(images)
                    adapter.addData(images)
                    if (adapter.data.size >= maxImgCount) {
                        adapter.removeAllFooterView()
                    }
                }
            }
            if (data != null && requestCode == 101) {
                val images =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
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

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, as the Activity Result API requires before the activity is started.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Missing extras fall back to 0 and an empty name; the circle row is shown only
                // for a positive id, so a 0 result leaves its visibility unchanged.
                circleId = data?.getIntExtra("circle_id", 0) ?: 0
                circleName = data?.getStringExtra("circle_name") ?: ""
                if (circleId > 0) {
                    binding.circleLayout.visibility = View.VISIBLE
                    binding.tvCircle.text = circleName
                }
            }
        }

    override fun onBackPressed() {
        // The system back action goes through the same confirmation as the back icon.
        back()
    }

    private fun back() {
        val content = binding.etInput.text
        // Leaves at once only when both the text and the image list are empty; otherwise a dialog
        // asks before the draft is dropped.
        if (content.isEmpty() && imageList.isEmpty()) {
            finish()
            return
        }

        val dialogFragment = CustomDialogFragment.newInstance()
        dialogFragment.setMessage("确定退出页面？")
        dialogFragment.setNegativeButton("取消"){
            dialogFragment.dismiss()
        }
        dialogFragment.setPositiveButton("确定"){
            // Confirming finishes without keeping the entered text or images.
            finish()
        }
        dialogFragment.show(supportFragmentManager, "exit")
    }

}
