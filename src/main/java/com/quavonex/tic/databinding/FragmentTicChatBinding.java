/*
 * Holds the three views of a simple chat fragment layout under a FrameLayout root: a send button,
 * an input field and a message list. inflate reads fragment_tic_chat, and bind checks btnSend,
 * etInput and recyclerView in that order. bind throws with the first missing id's name instead of
 * returning a partial binding.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.tic.R;

public final class FragmentTicChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTicChatBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull EditText etInput, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose root has no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tic_chat, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The same id name is used by the classroom layout; each bind searches only below its own
      // root, so the two layouts do not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new FragmentTicChatBinding((FrameLayout) rootView, btnSend, etInput, recyclerView);
    }
    // id holds the first failed lookup, e.g. R.id.etInput when only the button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
