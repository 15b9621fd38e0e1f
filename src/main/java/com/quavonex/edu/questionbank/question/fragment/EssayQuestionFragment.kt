/*
 * Runs an essay question: a free-text answer with a character counter, plus up to maxImgCount
 * answer images in a four-column grid that ends in an add-photo footer. Picked images go through
 * the shared ImagePicker and are uploaded. The resulting URLs are appended to answerImages, which
 * is then assigned to the question's userAnswerImg, and AnswerManager is updated after each
 * change. Deleting an image removes it from the same list and brings the footer back once there is
 * room. When the analysis is shown, the text field locks, the delete icons hide and the footer is
 * removed.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quavonex.common.app.App
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.upload.UploadManager
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.databinding.FragmentEssayQuestionBinding
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.AnswerManager
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban

/**
 * The camera and gallery choices both launch the picker with this code, and onActivityResult
 * accepts results only for it.
 */
const val REQUEST_CODE_SELECT = 100
const val REQUEST_CODE_PREVIEW = 101

class EssayQuestionFragment : BaseSimpleQuestionFragment() {
    internal lateinit var binding: FragmentEssayQuestionBinding

    private lateinit var adapter: ImagePickerAdapter

    /**
     * Caps the picker selection and the grid size, and decides when the add-photo footer may be
     * shown.
     */
    private val maxImgCount = 9

    /**
     * Kept even when it is not attached, so addFooter can attach it later.
     */
    private var footer: View? = null

