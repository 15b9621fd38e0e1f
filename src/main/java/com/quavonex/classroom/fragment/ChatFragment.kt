/*
 * Shows a classroom room's chat. It loads the newest comments, listens for new comments and mute
 * events from the room's chat plugin service, and sends comments typed here or pushed through the
 * activity-scoped ClassroomViewModel. setRoomChannel must be called before onViewCreated, because
 * init returns early without a channel and chatService stays unset for the later calls. Each
 * incoming or loaded message goes to both the view model and the adapter, and mute events drive
 * isMuted, the view model's muted state and the input controls.
 */
package com.quavonex.classroom.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.dingpaas.chat.CommentModel
import com.alibaba.dingpaas.chat.GetTopicInfoRsp
import com.aliyun.roompaas.app.model.MessageModel
import com.aliyun.roompaas.base.exposable.Callback
import com.aliyun.roompaas.base.model.PageModel
import com.aliyun.roompaas.biz.exposable.RoomChannel
import com.aliyun.roompaas.chat.CommentSortType
import com.aliyun.roompaas.chat.exposable.ChatEventHandler
import com.aliyun.roompaas.chat.exposable.ChatService
import com.aliyun.roompaas.chat.exposable.CommentParam
import com.aliyun.roompaas.chat.exposable.event.CommentEvent
import com.aliyun.roompaas.chat.exposable.event.CustomMessageEvent
import com.aliyun.roompaas.chat.exposable.event.LikeEvent
import com.aliyun.roompaas.chat.exposable.event.MuteAllCommentEvent
import com.aliyun.roompaas.chat.exposable.event.MuteCommentEvent
import com.quavonex.classroom.ClassroomViewModel
import com.quavonex.classroom.databinding.FragmentClassChatBinding
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil

class ChatFragment : Fragment() {
    private lateinit var adapter: ChatAdapter
    private lateinit var chatService: ChatService
    private lateinit var viewModel: ClassroomViewModel
    private lateinit var binding: FragmentClassChatBinding
    private var isMuted = false
    companion object {

        @JvmStatic
        fun newInstance(roomId: String, avatar: String) =
            ChatFragment().apply {
                // onCreate reads these same keys back; the room channel is not stored here and
                // must be passed through setRoomChannel.
                arguments = Bundle().apply {
                    putString("room_id", roomId)
                    putString("avatar", avatar)
                }
            }
    }


