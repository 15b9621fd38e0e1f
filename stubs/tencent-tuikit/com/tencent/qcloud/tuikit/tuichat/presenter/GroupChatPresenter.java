// Stand-in for Tencent TUIKit (TUIChat): keeps the message list of a group chat and sends and receives its messages.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter change types: 1 list loaded, 3 message added, 5 message deleted.
 */
public class GroupChatPresenter {

    private static final int PAGE_SIZE = 20;

    protected boolean isLoading;
    protected boolean isHaveMoreNewMessage;
    protected final List<TUIMessageBean> loadedMessageInfoList = new ArrayList<>();

    private GroupInfo groupInfo;
    private MessageAdapter adapter;
    private V2TIMAdvancedMsgListener msgListener;

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setMessageListAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        adapter.setDataSource(loadedMessageInfoList);
    }

    /** Starts receiving the group's new messages. */
    public void initListener() {
        if (msgListener != null) {
            return;
        }
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (groupInfo != null && groupInfo.getId() != null && groupInfo.getId().equals(msg.getGroupID())) {
                    GroupChatPresenter.this.onRecvNewMessage(toBean(msg));
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void destroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        msgListener = null;
        adapter = null;
    }

    /**
     * This stub ignores type and lastMessageInfo: each call fetches the latest 20 group messages
     * and replaces the list, while the kit pages backward or forward from lastMessageInfo.
     */
    public void loadMessage(int type, TUIMessageBean lastMessageInfo, IUIKitCallback<List<TUIMessageBean>> callback) {
        if (groupInfo == null) {
            return;
        }
        isLoading = true;
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setCount(PAGE_SIZE);
        option.setGroupID(groupInfo.getId());
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage m : messages) {
                    beans.add(toBean(m));
                }
                isHaveMoreNewMessage = false;
                onMessageLoadCompleted(beans, type);
                TUIChatUtils.callbackOnSuccess(callback, beans);
            }

            @Override
            public void onError(int code, String desc) {
                isLoading = false;
                TUIChatUtils.callbackOnError(callback, "TUIChat", code, desc);
            }
        });
    }

    /** Sends to the group; the message comes back through the group's message listener. */
    public void sendMessage(TUIMessageBean message, boolean retry, IUIKitCallback<TUIMessageBean> callBack) {
        if (message == null || groupInfo == null) {
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), groupInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIChatUtils.callbackOnSuccess(callBack, message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatUtils.callbackOnError(callBack, "TUIChat", code, desc);
                    }
                });
    }

    protected void onMessageLoadCompleted(List<TUIMessageBean> data, int getType) {
        loadedMessageInfoList.clear();
        loadedMessageInfoList.addAll(data);
        isLoading = false;
        updateAdapter(1, data.size());
    }

    protected void onRecvNewMessage(TUIMessageBean msg) {
        addMessageInfo(msg);
    }

    protected void addMessageInfo(TUIMessageBean messageInfo) {
        if (messageInfo == null) {
            return;
        }
        loadedMessageInfoList.add(messageInfo);
        updateAdapter(3, messageInfo);
    }

    protected void handleRevoke(String msgId) {
        for (int i = 0; i < loadedMessageInfoList.size(); i++) {
            if (loadedMessageInfoList.get(i).getId().equals(msgId)) {
                loadedMessageInfoList.remove(i);
                updateAdapter(5, i);
                return;
            }
        }
    }

    protected void updateAdapter(int type, int value) {
        if (adapter != null) {
            adapter.onDataChanged(type);
        }
    }

    protected void updateAdapter(int type, TUIMessageBean locateMessage) {
        if (adapter != null) {
            adapter.onDataChanged(type);
        }
    }

    private static TUIMessageBean toBean(V2TIMMessage msg) {
        return msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? new TextMessageBean(msg) : new TUIMessageBean(msg);
    }
}
