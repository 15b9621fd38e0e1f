/*
 * Adapts the TUIKit group chat presenter for a classroom. No history is loaded, group tips and
 * custom messages are kept out of the list, and incoming text is masked by SensitiveWordsUtil
 * before display. Custom message descriptions are turned into CustomMessageType commands for
 * CustomMessageListener. DanmakuSyncListener is told about full list loads and each added message,
 * so a second view can mirror the chat.
 */
package com.quavonex.tic.ui.classroom

import com.quavonex.chat.SensitiveWordsUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class MyGroupChatPresenter : GroupChatPresenter() {


    /**
     * While this is unset, parsed commands are dropped.
     */
    private var customMessageListener: CustomMessageListener? = null

    fun setCustomMessageListener(l: CustomMessageListener) {
        this.customMessageListener = l
    }

    private var syncListener: DanmakuSyncListener? = null

    fun setSyncListener(l: DanmakuSyncListener) {
        this.syncListener = l
    }

    //重写此方法，不加载历史数据
    override fun loadMessage(
        type: Int,
        lastMessageInfo: TUIMessageBean?,
        callback: IUIKitCallback<List<TUIMessageBean>>?
    ) {
        // Reports an empty, finished load to both the presenter and the callback, so the chat
        // shows only messages that arrive after it opens.
        isLoading = true

        val messageInfoList = mutableListOf<TUIMessageBean>()
        isHaveMoreNewMessage = false
        onMessageLoadCompleted(messageInfoList, type)
        TUIChatUtils.callbackOnSuccess(callback, messageInfoList)
    }

    override fun sendMessage(
        message: TUIMessageBean?,
        retry: Boolean,
        callBack: IUIKitCallback<TUIMessageBean>?
    ) {
        super.sendMessage(message, retry, callBack)
    }


    override fun onMessageLoadCompleted(data: MutableList<TUIMessageBean>?, getType: Int) {
        // Drops group tips and custom messages; null data becomes an empty list.
        val list = data?.filter {
            it.v2TIMMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS &&
                    it.v2TIMMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
        }?.toMutableList()

        super.onMessageLoadCompleted(list ?: mutableListOf(), getType)
    }

    override fun onRecvNewMessage(msg: TUIMessageBean?) {
        if (msg?.v2TIMMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // Custom messages are parsed before the returns below, so their commands take effect
            // but they never appear in the list.
            parseCustomMessage(msg.v2TIMMessage?.customElem?.description)
        }
        if (msg?.v2TIMMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
            return
        }
        if (msg?.v2TIMMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return
        }

        val str = msg?.v2TIMMessage?.textElem?.text
        // The masked text is written back to the text element and, for TextMessageBean, to its own
        // text, so the displayed copy is masked. A message without a text element gets no text
        // written.
        val newStr = SensitiveWordsUtil.replaceSensitiveWords(str ?: "")
        msg?.v2TIMMessage?.textElem?.text = newStr
        if (msg is TextMessageBean) {
            msg.setText(newStr)
        }
        super.onRecvNewMessage(msg)

    }

    private fun parseCustomMessage(description: String?) {
        val customMessage = description ?: return
        // The match is exact: "OpenCamera" gives OPEN_CAMERA, and an unknown description gives
        // null and is ignored.
        val type = when(customMessage) {
            "OverCourse" -> CustomMessageType.FINISH_CLASS
            "OpenShare" -> CustomMessageType.OPEN_SCREEN
            "StartCourse" -> CustomMessageType.START_CLASS
            "OpenMicrophone" -> CustomMessageType.OPEN_AUDIO
            "CloseShare" -> CustomMessageType.CLOSE_SCREEN
            "CloseMicrophone" -> CustomMessageType.CLOSE_AUDIO
            "CloseCamera" -> CustomMessageType.CLOSE_CAMERA
            "OpenCamera" -> CustomMessageType.OPEN_CAMERA
            else -> null
        }
        type?.let { customMessageListener?.onReceiveMessage(it) }
    }

    override fun updateAdapter(type: Int, value: Int) {
        super.updateAdapter(type, value)
        // Only type 1 updates forward the whole loaded list to the sync listener.
        if (type == 1) {
            syncListener?.onMessageListLoad(loadedMessageInfoList)
        }
    }

    override fun updateAdapter(type: Int, locateMessage: TUIMessageBean?) {
        super.updateAdapter(type, locateMessage)
    }

    override fun addMessageInfo(messageInfo: TUIMessageBean?) {
        super.addMessageInfo(messageInfo)
        // Null messages are passed to the base class but not forwarded.
        if (messageInfo != null) {
            syncListener?.onMessageAdd(messageInfo)
        }
    }

    /**
     * Removes the message with the matching id from the loaded list and updates the adapter at its
     * old position; an unknown id changes nothing. Because updateAdapter with type 5 is not
     * forwarded, the sync listener is not told about revokes.
     */
    override fun handleRevoke(msgId: String?) {
        val killsList = loadedMessageInfoList
        val target = killsList.firstOrNull {
            it.id == msgId
        }
        if (target != null) {
            val pos = loadedMessageInfoList.indexOf(target)
            loadedMessageInfoList.remove(target)
            // 5: delete change type
            updateAdapter(5, pos)
        }
    }
}
