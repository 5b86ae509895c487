/*
 * Maps the biometrics contents views into fixed slots and keeps them in step with three LiveData
 * values on the model: loading drives whether the start and need-help buttons are enabled, and the
 * description and instruction substitute values feed the description and steps texts. Each
 * LiveData has its own dirty bit, so executeBindings rewrites only the views whose inputs changed.
 * setModel and the change callbacks set bits and request a rebind. executeBindings takes and
 * clears the bits under the lock, re-registers the LiveData it reads and writes the views.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarel.precheck.R;

public class ContentsDocumentBiometricsBindingImpl extends ContentsDocumentBiometricsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;
        // Title, NFC status and reading description are located by id into slots 5, 6 and 7; the
        // other views are located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.nfc_status_view, 6);
        sViewsWithIds.put(R.id.reading_description_view, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentsDocumentBiometricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 description, 2 start button, 3 need-help button, 4 steps text, 5
        // title, 6 NFC status, 7 reading description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentsDocumentBiometricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 instruction substitute text, 1 loading and 2 description text,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to locate views; the three views located by id are left untouched.
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needHelpButton.setTag(null);
        this.startButton.setTag(null);
        this.stepsTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches all three masks in executeBindings (0x1d, 0x1a and 0x19), so every
                // bound view is rewritten.
                mDirtyFlags = 0x10L;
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
        // Only variable id 4 is accepted and routed to setModel; any other id returns false.
        if (4 == variableId) {
            setModel((com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel Model) {
        // Stored before the bit is set so the next executeBindings reads it; a null model clears
        // all three LiveData registrations on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets only its own bit, so one LiveData change rewrites only the views that
        // depend on it.
        switch (localFieldId) {
            case 0 :
                return onChangeModelInstructionSubstituteText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelInstructionSubstituteText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelInstructionSubstituteText, int fieldId) {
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
    private boolean onChangeModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives mid-pass sets
        // new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelInstructionSubstituteText = null;
        com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel Model = mModel;
        java.lang.Integer stepsTextViewAndroidResourcesGetResourcesStepsTextViewResourcesAndroidResourcesIntegerModelInstructionSubstituteText = null;
        boolean modelLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelDescriptionText = null;
        java.lang.Integer modelDescriptionText = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = null;

        // 0x1d is substitute (0x1), description (0x4), model (0x8) or rebind-all (0x10); a loading
        // change alone (0x2) skips these reads.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (Model != null) {
                    // read Model.instructionSubstituteText
                    ModelInstructionSubstituteText = Model.getInstructionSubstituteText();
                    // read Model.descriptionText
                    ModelDescriptionText = Model.getDescriptionText();
                }
                // Both text LiveData are re-registered together, so either one changing makes both
                // values be read again.
                updateLiveDataRegistration(0, ModelInstructionSubstituteText);
                updateLiveDataRegistration(2, ModelDescriptionText);

                if (ModelInstructionSubstituteText != null) {
                    // read Model.instructionSubstituteText.getValue()
                    stepsTextViewAndroidResourcesGetResourcesStepsTextViewResourcesAndroidResourcesIntegerModelInstructionSubstituteText = ModelInstructionSubstituteText.getValue();
                }

                if (ModelDescriptionText != null) {
                    // read Model.descriptionText.getValue()
                    modelDescriptionText = ModelDescriptionText.getValue();
                }
        }
        // 0x1a is loading (0x2), model (0x8) or rebind-all (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (Model != null) {
                    // read Model.loading
                    ModelLoading = Model.getLoading();
                }
                // Moves observation slot 1 to the current loading LiveData; with a null model
                // nothing is observed there.
                updateLiveDataRegistration(1, ModelLoading);

                if (ModelLoading != null) {
                    // read Model.loading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelLoading = ModelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue()))
                modelLoading = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxModelLoading);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, modelDescriptionText, stepsTextViewAndroidResourcesGetResourcesStepsTextViewResourcesAndroidResourcesIntegerModelInstructionSubstituteText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: loading true gives false, so both buttons are disabled; loading false, a
            // null value or a null model gives true, so both are enabled.
            this.needHelpButton.setEnabled(modelLoading);
            this.startButton.setEnabled(modelLoading);
        }
        // 0x19 leaves out the description bit: a description-only change (0x4) rewrites the
        // description but not the steps text, while a substitute change (0x1) rewrites both.
        if ((dirtyFlags & 0x19L) != 0) {
            // The biometrics_capture_steps string is read from the view's own resources on each
            // pass and handed to setMessageText along with the substitute value.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.stepsTextView, this.stepsTextView.getResources().getString(R.string.biometrics_capture_steps), stepsTextViewAndroidResourcesGetResourcesStepsTextViewResourcesAndroidResourcesIntegerModelInstructionSubstituteText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.instructionSubstituteText
        0x2L: model.loading
        0x4L: model.descriptionText
        0x8L: model
        0x10L: rebind all
    */
}
