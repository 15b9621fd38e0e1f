/*
 * Binds a project-category row: a frame-layout root with one category-name label. inflate builds
 * the row from its layout and passes it to bind, which resolves the label and returns the holder,
 * or throws naming the id when the label is absent.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemQuestionBankProjectCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemProjectCategoryName;

  private ItemQuestionBankProjectCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemProjectCategoryName) {
    this.rootView = rootView;
    this.itemProjectCategoryName = itemProjectCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankProjectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankProjectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is explicit below, and attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question_bank_project_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankProjectCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_project_category_name;
      // The search covers descendants of the root only. A non-TextView carrying this id throws
      // ClassCastException at this assignment.
      TextView itemProjectCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectCategoryName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to hold.
      return new ItemQuestionBankProjectCategoryBinding((FrameLayout) rootView,
          itemProjectCategoryName);
    }
    // Only one id is checked, so this path always reports item_project_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
