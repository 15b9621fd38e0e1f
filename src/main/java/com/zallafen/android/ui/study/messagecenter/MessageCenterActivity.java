/*
 * Hosts the message list: on creation it inflates the view binding, puts a new
 * SystemMessageFragment into the fragment container and makes the back button finish the screen.
 */
package com.zallafen.android.ui.study.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.BaseActivity;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityMessageCenterBinding;

public class MessageCenterActivity extends BaseActivity {

    private ActivityMessageCenterBinding binding;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // replace removes any fragment already in the container before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, SystemMessageFragment.newInstance()).commit();
        setListener();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }
}
