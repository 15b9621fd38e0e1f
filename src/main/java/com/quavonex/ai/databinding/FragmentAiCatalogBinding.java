/*
 * Binds the fragment_ai_catalog layout: a search input, a header container, a list and three text
 * views, all kept as final references taken from one inflated tree. The inflate overloads inflate
 * detached, optionally attach to the given parent, then call bind. bind resolves each child by id
 * in a fixed order and throws on the first one it cannot find, so a returned binding never holds a
 * null field.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

public final class FragmentAiCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvUnSubmitted;

  private FragmentAiCatalogBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout header, @NonNull RecyclerView recyclerView, @NonNull TextView tvSearch,
      @NonNull TextView tvSubmitted, @NonNull TextView tvUnSubmitted) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.header = header;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.tvSubmitted = tvSubmitted;
    this.tvUnSubmitted = tvUnSubmitted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the addView call below
    // attaches the root, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCatalogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.etInput;
      // The lookup's result is cast to EditText on assignment, so a view with this id but another
      // type throws ClassCastException instead of being reported as missing.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.header;
      // header is looked up like the other children and has no special handling; it must be a
      // LinearLayout under the root.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSubmitted;
      TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tvUnSubmitted;
      TextView tvUnSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSubmitted == null) {
        break missingId;
      }

      // getRoot returns a LinearLayout, so the layout's root must have that type or this cast
      // throws.
      return new FragmentAiCatalogBinding((LinearLayout) rootView, etInput, header, recyclerView,
          tvSearch, tvSubmitted, tvUnSubmitted);
    }
    // If etInput, header and recyclerView resolve but tvSearch does not, the message names
    // tvSearch, and tvSubmitted and tvUnSubmitted are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
