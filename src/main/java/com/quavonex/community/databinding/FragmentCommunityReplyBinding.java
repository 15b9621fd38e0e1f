package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.community.R;

/**
 * View binding for fragment_community_reply.
 */
public final class FragmentCommunityReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReply;

  private FragmentCommunityReplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput,
      @NonNull TextView tvCount,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCount = tvCount;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes in the XML are dropped, since no LayoutParams
    // can be built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams. Attaching is
    // left to addView, so bind() always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_community_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityReplyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the first view that was not
    // found. Its resource name goes into the exception.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout.
      return new FragmentCommunityReplyBinding((LinearLayout) rootView, etInput, tvCount, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
