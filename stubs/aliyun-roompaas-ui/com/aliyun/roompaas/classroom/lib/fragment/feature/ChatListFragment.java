// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the class chat: messages and an input line.
package com.aliyun.roompaas.classroom.lib.fragment.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.chat.exposable.event.CommentEvent;
import com.aliyun.roompaas.classroom.lib.activity.ClassroomActivity;
import com.aliyun.roompaas.classroom.lib.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends Fragment implements IDestroyable {

    /** Sends what was typed. */
    public interface ISend {
        void onSend(String text, Callback<String> callback);
    }

    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private EditText input;
    private Button send;
    private ISend sender;
    private boolean classStarted = true;
    private boolean allMuted;

    public void updateArguments(ClassroomActivity activity, ISend sender) {
        this.sender = sender;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        input = new EditText(inflater.getContext());
        send = new Button(inflater.getContext());
        send.setText("发送");
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        send.setOnClickListener(v -> onSendClicked());
        updateInput();
        return root;
    }

    private void onSendClicked() {
        if (sender == null) {
            return;
        }
        String text = input.getText().toString();
        sender.onSend(text, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                input.setText("");
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    public void addMessage(CommentEvent event) {
        append(event.creatorNick + "：" + event.content);
    }

    public void addMessage(List<MessageModel> messages) {
        for (MessageModel message : messages) {
            append(message.type + "：" + message.content);
        }
    }

    public void addSystemMessage(String message) {
        append(message);
    }

    private void append(String line) {
        lines.add(line);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            listView.setSelection(lines.size() - 1);
        }
    }

    public void disableCommentInputForClassNotStart() {
        classStarted = false;
        updateInput();
    }

    public void enableCommentInputForClassStarted() {
        classStarted = true;
        updateInput();
    }

    public void updateInputForAllMutedChange(boolean allMuted) {
        this.allMuted = allMuted;
        updateInput();
    }

    private void updateInput() {
        if (input == null) {
            return;
        }
        boolean enabled = classStarted && !allMuted;
        input.setEnabled(enabled);
        send.setEnabled(enabled);
        input.setHint(allMuted ? "全员禁言中" : classStarted ? "说点什么" : "课程未开始");
    }

    @Override
    public void destroy() {
        sender = null;
    }
}
