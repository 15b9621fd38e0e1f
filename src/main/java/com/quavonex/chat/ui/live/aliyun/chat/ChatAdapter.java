/*
 * Binds chat-room messages to rows, using item_living_chat for other users' messages and
 * item_living_chat_sent for the current user's own. For each row, convert marks incoming messages
 * read, takes nickname, avatar, role and text from text messages, stores them in UserManager, and
 * then reads the name and avatar back from UserManager for display. Text passes through the
 * sensitive-word filter, and the first @mention of the current user is highlighted. The time
 * header is hidden when a message is within 241 seconds of the row above, and the send status
 * drives a status area when the layout has one.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.quavonex.chat.R;
import com.quavonex.chat.SensitiveWordsUtil;
import com.quavonex.common.room.User;
import com.quavonex.common.room.UserManager;
import com.quavonex.common.util.Utils;

import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    /**
     * Null until setChatRoomId runs; convert skips read marking while it is null.
     */
    protected EMConversation conversation;

    public ChatAdapter(@Nullable List<EMMessage> data) {
        super(R.layout.item_living_chat, data);
        // Clicks on the error icon, avatar and content views are reported through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.item_living_chat_message_error);
        addChildClickViewIds(R.id.item_living_chat_avatar, R.id.item_living_chat_content);
    }

    public void setChatRoomId(String chatRoomId) {
        // The final true asks the SDK to create the conversation if it does not exist yet.
        conversation = EMClient.getInstance().chatManager().getConversation(chatRoomId, EMConversation.EMConversationType.ChatRoom, true);
    }


    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 means another user sent the message; see getItemViewType.
        return createBaseViewHolder(parent, viewType == 1 ? R.layout.item_living_chat : R.layout.item_living_chat_sent);
    }


    @Override
    public int getItemViewType(int position) {
        // Returns 1 for messages from other users and 0 for the current user's own.
        return !getData().get(position).getFrom().equals(EMClient.getInstance().getCurrentUser()) ? 1 : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage m) {
        // Only incoming messages are marked read; the user's own messages are skipped.
        if (!m.getFrom().equals(EMClient.getInstance().getCurrentUser())) {
            if (conversation != null)
                conversation.markMessageAsRead(m.getMsgId());
        }
        String name = "", avatarUrl = "", content = "";
        int role = 0;
        // Only text messages supply fields; every other type leaves name, avatar and content empty
        // and role at 0.
        switch (m.getType()) {
            case TXT:
                name = getName(m);
                avatarUrl = getAvatar(m);
                role = getRole(m);
                content = getContent(m);
                break;
            case IMAGE:
            case VOICE:
            case LOCATION:
            case VIDEO:
            case FILE:
            case CUSTOM:
            case CMD:
            default:
        }
        // The sender's cache entry is updated on every bind, with empty name and avatar for
        // non-text messages.
        User userInfo = new User();
        userInfo.userId = m.getFrom();
        userInfo.nickname = name;
        userInfo.avatarUrl = avatarUrl;
        userInfo.timestamp = m.getMsgTime();
        UserManager.getInstance().updateUser(userInfo);

        // The avatar is read back from UserManager rather than from the message itself.
        Glide.with(getContext())
                .load(UserManager.getInstance().getUser(m.getFrom()).avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(com.quavonex.common.R.drawable.ic_avatar_placeholder)
                .into((ImageView) helper.getView(R.id.item_living_chat_avatar));
        // Role 0 gets its label hidden, so only a non-zero role shows the second label.
        helper.setText(R.id.item_living_chat_content, parseContent(content))
                .setText(R.id.item_living_chat_role, role == 0 ? "学生" : "助教")
                .setGone(R.id.item_living_chat_role, role == 0 ? true : false)
                .setText(R.id.item_living_chat_name, getNickname(m));

        // This is null when the inflated layout has no status area, and then the status views are
        // left untouched.
        FrameLayout statusLayout = helper.getViewOrNull(R.id.item_living_chat_message_status_layout);
        if (statusLayout != null) {
            // The error icon shows only when the status is FAIL.
            if (hideError(m)) {
                helper.setGone(R.id.item_living_chat_message_error, true);
            } else {
                helper.setGone(R.id.item_living_chat_message_error, false);
            }
            // The status area stays visible for any status other than SUCCESS, for example while a
            // send is still in progress.
            if (sendSuccess(m)) {
                statusLayout.setVisibility(View.GONE);
            } else {
                statusLayout.setVisibility(View.VISIBLE);
            }
        }
        ((TextView) helper.getView(R.id.item_living_chat_time)).setText(getTime(m));
        // The first row always shows its time.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.item_living_chat_time_layout, false);
        } else {
            EMMessage preM = getItem(helper.getAdapterPosition() - 1);
            if (preM != null) {
                // The time is hidden when this message is close to the previous row's; e.g. 200 s
                // apart hides it, while 300 s apart shows it.
                helper.setGone(R.id.item_living_chat_time_layout, isCloseEnough(m, preM));
            } else {
                helper.setGone(R.id.item_living_chat_time_layout, false);
            }
        }
    }

    private CharSequence parseContent(String content) {
        content = SensitiveWordsUtil.replaceSensitiveWords(content);
        String atEaseName = "@" + EMClient.getInstance().getCurrentUser();
        // Only the first occurrence is highlighted, because indexOf returns the earliest match.
        if (content.contains(atEaseName)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            //需要改变颜色范围的起始位置
            int start = content.indexOf(atEaseName);
            //需要改变颜色范围的结束位置
            int end = start + atEaseName.length();
            //设置高亮颜色
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3CCF93"));
            //需要改变的区间
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }
        return content;
    }


    private String getName(EMMessage message) {
        // Falls back to the sender id when the nickname attribute is missing or empty.
        String name = message.getStringAttribute("nickname", "");
        if (TextUtils.isEmpty(name)) {
            name = message.getFrom();
        }
        return name;
    }

    private String getAvatar(EMMessage message) {
        return message.getStringAttribute("avatar", "");
    }

    private int getRole(EMMessage message) {
        // Uses the "type" attribute, defaulting to 0 when it is absent.
        return message.getIntAttribute("type", 0);
    }

    private String getContent(EMMessage message) {
        // The cast holds only for TXT messages, which is the only case in convert that calls this.
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    private String getNickname(EMMessage message) {
        String name = UserManager.getInstance().getUser(message.getFrom()).nickname;
        // A name judged to be a mobile number keeps its first three characters and everything from
        // index 7; e.g. "12345678901" becomes "123****8901".
        if (Utils.isMobile(name))
            name = name.substring(0, 3) + "****" + name.substring(7);
        return name;
    }


    private boolean sendSuccess(EMMessage message) {
        return message.status() == EMMessage.Status.SUCCESS;
    }

    private boolean hideError(EMMessage message) {
        return message.status() != EMMessage.Status.FAIL;
    }


    private String getTime(EMMessage message) {
        return DateUtils.getTimestampString(new Date(message.getMsgTime()));
    }


    private boolean isCloseEnough(EMMessage message1, EMMessage message2) {
        // The limit is 4*60*1000+1000 = 241000 ms. Math.abs makes the result the same whichever
        // message is newer.
        return Math.abs(message1.getMsgTime() - message2.getMsgTime()) < 4 * 60 * 1000 + 1000;
    }
}
