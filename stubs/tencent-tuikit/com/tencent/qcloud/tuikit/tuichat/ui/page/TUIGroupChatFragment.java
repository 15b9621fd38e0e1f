// Stand-in for Tencent TUIKit (TUIChat): the group chat page.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/** Reads the chat from the "chatInfo" argument; a presenter set before the view is created is used. */
public class TUIGroupChatFragment extends Fragment {

    protected GroupInfo chatInfo;
    protected ChatView chatView;
    protected GroupChatPresenter presenter;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        chatInfo = args == null ? null : (GroupInfo) args.getSerializable("chatInfo");
        chatView = new ChatView(inflater.getContext());
        return chatView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        presenter.loadMessage(0, null, null);
    }

    protected void initView() {
        if (presenter == null) {
            presenter = new GroupChatPresenter();
            presenter.initListener();
        }
        presenter.setGroupInfo(chatInfo);
        chatView.setPresenter(presenter);
        if (chatInfo != null) {
            chatView.getTitleBar().setTitle(chatInfo.getId());
        }
    }
}
