/*
 * Typed holder for the views of the chat_fragment layout. inflate creates the layout and passes it
 * to bind, which looks up each of the eight required child views by id and fails fast if any is
 * absent. Each field is final and set once in the private constructor, so a caller that gets a
 * binding can use every view without null checks.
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

import com.quavonex.chat.R;
import com.quavonex.chat.ui.live.aliyun.chat.ScrollStickMessageView;

public final class ChatFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to FrameLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stickyMessageLayout;

  @NonNull
  public final ScrollStickMessageView stickyMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMessageHint;

  @NonNull
  public final TextView tvStickyMessage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ChatFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnSendMessage,
      @NonNull EditText etInput, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout stickyMessageLayout, @NonNull ScrollStickMessageView stickyMessages,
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

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not applied and
   * the caller must add the view itself.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards when asked; parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so when a view is missing the break leaves id holding that
    // view's id. For example, a layout without et_input exits with id equal to R.id.et_input, and
    // the message names et_input.
    missingId: {
      id = R.id.btn_send_message;
      Button btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickyMessageLayout;
      LinearLayout stickyMessageLayout = rootView.findViewById(id);
      if (stickyMessageLayout == null) {
        break missingId;
      }

      id = R.id.stickyMessages;
      ScrollStickMessageView stickyMessages = rootView.findViewById(id);
      if (stickyMessages == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMessageHint;
      TextView tvMessageHint = rootView.findViewById(id);
      if (tvMessageHint == null) {
        break missingId;
      }

      id = R.id.tvStickyMessage;
      TextView tvStickyMessage = rootView.findViewById(id);
      if (tvStickyMessage == null) {
        break missingId;
      }

      return new ChatFragmentBinding((FrameLayout) rootView, btnSendMessage, etInput, recyclerView,
          stickyMessageLayout, stickyMessages, swipeRefreshLayout, tvMessageHint, tvStickyMessage);
    }
    // Resolves the numeric id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
