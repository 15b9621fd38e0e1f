/*
 * Binds the huanxin_chat_fragment layout: a FrameLayout root with eight required children,
 * including a RecyclerView, a SwipeRefreshLayout, an EditText, a Button and the app's own
 * ScrollStickMessageView. Both inflate overloads end in bind. bind resolves each child by id in
 * field order and returns a holder of final fields, or throws NullPointerException naming the
 * first id not found. Callers reach the views only through these fields; the holder adds no
 * behaviour of its own.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;
import com.quavonex.chat.ui.live.aliyun.chat.ScrollStickMessageView;

@SuppressWarnings("ALL")
public final class HuanxinChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSendMessage;

  /**
   * This uses the same et_input id as FragmentInputDialogBinding. Each bind searches only beneath
   * the root it is given, so the two lookups stay apart.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stickyMessageLayout;

  /**
   * The view at stickyMessages must be a ScrollStickMessageView or a subclass of it, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ScrollStickMessageView stickyMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMessageHint;

  @NonNull
  public final TextView tvStickyMessage;

  private HuanxinChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSendMessage, @NonNull EditText etInput,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout stickyMessageLayout,
      @NonNull ScrollStickMessageView stickyMessages,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMessageHint,
      @NonNull TextView tvStickyMessage) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.stickyMessageLayout = stickyMessageLayout;
    this.stickyMessages = stickyMessages;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMessageHint = tvMessageHint;
    this.tvStickyMessage = tvStickyMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuanxinChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false is the only combination that needs no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuanxinChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not parent, is the view passed to bind.
    View root = inflater.inflate(R.layout.huanxin_chat_fragment, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuanxinChatFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Order matters only for the error. With recycler_view and tvMessageHint both absent, bind
    // stops at recycler_view and never looks up the rest.
    missingId: {
      id = R.id.btn_send_message;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The ids mix snake_case, such as recycler_view, and camelCase, such as stickyMessageLayout.
      // Each R.id constant must match the layout exactly, even though every field name here is
      // camelCase.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickyMessageLayout;
      LinearLayout stickyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyMessageLayout == null) {
        break missingId;
      }

      id = R.id.stickyMessages;
      ScrollStickMessageView stickyMessages = ViewBindings.findChildViewById(rootView, id);
      if (stickyMessages == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMessageHint;
      TextView tvMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHint == null) {
        break missingId;
      }

      id = R.id.tvStickyMessage;
      TextView tvStickyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching the type that getRoot
      // returns.
      return new HuanxinChatFragmentBinding((FrameLayout) rootView, btnSendMessage, etInput,
          recyclerView, stickyMessageLayout, stickyMessages, swipeRefreshLayout, tvMessageHint,
          tvStickyMessage);
    }
    // The full resource name, for example one ending in :id/swipe_refresh_layout, is put into the
    // exception so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
