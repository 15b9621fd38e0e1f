/*
 * Base screen for a chat-room message list: it keeps messageList, pushes its changes to a
 * RecyclerView through a ChatAdapter, runs a lazily built loading dialog and a one-shot hint for @
 * mentions, and tears down the IM session on destroy. insertMessageList appends live messages and
 * scrolls along only if the list was already at the bottom, while insertHistoryMessageList
 * prepends older ones. The SDK message callbacks are empty here, so messages reach the list only
 * when a caller uses the insert methods.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;
import com.quavonex.chat.IMHelper;
import com.quavonex.chat.R;

import java.util.ArrayList;
import java.util.List;

public class BaseChatFragment extends Fragment implements EMMessageListener {


    /**
     * Oldest message sits at index 0 and newest at the end, since history is prepended and live
     * messages are appended. The notify calls below use indices into this list, so the adapter's
     * rows must match it.
     */
    protected List<EMMessage> messageList = new ArrayList<>();

    protected ChatAdapter adapter;
    protected RecyclerView recyclerView;
    protected EMConversation conversation;
    protected TextView tvMessageHint;
    protected String chatRoomId;
    protected boolean hasMessageHint;
    /**
     * Position in messageList of the @ message that raised the hint, set by handleAtMessage.
     */
    protected int index;
    private AlertDialog loadingDialog;
    protected EMChatRoomChangeListener chatRoomListener;

    /**
     * 当接收到新消息
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }


    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    protected void insertNewMessage() {
    }

    protected void insertMessageList(List<EMMessage> messages) {
        // Read before addAll, so it is the index of the first new row; e.g. 10 existing and 3 new
        // messages give the inserted range 10..12.
        int position = messageList.size();
        messageList.addAll(messages);
        adapter.notifyItemRangeInserted(position, messages.size());
        // canScrollVertically(1) is false when the list is already at the bottom, so the view
        // follows new messages only then and leaves a reader who has scrolled up in place.
        if (!recyclerView.canScrollVertically(1)) {
            recyclerView.scrollToPosition(messageList.size() - 1);
        }
        hideLoading();
    }

    protected void insertMyMessage() {

    }


    protected void insertHistoryMessageList(List<EMMessage> messages) {
        // Older messages go to the front and no scroll is done, so the view stays where it was.
        messageList.addAll(0, messages);
        adapter.notifyItemRangeInserted(0, messages.size());
    }

    @Override
    public void onGroupMessageRead(List<EMGroupReadAck> groupReadAcks) {

    }

    @Override
    public void onReadAckForGroupMessageUpdated() {

    }

    void handleAtMessage(EMMessage message) {
        // Only one hint is raised until hasMessageHint is cleared, so later @ messages are ignored
        // in the meantime.
        if (hasMessageHint) {
            //已经有提示存在了
            return;
        }
        if (!recyclerView.canScrollVertically(1)) {
            //当前列表 不是在倒数第二屏显示 无需判断
            return;
        }
        // The message must already be in messageList; calling this before inserting it throws.
        index = messageList.indexOf(message);
        if (index == -1) {
            throw new AssertionError("@消息还未被添加到message list中");
        }
        tvMessageHint.setVisibility(View.VISIBLE);
        hasMessageHint = true;
    }


    public void showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }

        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
            // Hiding is posted to the dialog's decor view so it runs after that view's pending
            // work. The dialog is hidden, not dismissed, so showLoading can reuse it.
            loadingDialog.getWindow().getDecorView().post(() -> loadingDialog.hide());
        }
    }

    @SuppressLint("InflateParams")
    private void createLoadingDialog() {
        loadingDialog = new AlertDialog.Builder(getContext()).create();
        // The back button may cancel the dialog, but a touch outside it may not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        View contentView = View.inflate(getContext(), R.layout.dialog_loading, null);
        loadingDialog.setView(contentView);
        // A transparent window background means only the inflated dialog_loading content is
        // visible.
        if (loadingDialog.getWindow() != null)
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before leaving the room and logging out, so no callback reaches
        // this destroyed fragment.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId);
        IMHelper.getInstance().logoutIm();
        // dismiss, rather than hide, releases the dialog window along with the fragment.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
