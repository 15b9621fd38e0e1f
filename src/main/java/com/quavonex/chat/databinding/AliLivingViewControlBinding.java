/*
 * Binds the ali_living_view_control layout into a parent that the caller supplies. inflate
 * attaches the layout's views to that parent and then binds the parent itself, so the holder's
 * root is the parent and not a view of this layout. bind looks up fourteen required views by id
 * and returns them as final typed fields, or throws NullPointerException naming the first id it
 * did not find. bind can also be called directly on any view whose subtree already holds these
 * ids.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

@SuppressWarnings("ALL")
public final class AliLivingViewControlBinding implements ViewBinding {
  /**
   * This is typed as plain View because bind wraps the view it is given without casting it. After
   * inflate, it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every field below, this is non-null once construction succeeds, because bind stops before
   * the constructor if any lookup fails.
   */
  @NonNull
  public final ImageView alivcChatMessageSwitcher;

  @NonNull
  public final LinearLayout alivcInfoLargeBar;

  @NonNull
  public final FrameLayout alivcInfoSmallBar;

  @NonNull
  public final ImageView alivcPlayerRefresh;

  @NonNull
  public final ImageView alivcPlayerState;

  @NonNull
  public final TextView alivcQualityText;

  @NonNull
  public final ImageView alivcScreenLock;

  @NonNull
  public final ImageView alivcScreenMode;

  @NonNull
  public final Button alivcSendBtn;

  @NonNull
  public final TextView alivcSendChatMessage;

  @NonNull
  public final ImageView alivcTitleBack;

  @NonNull
  public final TextView alivcTitleTitle;

  @NonNull
  public final LinearLayout controlbar;

  @NonNull
  public final LinearLayout titlebar;

  private AliLivingViewControlBinding(@NonNull View rootView,
      @NonNull ImageView alivcChatMessageSwitcher, @NonNull LinearLayout alivcInfoLargeBar,
      @NonNull FrameLayout alivcInfoSmallBar, @NonNull ImageView alivcPlayerRefresh,
      @NonNull ImageView alivcPlayerState, @NonNull TextView alivcQualityText,
      @NonNull ImageView alivcScreenLock, @NonNull ImageView alivcScreenMode,
      @NonNull Button alivcSendBtn, @NonNull TextView alivcSendChatMessage,
      @NonNull ImageView alivcTitleBack, @NonNull TextView alivcTitleTitle,
      @NonNull LinearLayout controlbar, @NonNull LinearLayout titlebar) {
    this.rootView = rootView;
    this.alivcChatMessageSwitcher = alivcChatMessageSwitcher;
    this.alivcInfoLargeBar = alivcInfoLargeBar;
    this.alivcInfoSmallBar = alivcInfoSmallBar;
    this.alivcPlayerRefresh = alivcPlayerRefresh;
    this.alivcPlayerState = alivcPlayerState;
    this.alivcQualityText = alivcQualityText;
    this.alivcScreenLock = alivcScreenLock;
    this.alivcScreenMode = alivcScreenMode;
    this.alivcSendBtn = alivcSendBtn;
    this.alivcSendChatMessage = alivcSendChatMessage;
    this.alivcTitleBack = alivcTitleBack;
    this.alivcTitleTitle = alivcTitleTitle;
    this.controlbar = controlbar;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or the view passed to bind, and not a root created by
    // this layout.
    return rootView;
  }

  /**
   * This is the only inflate overload: parent is mandatory, and there is no attachToParent flag,
   * because the layout is always attached.
   */
  @NonNull
  public static AliLivingViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with a NullPointerException that names the
    // parent argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so the result is
    // ignored. Each call adds another copy of the layout to the same parent.
    inflater.inflate(R.layout.ali_living_view_control, parent);
    // Binding parent means the lookups search beneath the parent as a whole, not only beneath the
    // views this call just added.
    return bind(parent);
  }

  /**
   * Never inflates anything: it only looks up ids beneath rootView, so rootView must already
   * contain all fourteen views.
   */
  @NonNull
  public static AliLivingViewControlBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order and stop at the first miss. If alivc_player_state and
    // titlebar are both absent, only alivc_player_state is named, and the later ids are never
    // searched.
    missingId: {
      id = R.id.alivc_chat_message_switcher;
      // A null result means no view with this id exists beneath rootView. A view of the wrong
      // class fails the assignment instead, with ClassCastException.
      ImageView alivcChatMessageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (alivcChatMessageSwitcher == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_bar;
      LinearLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_bar;
      FrameLayout alivcInfoSmallBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallBar == null) {
        break missingId;
      }

      id = R.id.alivc_player_refresh;
      ImageView alivcPlayerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alivcPlayerRefresh == null) {
        break missingId;
      }

      id = R.id.alivc_player_state;
      ImageView alivcPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (alivcPlayerState == null) {
        break missingId;
      }

      id = R.id.alivc_quality_text;
      TextView alivcQualityText = ViewBindings.findChildViewById(rootView, id);
      if (alivcQualityText == null) {
        break missingId;
      }

      id = R.id.alivc_screen_lock;
      ImageView alivcScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenLock == null) {
        break missingId;
      }

      id = R.id.alivc_screen_mode;
      ImageView alivcScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenMode == null) {
        break missingId;
      }

      id = R.id.alivc_send_btn;
      // The view at alivc_send_btn must be a Button or a subclass of it. Any other view type at
      // that id throws ClassCastException rather than taking the missing-id path.
      Button alivcSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (alivcSendBtn == null) {
        break missingId;
      }

      id = R.id.alivc_send_chat_message;
      TextView alivcSendChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (alivcSendChatMessage == null) {
        break missingId;
      }

      id = R.id.alivc_title_back;
      ImageView alivcTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleBack == null) {
        break missingId;
      }

      id = R.id.alivc_title_title;
      TextView alivcTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleTitle == null) {
        break missingId;
      }

      id = R.id.controlbar;
      LinearLayout controlbar = ViewBindings.findChildViewById(rootView, id);
      if (controlbar == null) {
        break missingId;
      }

      id = R.id.titlebar;
      LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // There is no cast here, unlike the other bind methods, so any View can serve as the root of
      // this holder.
      return new AliLivingViewControlBinding(rootView, alivcChatMessageSwitcher, alivcInfoLargeBar,
          alivcInfoSmallBar, alivcPlayerRefresh, alivcPlayerState, alivcQualityText, alivcScreenLock,
          alivcScreenMode, alivcSendBtn, alivcSendChatMessage, alivcTitleBack, alivcTitleTitle,
          controlbar, titlebar);
    }
    // getResourceName yields the full resource name, for example one ending in
    // :id/alivc_title_back, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
