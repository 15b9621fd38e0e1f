/*
 * Live room screen that reads its data from the Intent built by start. It shows the teacher's name
 * and avatar and, on first creation, puts the player, danmaku and chat fragments into their
 * containers. It creates a LivingViewModel scoped to this activity: the model's member count
 * drives the viewer label, and the activity asks it to load the sensitive word list. On a
 * configuration change it shows or hides the chat and info areas and, in portrait, asks the model
 * to exit full screen. Back presses go to the player fragment first.
 */
package com.quavonex.chat.ui.live.aliyun;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.quavonex.chat.databinding.ActivityLiveBinding;
import com.quavonex.chat.ui.live.aliyun.chat.ChatFragment;
import com.quavonex.chat.ui.live.aliyun.danmaku.LivingDanmakuFragment;
import com.quavonex.chat.ui.live.aliyun.player.LiveVideoFragment;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.bean.StickyMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone live room: the player on top, the teacher's info and the chat room below, the danmaku
 * over the player in landscape.
 */
public class LiveActivity extends BaseActivity {
    private ActivityLiveBinding binding;
    /**
     * Kept so back presses can be forwarded. It is set in onCreate from either the new instance or
     * the restored one.
     */
    private LiveVideoFragment playerFragment;
    private LivingViewModel livingViewModel;

    /**
     * The extra keys used here must match the ones onCreate reads. The sticky list is copied into
     * an ArrayList so it can be stored as Serializable. A null list adds no extra, and onCreate
     * then passes null to the chat fragment.
     */
    public static void start(Context context, String liveUrl, String teacherName, String teacherAvatar,
                             String chatRoomId, String liveDuration, List<StickyMessage> stickyMessages,
                             boolean isMuted) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("live_url", liveUrl);
        intent.putExtra("teacher_name", teacherName);
        intent.putExtra("teacher_avatar", teacherAvatar);
        intent.putExtra("chat_room_id", chatRoomId);
        intent.putExtra("live_duration", liveDuration);
        if (stickyMessages != null) {
            intent.putExtra("liveNews", (Serializable) new ArrayList<>(stickyMessages));
        }
        intent.putExtra("is_muted", isMuted);
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK,
        // or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        boolean isMuted = intent.getBooleanExtra("is_muted", false);
        binding.tvTeacherName.setText(intent.getStringExtra("teacher_name"));
        Glide.with(this).load(intent.getStringExtra("teacher_avatar"))
                .error(com.quavonex.common.R.drawable.ic_avatar_placeholder)
                .into(binding.ivAvatar);

        livingViewModel = new ViewModelProvider(this).get(LivingViewModel.class);
        // Each count posted by setMemberCount, onMemberJoin or onMemberExited updates the label
        // while this activity is at least started.
        livingViewModel.getMemberCount().observe(this, count ->
                binding.tvWatchingCount.setText(String.format("%d人观看", count)));
        livingViewModel.loadSensitiveWords();

        // On recreation the FragmentManager restores the three fragments itself, and adding them
        // again would stack duplicates. That branch therefore only looks up the player.
        if (savedInstanceState == null) {
            playerFragment = LiveVideoFragment.newInstance(intent.getStringExtra("live_url"),
                    intent.getStringExtra("live_duration"), isMuted);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.playerContainer.getId(), playerFragment)
                    .replace(binding.danmakuContainer.getId(), LivingDanmakuFragment.newInstance())
                    .replace(binding.chatContainer.getId(), ChatFragment.newInstance(intent.getStringExtra("chat_room_id"),
                            isMuted, (List<StickyMessage>) intent.getSerializableExtra("liveNews")))
                    .commit();
        } else {
            // The restored player is looked up so onBackPressed can still reach it. The reference
            // is null if no fragment sits in the player container.
            playerFragment = (LiveVideoFragment) getSupportFragmentManager().findFragmentById(binding.playerContainer.getId());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gives the player the whole screen; the chat and the teacher's info come back in
        // portrait, where the player also leaves its full-screen mode.
        boolean portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        binding.chatContainer.setVisibility(portrait ? View.VISIBLE : View.GONE);
        binding.infoLayout.setVisibility(portrait ? View.VISIBLE : View.GONE);
        if (portrait) {
            livingViewModel.exitFullScreen();
        }
    }

    @Override
    public void onBackPressed() {
        // The player sees the key first. The activity handles it as usual only when the player
        // declines or no player was found.
        if (playerFragment != null && playerFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
