/*
 * Builds the concrete binding for assisted_capture_fragment. mapBindings collects the root and the
 * three views with ids into a four-slot array; slots 1 to 3 go to the parent's fields and slot 0
 * is kept as the root ConstraintLayout. With no variables and no observed fields, mDirtyFlags is
 * the only state: invalidateAll sets it to 1 and asks for a rebind, executeBindings sets it back
 * to 0, and hasPendingBindings is true only in between.
 */
package com.torsarel.precheck.liveness.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.liveness.library.R;

/**
 * This layout has no binding expressions, so executeBindings only clears the dirty flag.
 */
public class AssistedCaptureFragmentBindingImpl extends AssistedCaptureFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewFinder, 1);
    sViewsWithIds.put(R.id.capture_preview, 2);
    sViewsWithIds.put(R.id.take_picture, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AssistedCaptureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the size of the array: the root plus the three views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AssistedCaptureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes must match sViewsWithIds (1 viewFinder, 2 capture_preview, 3 take_picture), or
    // these casts would get the wrong view.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.Button) bindings[3]
      , (androidx.camera.view.PreviewView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so a later bind on the same view can find
    // it.
    setRootTag(root);
    // Leaves the binding pending, so the first rebind pass runs executeBindings once and clears
    // the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
