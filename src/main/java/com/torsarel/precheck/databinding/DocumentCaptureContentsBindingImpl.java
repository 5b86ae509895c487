/*
 * Concrete binding for document_capture_contents that maps the eight identified views into the
 * base class fields and keeps a dirty-flag word for rebinds. A model can be stored, but no
 * expression here reads it: executeBindings only clears the flags, so setting a model changes no
 * view.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class DocumentCaptureContentsBindingImpl extends DocumentCaptureContentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
    // which is why nine slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.step_progress_indicator, 1);
    sViewsWithIds.put(R.id.title_text_view, 2);
    sViewsWithIds.put(R.id.description_text_view, 3);
    sViewsWithIds.put(R.id.categories_list, 4);
    sViewsWithIds.put(R.id.biometric_status_view, 5);
    sViewsWithIds.put(R.id.status_icon_image_view, 6);
    sViewsWithIds.put(R.id.status_title_text_view, 7);
    sViewsWithIds.put(R.id.status_text_view, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DocumentCaptureContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DocumentCaptureContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this binding observes no LiveData or observable objects,
    // which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; the root itself is kept in mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: it replaces every pending bit with the single
        // invalidate-all bit 0x2, overwriting the all-ones start value from the field initializer.
        mDirtyFlags = 0x2L;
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
      setModel((com.torsarel.precheck.steps.work.DocumentCaptureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.torsarel.precheck.steps.work.DocumentCaptureViewModel Model) {
    // Stores the model without setting a dirty bit or notifying listeners, so this call alone
    // schedules no rebind.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings
      // reports false afterwards until the next invalidation.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
