/*
 * Binds the fragment_ai_chat layout: a ConstraintLayout root holding a text input, an image
 * preview area, a card-style input container, four image buttons, a list and a row layout.
 * Inflation always happens detached, and the root is added to the parent only when asked; after
 * that bind runs. bind checks ten children in declaration order and stops at the first missing
 * one, throwing with its resource name. Only a binding whose references are all resolved is ever
 * built, and each reference stays tied to the one inflated view tree.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.ai.R;

public final class FragmentAiChatBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final MaterialCardView inputLayout;

  @NonNull
  public final ShapeableImageView ivChatImage;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivScrollToBottom;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout textInputLayout;

  private FragmentAiChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout imageLayout, @NonNull MaterialCardView inputLayout,
      @NonNull ShapeableImageView ivChatImage, @NonNull ImageView ivDeleteImage,
      @NonNull ImageView ivScrollToBottom, @NonNull ImageView ivSelectImage,
      @NonNull ImageView ivSend, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout textInputLayout) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.imageLayout = imageLayout;
    this.inputLayout = inputLayout;
    this.ivChatImage = ivChatImage;
    this.ivDeleteImage = ivDeleteImage;
    this.ivScrollToBottom = ivScrollToBottom;
    this.ivSelectImage = ivSelectImage;
    this.ivSend = ivSend;
    this.recyclerView = recyclerView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params during inflation; attaching is
    // done by addView below and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // The lookup result is cast to the Material card type on assignment; if the view with this
      // id is a plain view of another class, this throws ClassCastException instead of reporting a
      // missing view.
      MaterialCardView inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivChatImage;
      // Same typing rule: the view with this id must be a ShapeableImageView, not just any
      // ImageView.
      ShapeableImageView ivChatImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImage == null) {
        break missingId;
      }

      id = R.id.ivDeleteImage;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.ivScrollToBottom;
      ImageView ivScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToBottom == null) {
        break missingId;
      }

      id = R.id.ivSelectImage;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id recyclerView is looked up beneath this layout's root only, so a view with the same
      // id in another binding's tree does not affect this lookup.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      LinearLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast; each child argument is
      // non-null at this point because every lookup above passed its check.
      return new FragmentAiChatBinding((ConstraintLayout) rootView, etInput, imageLayout,
          inputLayout, ivChatImage, ivDeleteImage, ivScrollToBottom, ivSelectImage, ivSend,
          recyclerView, textInputLayout);
    }
    // If etInput through ivSelectImage all resolve but ivSend does not, id still holds
    // R.id.ivSend, the message names ivSend, and recyclerView and textInputLayout are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
