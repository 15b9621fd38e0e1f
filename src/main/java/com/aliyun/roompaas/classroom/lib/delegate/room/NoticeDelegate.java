/*
 * Shows a room's notice in a view inflated lazily from a ViewStub, lets the user expand or
 * collapse long notices, and sends notice updates or deletions through the room channel. The
 * constructor registers a room event handler, so every notice change pushed by the room flows
 * through updateNotice(String) into the inflated view; callers can also push a RoomDetail
 * directly. Views, channel and listener are held through weak or soft references, so the delegate
 * does not keep them alive. destroy() must be called to unregister the handler, because
 * registration happens in the constructor.
 */
package com.aliyun.roompaas.classroom.lib.delegate.room;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.dingpaas.room.RoomDetail;
import com.alibaba.dingpaas.room.RoomInfo;
import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.biz.SampleRoomEventHandler;
import com.aliyun.roompaas.biz.exposable.RoomChannel;
import com.aliyun.roompaas.biz.exposable.RoomEventHandler;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.classroom.lib.manager.IVisibilityChange;
import com.aliyun.roompaas.uibase.util.ViewUtil;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * 公告展示、收起
 */
public class NoticeDelegate implements IDestroyable {

    // 公告前缀
    private static final String NOTICE_PREFIX = "【公告】";

    // 工具引用
    private Reference<ViewStub> viewStubRef;

    /**
     * Read by the update and delete click actions and by destroy(); each of them stops quietly
     * once the referent is gone.
     */
    private Reference<RoomChannel> roomChannelRef;

    /**
     * Null when no ViewStub was passed; it is only used for the debug toasts shown after update
     * and delete calls.
     */
    private Context context;

    /**
     * Stays null until the first successful inflate. After that it is never reset to null by this
     * class, so later updates reuse the inflated view and never try to inflate again.
     */
    private Reference<View> inflatedViewRef;

    private Reference<IVisibilityChange> visibilityChangeRef;

    /**
     * Kept so destroy() can remove the exact instance that was registered.
     */
    private RoomEventHandler roomEventHandler;

    // 工具属性
    private Runnable expandAction;

    /**
     * Starts false, so a notice first appears collapsed; each click on the arrow flips it.
     */
    private boolean expanded;

    /**
     * roomChannel is dereferenced right away and must be non-null, while viewStub may be null,
     * which leaves context null and makes every later display update return early.
     */
    public NoticeDelegate(final RoomChannel roomChannel,
                          final ViewStub viewStub,
                          final View updateView,
                          final View deleteView,
                          final IVisibilityChange visibilityChange) {
        this.viewStubRef = new WeakReference<>(viewStub);
        this.roomChannelRef = new WeakReference<>(roomChannel);
        this.visibilityChangeRef = new SoftReference<>(visibilityChange);

        // 绑定房间事件处理
        roomChannel.addEventHandler(this.roomEventHandler = asRoomEventHandler());

        this.context = null == viewStub ? null : viewStub.getContext();

        // 绑定 修改/删除 公告的动作
        ViewUtil.bindClickActionWithClickCheck(updateView, asUpdateNoticeAction());
        ViewUtil.bindClickActionWithClickCheck(deleteView, asDeleteNoticeAction());
    }

    /**
     * Only onRoomNoticeChanged is overridden, so other room events keep the base handler's
     * behaviour.
     */
    private SampleRoomEventHandler asRoomEventHandler() {
        return new SampleRoomEventHandler() {
            @Override
            public void onRoomNoticeChanged(String noticeContent) {
                // 收到公告变更时，更新到 UI 上
                updateNotice(noticeContent);
            }
        };
    }

    // *********************** 展示 ***********************

    public void updateNotice(RoomDetail roomDetail) {
        // A null detail or a null roomInfo becomes a null notice, which is later treated as empty
        // and hides the notice group.
        final RoomInfo roomInfo = null == roomDetail ? null : roomDetail.roomInfo;
        updateNotice(null == roomInfo ? null : roomInfo.notice);
    }