    /**
     * Working list of the answer image URLs. Every add or delete updates it and then assigns it to
     * userAnswerImg.
     */
    private val answerImages = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showAnswerImage) {
            //不是查看解析
            if (question?.showAnalysis != true) {
                // Only requested when images can be added and the analysis is not being viewed.
                UploadManager.getToken()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEssayQuestionBinding.inflate(inflater, container, false)
        setRoot(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImagePicker()
        initRecyclerView()
    }

    private fun initImagePicker() {
        // ImagePicker is a shared singleton, so these settings outlive this fragment. showDialog
        // later narrows selectLimit to 1 and sets the camera option for each choice.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader() //设置图片加载器

        imagePicker.isShowCamera = true //显示拍照按钮
        imagePicker.isSaveRectangle = true //是否按矩形区域保存

        imagePicker.setCrop(false) //禁用裁剪

        imagePicker.isMultiMode = true

        imagePicker.selectLimit = maxImgCount //选中数量限制

        imagePicker.style = CropImageView.Style.RECTANGLE //裁剪框的形状

        imagePicker.focusWidth = 800 //裁剪框的宽度

        imagePicker.focusHeight = 800 //裁剪框的高度

        imagePicker.outPutX = 1000 //保存文件的宽度

        imagePicker.outPutY = 1000 //保存文件的高度
    }

    private fun initRecyclerView() {
        // Delete icons start hidden once the analysis has been seen.
        adapter = ImagePickerAdapter(question?.analysisWatched == true)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        adapter.setOnItemClickListener { _, _, position ->
            ImagePreviewActivity.start(requireContext(), adapter.getItem(position))
        }
        // The count is taken before removal. At maxImgCount, addImageUrl has already removed the
        // footer, so going from 9 to 8 images puts it back.
        adapter.setOnItemChildClickListener { _, _, position ->
            deleteAnswerImage(adapter.getItem(position))
            val noRoom = adapter.data.size >= maxImgCount
            adapter.removeAt(position)
            if (noRoom) {
                addFooter()
            }
        }
        // toList copies the saved URLs, so answerImages is a separate list seeded with them.
        val savedImages = question?.userAnswerImg.orEmpty().toList()
        answerImages.clear()
        answerImages.addAll(savedImages)
        adapter.setList(question?.userAnswerImg)
        // Places the footer in the grid flow like an image cell rather than across a whole row.
        adapter.footerViewAsFlow = true
        val footerView = View.inflate(this.context, R.layout.footer_view_add_photo, null)
        footerView.setOnClickListener {
            showDialog()
        }
        // The footer is attached only when images are enabled, the analysis has not been seen, and
        // fewer than maxImgCount images exist. For example, 9 saved images leave no footer.
        val canAdd = if (showAnswerImage) {
            //不是查看解析
            if (question?.analysisWatched != true){//没查看解析
                adapter.data.size < maxImgCount
            }else{
                false
            }
        }else{
            false
        }
        if (canAdd) {
            adapter.addFooterView(footerView)
        }
        footer = footerView
    }

    private fun addFooter() {
        try {
            if (adapter.data.size < maxImgCount) {
                footer?.let {
                    adapter.addFooterView(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteAnswerImage(item: String) {
        // answerImages holds the saved images and those added in this session, so userAnswerImg,
        // overwritten with it below, keeps all but the deleted one.
        answerImages.firstOrNull { it == item }?.let {
            answerImages.remove(it)
        }
        question?.userAnswerImg = answerImages

        question?.let {
            // The answer stays registered with AnswerManager while either myAnswer or the image
            // list has content, and is removed once both are empty.
            if (it.myAnswer.isEmpty() && it.userAnswerImg.isNullOrEmpty()) {
                AnswerManager.removeUserAnswer(it)
            } else {
                AnswerManager.addUserAnswer(it)
            }
        }
    }

    private fun showDialog() {
        val dialog = SelectPhotoDialog.newInstance()
        dialog.setOnCameraClickListener {
            ImagePicker.getInstance().isShowCamera = true
            // Each pick is limited to one image, matching onActivityResult, which reads only the
            // first result.
            ImagePicker.getInstance().selectLimit = 1
            val intent = Intent(this@EssayQuestionFragment.context, ImageGridActivity::class.java)
            intent.putExtra("TAKE", true) // 是否是拍照
            startActivityForResult(intent, REQUEST_CODE_SELECT)
        }
        dialog.setOnGalleryClickListener {
            ImagePicker.getInstance().isShowCamera = false
            ImagePicker.getInstance().selectLimit = 1
            val intent = Intent(this@EssayQuestionFragment.context, ImageGridActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_SELECT)
        }
        dialog.show(childFragmentManager, "")
    }

    override fun showData(item: QuestionData) {
        super.showData(item)
        // Once the analysis has been seen, the field is read-only, and it shows the not-answered
        // hint if nothing was written.
        if (item.analysisWatched) {
            binding.etInput.isEnabled = false
            if (item.essayAnswer.isEmpty()) {
                binding.etInput.hint = "未作答"
            }
        }
        // The watcher from an earlier showData is removed before setText, and the new one is added
        // only after it, so loading the saved text fires no watcher.
        if (binding.etInput.tag is TextWatcher) {
            binding.etInput.removeTextChangedListener((binding.etInput.tag as TextWatcher))
        }
        binding.etInput.setText(item.essayAnswer)
        val textWatcher = object : TextWatcher {
            var posted = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Posts the click event once per watcher, stores the text, updates AnswerManager by
            // the same rule as deleteAnswerImage and refreshes the counter. The initial setText
            // leaves the counter untouched, because this watcher is attached after it.
            override fun afterTextChanged(s: Editable?) {
                if (!posted) {
                    EventUtils.postEvent("event_question_option_clicked")
                    posted = true
                }
                item.essayAnswer = s.toString()
                if (item.myAnswer.isEmpty() && item.userAnswerImg.isNullOrEmpty()) {
                    AnswerManager.removeUserAnswer(item)
                } else {
                    AnswerManager.addUserAnswer(item)
                }
                binding.tvCounter.text = StringUtil.format("%d/2000", binding.etInput.text.length)
            }

        }
        binding.etInput.addTextChangedListener(textWatcher)
        binding.etInput.tag = textWatcher
    }

    override fun showAnalysis(item: QuestionData) {
        if (item.showAnalysis){
            item.analysisWatched = true
            // adapter exists only after onViewCreated. hideDelete also acts as a once-only guard,
            // so repeated calls skip the rebind.
            if (this::adapter.isInitialized && !adapter.hideDelete) {
                adapter.hideDelete = true
                adapter.removeAllFooterView()
                // Rebinding every row lets convert hide each delete icon.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            binding.etInput.isEnabled = false
            if (item.essayAnswer.isEmpty()) {
                binding.etInput.hint = if (item.showAnalysis) "未作答" else "请输入您的答案"
            }
        }
        super.showAnalysis(item)
    }

    private fun upload(image: ImageItem) {
        showLoading()
        Observable.just(image)
            .subscribeOn(Schedulers.io())
            .map {
                // Compression runs on the io scheduler, and only the first output file is used.
                val file = Luban.with(context).load(it.path).get().first()
                file
            }
            .flatMap { coresCompressFile ->
                val subRequest: MutableMap<String, RequestBody> = HashMap()
                val photoRequestBody1 = coresCompressFile.asRequestBody("image/png".toMediaTypeOrNull())
                subRequest["file\";filename=\"" + coresCompressFile.name] = photoRequestBody1
                if (subRequest.isEmpty()) {
                    Observable.error(Throwable("选择的图片无法上传"))
                } else {
                    Network.getInstance().baseApi.uploadFile(subRequest)
                }

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<String>>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // Only the first returned path is used. A path not starting with http gets the app
                // prefix: "/a.png" becomes prefix + "/a.png".
                override fun onSuccess(data: List<String>?) {
                    hideLoading()
                    data?.firstOrNull()?.let {
                        addImageUrl(if (!it.startsWith("http")) App.getInstance().prefix + it else it)
                    }
                }

                override fun onFail(msg: String) {
                    hideLoading()
                    ToastUtil.showShort(msg)
                }
            })
    }

    /**
     * Every added image registers the answer and posts the click event. Reaching maxImgCount
     * removes the footer, which the delete listener later restores.
     */
    private fun addImageUrl(url: String) {
        answerImages.add(url)
        question?.userAnswerImg = answerImages
        question?.let {
            AnswerManager.addUserAnswer(it)
        }
        EventUtils.postEvent("event_question_option_clicked")
        adapter.addData(url)
        if (adapter.data.size >= maxImgCount) {
            adapter.removeAllFooterView()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only picker results for REQUEST_CODE_SELECT that carry data, and uploads only
        // the first selected image.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            val images =
                data.getSerializableExtra("extra_result_items") as ArrayList<*>?
            val image = images?.firstOrNull() as ImageItem?
            image?.let {
                // When UploadManager reports tokenInvalid, the image goes through this fragment's
                // own compress-and-upload path. Otherwise UploadManager uploads it, and the stored
                // URL is built as prefix + "/" + the returned value.
                if (UploadManager.tokenInvalid) {
                    upload(image)
                } else {
                    UploadManager.upload(image.path) {
                        addImageUrl(App.getInstance().prefix + "/" + it)
                    }
                }
            }
        }
    }
}
