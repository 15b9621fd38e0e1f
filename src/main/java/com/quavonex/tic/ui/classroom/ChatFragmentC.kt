/*
 * Shows the text chat of one classroom group through the Tencent IM SDK and sends text into it.
 * The group id comes from the "chatInfo" argument in onCreate. onViewCreated then builds the
 * adapter, registers a listener for incoming group messages, observes the activity-scoped
 * ClassroomViewModel and fetches up to 20 older messages from the cloud. History replaces both the
 * adapter list and the view model's list. Each later message, whether received or confirmed as
 * sent, is appended to both through addMessage, so the two lists stay in step. The listener is
 * registered in onViewCreated and removed in onDestroyView.
 */
package com.quavonex.tic.ui.classroom

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseFragment
import com.quavonex.common.util.ToastUtil
import com.quavonex.tic.databinding.FragmentTicChatBinding
import com.quavonex.tic.ui.ClassroomViewModel
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

class ChatFragmentC : BaseFragment() {
    private lateinit var binding: FragmentTicChatBinding
    private lateinit var viewModel: ClassroomViewModel

    private lateinit var adapter: ChatAdapter
    private var isMuted = false
    /**
     * Empty until onCreate reads it; it filters incoming messages and is the target of both the
     * history fetch and every send.
     */
    private var groupId = ""
    /**
     * Kept so onDestroyView can unregister the exact instance that init added.
     */
    private var msgListener: V2TIMAdvancedMsgListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the id empty; an argument of another type would make the cast
        // throw.
        groupId = (arguments?.getSerializable("chatInfo") as GroupInfo?)?.id ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTicChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created first because the message listener and the history callback both
        // write into it.
        initRecyclerView()
        init()
        bindViewModel()
        loadMessageList()
        binding.btnSend.setOnClickListener {
            // Empty input is ignored silently, while whitespace-only input gets a toast below.
            if (binding.etInput.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (binding.etInput.text.isNullOrBlank()) {
                ToastUtil.showToast("不能发送空白信息")
                return@setOnClickListener
            }
            // Stays disabled until the send callback, on success or on error, enables it again, so
            // one message cannot be sent twice while a request is pending.
            binding.btnSend.isEnabled = false

            // The text is sent untrimmed, exactly as typed.
            sendMessage(binding.etInput.text.toString())
        }
    }

    private fun init() {
        // Only new messages of this classroom's group are shown, and this listener is removed
        // together with the view.
        val listener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(v2TIMMessage: V2TIMMessage?) {
                Log.d("ccc", "ChatFragment.onRecvNewMessage: msg = $v2TIMMessage")
                if (v2TIMMessage == null || v2TIMMessage.groupID != groupId) {
                    return
                }
                addMessage(v2TIMMessage)
            }
        }
        msgListener = listener
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    override fun onDestroyView() {
        // Unregistered together with the view, so incoming messages stop reaching addMessage once
        // binding and the adapter belong to a destroyed view.
        msgListener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        msgListener = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        adapter = ChatAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        // Scoped to the activity, so it is shared with the classroom's other screens. Each value
        // posted to sendDanmaku is sent to the group as text, and observation stops with this
        // view.
        viewModel = ViewModelProvider(requireActivity()).get(ClassroomViewModel::class.java)
        viewModel.sendDanmaku.observe(viewLifecycleOwner) {
            sendMessage(it)
        }
    }

    private fun loadMessageList() {
        val option = V2TIMMessageListGetOption()
        option.count = 20 //size of the message list.

        option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG // older messages from the cloud
        option.setGroupID(groupId) // group history of this classroom

        V2TIMManager.getMessageManager().getHistoryMessageList(
            option, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    if (v2TIMMessages != null) {
                        for (m in v2TIMMessages) {
                            Log.d("ccc", "ChatFragment.onSuccess: $m")
                            Log.d("ccc", "ChatFragment.onSuccess: elemType = ${m.elemType}")
                        }
                    }
                    // Reversed so the list runs oldest to newest, the same direction addMessage
                    // appends in; a null result gives the adapter null and the view model an empty
                    // list.
                    val ordered = v2TIMMessages?.reversed()
                    adapter.setList(ordered)
                    viewModel.setNewMessageList(ordered ?: listOf())
                }

                override fun onError(code: Int, desc: String?) {
                }
            }
        )
    }

    private fun sendMessage(content: String) {
        V2TIMManager.getInstance().sendGroupTextMessage(
            content, groupId,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    // The input is cleared only after the server accepts the message, so a failed
                    // send keeps the text for another try.
                    binding.etInput.setText("")
                    binding.btnSend.isEnabled = true
                    if (v2TIMMessage != null) {
                        // The message object returned by the send callback is what gets shown, not
                        // the raw input text.
                        addMessage(v2TIMMessage)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    Log.e("ccc", "ChatFragment.onError: $msg")
                    binding.btnSend.isEnabled = true
                }
            })
    }

    /**
     * Writes to the view model first and the adapter second, then scrolls to the last row; with 5
     * items the target position is 4.
     */
    private fun addMessage(v2TIMMessage: V2TIMMessage) {

        viewModel.addNewMessage(v2TIMMessage)
        adapter.addData(v2TIMMessage)
        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
    }

    private fun onMute() {
        isMuted = true
        binding.etInput.setText("")
        viewModel.setMutedState(isMuted)
        ToastUtil.showShort("禁言中")
        binding.etInput.isEnabled = false
        binding.etInput.hint = "禁言中"
        binding.btnSend.isEnabled = false
    }

    private fun onCancelMute() {
        isMuted = false
        viewModel.setMutedState(isMuted)
        ToastUtil.showShort("教师取消禁言模式")
        binding.etInput.isEnabled = true
        binding.etInput.hint = "说点什么呢"
        binding.btnSend.isEnabled = true
    }
}
