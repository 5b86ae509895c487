/*
 * Concrete binding for splash_fragment that locates its views once and fills in the app version
 * text. The constructor maps the layout's views into a seven-slot array, hands them to
 * SplashFragmentBinding, then calls invalidateAll, which sets the single dirty bit and requests a
 * rebind. executeBindings reads and clears mDirtyFlags under the object lock and, when bit 0x1 was
 * set, writes the version string into versionTextView through
 * ViewModelResourceUtilKt.setAppVersion.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.common.logo.LogoView;
import com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt;

public class SplashFragmentBindingImpl extends SplashFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0 and 1 (parentConstraint and
    // versionTextView) are not listed, so mapBindings finds them by tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(R.id.logo_view, 3);
    sViewsWithIds.put(R.id.horizontal_line, 4);
    sViewsWithIds.put(R.id.splash_text_view, 5);
    sViewsWithIds.put(R.id.progress_indicator, 6);
  }

  public SplashFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the five ids mapped above plus slots 0 and 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed; indices follow sViewsWithIds, for example slot 4 is the
    // horizontal line and slot 6 the progress indicator.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (ImageView) bindings[2]
        , (LogoView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (CircularProgressIndicator) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        );
    // Clears the tags that let mapBindings find these two views.
    this.parentConstraint.setTag(null);
    this.versionTextView.setTag(null);
    // Tags the root so that a later bind on this view can find this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one dirty bit exists, for the version text, so marking everything dirty means 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying then clearing under the lock means an invalidateAll racing this method sets the bit
    // again and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ViewModelResourceUtilKt.setAppVersion(this.versionTextView, this.versionTextView.getResources().getString(R.string.version_number_text));
    }
  }
  /**
   * Set to all ones when the field initializer runs, after the superclass constructor returns but
   * before invalidateAll replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
