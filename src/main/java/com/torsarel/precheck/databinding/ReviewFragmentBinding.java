/*
 * Binds the review screen's layout to eight step view models so one screen can show what the
 * earlier steps captured. The static inflate and bind factories inflate or attach the layout, then
 * hand back an instance whose final fields already hold each view. Callers then pass view models
 * through the abstract setters. The subclass that implements those setters stores them in the
 * protected bindable fields, and the getters read those fields back. The view fields are set once
 * in the constructor. The view model fields start as null until a setter is called.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;
import com.torsarel.precheck.steps.intro.IntroViewModel;
import com.torsarel.precheck.steps.name.NameCaptureViewModel;
import com.torsarel.precheck.steps.nameChange.NameChangeStepViewModel;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;
import com.torsarel.precheck.steps.review.ReviewViewModel;
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel;

/**
 * Abstract because the setters must be written by a concrete subclass for the review_fragment
 * layout. This class fixes only the view references, the variable slots and the factory methods
 * that produce an instance.
 */
public abstract class ReviewFragmentBinding extends ViewDataBinding {
  /**
   * The constructor fills each view field once and never changes it. The non-null marks promise
   * that the inflated layout holds the view, but the constructor itself does not check for null.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageButton contactNumberButton;

  @NonNull
  public final ConstraintLayout contactNumberRow;

  @NonNull
  public final TextView contactNumberTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageButton dobButton;

  @NonNull
  public final ConstraintLayout dobRow;

  @NonNull
  public final ImageView dobRowIcon;

  @NonNull
  public final TextView dobTextView;

  /**
   * No adapter or layout manager is set here, so code outside this class must supply them before
   * the list shows any documents.
   */
  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final TextView documentationHeader;

  @NonNull
  public final ImageButton emailButton;

  @NonNull
  public final ConstraintLayout emailRow;

  @NonNull
  public final ImageView emailRowIcon;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageButton nameButton;

  @NonNull
  public final ConstraintLayout nameRow;

  @NonNull
  public final ImageView nameRowIcon;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView organisationEmailIcon;

  @NonNull
  public final ConstraintLayout organisationEmailRow;

  @NonNull
  public final TextView organisationEmailTextView;

  @NonNull
  public final ImageView organisationNameIcon;

  @NonNull
  public final ConstraintLayout organisationNameRow;

  @NonNull
  public final TextView organisationNameTextView;

  @NonNull
  public final ImageView organisationNumberIcon;

  @NonNull
  public final ConstraintLayout organisationNumberRow;

  @NonNull
  public final TextView organisationNumberTextView;

  @NonNull
  public final TextView personalDetailsHeader;

  @NonNull
  public final ImageView phoneRowIcon;

  @NonNull
  public final ImageButton photoButton;

  @NonNull
  public final ConstraintLayout photoRow;

  @NonNull
  public final ImageView photoRowIcon;

  @NonNull
  public final TextView photoTextView;

  @NonNull
  public final TextView requesterHeader;

  /**
   * Nothing in this class sets the indicator's progress; it is only exposed for binding
   * expressions or callers.
   */
  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Marked bindable so the layout's expressions can refer to these variables by name. Each field
   * stays null until its setter runs, so expressions and callers must allow for an unset model.
   */
  @Bindable
  protected ContactDetailsViewModel mContactDetailsViewModel;

  @Bindable
  protected DateOfBirthViewModel mDateOfBirthViewModel;

  @Bindable
  protected IntroViewModel mIntroViewModel;

  @Bindable
  protected NameChangeStepViewModel mNameChangeViewModel;

  @Bindable
  protected NameCaptureViewModel mNameViewModel;

  @Bindable
  protected PortraitCaptureViewModel mPortraitViewModel;

  /**
   * Holds the review screen's own model under the plain variable name viewModel. The other seven
   * hold the models of the separate capture steps.
   */
  @Bindable
  protected ReviewViewModel mViewModel;

  @Bindable
  protected DocumentCaptureViewModel mWorkViewModel;

