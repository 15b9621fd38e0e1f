/*
 * Sends and receives classroom signaling as custom group messages and turns received ones into
 * SignalingListener calls. Outgoing messages carry the signaling type in the element's data, the
 * user ID in its extension and SIGNALING_DESCRIPTION as its description, and incoming messages are
 * parsed back using that same layout. The object registers its message listener with MessageCenter
 * when it is first used, and it holds at most one SignalingListener. Sending an apply also starts
 * a 60-second countdown, which reports a timeout at its end unless sendCancel or stopCountDown
 * runs first.
 */
package com.quavonex.tic.ui.smallclass

import android.util.Log
import com.tencent.imsdk.common.IMCallback
import com.tencent.imsdk.message.C2CMessageReceipt
import com.tencent.imsdk.message.CustomElement
import com.tencent.imsdk.message.GroupMessageReceipt
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.message.MessageCenter
import com.tencent.imsdk.message.MessageKey
import com.tencent.imsdk.message.MessageListener
import com.tencent.imsdk.message.MessageUploadProgressCallback
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

const val SIGNALING_TYPE_APPLY_VIDEO_CALL = "ApplyVideoCall"
const val SIGNALING_TYPE_CANCEL_VIDEO_CALL = "CancelVideoCall"
const val SIGNALING_TYPE_ACCEPT = "Accept"
const val SIGNALING_TYPE_REJECT = "Reject"
const val SIGNALING_TYPE_HANG_UP = "HangUp"
const val SIGNALING_TYPE_SELF_HANG_UP = "SelfHangUp"
const val SIGNALING_TYPE_OPEN_VIDEO_CALL = "OpenLianMai"
const val SIGNALING_TYPE_CLOSE_VIDEO_CALL = "CloseLianMai"
const val SIGNALING_TYPE_CLOSE_CLASS = "OverCourse"
const val SIGNALING_TYPE_MUTE_VIDEO = "CloseCamera"
const val SIGNALING_TYPE_MUTE_AUDIO = "CloseMicro"

const val SIGNALING_DESCRIPTION = "signaling"

object SignalingManager {
    private var signalingListener: SignalingListener? = null

    /**
     * There is a single slot, so a new listener replaces the previous one instead of being added
     * beside it.
     */
    fun addSignalingListener(l: SignalingListener) {
        signalingListener = l
    }

    /**
     * Clears the slot only when the given listener is the one registered, so an old owner cannot
     * remove a newer listener.
     */
    fun removeSignalingListener(l: SignalingListener?) {
        if (signalingListener == l) signalingListener = null
    }

    /**
     * Walks the message's elements and dispatches each custom element by its description; elements
     * of other kinds are ignored.
     */
    private fun processSignalingMessage(message: Message) {
        Log.d("ccc", "SignalingManager.processSignalingMessage: messageType = ${message.messageType}")
        Log.d("ccc", "SignalingManager.processSignalingMessage: senderUserID = ${message.senderUserID}")
        Log.d("ccc", "SignalingManager.processSignalingMessage: groupID = ${message.groupID}")
        // 只处理群消息
        if (message.messageType != Message.MESSAGE_TYPE_GROUP) return
        Log.d("ccc", "SignalingManager.processSignalingMessage: nickName = ${message.nickName}")
        val msgs = message.messageBaseElements
        for (element in msgs) {
            // elementType 类型是自定义消息信息
            if (element is CustomElement) {
                // Returning here ends processing of the whole message, so no element after a
                // whiteboard element is examined.
                if (element.description == "TXWhiteBoardExt") {
                    return
                }
                Log.d("ccc", "SignalingManager.processSignalingMessage: description = ${element.description}")
                if (element.data != null) Log.d(
                    "ccc",
                    "SignalingManager.processSignalingMessage: data = ${String(element.data)}"
                )
                if (element.extension != null) Log.d(
                    "ccc",
                    "SignalingManager.processSignalingMessage: extension = ${String(element.extension)}"
                )

                // 自定义信令消息处理
                if (element.description == SIGNALING_DESCRIPTION) {
                    // Missing data gives an empty type, which falls to the else branch; missing
                    // extension gives an empty inviter ID.
                    val signalingType = if (element.data != null) String(element.data) else ""
                    val inviterID = if (element.extension != null) String(element.extension) else ""
                    when (signalingType) {
                        SIGNALING_TYPE_ACCEPT -> {  // 同意邀请
                            signalingListener?.onInviteeAccepted(message.groupID, inviterID)
                        }

                        SIGNALING_TYPE_REJECT -> {// 拒绝邀请
                            signalingListener?.onInviteeRejected(message.groupID, inviterID)
                        }

                        SIGNALING_TYPE_APPLY_VIDEO_CALL -> { // 申请上台
                            // Unlike the other branches, a null group ID or nick name is passed on
                            // as an empty string.
                            signalingListener?.onStudentApply(message.groupID ?: "", inviterID, message.nickName ?: "")
                        }

                        else -> {  // 其他消息
                            signalingListener?.onReceiveNewInvitation(message.groupID, inviterID, signalingType)
                        }
                    }
                }
                // 自定义消息处理
                else if (element.description == "OpenLianMai" || element.description == "CloseLianMai" ||
                    element.description == "OverCourse"
                ) {
                    // These descriptions do not use the signaling layout, so the description
                    // itself is passed as the type and the inviter ID is empty.
                    signalingListener?.onReceiveNewInvitation(message.groupID, "", "${element.description}")
                }
            }
        }
    }

