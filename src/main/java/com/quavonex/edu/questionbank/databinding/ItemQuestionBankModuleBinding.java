/*
 * Binds a question-bank module row made of a linear-layout root with an icon image and a name
 * label. inflate creates the row from its layout and passes it to bind. bind looks up the icon
 * first and then the name, and either returns a holder with both or throws, naming the first id
 * that came back empty.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemQuestionBankModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemQuestionBankModuleIcon;

  @NonNull
  public final TextView itemQuestionBankModuleName;

  private ItemQuestionBankModuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemQuestionBankModuleIcon,
      @NonNull TextView itemQuestionBankModuleName) {
    this.rootView = rootView;
    this.itemQuestionBankModuleIcon = itemQuestionBankModuleIcon;
    this.itemQuestionBankModuleName = itemQuestionBankModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_bank_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankModuleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_question_bank_module_icon;
      // This searches below the root only. A view of the wrong class under this id fails with
      // ClassCastException, not with the missing-view error.
      ImageView itemQuestionBankModuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionBankModuleIcon == null) {
        break missingId;
      }

      id = R.id.item_question_bank_module_name;
      TextView itemQuestionBankModuleName = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionBankModuleName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemQuestionBankModuleBinding((LinearLayout) rootView, itemQuestionBankModuleIcon,
          itemQuestionBankModuleName);
    }
    // Example: if the icon is missing, the name is never looked up and the message reports
    // item_question_bank_module_icon even if the name is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
