/*
 * Adapts DialogInputView for classroom comments. It supplies the layout, the edit-text id, the
 * dialog hint and the enabled and disabled hint colors. It forwards the four input events the base
 * view raises to an optional InterCallback. Callers attach the callback with setInterCallback and
 * call destroy to release it; outside that span, events are dropped silently.
 */
package com.aliyun.roompaas.classroom.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.uibase.view.DialogInputView;

public class ClassroomInputView extends DialogInputView {

    /**
     * Receives the events the base view reports. Each forwarding override checks for null first,
     * so the caller may leave it unset.
     */
    public interface InterCallback {
        void onRespondingViewClicked();

        void onCommentLenReachLimit(int contentLen);

        void onSendClickContentEmpty();

        void onCommentSubmit(String content);
    }

    /**
     * Null until setInterCallback is called, and null again after destroy.
     */
    private InterCallback interCallback;

    public ClassroomInputView(Context context) {
        this(context, null);
    }

    public ClassroomInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassroomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    protected boolean immersiveInsteadOfShowingStatusBar() {
        return false;
    }

    @Override
    protected int getDefaultLayoutResId() {
        return R.layout.icr_default_input;
    }

    @Override
    protected int respondingEditTextId() {
        return R.id.inputTV;
    }

    @Override
    protected int inputHintInDialog() {
        return R.string.icr_class_comment_input_hint;
    }

    public void updateInputHintForAllMuted(boolean isAllMuted) {
        // Puts the all-muted string into the base class's commentInput when isAllMuted is true,
        // and the normal hint string otherwise.
        commentInput.setText(isAllMuted ? R.string.icr_class_comment_input_hint_for_all_muted : R.string.icr_class_comment_input_hint);
    }

    @Override
    protected void onRespondingViewClicked() {
        if (interCallback != null) {
            interCallback.onRespondingViewClicked();
        }
    }

    @Override
    protected void onCommentLenReachLimit(int contentLen) {
        if (interCallback != null) {
            interCallback.onCommentLenReachLimit(contentLen);
        }
    }

    @Override
    protected void onSendClickContentEmpty() {
        if (interCallback != null) {
            interCallback.onSendClickContentEmpty();
        }
    }

    @Override
    protected void onCommentSubmit(String comment) {
        if (interCallback != null) {
            interCallback.onCommentSubmit(comment);
        }
    }

    @Override
    protected int inputDisabledColor() {
        return R.color.icr_comment_input_hint_disabled;
    }

    @Override
    protected int inputEnabledColor() {
        return R.color.icr_comment_input_hint_enabled;
    }

    public void setInterCallback(InterCallback interCallback) {
        this.interCallback = interCallback;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the reference after the base teardown stops later events from reaching the
        // caller and lets this view release it.
        interCallback = null;
    }
}
