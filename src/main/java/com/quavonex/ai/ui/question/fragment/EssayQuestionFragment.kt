/*
 * Lets the user answer an essay question with text plus up to maxImgCount uploaded images. Images
 * are picked through the ImagePicker singleton, then compressed and uploaded by UploadViewModel.
 * Each returned URL is appended to answerImages, assigned to question.userAnswerImg and registered
 * with AnswerManager; text edits are registered the same way by a TextWatcher. The "add photo"
 * footer is shown only while answering is still allowed and fewer than maxImgCount images exist.
 * showAnalysis removes the footer and the delete icons and locks the text input.
 */
package com.quavonex.ai.ui.question.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavonex.ai.R
import com.quavonex.ai.databinding.FragmentAiEssayQuestionBinding
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.ai.ui.MarkdownUtils
import com.quavonex.ai.ui.question.AnswerManager
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.StringUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView

/**
 * Passed to startActivityForResult and checked in onActivityResult to recognise the picker's
 * result.
 */
const val REQUEST_CODE_SELECT = 100

class EssayQuestionFragment : BaseSimpleQuestionFragment() {

    lateinit var binding: FragmentAiEssayQuestionBinding
    private lateinit var viewModel: UploadViewModel

    private lateinit var adapter: ImagePickerAdapter

    private var footer: View? = null
    /**
     * Used as the picker limit and to decide when the add-photo footer is removed or re-added.
     */
    private val maxImgCount = 9

    // 答案图片
    private val answerImages: ArrayList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAiEssayQuestionBinding.inflate(inflater, container, false)
        root = binding.root

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model observers are bound with viewLifecycleOwner, so they are registered here
        // rather than earlier.
        initImagePicker()

        bindViewModel()

