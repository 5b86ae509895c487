/*
 * Pushes LivenessViewModel LiveData values into the liveness fragment's views. mDirtyFlags keeps
 * one bit per source: bits 0–5 for the six LiveData fields, bit 6 for the view model itself and
 * bit 7 for a full refresh. setViewModel, invalidateAll and the onChange handlers set these bits
 * under the object lock. executeBindings then takes the bits and updates only the views whose
 * inputs changed. Each LiveData is registered under a local field id 0–5 that matches
 * onFieldChange's switch, so a value change comes back to the right bit. Each text view or button
 * is INVISIBLE when its value is null, and the progress bar is visible only when busy is true.
 */
package com.torsarel.precheck.liveness.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarel.precheck.liveness.library.BR;
import com.torsarel.precheck.liveness.library.R;

public class LivenessFragmentBindingImpl extends LivenessFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Lists the views that have ids but no binding expressions, giving them slots 6–10 of the
        // bindings array. Slots 0–5 hold the tagged views that carry expressions: root,
        // instruction text, three words, progress, error text and action button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewFinder, 6);
        sViewsWithIds.put(R.id.capture_preview, 7);
        sViewsWithIds.put(R.id.instructionContainer, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.layer, 10);
    }

    public LivenessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 11-slot array, one slot per view, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LivenessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one local field slot for each LiveData observed in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the expression views. setRootTag then
        // attaches this binding to the root so it can be looked up from the view later.
        this.actionButton.setTag(null);
        this.errorTextView.setTag(null);
        this.instructionTextView.setTag(null);
        this.progress.setTag(null);
        this.root.setTag(null);
        this.threeWords.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass so the views reflect the view model from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 7 and clears every other bit, replacing rather than OR-ing. Every mask
                // in executeBindings (0xc1, 0xe2, 0xe0, 0xc4, 0xc8, 0xd0) includes 0x80, so a full
                // refresh rewrites every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending whenever any bit, from any source, is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel (8) is accepted. Any other id leaves the binding unchanged and reports
        // false. A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.torsarel.precheck.liveness.library.shared.viewmodel.LivenessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torsarel.precheck.liveness.library.shared.viewmodel.LivenessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 is part of every mask, so a new view model makes the next pass re-read all
            // six LiveData fields and re-register each under its slot.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own viewModel property, then queues a rebind so the
        // dirty bit is processed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 buttonParams, 1
        // errorSubstitute, 2 busy, 3 extraText, 4 instructionMessage, 5 errorMessage. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonParams((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>>>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorSubstitute((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBusy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelExtraText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInstructionMessage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonParams(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>>> ViewModelButtonParams, int fieldId) {
            // Only a whole-object change (BR._all) marks bit 0. Returning true tells the caller
            // the binding is now dirty, while any other fieldId is ignored.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeViewModelErrorSubstitute(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorSubstitute, int fieldId) {
            // Marks bit 1. The mask 0xe2 includes this bit, so the error text is re-set even when
            // the error message id itself did not change.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeViewModelBusy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBusy, int fieldId) {
            // Marks bit 2, which feeds only the progress bar's visibility.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeViewModelExtraText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExtraText, int fieldId) {
            // Marks bit 3, which drives both the text and the visibility of the three-words view.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeViewModelInstructionMessage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInstructionMessage, int fieldId) {
            // Marks bit 4, which drives both the text and the visibility of the instruction text
            // view.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorMessage, int fieldId) {
            // Marks bit 5, which feeds both the error text and its visibility through masks 0xe2
            // and 0xe0.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits to a local and clears them in one locked step. A change that arrives
            // while views are being written sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsarel.precheck.liveness.library.shared.viewmodel.LivenessViewModel viewModel = mViewModel;
        java.lang.Integer instructionMessageGetValue = null;
        java.lang.Integer errorMessageValueViewModelErrorMessage = null;
        boolean errorMessageValueViewModelErrorMessageNull = false;
        int errorTextViewErrorMessageNullViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBusy = null;
        java.lang.Boolean viewModelBusyGetValue = null;
        boolean viewModelBusyGetValueNullSafe = false;
        int progressViewModelBusyViewVISIBLEViewINVISIBLE = 0;
        int instructionTextViewInstructionMessageNullViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelExtraTextNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorSubstitute = null;
        int threeWordsExtraTextNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelExtraTextGetValue = null;
        java.lang.String viewModelErrorSubstituteGetValue = null;
        boolean instructionTextViewInstructionMessageNull = false;
        int actionButtonViewModelButtonParamsNullViewINVISIBLEViewVISIBLE = 0;
        kotlin.Pair<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelButtonParamsGetValue = null;
        java.lang.Integer viewModelButtonParamsGetValueGetFirst = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>>> viewModelButtonParams = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExtraText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorMessage = null;
        boolean viewModelButtonParamsNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInstructionMessage = null;

        // 0xff covers bits 0–7. Without any of these set, every value below keeps its default and
        // every apply block is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is buttonParams (bit 0), view model (bit 6) and full refresh (bit 7).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonParams
                        viewModelButtonParams = viewModel.getButtonParams();
                    }
                    // Keeps slot 0 observing the current buttonParams LiveData, so its later
                    // changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelButtonParams);


                    if (viewModelButtonParams != null) {
                        // read viewModel.buttonParams.getValue()
                        viewModelButtonParamsGetValue = viewModelButtonParams.getValue();
                    }


                    // A missing view model, missing LiveData or null value all make this true,
                    // which hides the action button.
                    viewModelButtonParamsNull = (viewModelButtonParamsGetValue) == (null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelButtonParamsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // The Integer from the pair's first element is passed to setErrorMessageText
                    // for the button. It stays null when the value is null.
                    if (viewModelButtonParamsGetValue != null) {
                        // read viewModel.buttonParams.getValue().getFirst()
                        viewModelButtonParamsGetValueGetFirst = viewModelButtonParamsGetValue.getFirst();
                    }

                        // read (viewModel.buttonParams.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
                        actionButtonViewModelButtonParamsNullViewINVISIBLEViewVISIBLE = ((viewModelButtonParamsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

            }
            // The error text uses both errorSubstitute (bit 1) and errorMessage (bit 5), so 0xe2
            // includes both, plus bits 6 and 7.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorSubstitute
                        viewModelErrorSubstitute = viewModel.getErrorSubstitute();
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Registers both error LiveData in slots 1 and 5, matching onFieldChange.
                    updateLiveDataRegistration(1, viewModelErrorSubstitute);
                    updateLiveDataRegistration(5, viewModelErrorMessage);


                    if (viewModelErrorSubstitute != null) {
                        // read viewModel.errorSubstitute.getValue()
                        viewModelErrorSubstituteGetValue = viewModelErrorSubstitute.getValue();
                    }


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        errorMessageValueViewModelErrorMessage = viewModelErrorMessage.getValue();
                    }
                // Visibility depends only on errorMessage, so 0xe0 leaves out bit 1. For example,
                // dirty 0x2 enters the 0xe2 block but skips this test and the visibility write at
                // the later 0xe0 check.
                if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.errorMessage.getValue() == null
                    errorMessageValueViewModelErrorMessageNull = (errorMessageValueViewModelErrorMessage) == (null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(errorMessageValueViewModelErrorMessageNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (viewModel.errorMessage.getValue() == null) ? View.INVISIBLE : View.VISIBLE
                    errorTextViewErrorMessageNullViewINVISIBLEViewVISIBLE = (errorMessageValueViewModelErrorMessageNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                }

            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busy
                        viewModelBusy = viewModel.getBusy();
                    }
                    updateLiveDataRegistration(2, viewModelBusy);


                    if (viewModelBusy != null) {
                        // read viewModel.busy.getValue()
                        viewModelBusyGetValue = viewModelBusy.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset busy value hides the
                    // progress bar.
                    viewModelBusyGetValueNullSafe = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusyGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelBusyGetValueNullSafe) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.busy.getValue() ? View.VISIBLE : View.INVISIBLE
                    progressViewModelBusyViewVISIBLEViewINVISIBLE = viewModelBusyGetValueNullSafe ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

            }
            // 0xc8 is extraText (bit 3) with bits 6 and 7.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraText
                        viewModelExtraText = viewModel.getExtraText();
                    }
                    updateLiveDataRegistration(3, viewModelExtraText);


                    if (viewModelExtraText != null) {
                        // read viewModel.extraText.getValue()
                        viewModelExtraTextGetValue = viewModelExtraText.getValue();
                    }


                    viewModelExtraTextNull = (viewModelExtraTextGetValue) == (null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelExtraTextNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.extraText.getValue() == null ? View.INVISIBLE : View.VISIBLE
                    threeWordsExtraTextNullViewINVISIBLEViewVISIBLE = (viewModelExtraTextNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);

            }
            // 0xd0 is instructionMessage (bit 4) with bits 6 and 7.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.instructionMessage
                        viewModelInstructionMessage = viewModel.getInstructionMessage();
                    }
                    updateLiveDataRegistration(4, viewModelInstructionMessage);


                    if (viewModelInstructionMessage != null) {
                        // read viewModel.instructionMessage.getValue()
                        instructionMessageGetValue = viewModelInstructionMessage.getValue();
                    }


                    instructionTextViewInstructionMessageNull = (instructionMessageGetValue) == (null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(instructionTextViewInstructionMessageNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read (viewModel.instructionMessage.getValue()) == null ? View.INVISIBLE : View.VISIBLE
                    instructionTextViewInstructionMessageNullViewINVISIBLEViewVISIBLE = (instructionTextViewInstructionMessageNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);

            }
        }
        // Each view is written under the same mask that computed its values, so only freshly
        // computed values are applied. For example, dirty 0x4 (busy only) matches just 0xc4, so
        // only the progress bar is touched.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionButton.setVisibility(actionButtonViewModelButtonParamsNullViewINVISIBLEViewVISIBLE);
            com.torsarel.precheck.liveness.library.shared.utilities.ViewModelResourceUtilKt.setErrorMessageText(this.actionButton, viewModelButtonParamsGetValueGetFirst);
        }
        // Applies error visibility only for bits 5–7. A substitute-only change leaves the current
        // visibility as it is.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.errorTextView.setVisibility(errorTextViewErrorMessageNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Sets the error text from the message id and its substitute string, for either error
            // bit or a view model change.
            com.torsarel.precheck.liveness.library.shared.utilities.ViewModelResourceUtilKt.setText(this.errorTextView, errorMessageValueViewModelErrorMessage, viewModelErrorSubstituteGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.instructionTextView.setVisibility(instructionTextViewInstructionMessageNullViewINVISIBLEViewVISIBLE);
            // The same helper as for the action button applies the instruction message id. A null
            // id goes along with the INVISIBLE state set just before.
            com.torsarel.precheck.liveness.library.shared.utilities.ViewModelResourceUtilKt.setErrorMessageText(this.instructionTextView, instructionMessageGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.progress.setVisibility(progressViewModelBusyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.threeWords.setVisibility(threeWordsExtraTextNullViewINVISIBLEViewVISIBLE);
            // Applies the extra text string directly. A null string goes along with the INVISIBLE
            // state set just before.
            com.torsarel.precheck.liveness.library.shared.utilities.ViewModelResourceUtilKt.setText(this.threeWords, viewModelExtraTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonParams
        flag 1 (0x2L): viewModel.errorSubstitute
        flag 2 (0x4L): viewModel.busy
        flag 3 (0x8L): viewModel.extraText
        flag 4 (0x10L): viewModel.instructionMessage
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): (viewModel.instructionMessage.getValue()) == null ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): (viewModel.instructionMessage.getValue()) == null ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): viewModel.busy.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.busy.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.errorMessage.getValue() == null ? View.INVISIBLE : View.VISIBLE
        flag 13 (0x2000L): viewModel.errorMessage.getValue() == null ? View.INVISIBLE : View.VISIBLE
        flag 14 (0x4000L): viewModel.buttonParams.getValue() == null ? View.INVISIBLE : View.VISIBLE
        flag 15 (0x8000L): viewModel.buttonParams.getValue() == null ? View.INVISIBLE : View.VISIBLE
        flag 16 (0x10000L): viewModel.extraText.getValue() == null ? View.INVISIBLE : View.VISIBLE
        flag 17 (0x20000L): viewModel.extraText.getValue() == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
