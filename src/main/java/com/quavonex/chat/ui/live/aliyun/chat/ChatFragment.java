/*
 * Runs the chat panel of a live room on the Hyphenate IM SDK: it joins the room, shows and sends
 * text messages, pages in older history and shows a banner of sticky messages. The room id and
 * mute flag travel in the fragment arguments, are read in onCreateView, and onActivityCreated then
 * wires the views, both view models and the SDK listeners before joining, logging in first when no
 * session exists. Incoming messages and history pages go to the activity-scoped LivingViewModel,
 * whose observers feed them back into this list, while messages sent here are added to messageList
 * directly. Mute state, member counts and sticky news arrive through chat-room and command-message
 * callbacks.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.aliyunplayerbase.util.OrientationWatchDog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.quavonex.chat.IMHelper;
import com.quavonex.chat.R;
import com.quavonex.chat.ui.live.aliyun.LivingViewModel;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.util.KeyboardUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 聊天界面
 */
public class ChatFragment extends BaseChatFragment {
    /**
     * Checked by loadMoreLocalMessage, which only pages while this is false; it is reset to false
     * after each page.
     */
    protected boolean isloading;
    /**
     * Number of messages asked for per server fetch and per local database page. A local page
     * shorter than this ends paging.
     */
    int pagesize = 10;

    /**
     * Fragment-scoped model holding the room announcement and the sticky message list that drive
     * the banner.
     */
    private ChatViewModel mViewModel;

    /**
     * Taken from ViewModelProvider(getActivity()), so other fragments of the same activity share
     * it; message lists, danmaku, member count and mute state pass through it.
     */
    private LivingViewModel livingViewModel;

    private TextView tvStickyMessage;

    /**
     * Scrolling view that cycles the text of every sticky message, while tvStickyMessage shows
     * only the first one.
     */
    private ScrollStickMessageView tvStickyMessages;

    private EditText etInput;

    private Button sendButton;

    private LinearLayout stickyMessageLayout;

    // 是否禁言标识
    private boolean isMuted = false;

    // 聊天室公告标识
    private boolean useRoomAnnouncement = false;

    // 是否还有更多历史消息
    protected boolean haveMoreData = true;

    // 是否使用消息漫游
    private boolean isRoaming = true;

    /**
     * Single-thread executor that runs server history fetches off the main thread one after
     * another; it is created only when isRoaming is true and stays null otherwise.
     */
    private ExecutorService fetchQueue;

