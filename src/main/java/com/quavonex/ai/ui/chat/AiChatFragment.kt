/*
 * Shows a chat screen where the user types a question, can attach one picked image, and watches
 * the assistant's reply stream into a list whose index 0 always holds the newest message.
 * onViewCreated sets up the picker, the list and the observers, then loads history:
 * AiChatViewModel's messageList fills the list, and its response LiveData delivers reply chunks.
 * sendMessage puts the question and a placeholder at index 0 and locks input, and parseResponse
 * then rewrites that placeholder per chunk until "[DONE]" unlocks input. The drag listener,
 * parseResponse and sendMessage share skipAutoScrollToBottom, and viewModel.conversationId comes
 * from the arguments or from the first reply.
 */
package com.quavonex.ai.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.quavonex.ai.R
import com.quavonex.ai.databinding.FragmentAiChatBinding
import com.quavonex.ai.network.model.AiChatMessage
import com.quavonex.common.BaseFragment
import com.quavonex.common.tryCatch
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView

class AiChatFragment : BaseFragment() {

    private lateinit var viewModel: AiChatViewModel
    private lateinit var binding: FragmentAiChatBinding
    private val adapter = AiChatAdapter()
    /**
     * Null when the fragment has no arguments, and "" when the arguments lack the key;
     * bindViewModel turns both into "" for the view model.
     */
    private var conversationId: String? = null
    private val gson = Gson()
    /**
     * Set by the scroll listener when the user drags, read by parseResponse, and cleared only by
     * sendMessage, so streamed chunks stop pulling the list once the user scrolls by hand.
     */
    private var skipAutoScrollToBottom = false
    /**
     * Called after each messageList emission, right away for a new conversation or after the
     * delayed scroll for an existing one.
     */
    var onLoadingComplete: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(conversationId: String?): AiChatFragment {
            return AiChatFragment().apply {
                arguments = Bundle().apply {
                    putString("conversation_id", conversationId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            conversationId = it.getString("conversation_id") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAiChatBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViewModel must run before setListener and loadData, because both use the lateinit
        // viewModel.
        initImagePicker()
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    /**
     * Sets up the shared ImagePicker singleton for single-image, uncropped picks; selectImage
     * later changes isShowCamera on the same instance.
     */
    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()   //设置图片加载器
        imagePicker.isShowCamera = true  //显示拍照按钮
        imagePicker.isSaveRectangle = true //是否按矩形区域保存
        imagePicker.isCrop = false        //不进行裁剪
        imagePicker.isMultiMode = false  //设置单选
        imagePicker.selectLimit = 1    //选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE   //裁剪框的形状
        imagePicker.focusWidth = 800   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.focusHeight = 800  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.outPutX = 1000 //保存文件的宽度。单位像素
        imagePicker.outPutY = 1000 //保存文件的高度。单位像素
    }

    private fun initRecyclerView() {
        // Item animations are turned off, likely because each streamed chunk calls
        // notifyItemChanged(0).
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a finger drag counts as the user taking over; programmatic scrolls from
                // scrollToBottom never reach this state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    skipAutoScrollToBottom = true
                }
            }

            // Range minus offset minus extent is the content still below the viewport; for example
            // 5000 - 3800 - 1000 = 200 px keeps the button hidden, while 5000 - 3000 - 1000 = 1000
            // px shows it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 计算出距离列表底部的距离
                val distanceToBottom = recyclerView.computeVerticalScrollRange() -
                        recyclerView.computeVerticalScrollOffset() -
                        recyclerView.computeVerticalScrollExtent()

                // 距离底部超过600像素时显示按钮
                if (distanceToBottom > 600) {
                    binding.ivScrollToBottom.visibility = View.VISIBLE
                } else {
                    binding.ivScrollToBottom.visibility = View.INVISIBLE
                }
            }
        })

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.item_copy) {
                ClipboardUtils.copyText(item.content)
                ToastUtil.showToast("内容已复制到剪贴板")
            }

            if (view.id == R.id.item_thumb_up) {
                when (item.thumbType) {
                    0 -> {

                    }

                    1 -> {

                    }

                    2 -> {

                    }
                }
            }

            if (view.id == R.id.item_thumb_down) {
                when (item.thumbType) {
                    0 -> {

                    }

                    -1 -> {

                    }

                    -2 -> {

                    }
                }
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[AiChatViewModel::class.java]
        viewModel.conversationId = conversationId ?: ""

        // History is re-rendered fully on each emission, so an empty list shows the no-data view.
        viewModel.messageList.observe(viewLifecycleOwner) {
            binding.recyclerView.visibility = View.VISIBLE
            // 将数据转换为可变列表
            val mutableList = it.toMutableList()

            adapter.setEmptyView(R.layout.empty_view_no_data)
            // Reversed so the newest message sits at index 0, which is where sendMessage inserts
            // and parseResponse reads.
            adapter.setList(mutableList.reversed())

            if (viewModel.conversationId.isEmpty()) {
                onLoadingComplete?.invoke()
            } else {
                // The 500 ms delay gives the list time to lay out history before jumping to
                // position 0, the newest message.
                binding.recyclerView.postDelayed({
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    onLoadingComplete?.invoke()
                }, 500)
            }
        }

        viewModel.response.observe(viewLifecycleOwner) {
            // Each chunk also clears the attached image, so viewModel.chatImage stays set from
            // sending until the first chunk arrives.
            parseResponse(it)
            deleteChatImage()
        }
    }

    /**
     * Relies on sendMessage having inserted the assistant placeholder at index 0 before any chunk
     * arrives; that placeholder is the message taken and updated here.
     */
    private fun parseResponse(response: String) {
        val aiMessage = adapter.data.first()

        // This literal marks the end of the stream; only here are the send button and input
        // enabled again.
        if (response == "[DONE]") {
            aiMessage.type = AiChatMessage.TYPE_DONE
            binding.ivSend.isEnabled = true
            binding.etInput.isEnabled = true
        } else {
            tryCatch {
                val result = parseJson(response)
                // A new conversation takes its id from the first chunk that carries
                // parent_message_id, and later chunks keep that id.
                if (viewModel.conversationId.isEmpty()) {
                    viewModel.conversationId = result["parent_message_id"].toString()
                }

                if (result["status"] == "model_outputting" || result["status"] == "model_output_completed") {
                    aiMessage.type = AiChatMessage.TYPE_ANSWERING
                    // The chunk's text replaces the placeholder content rather than being
                    // appended, so after chunks "Hel" then "Hello" the bubble shows "Hello".
                    val content: String = result["gpt_response"].toString()
                    if (content.isNotEmpty()) {
                        aiMessage.content = content
                    }
                }
            }
        }

        adapter.notifyItemChanged(0)

        if (!skipAutoScrollToBottom) {
            scrollToBottom()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseJson(jsonString: String): Map<String, Any> {
        // Gson reads a plain JSON object into a map whose numbers come back as Double, which is
        // why fields are read through toString or equality with strings.
        return gson.fromJson(jsonString, Map::class.java) as Map<String, Any>
    }

    private fun setListener() {
        binding.ivSend.throttleClick {
            val input = binding.etInput.text.toString()
            // An empty input is ignored without clearing anything; whitespace-only text is still
            // sent.
            if (input.isEmpty()) return@throttleClick
            binding.etInput.setText("")
            sendMessage(input)
            KeyboardUtils.hideSoftInput(binding.etInput)
        }

        binding.ivScrollToBottom.throttleClick {
            scrollToBottom()
            binding.ivScrollToBottom.visibility = View.INVISIBLE
        }

        binding.ivSelectImage.throttleClick {
            selectImage()
        }

        binding.ivDeleteImage.throttleClick {
            deleteChatImage()
        }
    }

    private fun View.throttleClick(click: () -> Unit) = throttleClick(this) { click() }

    /**
     * Position 0 is the newest message, so scrolling there with offset 0 brings the latest reply
     * into view; the 10 ms post lets pending adapter inserts lay out first.
     */
    private fun scrollToBottom() {
        binding.root.postDelayed({
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
        }, 10)
    }

    private fun sendMessage(message: String) {
        val question = AiChatMessage("user", message)
        // Only a picked image with a non-empty path is attached to the question bubble.
        if (viewModel.chatImage?.path.isNullOrEmpty() == false) {
            question.questionImage = viewModel.chatImage?.path
        }
        // The question goes in first and the answer placeholder second, both at index 0, so the
        // placeholder ends up above the question at index 0.
        adapter.addData(0, question)

        // Type 2 marks a pending reply. parseResponse switches it to answering once content arrives
        // and to done when the stream ends.
        val answer = AiChatMessage("assistant", "", type = AiChatMessage.TYPE_LOADING)
        adapter.addData(0, answer)

        binding.ivSend.isEnabled = false
        binding.etInput.isEnabled = false

        viewModel.chat(message)
        scrollToBottom()
        // Cleared after scrolling so each new exchange auto-follows the stream again, even if the
        // user had dragged during the last one.
        skipAutoScrollToBottom = false
        // Only the preview is hidden here; the image itself stays in the view model for the chat
        // call.
        binding.imageLayout.visibility = View.INVISIBLE
    }

    override fun loadData() {
        viewModel.loadMessageList()
    }

    private fun selectImage() {
        val dialog = SelectPhotoDialog.newInstance()
        // The camera entry shows the camera button and passes the "TAKE" extra to the picker,
        // while the gallery entry hides the camera.
        dialog.setOnCameraClickListener {
            ImagePicker.getInstance().isShowCamera = true
            ImagePicker.getInstance().selectLimit = 1
            val intent = Intent(context, ImageGridActivity::class.java)
            intent.putExtra("TAKE", true)
            startActivityForResult(intent, 100)
        }

        dialog.setOnGalleryClickListener {
            ImagePicker.getInstance().isShowCamera = false
            ImagePicker.getInstance().selectLimit = 1
            val intent = Intent(context, ImageGridActivity::class.java)
            startActivityForResult(intent, 100)
        }

        dialog.show(childFragmentManager, "")
    }

    private fun deleteChatImage() {
        // Clearing the view model field means a later send attaches no image.
        viewModel.chatImage = null
        binding.imageLayout.visibility = View.INVISIBLE
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both picker entries use request code 100.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {

            @Suppress("UNCHECKED_CAST")
            val images =
                data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem?>?
            if (images != null) {
                // Only the first item is used, matching the selectLimit of 1 set on the picker.
                val imageItem = images.firstOrNull()
                if (imageItem != null) {
                    binding.imageLayout.visibility = View.VISIBLE
                    viewModel.chatImage = imageItem
                    GlideManager.showCourseCover(
                        requireContext(), imageItem.path, binding.ivChatImage
                    )
                }
            }
        }
    }

}
