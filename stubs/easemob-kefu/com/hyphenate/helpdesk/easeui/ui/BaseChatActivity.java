// Stand-in for Easemob Kefu (helpdesk) SDK (ease UI): the chat screen with the service account: title, sent messages and an input.
// Extras: "extra_service_im_number" (the service account), "extra_title_name".
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class BaseChatActivity extends Activity {

    private String serviceIMNumber;
    private LinearLayout messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceIMNumber = getIntent().getStringExtra("extra_service_im_number");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        title.setText(getIntent().getStringExtra("extra_title_name"));
        root.addView(title);

        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);

        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(serviceIMNumber, EMConversation.EMConversationType.Chat, true);
        for (EMMessage message : conversation.getAllMessages()) {
            showMessage(message);
        }
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            input.setText("");
            EMMessage message = EMMessage.createTxtSendMessage(text, serviceIMNumber);
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    showMessage(message);
                }

                @Override
                public void onError(int code, String error) {
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
            EMClient.getInstance().chatManager().sendMessage(message);
        });
    }

    private void showMessage(EMMessage message) {
        TextView row = new TextView(this);
        row.setPadding(24, 8, 24, 8);
        row.setText(((EMTextMessageBody) message.getBody()).getMessage());
        messageList.addView(row);
    }
}
