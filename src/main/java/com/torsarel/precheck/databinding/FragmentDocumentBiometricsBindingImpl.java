/*
 * Drives the biometrics screen's shell from a DocumentBiometricsViewModel: its loading LiveData
 * disables the back button and shows a progress indicator, and the model itself is handed to the
 * nested contents binding. setModel and LiveData changes only mark bits in mDirtyFlags and request
 * a rebind. executeBindings copies and clears those bits, re-registers the loading observer,
 * writes only the affected views and then runs the contents binding. Invalidation, pending-binding
 * checks and the lifecycle owner are all passed on to contents.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class FragmentDocumentBiometricsBindingImpl extends FragmentDocumentBiometricsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root in slot 0 includes contents_document_biometrics, and that layout's binding is
    // stored in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"contents_document_biometrics"},
        new int[] {3},
        new int[] {R.layout.contents_document_biometrics});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomAppBar, 4);
    // The bottom app bar and next button are found by id into slots 4 and 5. No expression in this
    // binding writes the next button, so loading never disables it here.
    sViewsWithIds.put(R.id.next_button, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

  public FragmentDocumentBiometricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDocumentBiometricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observed fields: 0 is model.loading and 1 is the contents binding, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[2]
      , (com.google.android.material.bottomappbar.BottomAppBar) bindings[4]
      , (com.torsarel.precheck.databinding.ContentsDocumentBiometricsBinding) bindings[3]
      , (android.widget.Button) bindings[5]
      );
    this.backButton.setTag(null);
    setContainedBinding(this.contents);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The first pass is a full one, so the back button and indicator get their values even when
    // there is no model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in both masks that executeBindings tests (0xd and 0xc), so everything is
        // recomputed.
        mDirtyFlags = 0x8L;
    }
    contents.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in contents also counts as pending here.
    if (contents.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id of the "model" variable
    if (4 == variableId) {
      setModel((com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 is in both masks, so a new model re-reads loading and is passed on to contents.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Contents observes its LiveData under the same owner as this binding.
    contents.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeContents((com.torsarel.precheck.databinding.ContentsDocumentBiometricsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
    // Only field id 0 marks loading dirty; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsDocumentBiometricsBinding Contents, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 appears in neither mask below, so a contents change writes none of this
          // binding's views; contents still runs through executeBindingsOn.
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
      // Reading and clearing in one locked step means a change during the pass sets new bits and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.Boolean modelLoadingGetValue = null;
        com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel model = mModel;
        boolean modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue = false;
        int modelLoadingModelViewGONEModelViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;

        // Mask 0xd covers loading, model and invalidate-all. For example, loading true gives
        // backButton.setEnabled(false) and a VISIBLE indicator. Loading false, a null value or a
        // null model gives an enabled button and an INVISIBLE indicator, since safeUnbox maps null
        // to false.
        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
            // Re-registers the observer in local slot 0 on the current model's loading LiveData;
            // with a null model it passes null, and the old LiveData is no longer observed.
            updateLiveDataRegistration(0, modelLoading);


            if (modelLoading != null) {
                // read model.loading.getValue()
                modelLoadingGetValue = modelLoading.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
            modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? false : true)
                modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue) ? false : true;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
                modelLoadingModelViewGONEModelViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        // The same boolean now holds the inverted loading value, so the back button is enabled
        // exactly when loading is not true.
        if ((dirtyFlags & 0xdL) != 0) {
            this.backButton.setEnabled(modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue);
            this.mboundView1.setVisibility(modelLoadingModelViewGONEModelViewVISIBLE);
        }
        // Mask 0xc is model or invalidate-all, so contents gets the model, null included, only
        // when the model was replaced or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contents.setModel(model);
        }
        // Runs the nested binding right after this one, so it sees the model just passed to it.
        executeBindingsOn(contents);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: model.loading
      0x2L: contents
      0x4L: model
      0x8L: invalidate all
      0x10L / 0x20L: model.loading.getValue() false / true
  */
}
