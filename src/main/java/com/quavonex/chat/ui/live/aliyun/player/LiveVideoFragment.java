/*
 * Plays a live stream and connects the player's controls to the activity-scoped LivingViewModel.
 * onCreateView reads the arguments and parses liveUrl, which may be a JSON map of quality names to
 * stream URLs. If it is not, the raw string becomes the source. onActivityCreated then wires the
 * player callbacks, observes mute and exit-fullscreen events, sets the source, applies the mute
 * state and shows the live-duration label for about three seconds. The nested dialog collects chat
 * text and passes it through sendMessage to the view model. Quality switches and long loading
 * stalls show temporary tips over the video.
 */
package com.quavonex.chat.ui.live.aliyun.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavonex.chat.R;
import com.quavonex.chat.databinding.LiveVideoFragmentBinding;
import com.quavonex.chat.ui.live.aliyun.IPlayerFragment;
import com.quavonex.chat.ui.live.aliyun.LivingViewModel;
import com.quavonex.chat.view.living.Quality;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveVideoFragment extends BaseFragment implements IPlayerFragment {
    /**
     * Created in onCreateView; every lifecycle method below reads it, so none may run before that.
     */
    private LiveVideoFragmentBinding binding;
    private String liveUrl;
    private String liveDuration;
    private LivingViewModel livingViewModel;
    /**
     * Starts from the fragment arguments and is then replaced by each value the view model emits.
     */
    private boolean isMuted;
    private InputDialogFragment inputDialog;
    /**
     * Set when the user picks a quality and consumed by the next first-frame callback, which shows
     * the switch notice once.
     */
    private boolean isChangeQuality = false;
    private String selectedQuality = "";
    /**
     * Allows at most one lag fallback per loading episode. It is reset when loading ends or after
     * a quality switch renders.
     */
    private boolean showLagTip = true;
    /**
     * Filled by parseUrl in the order the parsed map yields its keys. The first entry becomes the
     * initial play source.
     */
    List<Quality> qualityList = new ArrayList<>();

    public static LiveVideoFragment newInstance(String liveUrl, String liveDuration, boolean isMuted) {
        Bundle args = new Bundle();
        args.putString("live_url", liveUrl);
        args.putString("live_duration", liveDuration);
        args.putBoolean("is_muted", isMuted);
        LiveVideoFragment fragment = new LiveVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on newInstance having set the arguments bundle.
        liveUrl = getArguments().getString("live_url");
        liveDuration = getArguments().getString("live_duration");
        isMuted = getArguments().getBoolean("is_muted");
        // Must run before setPlaySource, which picks between the parsed qualities and the raw URL.
        parseUrl();
        inputDialog = InputDialogFragment.newInstance();
        inputDialog.setClickListener(this::sendMessage);
        binding = LiveVideoFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void parseUrl() {
        try {
            // Example: {"HD":"u1","SD":"u2"} gives two Quality entries. A plain URL string fails
            // to parse, the exception is printed, and qualityList stays empty.
            Map<String, String> map = new Gson().fromJson(liveUrl, new TypeToken<Map<String, String>>() {
            }.getType());
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                Quality quality = new Quality();
                quality.setName(key);
                quality.setUrl(map.get(key));
                qualityList.add(quality);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.videoPlayer.onStop();
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is passed to the player, and its result decides whether the press was
        // consumed.
        return binding.videoPlayer.onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Listeners are registered first. initViewModel assigns livingViewModel, which the danmaku
        // switch listener reads only when fired. setPlaySource needs the qualityList built in
        // onCreateView.
        super.onActivityCreated(savedInstanceState);
        initVideoPlayer();
        initViewModel();
        setPlaySource();
        displayInput();
        showLiveDuration();
    }

    private void initVideoPlayer() {
        // livingViewModel is assigned later in initViewModel, so it is read only when the listener fires
        binding.videoPlayer.setOnChatMessageSwitcherClickListener(visible -> livingViewModel.switcherDanmakuVisibility(visible));
        binding.videoPlayer.setOnSendChatMessageClickListener(v -> {
            showInputDialog();
        });
        // Only records the choice; the notice waits until the new stream's first frame renders.
        binding.videoPlayer.setOnQualityItemClickListener(quality -> {
            isChangeQuality = true;
            selectedQuality = quality;
        });
        binding.videoPlayer.setOnFirstFrameStartListener(() -> {
            Log.d("ccc", "LiveVideoFragment.onRenderingStart: ==== ");
            // After a switch, the notice is shown for 1 second and the lag fallback is re-armed
            // for the new stream.
            if (isChangeQuality) {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvTip.setText(String.format("清晰度切换到%s", selectedQuality));
                binding.tvTip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvTip.setVisibility(View.GONE);
                    }
                }, 1000);
                isChangeQuality = false;
                showLagTip = true;
            }
        });
        binding.videoPlayer.setOnLoadingListener(new IPlayer.OnLoadingStatusListener() {
            // Shared by the three callbacks below. Progress and end times are measured from the
            // most recent onLoadingBegin.
            private long timestemp;

            @Override
            public void onLoadingBegin() {
                timestemp = System.currentTimeMillis();
                Log.w("ccc", "LiveVideoFragment.onLoadingBegin: timestemp = " + timestemp);
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                long ts = System.currentTimeMillis();
                // Whole seconds by integer division, so 6999 ms gives 6 (no tip) and 7000 ms gives
                // 7 (tip shown).
                int loadingTime = (int) ((ts - timestemp) / 1000);
                // after more than 6 seconds of loading, show the lag tip and fall back to the lowest quality
                if (showLagTip && loadingTime > 6) {
                    binding.tvTip.setVisibility(View.VISIBLE);
                    binding.tvTip.setText(R.string.live_loading_lag_tip);
                    showLagTip = false;
                    binding.tvTip.postDelayed(() -> {
                        binding.tvTip.setVisibility(View.GONE);
                    }, 3000);
                    // Falls back to the lowest quality once. showLagTip was cleared above, so
                    // later progress events in the same stall do nothing.
                    binding.videoPlayer.playLowestQuality();
                }
            }

            @Override
            public void onLoadingEnd() {
                long ts = System.currentTimeMillis();
                long loadingTime = (ts - timestemp) / 1000;
                Log.w("ccc", "LiveVideoFragment.onLoadingBegin: loading time = " + loadingTime);
                // Re-arms the fallback so a later stall can trigger it again.
                showLagTip = true;
            }
        });
    }

    private void initViewModel() {
        livingViewModel = new ViewModelProvider(getActivity()).get(LivingViewModel.class);
        livingViewModel.getExitFullScreen()
                .observe(getViewLifecycleOwner(), exitFullscreen -> binding.videoPlayer.exitFullScreen());
        livingViewModel.getIsMuted()
                .observe(getViewLifecycleOwner(), muted -> {
                    // A null value is treated as not muted.
                    isMuted = muted == null ? false : muted;
                    displayInput();
                });
    }

    private void setPlaySource() {
        UrlSource urlSource = new UrlSource();
        // With parsed qualities, playback starts on the first one and the whole list is passed to
        // the player for its quality picker.
        if (qualityList.size() > 0) {
            String url = qualityList.get(0).getUrl();
            urlSource.setUri(url);
            binding.videoPlayer.setQualityList(qualityList);
        } else {
            urlSource.setUri(liveUrl);
        }
        binding.videoPlayer.setUrlSource(urlSource);
    }

    private void displayInput() {
        // Only pushes the current isMuted flag to the player. It is called both at setup and on
        // each mute update.
        binding.videoPlayer.setMuted(isMuted);
    }

    private void showLiveDuration() {
        // An empty or null duration shows the fixed not-started text; otherwise the duration is
        // formatted into the label.
        if (TextUtils.isEmpty(liveDuration)) {
            binding.tvLiveDuration.setText("直播还未开始");
        } else {
            binding.tvLiveDuration.setText(String.format("老师已直播：%s", liveDuration));
        }
        // The ticks do nothing. The timer only hides the label when the 3000 ms run finishes.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.tvLiveDuration.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to portrait closes the keyboard and dismisses the dialog if it is showing.
        // Landscape leaves it as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (inputDialog != null && inputDialog.isVisible()) {
                inputDialog.hideSoftInput();
                inputDialog.dismiss();
            }
        }
    }

    private void showInputDialog() {
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        inputDialog.show(getChildFragmentManager(), "11");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoPlayer.onDestroy();
    }

    private void sendMessage(String message) {
        livingViewModel.sendMessage(message);
    }

    /**
     * Frameless dialog holding a text field and a send button. Sending hands the text to the
     * listener and clears the field, and tapping the root view closes the dialog.
     */
    public static class InputDialogFragment extends DialogFragment {
        private OnSendClickListener clickListener;
        private EditText editText;

        public static InputDialogFragment newInstance() {
            Bundle args = new Bundle();
            InputDialogFragment fragment = new InputDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        void setClickListener(OnSendClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style must be set here, before the dialog is created in later lifecycle steps.
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFullScreen);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_input_dialog, container, false);
        }

        @Override
        public void onStart() {
            super.onStart();
            // The dialog window exists by onStart, so it can be stretched to full size, anchored
            // to the bottom and left undimmed here.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f; //设置背景全透明
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            editText = view.findViewById(R.id.et_input);
            MaterialButton sendBtn = view.findViewById(R.id.btn_send);
            // The keyboard opens as soon as the view is created, so the field is ready for typing.
            KeyboardUtils.showSoftInput(editText);
            // The keyboard is hidden first, then the text goes to the listener even when empty,
            // and then the field is cleared.
            sendBtn.setOnClickListener(v -> {
                hideSoftInput(editText);
                if (clickListener != null) {
                    clickListener.onClick(editText.getText().toString());
                }
                editText.setText("");
            });
            view.setOnClickListener(v -> {
                // When the keyboard is open, it is hidden first and dismiss runs 1 second later;
                // otherwise the dialog closes at once.
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    hideSoftInput(editText);
                    view.postDelayed(this::dismiss, 1000);
                } else {
                    dismiss();
                }
            });
        }

        /**
         * Called by the outer fragment on rotation. It does nothing if the view, and so editText,
         * has not been created yet.
         */
        void hideSoftInput() {
            if (editText == null) return;
            hideSoftInput(editText);
        }

        private void hideSoftInput(View softInputView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of the given view.
            imm.hideSoftInputFromWindow(softInputView.getWindowToken(), 0);
        }

        /**
         * Receives the typed text when send is tapped.
         */
        interface OnSendClickListener {
            void onClick(String text);
        }
    }
}
