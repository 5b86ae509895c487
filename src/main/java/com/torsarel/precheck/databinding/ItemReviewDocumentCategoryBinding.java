/*
 * Wraps one inflated row layout so callers reach its edit button and row text through typed final
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind finds both
 * children by id and builds the holder, or fails naming the first id it could not find.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsarel.precheck.R;

/**
 * View binding for R.layout.item_review_document_category: one requested document category row on
 * the review screen, with its edit button.
 */
public final class ItemReviewDocumentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView rowTextView;

  private ItemReviewDocumentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton editButton, @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for
    // that parent type, while attaching is left to the flag below. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_review_document_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDocumentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and each miss breaks out with id still holding the id that failed, so
    // the error names only the first missing view.
    missingId: {
      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.row_text_view;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemReviewDocumentCategoryBinding((ConstraintLayout) rootView, editButton,
          rowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