        initRecyclerView()
    }

    /**
     * Configures the shared ImagePicker singleton. showDialog later overrides isShowCamera and
     * sets selectLimit to 1, so each pick returns one image.
     */
    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader() // 设置图片加载器
        imagePicker.isShowCamera = true // 显示拍照按钮
        imagePicker.isSaveRectangle = true // 是否按矩形区域保存
        imagePicker.isCrop = false // 是否裁剪图片
        imagePicker.isMultiMode = true // 是否是多选模式
        imagePicker.selectLimit = maxImgCount // 选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE // 剪裁框的形状
        imagePicker.focusWidth = 800 // 剪裁框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.focusHeight = 800 // 剪裁框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.outPutX = 1000 // 保存文件的宽度。单位像素
        imagePicker.outPutY = 1000
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        viewModel.message.observe(viewLifecycleOwner) { message ->
            showToast(message)
        }
        // Pairs with showLoading in upload. An empty URL marks a failed upload and adds nothing.
        viewModel.fileUrl.observe(viewLifecycleOwner) { url ->
            hideLoading()
            if (url.isNotEmpty()) {
                addImageUrl(url)
            }
        }
    }

    private fun initRecyclerView() {
        // Delete icons are hidden from the start when the analysis has already been watched.
        adapter = ImagePickerAdapter(question?.analysisWatched ?: false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter.setOnItemClickListener { _, _, position ->
            ImagePreviewActivity.start(requireContext(), adapter.getItem(position))
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            deleteAnswerImage(adapter.getItem(position))
            // This must be read before removal. At 9 images the footer was dropped in addImageUrl,
            // so going down to 8 re-adds it; below 9 the footer is already attached.
            val isFull = adapter.data.size >= maxImgCount
            adapter.removeAt(position)
            if (isFull) {
                addFooter()
            }
        }
        // The snapshot is taken before clear, so clearing answerImages cannot also empty the
        // source when both refer to the same list.
        val savedImages = question?.userAnswerImg.orEmpty().toList()
        answerImages.clear()
        answerImages.addAll(savedImages)
        adapter.setList(question?.userAnswerImg)
        // Lays the footer out as a grid cell next to the images.
        adapter.footerViewAsFlow = true

        val view = View.inflate(context, R.layout.footer_view_add_photo, null)
        view.setOnClickListener { showDialog() }

        // The footer appears only while images may be added, the analysis has not been watched,
        // and the grid is below the cap.
        if (showAnswerImage && question?.analysisWatched != true && adapter.data.size < maxImgCount) {
            adapter.addFooterView(view)
        }

        // Kept even when it is not attached, so addFooter can attach it after a deletion.
        footer = view
    }

    /**
     * 添加footer
     */
    private fun addFooter() {
        // Exceptions from re-attaching the footer are printed and ignored.
        try {
            if (adapter.data.size < maxImgCount && footer != null) {
                adapter.addFooterView(footer!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteAnswerImage(item: String) {
        // Only the first matching URL is removed, so a duplicated URL keeps its other copies.
        answerImages.firstOrNull { it == item }?.let { answerImages.remove(it) }
        question?.userAnswerImg = answerImages

        // When no option answers and no images remain, the answer is withdrawn from AnswerManager;
        // otherwise it is registered again with the updated image list.
        question?.let { question ->
            val deleteSelected = question.myAnswer.isEmpty()
                    && question.userAnswerImg.isNullOrEmpty()
            val manager = AnswerManager
            if (deleteSelected) {
                manager.removeUserAnswer(question)
            } else {
                manager.addUserAnswer(question)
            }
        }
    }

    private fun showDialog() {
        SelectPhotoDialog.newInstance().apply {
            // Both options force selectLimit to 1, which onActivityResult relies on. The camera
            // option also passes EXTRAS_TAKE_PICKERS, while the gallery option hides the camera
            // button.
            setOnCameraClickListener {
                ImagePicker.getInstance().isShowCamera = true
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(this@EssayQuestionFragment.context, ImageGridActivity::class.java)
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true)
                // Started from the fragment so the result reaches this fragment's
                // onActivityResult.
                this@EssayQuestionFragment.startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            setOnGalleryClickListener {
                ImagePicker.getInstance().isShowCamera = false
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(this@EssayQuestionFragment.context, ImageGridActivity::class.java)
                this@EssayQuestionFragment.startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
        }.show(childFragmentManager, "")
    }

    override fun showData(item: QuestionData) {
        super.showData(item)

        // After the analysis is watched, the input is read-only and an empty answer shows the
        // placeholder hint.
        if (item.analysisWatched) {
            binding.etInput.isEnabled = false
            if (item.essayAnswer.isEmpty()) {
                binding.etInput.hint = "未作答"
            }
        }

        // The previous watcher is kept in the view's tag. Removing it before setText stops the
        // loaded text from being saved back as an edit and from posting the event.
        if (binding.etInput.tag is TextWatcher) {
            binding.etInput.removeTextChangedListener(binding.etInput.tag as TextWatcher)
        }
        binding.etInput.setText(item.essayAnswer)

        val textWatcher = object : TextWatcher {
            // Makes sure the option-clicked event is posted only once per watcher, on the first
            // edit.
            var posted = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!posted) {
                    EventUtils.postEvent("event_question_option_clicked")
                    posted = true
                }

                item.essayAnswer = s.toString()
                val manager = AnswerManager
                // This is the same withdraw-or-register rule used in deleteAnswerImage.
                val deleteSelected = item.myAnswer.isEmpty()
                        && item.userAnswerImg.isNullOrEmpty()
                if (deleteSelected) {
                    manager.removeUserAnswer(item)
                } else {
                    manager.addUserAnswer(item)
                }
                // Shows the current length against 2000, for example "35/2000" after 35
                // characters.
                binding.tvCounter.text = StringUtil.format("%d/2000", binding.etInput.text.length)
            }
        }

        // The watcher is attached in a posted runnable, after the setText above, and stored in the
        // tag so the next showData can detach it.
        binding.etInput.post {
            binding.etInput.addTextChangedListener(textWatcher)
            binding.etInput.tag = textWatcher
        }
    }

    override fun showAnalysis(item: QuestionData) {
        if (item.showAnalysis) {
            item.analysisWatched = true

            // The isInitialized check covers a call before the list exists, and the hideDelete
            // check makes this run once. notifyItemRangeChanged rebinds every cell so convert
            // hides the delete icons.
            if (::adapter.isInitialized && adapter.hideDelete == false) {
                adapter.hideDelete = true
                adapter.removeAllFooterView()
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            binding.etInput.isEnabled = false
            if (item.essayAnswer.isEmpty()) {
                binding.etInput.hint = if (item.showAnalysis) {
                    "未作答"
                } else {
                    "请输入您的答案"
                }
            }

            // Only the first correct answer is shown: an empty one clears the text, and any other
            // is rendered as markdown.
            item.correctAnswer.firstOrNull()?.let { correctAnswer ->
                if (correctAnswer.isEmpty()) {
                    binding.tvCorrectAnswer.text = ""
                } else {
                    MarkdownUtils.showQuestionMarkdown(requireContext(), binding.tvCorrectAnswer, correctAnswer)
                }
            }
        }
        super.showAnalysis(item)
    }

    private fun upload(item: ImageItem) {
        showLoading()
        // The result comes back through the fileUrl observer, which hides the loading indicator.
        viewModel.upload(item)
    }

    private fun addImageUrl(url: String) {
        answerImages.add(url)
        question?.userAnswerImg = answerImages
        question?.let {
            AnswerManager.addUserAnswer(it)
        }
        EventUtils.postEvent("event_question_option_clicked")

        adapter.addData(url)
        // At the cap the footer is removed so no further image can be added.
        if (adapter.data.size >= maxImgCount) {
            adapter.removeAllFooterView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only picked items for REQUEST_CODE_SELECT are handled;
        // selectLimit is 1, so only the first image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            // Only the first item is used, because selectLimit was set to 1 before the picker
            // opened.
            val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
            images?.firstOrNull()?.let {
                upload(it)
            }
        }
    }

}
