/*
 * Holds the views of the document details content layout: the field list, a progress bar and a
 * title. inflate builds the view tree and hands it to bind, which looks up each child by id and
 * fails at the first one it cannot find.
 */
package com.torsarel.docformlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsarel.docformlibrary.R;

/**
 * View binding for R.layout.content_document_details. The layout root must be a ConstraintLayout.
 */
public final class ContentDocumentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fieldRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private ContentDocumentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fieldRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.fieldRecyclerView = fieldRecyclerView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent only supplies layout parameters; the
    // view is added afterwards. Passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.content_document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDocumentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id still names the view that was not found; for
    // example, a layout without progress_bar reaches the throw with R.id.progress_bar.
    missingId: {
      id = R.id.field_recycler_view;
      RecyclerView fieldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fieldRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw, even when all three children
      // are present.
      return new ContentDocumentDetailsBinding((ConstraintLayout) rootView, fieldRecyclerView,
          progressBar, titleTextView);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
