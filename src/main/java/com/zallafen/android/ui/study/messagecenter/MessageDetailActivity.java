/*
 * Shows one message in full and, if it is unread, reports it as read to the server. start puts the
 * message into the intent as a Serializable extra, onCreate reads it back, and both showData and
 * the unread check use it. When the read call succeeds, the app-wide event event_update_mine_data
 * is posted; the message object held here is not changed.
 */
package com.zallafen.android.ui.study.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.zallafen.android.databinding.ActivityMessageDetailBinding;
import com.zallafen.android.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailActivity extends BaseActivity {

    private ActivityMessageDetailBinding binding;
    private SystemMessage message;

    public static void start(Context context, SystemMessage message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The key "message" must match the one read back in onCreate.
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        // Read before showData and the unread check, because both dereference message.
        message = (SystemMessage) getIntent().getSerializableExtra("message");
        setContentView(binding.getRoot());
        setListener();
        showData();

        if (message.isUnread()) {
            setRead();
        }
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void showData() {
        binding.tvTitle.setText(message.getTitle());
        binding.tvDate.setText(message.getTime());
        binding.tvContent.setText(message.getContent());
    }

    private void setRead() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where onSuccess posts the event. No request is made for a message that is already read.
        Network.getInstance().getAppApi().setMessageRead(0, message.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        EventUtils.postEvent("event_update_mine_data");
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
