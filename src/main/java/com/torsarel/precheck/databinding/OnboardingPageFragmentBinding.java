/*
 * Gives typed access to a single onboarding page's image and text views. Callers inflate through
 * either overload or wrap an already inflated view with bind, which checks that both children
 * exist before constructing the holder.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsarel.precheck.R;

/**
 * View binding for R.layout.onboarding_page_fragment: one onboarding page, an image over its text.
 */
public final class OnboardingPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingImageView;

  @NonNull
  public final TextView onboardingTextView;

  private OnboardingPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingImageView, @NonNull TextView onboardingTextView) {
    this.rootView = rootView;
    this.onboardingImageView = onboardingImageView;
    this.onboardingTextView = onboardingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params, so the
    // caller must size it and add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only when
    // a lookup came back null, with id holding that lookup's id.
    missingId: {
      id = R.id.onboarding_image_view;
      ImageView onboardingImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageView == null) {
        break missingId;
      }

      id = R.id.onboarding_text_view;
      TextView onboardingTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextView == null) {
        break missingId;
      }

      return new OnboardingPageFragmentBinding((ConstraintLayout) rootView, onboardingImageView,
          onboardingTextView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
