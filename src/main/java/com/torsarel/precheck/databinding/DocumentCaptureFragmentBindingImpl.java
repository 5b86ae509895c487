/*
 * Drives the document capture screen's shell from a DocumentCaptureViewModel: its loading LiveData
 * enables or disables the back and next buttons and shows a progress indicator, and its
 * requiredDocumentsAdded LiveData shows or hides the next button. The model is also forwarded to
 * the nested contents binding. setModel and the LiveData callbacks routed through onFieldChange
 * only set bits in mDirtyFlags. executeBindings later reads and clears those bits, re-registers
 * the LiveData observers and writes only the views whose inputs changed. The nested contents
 * binding is invalidated, checked and executed together with this one, and it shares this
 * binding's lifecycle owner.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class DocumentCaptureFragmentBindingImpl extends DocumentCaptureFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six view slots in total. The root in slot 0 includes the document_capture_contents layout,
    // and that layout's binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"document_capture_contents"},
        new int[] {4},
        new int[] {R.layout.document_capture_contents});
    sViewsWithIds = new SparseIntArray();
    // The bottom app bar has no binding expression and is found by id into slot 5. Slots 1 to 3
    // hold the progress indicator and the back and next buttons, which are not listed here.
    sViewsWithIds.put(R.id.bottomAppBar, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

  public DocumentCaptureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DocumentCaptureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local observed fields: 0 is model.requiredDocumentsAdded, 1 is model.loading and 2 is
    // the contents binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
      , (android.widget.Button) bindings[2]
      , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
      , (com.torsarel.precheck.databinding.DocumentCaptureContentsBinding) bindings[4]
      , (android.widget.Button) bindings[3]
      );
    this.backButton.setTag(null);
    // Registers contents as a contained binding of this one.
    setContainedBinding(this.contents);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
    this.mboundView1.setTag(null);
    this.nextButton.setTag(null);
    setRootTag(root);
    // Starts with an invalidate-all pass, so every view is written on the first executeBindings
    // even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask that executeBindings tests (0x1b, 0x19, 0x1a and 0x18),
        // so a full invalidation recomputes every output.
        mDirtyFlags = 0x10L;
    }
    // Invalidating contents here keeps both bindings' full refreshes in step; executeBindingsOn at
    // the end of executeBindings then runs the nested binding.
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
    // A pending rebind in the included binding also counts, so a caller waiting for this binding
    // to settle also waits for contents.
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
      setModel((com.torsarel.precheck.steps.work.DocumentCaptureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.torsarel.precheck.steps.work.DocumentCaptureViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x8 is in every output mask, so a new model re-reads both LiveData values,
      // re-registers their observers and is passed to contents.
      mDirtyFlags |= 0x8L;
    }
    // Notifies listeners of property id 4, the same id that setVariable uses for model.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its LiveData observers follow the same
    // lifecycle as this binding's.
    contents.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration (0 or 1) or the contents slot
    // 2. Returning true marks the binding as needing a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelRequiredDocumentsAdded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeContents((com.torsarel.precheck.databinding.DocumentCaptureContentsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelRequiredDocumentsAdded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelRequiredDocumentsAdded, int fieldId) {
    // Only field id 0 marks the binding dirty; any other id returns false and changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContents(com.torsarel.precheck.databinding.DocumentCaptureContentsBinding Contents, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 is in none of the masks tested in executeBindings, so a contents change
          // selects no view update here. The pass still ends with executeBindingsOn(contents).
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives while views are being
      // written sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.Boolean modelLoadingGetValue = null;
        java.lang.Boolean modelRequiredDocumentsAddedGetValue = null;
        com.torsarel.precheck.steps.work.DocumentCaptureViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelRequiredDocumentsAdded = null;
        int modelLoadingModelViewGONEModelViewVISIBLE = 0;
        boolean modelRequiredDocumentsAddedGetValueModelViewVISIBLEModelViewINVISIBLE = false;
        boolean modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        int modelRequiredDocumentsAddedModelViewGONEModelViewVISIBLE = 0;

        // Mask 0x1b covers requiredDocumentsAdded, loading, model and invalidate-all; only a
        // change limited to contents (0x4) skips reading the model's LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Runs when requiredDocumentsAdded, the model or everything changed. A true value
            // makes the next button VISIBLE. False, a null value or a null model makes it GONE,
            // because safeUnbox turns null into false.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.requiredDocumentsAdded
                        modelRequiredDocumentsAdded = model.getRequiredDocumentsAdded();
                    }
                // Observes the LiveData in local slot 0 and replaces any earlier one there; with a
                // null model it passes null, which drops the old observation.
                updateLiveDataRegistration(0, modelRequiredDocumentsAdded);


                if (modelRequiredDocumentsAdded != null) {
                    // read model.requiredDocumentsAdded.getValue()
                    modelRequiredDocumentsAddedGetValue = modelRequiredDocumentsAdded.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.requiredDocumentsAdded.getValue())
                modelRequiredDocumentsAddedGetValueModelViewVISIBLEModelViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(modelRequiredDocumentsAddedGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelRequiredDocumentsAddedGetValueModelViewVISIBLEModelViewINVISIBLE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.requiredDocumentsAdded.getValue()) ? View.VISIBLE : View.GONE
                    modelRequiredDocumentsAddedModelViewGONEModelViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(modelRequiredDocumentsAddedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Runs when loading, the model or everything changed. For example, loading true
            // disables the back and next buttons and makes the progress indicator VISIBLE. Loading
            // false or null enables both buttons and makes the indicator INVISIBLE, which keeps
            // its space in the layout.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                // Local slot 1 holds the loading LiveData, which is the id that onFieldChange
                // routes to onChangeModelLoading.
                updateLiveDataRegistration(1, modelLoading);


                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? false : true)
                    modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue) ? false : true;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
                    modelLoadingModelViewGONEModelViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }

        // modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue holds the inverted loading
        // value by this point, so both buttons are enabled exactly when loading is not true.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.backButton.setEnabled(modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue);
            this.mboundView1.setVisibility(modelLoadingModelViewGONEModelViewVISIBLE);
            this.nextButton.setEnabled(modelLoadingGetValueBoxingBooleanTrueModelLoadingGetValue);
        }
        // Mask 0x18 is model or invalidate-all, so contents receives the model, null included,
        // only when the model was replaced or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.contents.setModel(model);
        }
        // The next button's visibility follows requiredDocumentsAdded while its enabled state
        // follows loading, so it can be visible yet disabled.
        if ((dirtyFlags & 0x19L) != 0) {
            this.nextButton.setVisibility(modelRequiredDocumentsAddedModelViewGONEModelViewVISIBLE);
        }
        // Runs the nested binding's pending work synchronously after this binding's writes, so
        // contents sees the model set just above.
        executeBindingsOn(contents);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: model.requiredDocumentsAdded
      0x2L: model.loading
      0x4L: contents
      0x8L: model
      0x10L: invalidate all
      0x20L / 0x40L: model.requiredDocumentsAdded.getValue() false / true
      0x80L / 0x100L: model.loading.getValue() false / true
  */
}
