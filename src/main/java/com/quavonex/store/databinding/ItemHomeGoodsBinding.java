/*
 * Gives typed access to a home goods card, a cover image, title, description, price and discount
 * text views, a divider and a guideline, under a ConstraintLayout. inflate creates the tree from
 * item_home_goods and passes it to bind. bind resolves the seven children in a fixed order and
 * constructs the binding only when every lookup succeeds. The field set matches the goods-list
 * row, but its ids carry item_book names.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ItemHomeGoodsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the top element of item_home_goods
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout positioning helper that is not drawn. It still has to exist in the layout
   * or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView itemBookCover;

  @NonNull
  public final TextView itemBookDesc;

  @NonNull
  public final TextView itemBookHasDiscount;

  @NonNull
  public final TextView itemBookPrice;

  @NonNull
  public final TextView itemBookTitle;

  /**
   * Typed as View, so any element carrying the line id satisfies this lookup.
   */
  @NonNull
  public final View line;

  private ItemHomeGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ShapeableImageView itemBookCover, @NonNull TextView itemBookDesc,
      @NonNull TextView itemBookHasDiscount, @NonNull TextView itemBookPrice,
      @NonNull TextView itemBookTitle, @NonNull View line) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemBookCover = itemBookCover;
    this.itemBookDesc = itemBookDesc;
    this.itemBookHasDiscount = itemBookHasDiscount;
    this.itemBookPrice = itemBookPrice;
    this.itemBookTitle = itemBookTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so root layout attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching separately keeps the returned view equal to the card root.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The guideline comes first in the order, so it is reported ahead of any visible view that
      // is also missing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_book_cover;
      ShapeableImageView itemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (itemBookCover == null) {
        break missingId;
      }

      id = R.id.item_book_desc;
      TextView itemBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemBookDesc == null) {
        break missingId;
      }

      id = R.id.item_book_has_discount;
      TextView itemBookHasDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemBookHasDiscount == null) {
        break missingId;
      }

      id = R.id.item_book_price;
      TextView itemBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBookPrice == null) {
        break missingId;
      }

      id = R.id.item_book_title;
      TextView itemBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBookTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null references.
      return new ItemHomeGoodsBinding((ConstraintLayout) rootView, guideline, itemBookCover,
          itemBookDesc, itemBookHasDiscount, itemBookPrice, itemBookTitle, line);
    }
    // Only the first failing id is turned into a name. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
