/*
 * Binds the forward screen layout, giving typed access to an EditText, a NineGridLayout, a nested
 * LinearLayout, a back ImageView and four TextViews under a LinearLayout root. inflate and bind
 * form one path: inflate creates the view tree, optionally attaches it, then hands it to bind.
 * bind fetches eight children by id in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first absent id, so a returned binding
 * never holds a null view.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.community.R;
import com.quavonex.community.view.NineGridLayout;

public final class ActivityCommunityForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final NineGridLayout forwardImages;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvForwardContent;

  @NonNull
  public final TextView tvForwardUser;

  @NonNull
  public final TextView tvPublish;

  /**
   * Private and unchecked; every argument has already passed a null check in bind.
   */
  private ActivityCommunityForwardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull NineGridLayout forwardImages,
      @NonNull LinearLayout forwardLayout, @NonNull ImageView ivBack, @NonNull TextView tvCount,
      @NonNull TextView tvForwardContent, @NonNull TextView tvForwardUser,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.forwardImages = forwardImages;
    this.forwardLayout = forwardLayout;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvForwardContent = tvForwardContent;
    this.tvForwardUser = tvForwardUser;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a container and is left
    // unattached, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_community_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityForwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If forwardLayout were missing, the block breaks with id equal to R.id.forwardLayout and the
    // later lookups for ivBack through tvPublish are skipped.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.forwardImages;
      NineGridLayout forwardImages = ViewBindings.findChildViewById(rootView, id);
      if (forwardImages == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvForwardContent;
      TextView tvForwardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardContent == null) {
        break missingId;
      }

      id = R.id.tvForwardUser;
      TextView tvForwardUser = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardUser == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      return new ActivityCommunityForwardBinding((LinearLayout) rootView, etInput, forwardImages,
          forwardLayout, ivBack, tvCount, tvForwardContent, tvForwardUser, tvPublish);
    }
    // If id could not be resolved, getResourceName would throw Resources.NotFoundException, which
    // would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
