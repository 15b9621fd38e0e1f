/*
 * Binds the six child views of the teaching_resources_fragment layout to final fields under a
 * LinearLayout root; the six include a PDFView, a RecyclerView and three TextViews. inflate builds
 * the tree and hands its root to bind, which finds each view by id in a fixed order and throws on
 * the first one that is absent.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zallafen.android.R;

public final class TeachingResourcesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout menu;

  /**
   * bind casts the view under this id to PDFView, so the layout must use that class or a subclass
   * of it there.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView richText;

  @NonNull
  public final TextView tvExpand;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private TeachingResourcesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull LinearLayout menu, @NonNull PDFView pdfView,
      @NonNull RecyclerView recyclerView, @NonNull TextView richText, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.menu = menu;
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
    this.richText = richText;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachingResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachingResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params and never attached by the inflater, so root is
    // the layout's own root view and not parent; an attaching call below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.teaching_resources_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachingResourcesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this order: emptyView, menu, pdfView, recyclerView, richText, tvExpand.
      // If menu and tvExpand are both absent, the error names menu.
      id = R.id.emptyView;
      TextView emptyView = (TextView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = (LinearLayout) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.richText;
      TextView richText = (TextView) rootView.findViewById(id);
      if (richText == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = (TextView) rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new TeachingResourcesFragmentBinding((LinearLayout) rootView, emptyView, menu, pdfView,
          recyclerView, richText, tvExpand);
    }
    // getResourceName turns the stored id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
