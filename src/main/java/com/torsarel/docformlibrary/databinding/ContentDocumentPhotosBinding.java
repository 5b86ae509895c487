/*
 * Holds the views of the document photos content layout: the image grid, its container, a progress
 * bar, the take-photo button and a title. inflate builds the view tree and passes it to bind,
 * which finds the five children by id in a fixed order and throws for the first one that is
 * missing.
 */
package com.torsarel.docformlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * View binding for R.layout.content_document_photos. The layout root must be a ConstraintLayout.
 */
public final class ContentDocumentPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView documentImageGridView;

  @NonNull
  public final LinearLayout photosContentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final TextView titleTextView;

  private ContentDocumentPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView documentImageGridView, @NonNull LinearLayout photosContentContainer,
      @NonNull ProgressBar progressBar, @NonNull Button takePhotoButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.documentImageGridView = documentImageGridView;
    this.photosContentContainer = photosContentContainer;
    this.progressBar = progressBar;
    this.takePhotoButton = takePhotoButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDocumentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDocumentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters here; addView attaches the root
    // afterwards, and attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.content_document_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDocumentPhotosBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view it was looking for.
    missingId: {
      id = R.id.document_image_grid_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      RecyclerView documentImageGridView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageGridView == null) {
        break missingId;
      }

      id = R.id.photos_content_container;
      LinearLayout photosContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      Button takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws if the root is not a ConstraintLayout, even after all five children were
      // found.
      return new ContentDocumentPhotosBinding((ConstraintLayout) rootView, documentImageGridView,
          photosContentContainer, progressBar, takePhotoButton, titleTextView);
    }
    // When several views are missing, the message names the first one in lookup order; for
    // example, a layout lacking only takePhotoButton gives a message ending in the resource name
    // of R.id.takePhotoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