    private void updateNotice(String noticeContent) {
        // 1. 填充到 UI 上
        // 这里，inflated 的逻辑为：每次收到更新事件时，如果发现还没 inflated，才进行 inflate，否则就复用原来 inflate 的 View
        if (null != this.inflatedViewRef) {
            updateNotice(Utils.getRef(this.inflatedViewRef), noticeContent);
        } else {
            final ViewStub viewStub = Utils.getRef(this.viewStubRef);
            // Android's ViewStub removes itself from its parent when inflated, so a null parent
            // means it can no longer be inflated here.
            if (null == viewStub || null == viewStub.getParent()) {
                return;
            }

            // 此处第一次 inflate 后拿到的 realView 才是要展示的 View
            final View realView = viewStub.inflate();
            // Storing the reference before filling the view makes any later update take the reuse
            // branch.
            this.inflatedViewRef = new WeakReference<>(realView);
            updateNotice(realView, noticeContent);
        }
    }

    private void updateNotice(final View view, final String noticeContent) {
        // Reached when the weakly held inflated view has been collected; the update is then
        // dropped.
        if (null == view) {
            return;
        }

        // 1. 填充到 UI 上
        final String finalNoticeContent = null == noticeContent ? "" : noticeContent.trim();
        // 展示/隐藏 noticeGroup
        updateGroupVisibility(view, finalNoticeContent);

        final TextView noticeContentTv = (TextView) view.findViewById(R.id.noticeContent);
        // The prefix is always added, even for empty content, but in that case
        // updateGroupVisibility has already hidden the group.
        ViewUtil.applyText(noticeContentTv, NOTICE_PREFIX + finalNoticeContent);

        // 展开/收起房间公告 UI
        final ImageView noticeCollapseIcon = (ImageView) view.findViewById(R.id.noticeCollapseIcon);

        // 根据内容是否可省略，来切换 icon 展示
        updateIconVisibility(noticeContentTv, noticeCollapseIcon);

        // 如果已经绑定过，则不再重复绑定
        if (null == this.expandAction) {
            // Bound only once. The runnable captures the views from the first call, which are the
            // same views on later calls because the inflated view is reused.
            ViewUtil.bindClickActionWithClickCheck(noticeCollapseIcon, this.expandAction = new Runnable() {
                @Override
                public void run() {
                    expanded = !expanded;
                    // 90 degrees is the expanded arrow and 270 the collapsed one, matched with
                    // unlimited lines or a single line.
                    noticeCollapseIcon.setRotation(expanded ? 90F : 270F); // 切换箭头方向
                    noticeContentTv.setMaxLines(expanded ? Integer.MAX_VALUE : 1);    // 切换收起、展开内容
                }
            });
        }
    }

    private void updateGroupVisibility(View view, String noticeContent) {
        // The old visibility is read before it is changed, so the callback below can tell whether
        // anything actually changed.
        final boolean oriVisible = ViewUtil.isVisible(view.findViewById(R.id.noticeGroup));

        final boolean isInvisible = TextUtils.isEmpty(noticeContent);

        final int visibility = isInvisible ? View.GONE : View.VISIBLE;
        ViewUtil.setVisibilityIfNecessary(view.findViewById(R.id.noticeGroup), visibility);

        final IVisibilityChange visibilityChange = Utils.getRef(visibilityChangeRef);
        // 仅在可见性发生变化时才回调通知
        if (null != visibilityChange && oriVisible != (View.VISIBLE == visibility)) {
            visibilityChange.onChange(View.VISIBLE == visibility, 0L);
        }
    }