  /**
   * Takes every view already looked up from the inflated root, in one fixed parameter order. A
   * subclass that reorders its arguments would silently put the wrong view in a field of the same
   * type, for example swapping two TextViews.
   */
  protected ReviewFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ImageButton contactNumberButton, ConstraintLayout contactNumberRow,
      TextView contactNumberTextView, TextView descriptionTextView, ImageButton dobButton,
      ConstraintLayout dobRow, ImageView dobRowIcon, TextView dobTextView,
      RecyclerView documentList, TextView documentationHeader, ImageButton emailButton,
      ConstraintLayout emailRow, ImageView emailRowIcon, TextView emailTextView,
      ImageButton nameButton, ConstraintLayout nameRow, ImageView nameRowIcon,
      TextView nameTextView, Button nextButton, ImageView organisationEmailIcon,
      ConstraintLayout organisationEmailRow, TextView organisationEmailTextView,
      ImageView organisationNameIcon, ConstraintLayout organisationNameRow,
      TextView organisationNameTextView, ImageView organisationNumberIcon,
      ConstraintLayout organisationNumberRow, TextView organisationNumberTextView,
      TextView personalDetailsHeader, ImageView phoneRowIcon, ImageButton photoButton,
      ConstraintLayout photoRow, ImageView photoRowIcon, TextView photoTextView,
      TextView requesterHeader, LinearProgressIndicator stepProgressIndicator,
      TextView titleTextView) {
    // Java requires the superclass call before the field assignments. The local field count tells
    // the base binding how many observable values it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contactNumberButton = contactNumberButton;
    this.contactNumberRow = contactNumberRow;
    this.contactNumberTextView = contactNumberTextView;
    this.descriptionTextView = descriptionTextView;
    this.dobButton = dobButton;
    this.dobRow = dobRow;
    this.dobRowIcon = dobRowIcon;
    this.dobTextView = dobTextView;
    this.documentList = documentList;
    this.documentationHeader = documentationHeader;
    this.emailButton = emailButton;
    this.emailRow = emailRow;
    this.emailRowIcon = emailRowIcon;
    this.emailTextView = emailTextView;
    this.nameButton = nameButton;
    this.nameRow = nameRow;
    this.nameRowIcon = nameRowIcon;
    this.nameTextView = nameTextView;
    this.nextButton = nextButton;
    this.organisationEmailIcon = organisationEmailIcon;
    this.organisationEmailRow = organisationEmailRow;
    this.organisationEmailTextView = organisationEmailTextView;
    this.organisationNameIcon = organisationNameIcon;
    this.organisationNameRow = organisationNameRow;
    this.organisationNameTextView = organisationNameTextView;
    this.organisationNumberIcon = organisationNumberIcon;
    this.organisationNumberRow = organisationNumberRow;
    this.organisationNumberTextView = organisationNumberTextView;
    this.personalDetailsHeader = personalDetailsHeader;
    this.phoneRowIcon = phoneRowIcon;
    this.photoButton = photoButton;
    this.photoRow = photoRow;
    this.photoRowIcon = photoRowIcon;
    this.photoTextView = photoTextView;
    this.requesterHeader = requesterHeader;
    this.stepProgressIndicator = stepProgressIndicator;
    this.titleTextView = titleTextView;
  }

  /**
   * Each setter is left abstract so the concrete subclass can store the value in the matching
   * protected field and schedule the layout to rebind. Passing null clears that variable. The
   * review screen needs several step models at once, which is why there are eight of them.
   */
  public abstract void setContactDetailsViewModel(
      @Nullable ContactDetailsViewModel contactDetailsViewModel);

  public abstract void setDateOfBirthViewModel(@Nullable DateOfBirthViewModel dateOfBirthViewModel);

  public abstract void setIntroViewModel(@Nullable IntroViewModel introViewModel);

  public abstract void setNameChangeViewModel(
      @Nullable NameChangeStepViewModel nameChangeViewModel);

  public abstract void setNameViewModel(@Nullable NameCaptureViewModel nameViewModel);

  public abstract void setPortraitViewModel(@Nullable PortraitCaptureViewModel portraitViewModel);

  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  public abstract void setWorkViewModel(@Nullable DocumentCaptureViewModel workViewModel);

  /**
   * Returns whatever the subclass's setter last stored. It gives null before any setter call or
   * after null was passed.
   */
  @Nullable
  public ContactDetailsViewModel getContactDetailsViewModel() {
    return mContactDetailsViewModel;
  }

  @Nullable
  public DateOfBirthViewModel getDateOfBirthViewModel() {
    return mDateOfBirthViewModel;
  }

  @Nullable
  public IntroViewModel getIntroViewModel() {
    return mIntroViewModel;
  }

  @Nullable
  public NameChangeStepViewModel getNameChangeViewModel() {
    return mNameChangeViewModel;
  }

  @Nullable
  public NameCaptureViewModel getNameViewModel() {
    return mNameViewModel;
  }

  @Nullable
  public PortraitCaptureViewModel getPortraitViewModel() {
    return mPortraitViewModel;
  }

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public DocumentCaptureViewModel getWorkViewModel() {
    return mWorkViewModel;
  }

  /**
   * Common entry point for a fragment: inflates the layout with an optional parent. It forwards to
   * the four-argument form with the process-wide default binding component.
   */
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default was installed. The four-argument
    // overload accepts that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; use the version of this method without a bindingComp param.
   */
  @Deprecated
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComp) {
    // Inflates review_fragment and binds it in one step. When attachToRoot is true the new view is
    // added to root. When it is false, root only supplies layout parameters.
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, root, attachToRoot, bindingComp);
  }

  /**
   * Used where there is no parent, such as a dialog or a view attached later. The root view then
   * gets no layout parameters from a parent until it is added somewhere.
   */
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; use the version of this method without a bindingComp param.
   */
  @Deprecated
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComp) {
    // Passing null as the parent and false for attaching means the inflated root is left detached
    // and without parent-derived layout parameters.
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, null, false, bindingComp);
  }

  /**
   * Wraps a view that was already inflated from review_fragment instead of inflating a new one. It
   * goes through the default binding component, as the inflate overloads do.
   */
  @NonNull
  public static ReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; use the version of this method without a bindingComp param.
   */
  @Deprecated
  @NonNull
  public static ReviewFragmentBinding bind(@NonNull View view, @Nullable Object bindingComp) {
    // The base bind returns the general binding type for the given layout id, so the cast narrows
    // it to this class. The view passed in should be the root of a review_fragment layout.
    return (ReviewFragmentBinding)bind(bindingComp, view, R.layout.review_fragment);
  }
}