    /**
     * Set only through the second factory method and handed to ChatViewModel at the end of
     * onActivityCreated; it stays null when the first factory is used.
     */
    private List<StickyMessage> stickyMessageList;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores the room id and mute flag in the arguments, under the keys that onCreateView reads
     * back.
     */
    public static ChatFragment newInstance(String roomId, boolean isMuted) {
        Bundle args = new Bundle();
        args.putString("chat_room_id", roomId);
        args.putBoolean("is_muted", isMuted);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChatFragment newInstance(String roomId, boolean isMuted, List<StickyMessage> stickyMessage) {
        Bundle args = new Bundle();
        args.putString("chat_room_id", roomId);
        args.putBoolean("is_muted", isMuted);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        fragment.setStickyMessageList(stickyMessage);
        return fragment;
    }

    private void setStickyMessageList(List<StickyMessage> stickyMessage) {
        stickyMessageList = stickyMessage;
    }

    /**
     * 监听手机方向
     */
    OrientationWatchDog orientationWatchDog;

    /**
     * Maps the watchdog callbacks onto changeOrientation, with 0 for landscape in either direction
     * and 1 for portrait; each callback acts only when its boolean is true.
     */
    private void watchOrientation() {
        orientationWatchDog = new OrientationWatchDog(getContext());
        orientationWatchDog.setOnOrientationListener(new OrientationWatchDog.OnOrientationListener() {
            @Override
            public void changedToLandForwardScape(boolean b) {
                if (b) {
                    changeOrientation(0, false);
                }
            }

            @Override
            public void changedToLandReverseScape(boolean b) {
                if (b) {
                    changeOrientation(0, true);
                }
            }

            @Override
            public void changedToPortrait(boolean b) {
                if (b) {
                    changeOrientation(1, false);
                }
            }
        });
    }

    // orientation: 0 横屏, 1 竖屏
    private void changeOrientation(int orientation, boolean isReverse) {
        // Only landscape does anything here: the soft keyboard is hidden, so it does not cover the
        // landscape layout. Portrait and the reverse flag change nothing in this method.
        if (orientation == 0 && etInput != null) {
            KeyboardUtil.hideSoftInput(getContext(), etInput);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watchdog listens only between resume and pause; the null check is there because it
        // is created in onCreateView.
        if (orientationWatchDog != null) {
            orientationWatchDog.startWatch();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationWatchDog != null) {
            orientationWatchDog.stopWatch();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On returning to portrait the list jumps back to its newest message, the last index of
        // messageList.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(messageList.size() - 1);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment was built by newInstance, since getArguments() is dereferenced
        // without a check.
        chatRoomId = getArguments().getString("chat_room_id", "");
        isMuted = getArguments().getBoolean("is_muted");
        watchOrientation();
        View view = inflater.inflate(R.layout.huanxin_chat_fragment, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvStickyMessage = view.findViewById(R.id.tvStickyMessage);
        tvStickyMessages = view.findViewById(R.id.stickyMessages);
        stickyMessageLayout = view.findViewById(R.id.stickyMessageLayout);
        etInput = view.findViewById(R.id.et_input);
        sendButton = view.findViewById(R.id.btn_send_message);
        tvMessageHint = view.findViewById(R.id.tvMessageHint);
        // The loading state lasts until onConversationInit, a failed login or a failed join calls
        // hideLoading.
        showLoading();
        return view;
    }

    /**
     * Called once at start-up and again through updateMuted whenever the current user's mute state
     * changes.
     */
    private void displayInputLayout() {
        if (isMuted) {
            etInput.setEnabled(false);
            etInput.setHint("你已被禁言");
            sendButton.setEnabled(false);
        } else {
            etInput.setEnabled(true);
            etInput.setHint("请输入");
            sendButton.setEnabled(true);
        }
    }

    private void initRecyclerView() {
        adapter = new ChatAdapter(messageList);
        adapter.setChatRoomId(chatRoomId);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs only while a new-message hint is showing; it compares the visible item
                // range with index and hides tvMessageHint once the matching conditions hold.
                if (hasMessageHint) {
                    // The cast requires the RecyclerView to use a LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition < index) {
                        if (lastCompletelyVisibleItemPosition == -1) {
                            if (firstVisibleItemPosition == index) {
                                hasMessageHint = false;
                                tvMessageHint.setVisibility(View.GONE);
                            }
                        } else if (lastCompletelyVisibleItemPosition == index) {
                            hasMessageHint = false;
                            tvMessageHint.setVisibility(View.GONE);
                        }
                    }
                    if (firstVisibleItemPosition > index) {
                        if (firstCompletelyVisibleItemPosition == -1) {
                            if (lastVisibleItemPosition == index) {
                                hasMessageHint = false;
                                tvMessageHint.setVisibility(View.GONE);
                            }
                        } else if (firstCompletelyVisibleItemPosition == index) {
                            hasMessageHint = false;
                            tvMessageHint.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores taps when Utils.isValid rejects the recycler view.
            if (!Utils.isValid(recyclerView)) {
                return;
            }
            if (view.getId() == R.id.item_living_chat_message_error) {
                EMMessage message = messageList.get(position);
                // Putting the failed message back into CREATE status before resending lets its row
                // show it as pending again; reSend then sends the same object.
                message.setStatus(EMMessage.Status.CREATE);
                reSend(message);
            } else if (view.getId() == R.id.item_living_chat_message_sending) {

            }
        });
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_living_chat_content) {

            } else if (view.getId() == R.id.item_living_chat_avatar) {

            }
            // Returning false leaves long clicks unconsumed.
            return false;
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Observers use the view lifecycle owner, so they stop receiving updates once the
        // fragment's view is destroyed.
        mViewModel.getRoomAnnouncement().observe(getViewLifecycleOwner(), announcement -> {
            // useRoomAnnouncement is initialized to false and never set in this class, so
            // announcements are ignored here and the sticky message observer alone controls the
            // banner.
            if (useRoomAnnouncement) {
                if (TextUtils.isEmpty(announcement)) {
                    stickyMessageLayout.setVisibility(View.GONE);
                } else {
                    stickyMessageLayout.setVisibility(View.VISIBLE);
                    tvStickyMessage.setText(announcement);
                }
            } else {
                return;
            }
        });
        mViewModel.getStickyMessages().observe(getViewLifecycleOwner(), stickyMessages -> {
            // A null or empty list hides the banner and stops scrolling. Otherwise, for sticky
            // messages A, B and C, tvStickyMessage shows A and the scroller gets [A, B, C].
            // Scrolling is stopped before the new list is set and restarted 100 ms later.
            if (stickyMessages == null) {
                stickyMessageLayout.setVisibility(View.GONE);
                tvStickyMessages.stopAutoScroll();
                return;
            }
            if (useRoomAnnouncement) {
                stickyMessageLayout.setVisibility(View.GONE);
                tvStickyMessages.stopAutoScroll();
                return;
            } else {
                if (stickyMessages.isEmpty()) {
                    stickyMessageLayout.setVisibility(View.GONE);
                    tvStickyMessages.stopAutoScroll();
                } else {
                    stickyMessageLayout.setVisibility(View.VISIBLE);
                    tvStickyMessage.setText(stickyMessages.get(0).getContent());
                    List<String> stickyMessagesList = new ArrayList<>();
                    Iterator<StickyMessage> iterator = stickyMessages.iterator();
                    while (iterator.hasNext()) {
                        StickyMessage stickyMessage = iterator.next();
                        stickyMessagesList.add(stickyMessage.getContent());
                    }
                    tvStickyMessages.stopAutoScroll();
                    tvStickyMessages.setTextList(stickyMessagesList);
                    tvStickyMessages.postDelayed(() -> tvStickyMessages.startAutoScroll(), 100);
                }
            }
        });

        livingViewModel = new ViewModelProvider(getActivity()).get(LivingViewModel.class);
        // 新消息添加到当前列表
        livingViewModel.getNewMessageList().observe(getViewLifecycleOwner(), list -> {
            insertMessageList(list);
            // 处理完毕后释放
            livingViewModel.clearTempList();
        });
        // Pages that loadMoreLocalMessage hands to addHistoryMessages come back through this
        // observer.
        livingViewModel.getHistoryMessageList().observe(getViewLifecycleOwner(), list -> {
            insertHistoryMessageList(list);
        });
        // Text sent from elsewhere in the activity arrives here and goes through the same path as
        // the send button.
        livingViewModel.getChatMessage().observe(getViewLifecycleOwner(), msg -> {
            sendMessage(msg);
        });
        livingViewModel.getAtMessage().observe(getViewLifecycleOwner(), msg -> {
            handleAtMessage(msg);
        });
    }

    /**
     * With a session already present the room is joined at once; otherwise loginIM joins once
     * login succeeds.
     */
    private void joinChatRoom() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            join(chatRoomId);
        } else {
            loginIM();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: displayInputLayout needs isMuted from onCreateView, and both view models
        // must exist before setListener and the join callbacks use them. setStickyMessage comes
        // last, so its value reaches an observer that is already registered.
        super.onActivityCreated(savedInstanceState);
        displayInputLayout();
        initRecyclerView();
        initViewModel();
        setListener();
        joinChatRoom();
        // onConversationInit uses fetchQueue when isRoaming is true.
        if (isRoaming) {
            fetchQueue = Executors.newSingleThreadExecutor();
        }
        // 下拉刷新
        setSwipeRefreshLayout();
        mViewModel.setStickyMessage(stickyMessageList);
    }

    private void setSwipeRefreshLayout() {
        // Pull-to-refresh only loads anything in roaming mode.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isRoaming) {
                loadMoreRoamingMessages();
            }
        });
    }

    /**
     * Loads one older page: a server fetch on fetchQueue, then a local database read on the UI
     * thread.
     */
    private void loadMoreRoamingMessages() {
        // After the end of history is reached, a pull only shows a toast and stops the refresh
        // spinner.
        if (!haveMoreData) {
            Toast.makeText(getActivity(),
                    "没有更多的消息了",
                    Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (fetchQueue != null) {
            fetchQueue.execute(() -> {
                try {
                    List<EMMessage> messages = conversation.getAllMessages();
                    // The cursor is the id of the oldest message in memory, or an empty string
                    // when the conversation holds none.
                    EMClient.getInstance().chatManager().fetchHistoryMessages(
                            chatRoomId, EMConversation.EMConversationType.ChatRoom,
                            pagesize, messages != null && messages.size() > 0
                                    ? messages.get(0).getMsgId() : "");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block posts loadMoreLocalMessage even when the fetch throws, so
                    // the spinner is still stopped. It is skipped only when the fragment has no
                    // activity.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreLocalMessage();
                            }
                        });
                    }
                }
            });
        }
    }

    /***
     * 加载更多消息
     */
    private void loadMoreLocalMessage() {
        // A page is read only when the first item is visible, no load is in progress and more data
        // may exist. With any other state the toast below is shown.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0 && !isloading && haveMoreData) {
            List<EMMessage> messages = null;
            try {
                // Reads up to pagesize messages older than the oldest one in memory, starting from
                // the newest when memory is empty.
                messages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? "" : conversation.getAllMessages().get(0).getMsgId(), pagesize);
            } catch (Exception e) {
                // A failed database read just stops the spinner and leaves haveMoreData unchanged.
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                livingViewModel.addHistoryMessages(messages);
                // A short page means the database is exhausted: with pagesize 10, a page of 7 ends
                // paging, and a page of 10 keeps it open.
                if (messages.size() != pagesize) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }
            isloading = false;
        } else {
            Toast.makeText(getActivity(),
                    "没有更多的消息了",
                    Toast.LENGTH_SHORT).show();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Used both when no session exists and when joining fails with USER_NOT_LOGIN; a successful
     * login joins the room again.
     */
    private void loginIM() {
        IMHelper.getInstance().loginIm(new IMHelper.LoginListener() {
            @Override
            public void onSuccess() {
                join(chatRoomId);
            }

            @Override
            public void onError() {
                ToastUtil.showLong("聊天室登录失败，暂时无法聊天");
                hideLoading();
            }
        });
    }

    /**
     * On success the conversation is set up, then the member count and the announcement are
     * loaded. Any join error hides the loading state, and USER_NOT_LOGIN also starts a login that
     * retries the join.
     */
    private void join(String chatRoomId) {
        EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId,
                new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom value) {
                        onConversationInit();
                        EMChatRoom chatRoom = EMClient.getInstance().chatroomManager().getChatRoom(chatRoomId);
                        livingViewModel.setMemberCount(chatRoom.getMemberCount());
                        try {
                            // A failed announcement fetch throws and is only printed; the member
                            // count has already been set by then.
                            String roomAnnouncement = EMClient.getInstance().chatroomManager().fetchChatRoomAnnouncement(chatRoomId);
                            mViewModel.setRoomAnnouncement(roomAnnouncement);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        if (error == EMError.USER_NOT_LOGIN) {
                            loginIM();
                        }
                        hideLoading();
                    }
                });
    }

    /**
     * Gets the room conversation, creating it when missing because the last argument is true. It
     * then publishes up to pagesize messages to the message and danmaku streams, reading locally
     * or, in roaming mode, after a server fetch on fetchQueue.
     */
    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(chatRoomId, EMConversation.EMConversationType.ChatRoom, true);
        if (!isRoaming) {
            List<EMMessage> messages = conversation.getAllMessages();
            int msgCount = messages != null ? messages.size() : 0;
            // Tops memory up to one page only when the database holds more. With 3 messages in
            // memory and 20 stored, 7 more are loaded just before the oldest, making 10.
            if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
                String msgId = null;
                if (messages != null && messages.size() > 0) {
                    msgId = messages.get(0).getMsgId();
                }
                conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
            }
            if (conversation.getAllMessages().size() > 0) {
                livingViewModel.setNewMessageList(conversation.getAllMessages());
                livingViewModel.setNewDanmakuList(conversation.getAllMessages());
            }
        } else {
            // The server fetch of the newest page runs before the same top-up, so the messages
            // published include what the server returned.
            fetchQueue.execute(() -> {
                try {
                    EMClient.getInstance().chatManager().fetchHistoryMessages(chatRoomId,
                            EMConversation.EMConversationType.ChatRoom, pagesize, "");
                    List<EMMessage> messages = conversation.getAllMessages();
                    int msgCount = messages != null ? messages.size() : 0;
                    if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
                        String msgId = null;
                        if (messages != null && messages.size() > 0) {
                            msgId = messages.get(0).getMsgId();
                        }
                        conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
                    }
                    if (conversation.getAllMessages().size() > 0) {
                        livingViewModel.setNewMessageList(conversation.getAllMessages());
                        livingViewModel.setNewDanmakuList(conversation.getAllMessages());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // Called right after the roaming task is queued, without waiting for it, so the loading
        // state ends before the history arrives.
        hideLoading();
    }

    private void setListener() {
        // Registers this fragment with the SDK, so messages reach onMessageReceived and
        // onCmdMessageReceived below.
        EMClient.getInstance().chatManager().addMessageListener(this);
        chatRoomListener = new EMChatRoomChangeListener() {
            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {
            }

            @Override
            public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                // Membership events for other rooms are ignored; only this room changes the shared
                // member count.
                if (roomId.equals(chatRoomId)) {
                    livingViewModel.onMemberJoin();
                }
            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {
                if (roomId.equals(chatRoomId)) {
                    livingViewModel.onMemberExited();
                }
            }

            @Override
            public void onMuteListAdded(String chatRoomId, List<String> mutes, long muteExpire) {
                if (chatRoomId.equals(ChatFragment.this.chatRoomId)) {
                    // Input is disabled only when the current user is in the added mute list.
                    if (mutes.contains(EMClient.getInstance().getCurrentUser())) {
                        updateMuted(true);
                    }
                }
            }

            @Override
            public void onMuteListRemoved(String chatRoomId, List<String> mutes) {
                if (mutes.contains(EMClient.getInstance().getCurrentUser())) {
                    updateMuted(false);
                }
            }

            @Override
            public void onWhiteListAdded(String chatRoomId, List<String> whitelist) {

            }

            @Override
            public void onWhiteListRemoved(String chatRoomId, List<String> whitelist) {

            }

            @Override
            public void onAllMemberMuteStateChanged(String chatRoomId, boolean isMuted) {

            }

            @Override
            public void onAdminAdded(String chatRoomId, String admin) {

            }

            @Override
            public void onAdminRemoved(String chatRoomId, String admin) {

            }

            @Override
            public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {

            }

            @Override
            public void onAnnouncementChanged(String chatRoomId, String announcement) {
                // Pushes the new announcement into mViewModel, whose observer applies it only when
                // useRoomAnnouncement is true.
                mViewModel.setRoomAnnouncement(announcement);
            }
        };
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);

        sendButton.setOnClickListener(v -> {
            // The text is captured before the field is cleared. Sending is posted 100 ms later,
            // after the keyboard is hidden, and empty text is dropped in sendMessage(String).
            String contentText = etInput.getText().toString();
            etInput.setText("");
            KeyboardUtil.hideSoftInput(getContext(), etInput);
            v.postDelayed(() -> {
                sendMessage(contentText);
            }, 100);
        });
        tvMessageHint.setOnClickListener(view -> {
            // Tapping the hint jumps to the item at index.
            recyclerView.scrollToPosition(index);
        });
    }

    /**
     * Builds a room text message that carries the sender's nickname and avatar from
     * SharedPreferences, plus type 0, as extension attributes.
     */
    private void sendMessage(String params) {
        // Null or empty input is dropped, so clicks on an empty field send nothing.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        EMMessage emMessage = EMMessage.createTxtSendMessage(params, chatRoomId);
        emMessage.setChatType(EMMessage.ChatType.ChatRoom);

        emMessage.setAttribute("nickname", SPUtils.getString("sp_key_nickname", ""));
        emMessage.setAttribute("avatar", SPUtils.getString("sp_key_user_avatar", ""));
        emMessage.setAttribute("type", 0);

        sendMessage(emMessage);
    }

    /**
     * Sends the existing message object again and refreshes its row, found by indexOf.
     */
    private void reSend(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        adapter.notifyItemChanged(messageList.indexOf(message));
    }

    private void sendMessage(EMMessage message) {
        // The message is appended locally before sending, and its row index is taken then for the
        // status callbacks.
        messageList.add(message);
        int position = messageList.size() - 1;
        // The callback is attached before sendMessage so every status change is reported. Success
        // adds the message as danmaku; any error other than USER_NOT_LOGIN refreshes the row to
        // show its failed state. Row updates are posted to the recycler view so they run on the UI
        // thread.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                ChatFragment.this.livingViewModel.addNewDanmaku(message);
                recyclerView.post(() -> adapter.notifyItemChanged(position));
            }

            @Override
            public void onError(int error, String errorMsg) {
                if (error == EMError.USER_NOT_LOGIN) {
                    ToastUtil.showShort("登录状态失效，请退出直播间重进");
                } else {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(position);
                        }
                    });
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        // After handing the message to the SDK, the new row is inserted and the list scrolls to
        // it.
        EMClient.getInstance().chatManager().sendMessage(message);
        adapter.notifyItemInserted(messageList.size() - 1);
        recyclerView.scrollToPosition(messageList.size() - 1);
    }

    /**
     * Records the flag, shares it through livingViewModel, and redraws the input on the UI thread,
     * because the chat-room callbacks that call this may run off it.
     */
    private void updateMuted(boolean isMuted) {
        this.isMuted = isMuted;
        livingViewModel.setMuted(isMuted);
        getActivity().runOnUiThread(() -> displayInputLayout());
    }


    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // Only messages addressed to this room are used, and each one goes to both the message
            // list and the danmaku stream.
            if (message.getTo().equals(chatRoomId)) {
                livingViewModel.setNewMessage(message);
                livingViewModel.setNewDanmaku(message);
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getTo().equals(chatRoomId)) {
                // A blackRoster value equal to the current user's id removes this user from the
                // live room.
                String banMember = (String) message.ext().get("blackRoster");
                if (banMember != null && EMClient.getInstance().getCurrentUser().equals(banMember)) {
                    kickOut();
                }
                String news = (String) message.ext().get("liveNews");
                // The liveNews extension holds a JSON array of sticky messages. Gson returns null
                // when the key is absent, so the banner is left unchanged in that case.
                List<StickyMessage> stickyMessages = new Gson().fromJson(news, new TypeToken<List<StickyMessage>>() {
                }.getType());
                if (stickyMessages != null) {
                    mViewModel.setStickyMessage(stickyMessages);
                }
            }
        }
    }

    /**
     * Shows a toast and finishes the host activity, which closes the whole live room screen and
     * not only this panel.
     */
    private void kickOut() {
        // 被踢出聊天室
        ToastUtil.showShort("你已被踢出直播间");
        getActivity().finish();
    }
}