    /**
     * Keeps the channel only in a field; init reads it from onViewCreated, so it must be set
     * before that.
     */
    fun setRoomChannel(channel: RoomChannel){
        this.roomChannel = channel
    }
    private var roomId = ""
    private var roomChannel: RoomChannel? = null
    private var avatar = ""
    private var nickname = ""
    private var chatEventHandler: ChatEventHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, the current empty string is kept as the default.
            roomId = it.getString("room_id", roomId)
            avatar = it.getString("avatar", avatar)
            nickname = SPUtils.getString("sp_key_nickname", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClassChatBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        // chatEventHandler is only set once init has run, so this skips removeEventHandler when
        // chatService was never assigned. Removing the handler here stops later events from
        // reaching the binding of a destroyed view.
        chatEventHandler?.let { chatService.removeEventHandler(it) }
        chatEventHandler = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        init()

        binding.btnSend.setOnClickListener {
            val input = binding.etInput.text
            // An empty field returns without a message. Text such as "   " passes this check, then
            // fails isBlank below and shows a toast.
            if (input.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (input.isBlank()) {
                ToastUtil.showToast("不能发送空白信息")
                return@setOnClickListener
            }
            // The send button stays disabled until sendMessage's callback re-enables it, so
            // repeated taps cannot queue duplicate comments.
            binding.btnSend.isEnabled = false
            sendMessage(binding.etInput.text.toString())
        }
        loadMessageList()

    }

    private fun initRecyclerView() {
        adapter = ChatAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(ClassroomViewModel::class.java)
        // Text posted to sendDanmaku from elsewhere in the activity is sent through the same path
        // as the send button. Its success callback therefore also clears this input field.
        viewModel.sendDanmaku.observe(viewLifecycleOwner){
            sendMessage(it)
        }
    }

    private fun init() {
        // Shadows the nullable field with a non-null local. Without a channel, neither the handler
        // nor chatService is set up.
        val roomChannel = roomChannel?:return
        chatService = roomChannel.getPluginService(ChatService::class.java)
        val handler = object : ChatEventHandler {
            override fun onCommentReceived(event: CommentEvent?) {
                if (event == null) {
                    return
                }
                Log.d("ccc","ChatFragment.onCommentReceived: event = $event")
                // The creator nickname fills two of the model's fields. The avatar comes from the
                // "avatar" extension key, which sendMessage attaches to every outgoing comment.
                val msg = MessageModel(
                    event.creatorNick, event.content, event.creatorNick,
                    event.extension.get("avatar") ?: ""
                )
                addMessage(msg)
            }

            override fun onLikeReceived(event: LikeEvent?) {
            }

            override fun onCommentMutedOrCancel(event: MuteCommentEvent?) {
                Log.d("ccc","ChatFragment.onCommentMutedOrCancel: $event")
                event ?: return
                // Only a mute that targets the current user's id changes this screen; mutes of
                // other users are ignored.
                if (TextUtils.equals(this@ChatFragment.roomChannel?.userId, event.muteUserOpenId)) {
                    if (event.mute) {
                        onMute()
                    } else {
                        onCancelMute()
                    }
                }
            }

            override fun onCommentAllMutedOrCancel(event: MuteAllCommentEvent?) {
                Log.d("ccc","ChatFragment.onCommentAllMutedOrCancel: $event")
                event?:return
                // A room-wide mute or unmute applies to everyone, so no user check is made.
                if (event.mute) {
                    onMute()
                } else {
                    onCancelMute()
                }
            }

            override fun onCustomMessageReceived(event: CustomMessageEvent?) {
                Log.d("ccc","ChatFragment.onCustomMessageReceived: $event")
            }
        }
        chatEventHandler = handler
        chatService.addEventHandler(handler)
        Log.d("ccc","ChatFragment.init: ${chatService.chatDetail}")
        // Fetches the room's current state when the screen opens. A muted topic locks the input,
        // while an unmuted one leaves the default enabled controls unchanged.
        chatService.getChatDetail(object : Callback<GetTopicInfoRsp> {
            override fun onError(errorMsg: String?) {
                Log.e("ccc","ChatFragment.onSuccess: p0$errorMsg")
            }

            override fun onSuccess(rsp: GetTopicInfoRsp?) {
                Log.d("ccc","ChatFragment.onSuccess: rsp$rsp")
                rsp?:return
                if (rsp.mute) {
                    onMute()
                }
            }
        })
    }

    private fun loadMessageList() {
        val param = CommentParam()
        // Requests only the first page of 20, so at most the 20 newest comments are shown on
        // entry.
        param.pageNum = 1
        param.pageSize = 20
        param.sortType = CommentSortType.TIME_DESC
        chatService.listComment(param, object : Callback<PageModel<CommentModel>> {
            override fun onSuccess(model: PageModel<CommentModel>?) {
                if (model == null) {
                    return
                }

                val list = model.list
                if (list.isEmpty()) {
                    return
                }
                // The server is asked for TIME_DESC so the newest comments come back. This local
                // sort on createAt restores the oldest-first order, and the loop below reads the
                // same model.list, so it sees the sorted order.
                if (list.size > 1) {
                    list.sortBy { it.createAt }
                }
                val list2 = ArrayList<MessageModel>()
                // The loop variable shadows the callback's model parameter. It iterates the list
                // sorted above, so the messages come out oldest first.
                for (model in model.list) {
                    list2.add(
                        MessageModel(
                            model.creatorNick, model.content, model.creatorNick,
                            model.extension.get("avatar") ?: ""
                        )
                    )
                }
                // The view model and the adapter receive the same list instance.
                viewModel.setNewMessageList(list2)
                adapter.setList(list2)

                // The list was checked to be non-empty, so the index is at least 0 and the newest
                // message ends up at the bottom.
                binding.recyclerView.scrollToPosition(adapter.data.size - 1)
            }

            override fun onError(s: String?) {
                Log.e("ccc","ChatFragment.onError: listComment $s")
            }
        })
    }

    private fun addMessage(message: MessageModel) {
        viewModel.addNewMessage(message)
        adapter.addData(message)
        // After addData the size is at least 1, so this scrolls to the message just added.
        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
    }

    private fun sendMessage(msg: String) {
        // Attaches the local avatar under the "avatar" key, which the receive and load paths read
        // back for every sender.
        chatService.sendComment(msg, hashMapOf("avatar" to avatar), object : Callback<String> {
            override fun onSuccess(s: String?) {
                // The field is cleared only once the server accepts the comment.
                binding.etInput.setText("")
                binding.btnSend.isEnabled = true
            }

            override fun onError(s: String?) {
                // On failure the text is left in the field so the user can tap send again.
                binding.btnSend.isEnabled = true
                Log.e("ccc","ChatFragment.onError: sendMessage $s")
            }
        })


    }

    private fun onMute() {
        isMuted = true
        // Any unsent draft is discarded when the mute starts.
        binding.etInput.setText("")
        viewModel.setMutedState(isMuted)
        ToastUtil.showShort("禁言中")
        // Input and send are both disabled, and the hint shows the muted notice in place of the
        // normal prompt.
        binding.etInput.isEnabled = false
        binding.etInput.hint = "禁言中"
        binding.btnSend.isEnabled = false
    }

    private fun onCancelMute() {
        // Restores the controls and the normal hint, and reports the unmuted state to the view
        // model.
        isMuted = false
        viewModel.setMutedState(isMuted)
        ToastUtil.showShort("教师取消禁言模式")
        binding.etInput.isEnabled = true
        binding.etInput.hint = "说点什么呢"
        binding.btnSend.isEnabled = true
    }
}
