/*
 * Shows a group chat page that allows only text input, and tracks the mute state and member count
 * for the current group. When the view is created, it binds the activity-scoped ClassroomViewModel
 * and registers a group listener. It then asks the IM SDK for the user's own mute deadline and for
 * the group's info. Those answers and later listener events flow into onMute or onCancelMute,
 * which lock or unlock the input and report the state to the view model. Member joins, leaves and
 * kicks change the view model's online count. Every outgoing message, typed or pushed through the
 * view model, passes through send, which filters sensitive words first.
 */
package com.quavonex.tic.ui.classroom

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.quavonex.tic.R
import com.quavonex.chat.SensitiveWordsUtil
import com.quavonex.tic.ui.ClassroomViewModel
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChatFragment : TUIGroupChatFragment() {
    private lateinit var viewModel: ClassroomViewModel
    private var groupListener: V2TIMGroupListener? = null
    private var isMuted = false
    /**
     * Mute length in seconds, shared between the mute callbacks and muteTimeCountDown, which reads
     * it when onMute starts the countdown.
     */
    private var muteTime: Long = 0
    private var muteCountDownTimer: Disposable? = null
    /**
     * Set from the group's mute-all flag. While it is true, onMute starts no countdown, so
     * unmuting waits for the flag to clear.
     */
    private var isMuteAll = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the listener and callbacks below, because they call into the
        // lateinit viewModel.
        bindViewModel()
        groupListener = object : V2TIMGroupListener() {
            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                Log.d("ccc", "ChatFragment.onMemberEnter: ==== total count = ${memberList?.size}")
                // Events for other groups the user belongs to are ignored by comparing the group
                // ID with this chat's id.
                if (groupID != chatInfo?.id) return
                if (!memberList.isNullOrEmpty()) {
                    viewModel.addOnlineCount(memberList.size)
                }
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                Log.d("ccc", "ChatFragment.onMemberLeave: ======= ")
                if (groupID != chatInfo?.id) return
                // Each leave event covers one member, so the count drops by exactly one.
                viewModel.subtractOnlineCount(1)
            }

            override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                Log.d("ccc", "ChatFragment.onMemberKicked: opUser = $opUser")
                if (groupID != chatInfo?.id) return
                if (!memberList.isNullOrEmpty()) {
                    viewModel.subtractOnlineCount(memberList.size)
                }
                // If the current user is among the kicked members, the view model is told after
                // the count has been updated.
                memberList?.forEach {
                    if (it.userID == TUILogin.getUserId()) {
                        viewModel.onKickedFromGroup()
                    }
                }
            }

            override fun onMemberInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupMemberChangeInfo>?) {
                Log.d("ccc", "ChatFragment.onMemberInfoChanged: ============== groupID = $groupID")
                Log.d("ccc", "ChatFragment.onMemberInfoChanged: ============== chatInfo?.id = ${chatInfo?.id}")
                if (groupID != chatInfo?.id) return
                changeInfos?.forEach {
                    Log.d("ccc", "ChatFragment.onMemberInfoChanged: ============== userID = ${it.userID}")
                    Log.d("ccc", "ChatFragment.onMemberInfoChanged: ============== muteTime = ${it.muteTime}")
                    if (it.userID == TUILogin.getUserId()) {
                        // Stored in the field so the countdown started by onMute uses it. A value
                        // of 0 or less means the user's mute was lifted.
                        muteTime = it.muteTime
                        if (muteTime > 0) {
                            ToastUtils.showShort("您已被禁言${muteTime}s")
                            onMute()
                        } else {
                            onCancelMute()
                        }
                    }
                }

            }

            override fun onGroupInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
                if (groupID != chatInfo?.id) return
                changeInfos?.forEach {
                    // 8: the group's mute-all flag changed
                    if (it.type == 8) {
                        Log.d("ccc", "ChatFragment.onGroupInfoChanged: boolValue = ${it.boolValue}")
                        isMuteAll = it.boolValue
                        if (it.boolValue) {
                            ToastUtils.showShort("全员禁言中")
                            onMute()
                        } else {
                            ToastUtils.showShort("全员禁言已取消")
                            onCancelMute()
                        }
                    }
                }
            }
        }
        V2TIMManager.getInstance().addGroupListener(groupListener)
        // Looks up only the current user's member record, to restore a mute that was set before
        // this page opened.
        V2TIMManager.getGroupManager()
            .getGroupMembersInfo(chatInfo?.id, arrayListOf(TUILogin.getUserId()), object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(members: List<V2TIMGroupMemberFullInfo>?) {
                    members?.forEach {
                        Log.d("ccc", "ChatFragment.onSuccess: ${it.muteUntil}")
                        // muteUntil is compared with System.currentTimeMillis() / 1000, so it is read as
                        // epoch seconds; a mute that has already run out is ignored.
                        if (it.userID == TUILogin.getUserId() && it.muteUntil >= System.currentTimeMillis() / 1000) {
                            // Remaining seconds: a muteUntil 45 s ahead gives muteTime 45. When
                            // muteUntil equals the current second, the difference is 0, so it is
                            // raised to 1.
                            muteTime = it.muteUntil - System.currentTimeMillis() / 1000
                            if (muteTime <= 0) {
                                muteTime = 1
                            }
                            ToastUtils.showShort("您已被禁言${muteTime}s")
                            onMute()
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {

                }

            })

        // Seeds the online count from the group's memberCount and restores a mute-all state. This
        // request and the member request above answer in no fixed order. Because onMute reads
        // isMuteAll, whether a personal countdown starts can depend on which answer arrives first.
        V2TIMManager.getGroupManager()
            .getGroupsInfo(arrayListOf(chatInfo?.id), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(results: List<V2TIMGroupInfoResult>?) {
                    results?.forEach {
                        Log.d("ccc", "ChatFragment.onSuccess: memberCount = ${it.groupInfo.memberCount}")
                        viewModel.setOnlineCount(it.groupInfo?.memberCount ?: 0)
                        isMuteAll = it.groupInfo?.isAllMuted ?: false
                        if (isMuteAll) {
                            ToastUtils.showShort("全员禁言中")
                            onMute()
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {

                }

            })
    }

    private fun bindViewModel() {
        // Scoped to the activity, so the same instance is shared with the host screen.
        viewModel = ViewModelProvider(requireActivity()).get(ClassroomViewModel::class.java)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each value
        // becomes a text message sent through send, so it is filtered like typed text.
        viewModel.sendDanmaku.observe(viewLifecycleOwner) {
            send(ChatMessageBuilder.buildTextMessage(it))
        }
    }

    /**
     * Hides the title bar, styles avatars and incoming bubbles, strips the input down to plain
     * text, and routes sending through send.
     */
    override fun initView() {
        super.initView()
        chatView.titleBar.visibility = View.GONE
        chatView.messageLayout.apply {
            setAvatar(R.drawable.ic_im_avatar)
            leftChatContentFontColor = Color.WHITE
            setAvatarSize(intArrayOf(38, 38))
            setAvatarRadius(19)
            nameFontColor = Color.parseColor("#AFB6B9")
            val model = ShapeAppearanceModel.builder().apply {
                setAllCorners(RoundedCornerTreatment())
                setAllCornerSizes(20f)
                // Passing false makes the triangle point outward from the bubble's left edge,
                // forming its tail.
                setLeftEdge(object : TriangleEdgeTreatment(15f, false) {
                    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
                        // Passes length - 20f as the center, so the tail sits 20 units from the
                        // end of the edge instead of its middle. For example, on a 100-unit edge
                        // the tip is at 80.
                        super.getEdgePath(length, length - 20f, interpolation, shapePath)
                    }
                })
            }.build()
            val drawable = MaterialShapeDrawable(model).apply {
                setTint(Color.parseColor("#1F1F2C"))
                paintStyle = Paint.Style.FILL
            }
            leftBubble = drawable
        }
        // Every input option except plain text is turned off.
        chatView.inputLayout.apply {
            disableAudioInput(true)
            disableEmojiInput(true)
            disableCaptureAction(true)
            disableVideoRecordAction(true)
            disableMoreInput(true)
            disableSendFileAction(true)
            disableSendPhotoAction(true)
            disableShowCustomFace(true)
            // Both typed and reply messages go through send, so filtering applies to each.
            setMessageHandler(object: InputView.MessageHandler{
                override fun sendMessage(msg: TUIMessageBean?) {
                    send(msg)
                }

                override fun scrollToEnd() {
                    chatView.scrollToEnd()
                }

            })
        }
        // Clearing the listener makes taps on messages do nothing.
        chatView?.adapter?.onItemClickListener = null
    }

    private fun send(msg: TUIMessageBean?) {
        // A null message, or one without a text element, is filtered as an empty string, and the
        // null-safe write below leaves it unchanged.
        val text = SensitiveWordsUtil.replaceSensitiveWords(msg?.v2TIMMessage?.textElem?.text ?: "")
        // The filtered text is written to the SDK text element and, for a TextMessageBean, to its
        // text field as well.
        msg?.v2TIMMessage?.textElem?.text = text
        (msg as? TextMessageBean)?.text = text
        // Reply messages go through sendReplyMessage; all others go through sendMessage.
        if (msg is ReplyMessageBean) {
            chatView?.sendReplyMessage(msg, false)
        } else {
            chatView?.sendMessage(msg, false)
        }
    }

    /**
     * Disables the send button, clears and disables the text field, sets the muted hint and
     * reports the muted state to the view model.
     */
    private fun onMute() {
        chatView?.inputLayout?.apply {
            try {
                sendTextButton.isEnabled = false
                inputText.setText("")
                inputText.isEnabled = false
                inputText.hint = "禁言中"
                viewModel.setMutedState(true)
            } catch (e: Exception) {
            }
        }
        // Disposing any running countdown first keeps only one timer alive. A new mute then
        // replaces the old deadline instead of an earlier timer unmuting too soon.
        muteCountDownTimer?.dispose()
        muteCountDownTimer = null
        // Under mute-all there is no end time, so no countdown starts. The mute then ends only
        // through onCancelMute from a group or member info change.
        if (!isMuteAll) {
            muteTimeCountDown()
        }
        isMuted = true
    }

    /**
     * Re-enables the send button and text field and restores the hint. Text cleared by onMute is
     * not brought back.
     */
    private fun onCancelMute() {
        chatView?.inputLayout?.apply {
            sendTextButton.isEnabled = true
            inputText.hint = "说点什么呢"
            inputText.isEnabled = true
            viewModel.setMutedState(false)
        }
    }

    private fun muteTimeCountDown() {
        // Emits at 0 s and again after muteTime + 1 seconds, after which take(2) completes and
        // triggers onCancelMute. For example, muteTime 30 gives ticks at 0 s and 31 s and unmutes
        // at 31 s.
        Observable.interval(0, muteTime + 1, TimeUnit.SECONDS)
            .take(2)
            .subscribeOn(Schedulers.computation())   //指定 subscribe() 发生在计算线程
            .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Storing the disposable lets onMute and onDestroy cancel this countdown
                    // before it completes.
                    muteCountDownTimer = d
                }

                override fun onNext(t: Long) {
                    Log.d("ccc", "ChatFragment.onNext: ====== $t")
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    Log.d("ccc", "ChatFragment.onComplete: === ")
                    onCancelMute()
                }
            })

    }

    /**
     * Disposing the countdown keeps onComplete from touching the input after destruction. Removing
     * the listener added in onViewCreated stops group events from reaching this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        presenter = null
        muteCountDownTimer?.dispose()
        muteCountDownTimer = null
        V2TIMManager.getInstance().removeGroupListener(groupListener)
    }
}
