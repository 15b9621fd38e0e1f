/*
 * Shows incoming chat messages as a scrolling danmaku list bound to the activity-scoped
 * LivingViewModel. That view model also feeds the video player fragment. Messages arrive either as
 * a batch or one at a time; both paths append to messageList, notify the adapter by position and
 * scroll to the newest item. Visibility follows the view model's switch, and rotating the screen
 * hides the list in portrait and restores it in landscape.
 */
package com.quavonex.chat.ui.live.aliyun.danmaku;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.quavonex.chat.R;
import com.quavonex.chat.ui.live.aliyun.LivingViewModel;
import com.quavonex.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LivingDanmakuFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Appended to and never removed from. It is handed to the adapter in initRecyclerView, and the
     * notify calls below report positions in this list.
     */
    private List<EMMessage> messageList = new ArrayList<>();
    private LivingDanmakuAdapter adapter;
    private LivingViewModel livingViewModel;
    /**
     * Last visibility value received from the view model. It lets onConfigurationChanged restore
     * the list only when the user had it switched on.
     */
    private boolean danmakuVisible = false;

    public static LivingDanmakuFragment newInstance() {
        return new LivingDanmakuFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.living_danmaku_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // recyclerView is assigned in onViewCreated, which runs before this callback, so
        // initRecyclerView can use it. The adapter must exist before bindViewModel, because
        // observers may fire immediately with a value that is already stored.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        bindViewModel();
    }

    private void initRecyclerView() {
        adapter = new LivingDanmakuAdapter(messageList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
    }

    private void bindViewModel() {
        // Scoped to the activity, so this fragment and the player fragment share one
        // LivingViewModel instance.
        livingViewModel = new ViewModelProvider(getActivity()).get(LivingViewModel.class);
        livingViewModel.getNewDanmakuList()
                .observe(getViewLifecycleOwner(), messages -> {
                    // Taken before addAll, so it points at the first inserted position.
                    int index = messageList.size();
                    messageList.addAll(messages);
                    // addAll has already copied the batch into messageList before the view model's
                    // temporary list is cleared.
                    livingViewModel.clearTempDanmakuList();
                    // Example: with 10 items held and 3 arriving, index is 10 and the range (10,
                    // 3) is inserted.
                    adapter.notifyItemRangeInserted(index, messageList.size() - index);
                    recyclerView.scrollToPosition(messageList.size() - 1);
                });
        livingViewModel.getDanmakuVisibility()
                .observe(getViewLifecycleOwner(), visible -> {
                    danmakuVisible = visible;
                    recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
                });
        livingViewModel.getNewDanmaku()
                .observe(getViewLifecycleOwner(), message -> {
                    // Single-message path. The new item's position is the last index after the
                    // add.
                    messageList.add(message);
                    adapter.notifyItemInserted(messageList.size() - 1);
                    recyclerView.scrollToPosition(messageList.size() - 1);
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only acts when the danmaku is switched on. Portrait hides the list, while landscape
        // shows it again and jumps to the newest message.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (danmakuVisible) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (danmakuVisible) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.scrollToPosition(messageList.size() - 1);
            }
        }
    }
}
