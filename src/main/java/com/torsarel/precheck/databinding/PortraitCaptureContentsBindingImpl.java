/*
 * Keeps the take-photo button's title and the photo error text in step with two LiveData values on
 * the portrait capture model. A change to the model, a change to either LiveData, or a full
 * invalidate sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and re-fetches only the values whose bits are set. It then re-registers the
 * LiveData observers and pushes the values into the views.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

/**
 * Binds the take-photo button's title to model.captureButtonTitle and the photo error text to
 * model.photoError.
 */
public class PortraitCaptureContentsBindingImpl extends PortraitCaptureContentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 and 2 are the tagged views with expressions; the views below are found by id.
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array that mapBindings fills; the slot numbers here
    // match the indexes the constructor reads.
    sViewsWithIds.put(R.id.step_progress_indicator, 3);
    sViewsWithIds.put(R.id.title_text_view, 4);
    sViewsWithIds.put(R.id.description_text_view, 5);
    sViewsWithIds.put(R.id.liveness_status_view, 6);
    sViewsWithIds.put(R.id.row_icon_image_view, 7);
    sViewsWithIds.put(R.id.r2w_title_text_view, 8);
    sViewsWithIds.put(R.id.subtitle_text_view, 9);
    sViewsWithIds.put(R.id.photo_image_view, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PortraitCaptureContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root, the two tagged views and the eight views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PortraitCaptureContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is model.captureButtonTitle and 1 is model.photoError.
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[7]
      , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.photoErrorTextView.setTag(null);
    this.takePhotoButton.setTag(null);
    // Records this binding on the root view so it can be found again from that view; invalidateAll
    // then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops any partial bits, since 0x8 falls in both masks 0xd and
        // 0xe and rebinds everything. It also replaces the all-ones starting value of the field.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id of the "model" variable
    if (4 == variableId) {
      setModel((com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // 0x4 lies in both masks, so a new model makes both views re-read their LiveData and moves
        // both observers to the new model's values.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the button title and 1
    // for the photo error; other slots are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeModelCaptureButtonTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeModelPhotoError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelCaptureButtonTitle(androidx.lifecycle.LiveData<java.lang.Integer> ModelCaptureButtonTitle, int fieldId) {
    // fieldId 0 means the LiveData's value changed; returning true tells the base class the
    // binding is now dirty and needs a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPhotoError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhotoError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits and is
      // bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel Model = mModel;
    androidx.lifecycle.LiveData<java.lang.Integer> ModelCaptureButtonTitle = null;
    java.lang.Integer ModelCaptureButtonTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhotoError = null;
    java.lang.Integer ModelPhotoErrorGetValue = null;

    // 0xd is model.captureButtonTitle, model or rebind all.
    if ((dirtyFlags & 0xdL) != 0) {
        if (Model != null) {
            // read Model.captureButtonTitle
            ModelCaptureButtonTitle = Model.getCaptureButtonTitle();
        }
        // Registering null when there is no model drops the previous observer in slot 0, so an old
        // model's title stops triggering rebinds.
        updateLiveDataRegistration(0, ModelCaptureButtonTitle);

        if (ModelCaptureButtonTitle != null) {
            // read Model.captureButtonTitle.getValue()
            ModelCaptureButtonTitleGetValue = ModelCaptureButtonTitle.getValue();
        }
    }
    // 0xe is model.photoError, model or rebind all.
    if ((dirtyFlags & 0xeL) != 0) {
        if (Model != null) {
            // read Model.photoError
            ModelPhotoError = Model.getPhotoError();
        }
        updateLiveDataRegistration(1, ModelPhotoError);

        if (ModelPhotoError != null) {
            // read Model.photoError.getValue()
            ModelPhotoErrorGetValue = ModelPhotoError.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.photoErrorTextView, ModelPhotoErrorGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageButton(this.takePhotoButton, ModelCaptureButtonTitleGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: model.captureButtonTitle
      0x2L: model.photoError
      0x4L: model
      0x8L: rebind all
  */
}
