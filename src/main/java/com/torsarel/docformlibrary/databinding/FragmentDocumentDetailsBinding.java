/*
 * Holds the views of the document details screen: the bottom bar, the floating button and the
 * included details content, whose own binding is built here as well. bind finds the bar, the
 * include and the button in that order and binds the include's views in turn. It throws for the
 * first view it cannot find.
 */
package com.torsarel.docformlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torsarel.docformlibrary.R;

/**
 * View binding for R.layout.fragment_document_details. The layout root must be a CoordinatorLayout;
 * contentDocumentDetails is the binding of the included content_document_details layout.
 */
public final class FragmentDocumentDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ContentDocumentDetailsBinding contentDocumentDetails;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentDocumentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar,
      @NonNull ContentDocumentDetailsBinding contentDocumentDetails,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.contentDocumentDetails = contentDocumentDetails;
    this.coordinator = coordinator;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root itself after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bar and the button have ids of the app's resources, which the library's R does not
      // list.
      id = com.torsarel.precheck.R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.content_document_details;
      // This is the include's root, found by the include's id; its children are checked by
      // ContentDocumentDetailsBinding.bind below.
      View contentDocumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentDocumentDetails == null) {
        break missingId;
      }
      // A missing child inside the include throws from this nested bind, which names that inner id
      // rather than one of this layout's.
      ContentDocumentDetailsBinding binding_contentDocumentDetails = ContentDocumentDetailsBinding.bind(contentDocumentDetails);

      // The coordinator is the root itself and is not looked up; a root of another type throws
      // here, after the bar and the include were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = com.torsarel.precheck.R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // rootView and coordinator are the same view, held in two fields.
      return new FragmentDocumentDetailsBinding((CoordinatorLayout) rootView, bottomAppBar,
          binding_contentDocumentDetails, coordinator, fab);
    }
    // id still holds the lookup that failed, so the message names the bar, the include or the fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