    /**
     * Only new messages are handled; revokes, edits and receipts are ignored.
     */
    private val mMessageListener: MessageListener = object : MessageListener {
        // 收到新消息的回调
        override fun onReceiveNewMessage(messageList: MutableList<out Message>?) {
            if (messageList.isNullOrEmpty()) return
            for (message in messageList) {
                // 收到信令消息
                processSignalingMessage(message)
            }
        }

        override fun onReceiveMessageRevoked(keyList: MutableList<out MessageKey>) {

        }

        override fun onReceiveMessageModified(messageList: MutableList<out Message>) {

        }

        override fun onReceiveC2CMessageReceipt(receiptList: MutableList<out C2CMessageReceipt>) {

        }

        override fun onReceiveGroupMessageReceipt(receiptList: MutableList<out GroupMessageReceipt>) {

        }

    }

    init {
        // Runs on first access to the object, so no signaling is received until SignalingManager
        // has been touched, for example by adding a listener.
        MessageCenter.getInstance().addMessageListener(mMessageListener)
    }

    fun sendApply(groupId: String, userId: String, callback: V2TIMCallback) {
        sendCustomMessage(groupId, userId, SIGNALING_TYPE_APPLY_VIDEO_CALL, callback)
        // The countdown starts as soon as the send is issued, without waiting for the send
        // callback to succeed.
        startCountDown()
    }

    fun sendCancel(groupId: String, userId: String, callback: V2TIMCallback) {
        // Stopping first clears outOfTime, so no timeout is reported for an apply that is being
        // cancelled.
        stopCountDown()
        sendCustomMessage(groupId, userId, SIGNALING_TYPE_CANCEL_VIDEO_CALL, callback)
    }

    fun sendHangUp(groupId: String, userId: String, callback: V2TIMCallback) {
        sendCustomMessage(groupId, userId, SIGNALING_TYPE_SELF_HANG_UP, callback)
    }

    private fun sendCustomMessage(groupId: String, userId: String, content: String, callback: V2TIMCallback) {
        // Adapts the caller's no-value callback to the SDK's value callback, dropping the sent
        // message on success.
        val cb: V2TIMValueCallback<Message> = object : V2TIMValueCallback<Message> {
            override fun onSuccess(message: Message?) {
                callback.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                callback.onError(code, desc)
            }
        }
        val msg = Message()

        //消息类型 群消息
        msg.messageType = Message.MESSAGE_TYPE_GROUP
        msg.groupID = groupId
        msg.lifeTime = 0
        msg.platform = Message.PLATFORM_ANDROID

        //设置消息类型是自定义消息
        val messageType = CustomElement()
        messageType.data = content.toByteArray()
        messageType.description = SIGNALING_DESCRIPTION

        // 扩展字段携带用户 ID
        messageType.extension = userId.toByteArray()

        msg.addElement(messageType)

        val messageUploadProgressCallback: MessageUploadProgressCallback =
            object : MessageUploadProgressCallback() {
            }

        MessageCenter.getInstance().sendMessage(msg, messageUploadProgressCallback, object :
            IMCallback<Message>(cb) {
        })
    }
    /**
     * In seconds: interval(0, 1 s).take(61) emits 0 to 60, which is mapped to 60 down to 0, so
     * completion comes about 60 seconds after the start.
     */
    private val timeout = 60
    private fun startCountDown() {
        // When checkTimeOut is false, no countdown runs and no timeout is reported.
        if (!checkTimeOut) return
        outOfTime = true
        val observable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take((timeout + 1).toLong())
        observable.map { it -> timeout - it }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(aLong: Long) {

                }

                override fun onSubscribe(d: Disposable) {
                    // Kept so that stopCountDown can cancel the running countdown.
                    disposable = d
                }

                override fun onComplete() {
                    // Reports a timeout only if stopCountDown has not cleared the flag since the
                    // countdown started.
                    if (outOfTime) signalingListener?.onInvitationTimeout()
                }

                override fun onError(e: Throwable) {}
            })
    }
    private var disposable: Disposable? = null
    private var checkTimeOut = true
    private var outOfTime = true
    fun stopCountDown() {
        // The flag is cleared as well as the countdown being disposed, so onComplete reports
        // nothing even if it still runs.
        outOfTime = false
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }


}