    /**
     * 当前公告内容过多，无法全部展示时，切换箭头展示
     */
    private void updateIconVisibility(final TextView noticeContentTv, final ImageView iconImageView) {
        // The arrow uses INVISIBLE instead of GONE, so it still keeps its space when hidden.
        final Runnable updateIconVisibilityAction = new Runnable() {
            @Override
            public void run() {
                // 判断内容是否可省略，以此判断是否需要出现箭头
                final boolean isTextEllipsized = ViewUtil.isTextViewEllipsized(noticeContentTv);
                ViewUtil.setVisibilityIfNecessary(iconImageView, isTextEllipsized ? View.VISIBLE : View.INVISIBLE);
            }
        };
        // A width of 0 means the TextView has not been laid out yet, so ellipsizing cannot be
        // known. The check is then deferred to a global layout listener.
        if (noticeContentTv.getWidth() != 0) {
            updateIconVisibilityAction.run();
        } else {
            // 针对未被 layout 到 UI 的情况，需要监听后再更新
            ViewUtil.addOnGlobalLayoutListener(noticeContentTv, updateIconVisibilityAction);
        }
    }

    // *********************** 更新公告 ***********************

    // 临时构建多段文字来展示
    private String[] NOTICE_MOCK_ARRAY = new String[] {
        "\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7\u996d\u963f\u7518\u5965\u8d5b\u5fb7",
        "\u5676\u5feb\u5b89\u5eb7\u554a\u5676\u5feb\u5b89\u5eb7\u554a\u5676\u5feb\u5b89\u5eb7\u554a\u5676\u5feb\u5b89\u5eb7\u554a\u5676\u5feb\u5b89\u5eb7\u554a\u5676\u5feb\u5b89\u5eb7\u554a\u5676\u5feb\u5b89\u5eb7\u554a",
        "\u56db\u4e2a\u7684\u5b57",
        "\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211\u5676jog\u554a\u5c31\u5076\u5c14\u6211",
        "\u4e94\u4e2a\u5b57\u53d1\u7684",
        "\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a\u6211\u554a\u61d2\u764c\u6539\u554a",
        "\u4e09\u4e2a\u5b57",
        "  ",
        "  ",
    };

    private Runnable asUpdateNoticeAction() {
        return new Runnable() {
            @Override
            public void run() {
                final RoomChannel roomChannel = Utils.getRef(roomChannelRef);
                if (null == roomChannel) {
                    return;
                }

                // The index is the current time modulo the array length. With 9 entries and 1003
                // ms it gives 1003 % 9 = 4. Entries made only of spaces become empty after the
                // trim in updateNotice(View, String), so if they come back as the notice, the
                // group is hidden.
                final String noticeContent = NOTICE_MOCK_ARRAY[(int) (System.currentTimeMillis()
                    % NOTICE_MOCK_ARRAY.length)];

                roomChannel.updateNotice(noticeContent, new Callback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // These callbacks only show toasts. The view itself is updated only when
                        // onRoomNoticeChanged arrives.
                        CommonUtil.showDebugToast(context, "update notice OK");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        CommonUtil.showDebugToast(context, "update notice fail:" + errorMessage);
                    }
                });
            }
        };
    }

    private Runnable asDeleteNoticeAction() {
        return new Runnable() {
            @Override
            public void run() {
                final RoomChannel roomChannel = Utils.getRef(roomChannelRef);
                if (null == roomChannel) {
                    return;
                }

                // A delete is sent as an empty notice. When that change comes back through the
                // event handler, it hides the notice group.
                roomChannel.updateNotice("", new Callback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        CommonUtil.showDebugToast(context, "delete notice OK");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        CommonUtil.showDebugToast(context, "delete notice fail:" + errorMessage);
                    }
                });
            }
        };
    }

    @Override
    public void destroy() {
        // Removing the handler needs the channel. If the channel has already been collected,
        // removal is skipped.
        final RoomChannel roomChannel = Utils.getRef(roomChannelRef);
        if (null != roomChannel) {
            // 解除绑定房间更新公告事件
            roomChannel.removeEventHandler(this.roomEventHandler);
        }

        // Clears every held reference. Later calls to updateNotice(String) find no stub and
        // return, apart from the inflatedViewRef branch, which relies on the now-cleared view
        // being null.
        Utils.clear(new Reference[]{this.viewStubRef, this.roomChannelRef, this.inflatedViewRef, this.visibilityChangeRef});

        this.roomEventHandler = null;
        // Resetting expandAction lets the click action be bound again if the view were refilled,
        // while expanded keeps its last value.
        this.expandAction = null;
    }
}
