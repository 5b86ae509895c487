/*
 * Keeps the progress indicator and the back and next buttons in step with model.loading and passes
 * the model down to the included contents binding. setModel or a change of a watched value sets
 * bits in mDirtyFlags and requests a rebind; executeBindings takes and clears those bits under the
 * lock and updates only the views whose inputs changed.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarel.precheck.R;

public class PortraitCaptureStepFragmentBindingImpl extends PortraitCaptureStepFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the root at slot 0 includes portrait_capture_contents, whose binding
        // lands in slot 4.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"portrait_capture_contents"}
            , new int[] {4}
            , new int[] {R.layout.portrait_capture_contents});
        sViewsWithIds = new SparseIntArray();
        // The bottom app bar has an id but no expression, so mapBindings finds it by id and puts
        // it in slot 5.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public PortraitCaptureStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array from the view tree: 0 the CoordinatorLayout root,
        // 1 the progress indicator, 2 back, 3 next, 4 contents, 5 the bottom bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PortraitCaptureStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for model.loading and 1 for the contents binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.PortraitCaptureContentsBinding) bindings[4]
            , (Button) bindings[3]
            );
        this.backButton.setTag(null);
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        // setRootTag ties the root to this binding so a later bind on it finds this instance;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 replaces any pending bits, yet it lies in both
                // masks 0xd and 0xc in executeBindings, so every view is set on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its views are bound again on the same pass.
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
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other returns false so the caller
        // knows it was not set.
        if (4 == variableId) {
            setModel((com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread the loading LiveData and hand the new model to
            // contents.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.PortraitCaptureContentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // Only fieldId 0 marks loading dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContents(com.torsarel.precheck.databinding.PortraitCaptureContentsBinding Contents, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelLoadingBooleanViewINVISIBLEViewVISIBLE = 0;
        com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel Model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading = null;
        java.lang.Boolean ModelLoadingBooleanFalse = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingBoolean = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingBooleanFalse = null;

        // Mask 0xd is loading, model and rebind all (0x1|0x4|0x8); the contents bit 0x2 is left
        // out since these views do not depend on it.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Model != null) {
                    // read Model.loading
                    ModelLoading = Model.getLoading();
                }
                // Moves observer slot 0 onto the current model's loading LiveData, dropping the
                // previous one; with no model it stops observing.
                updateLiveDataRegistration(0, ModelLoading);

                // With no LiveData or no value yet, safeUnbox below turns null into false, so the
                // screen counts as not loading.
                if (ModelLoading != null) {
                    // read Model.loading.getValue()
                    ModelLoadingBooleanFalse = ModelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(ModelLoadingBooleanFalse);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingBoolean = !androidxDatabindingViewDataBindingSafeUnboxModelLoading;

                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelLoadingBoolean);
            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue())) ? View.INVISIBLE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxModelLoadingBooleanViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoadingBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Example: loading true gives an enabled value of false, so both buttons are disabled
            // and the indicator is VISIBLE; loading false or null gives enabled buttons and an
            // INVISIBLE indicator.
            this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingBoolean);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoadingBooleanViewINVISIBLEViewVISIBLE);
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingBoolean);
        }
        // Mask 0xc: only a new model or a full rebind passes the model to contents, not a mere
        // loading change.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contents.setModel(Model);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // model.
        executeBindingsOn(contents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.loading
        0x2L: contents
        0x4L: model
        0x8L: rebind all
    */
}
