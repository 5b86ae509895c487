/*
 * Binds a ContactDetailsViewModel's eight LiveData fields to the contact-details form. Country
 * code, email and phone number are shown in their fields and written back on edit. Three error
 * values go to setErrorMessage, a loading flag enables or disables the three input layouts, and a
 * prompt value is combined with a string resource for the description. A LiveData change reaches
 * the binding through onFieldChange, which sets that slot's bit in mDirtyFlags, while setModel and
 * invalidateAll set the two high bits. executeBindings then takes and clears those bits and redoes
 * only the reads and view updates whose masks overlap them.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class ContactDetailsContentsBindingImpl extends ContactDetailsContentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is nothing for mapBindings to resolve as
        // an include.
        sIncludes = null;
        // These three views have ids but no binding expressions. mapBindings stores them in slots
        // 8, 9 and 10 of the 11-slot bindings array, after the bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 8);
        sViewsWithIds.put(R.id.title_text_view, 9);
        sViewsWithIds.put(R.id.country_code_dropdown, 10);
    }
    /**
     * The root ScrollView from slot 0. It has no public field and is kept here only so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener autocompleteCountryCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the country-code text changes and copies the widget's current text into
        // model.phoneCountryCode. If no model is set, or the model returns a null LiveData, the
        // edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of model.phoneCountryCode.getValue()
            //         is model.phoneCountryCode.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autocompleteCountryCode);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneCountryCode
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneCountryCode = null;
            // model
            com.torsarel.precheck.steps.contact.ContactDetailsViewModel model = mModel;
            // model.phoneCountryCode != null
            boolean modelPhoneCountryCodeJavaLangObjectNull = false;

            // mModel is read once into a local, so a setModel call during this handler cannot swap
            // the model between the check and the write.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPhoneCountryCode = model.getPhoneCountryCode();

                modelPhoneCountryCodeJavaLangObjectNull = (modelPhoneCountryCode) != (null);
                if (modelPhoneCountryCodeJavaLangObjectNull) {

                    modelPhoneCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the country-code listener, writing the email box's text into model.email and
     * ignoring the edit when the model or its LiveData is null.
     */
    private InverseBindingListener emailEntryBoxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.getValue()
            //         is model.email.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEntryBox);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
            // model
            com.torsarel.precheck.steps.contact.ContactDetailsViewModel model = mModel;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {

                    modelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, for the phone box and model.phoneNumber.
     */
    private InverseBindingListener phoneEntryBoxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber.getValue()
            //         is model.phoneNumber.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEntryBox);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.torsarel.precheck.steps.contact.ContactDetailsViewModel model = mModel;
            // model.phoneNumber != null
            boolean modelPhoneNumberJavaLangObjectNull = false;
            // model.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPhoneNumber = model.getPhoneNumber();

                modelPhoneNumberJavaLangObjectNull = (modelPhoneNumber) != (null);
                if (modelPhoneNumberJavaLangObjectNull) {

                    modelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ContactDetailsContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array, using sViewsWithIds
        // for the unbound views and the views' tags for the bound ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContactDetailsContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, 0 to 7. Those same numbers are the first
        // argument to updateLiveDataRegistration and the localFieldId in onFieldChange.
        super(bindingComponent, root, 8
            , (com.torsarel.precheck.steps.contact.ContactNumberAutoCompleteTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings has already found these views through their tags, so the tags are cleared
        // here.
        this.autocompleteCountryCode.setTag(null);
        this.countryCodeField.setTag(null);
        this.descriptionTextView.setTag(null);
        this.emailEntryBox.setTag(null);
        this.emailField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNumberField.setTag(null);
        this.phoneEntryBox.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Schedules the first full pass. That pass reads every LiveData and installs the three
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with flag 9
                // alone. Every mask in executeBindings contains 0x200, so every block runs. For
                // example, 0x200 & 0x301 = 0x200, which is nonzero. Flag 9 is also the only bit
                // that installs the text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a new model or invalidateAll, means a rebind is
            // still pending.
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
            setModel((com.torsarel.precheck.steps.contact.ContactDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.contact.ContactDetailsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is in every read mask from 0x301 to 0x380, so a new model re-reads and
            // re-registers all eight LiveData. It is not 0x200, so the text watchers installed
            // earlier stay in place.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding's property 4, the same id setVariable accepts for the
        // model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot 0 is
        // phoneCountryCode, slot 5 is email and so on. An unknown slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhoneCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelAutoPopulatedPrompt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelPhoneCountryCodeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelEmailError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelPhoneNumberError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoneCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneCountryCode, int fieldId) {
        // Only fieldId 0 counts as a value change. Returning true marks the binding for a rebind
        // in which only the blocks whose masks include 0x1 run, so the country-code text is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutoPopulatedPrompt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelAutoPopulatedPrompt, int fieldId) {
        // Each remaining handler repeats this check and sets only its own bit, from 0x2 up to
        // 0x80, following the slot order of the switch above.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneCountryCodeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhoneCountryCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneNumberError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // model.email
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        // model.email.getValue()
        java.lang.String modelEmailGetValue = null;
        // !model.loading.getValue()
        boolean modelLoadingJavaLangObjectNull = false;
        // model.phoneCountryCode.getValue()
        java.lang.String modelPhoneCountryCodeGetValue = null;
        // model.phoneCountryCode
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneCountryCode = null;
        // model.autoPopulatedPrompt
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelAutoPopulatedPrompt = null;
        // model.autoPopulatedPrompt.getValue()
        java.lang.Integer modelAutoPopulatedPromptGetValue = null;
        // model.phoneNumberError.getValue()
        java.lang.Integer modelPhoneNumberErrorGetValue = null;
        // model.phoneNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
        // model
        com.torsarel.precheck.steps.contact.ContactDetailsViewModel model = mModel;
        // model.phoneCountryCodeError.getValue()
        java.lang.Integer modelPhoneCountryCodeErrorGetValue = null;
        // model.emailError.getValue()
        java.lang.Integer modelEmailErrorGetValue = null;
        // model.loading
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        // model.phoneNumber.getValue()
        java.lang.String modelPhoneNumberGetValue = null;
        // model.emailError
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelEmailError = null;
        // model.loading.getValue()
        java.lang.Boolean modelLoadingGetValue = null;
        // model.phoneNumberError
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPhoneNumberError = null;
        // model.phoneCountryCodeError
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPhoneCountryCodeError = null;

        // 0x3ff covers all ten flags, so all the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Runs for a country-code change, a new model or a full invalidate. For example, an
            // email change alone sets 0x20, and 0x20 & 0x301 = 0, so this read is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                if (model != null) {
                    // read model.phoneCountryCode
                    modelPhoneCountryCode = model.getPhoneCountryCode();
                }
                // Registration is repeated on each read so the observer follows the LiveData the
                // current model returns. With a null model, null is passed for slot 0.
                updateLiveDataRegistration(0, modelPhoneCountryCode);

                if (modelPhoneCountryCode != null) {
                    // read model.phoneCountryCode.getValue()
                    modelPhoneCountryCodeGetValue = modelPhoneCountryCode.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (model != null) {
                    // read model.autoPopulatedPrompt
                    modelAutoPopulatedPrompt = model.getAutoPopulatedPrompt();
                }
                updateLiveDataRegistration(1, modelAutoPopulatedPrompt);

                if (modelAutoPopulatedPrompt != null) {
                    // read model.autoPopulatedPrompt.getValue()
                    modelAutoPopulatedPromptGetValue = modelAutoPopulatedPrompt.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(2, modelLoading);

                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }

                // read !model.loading.getValue()
                modelLoadingJavaLangObjectNull = !(androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (model != null) {
                    // read model.phoneCountryCodeError
                    modelPhoneCountryCodeError = model.getPhoneCountryCodeError();
                }
                updateLiveDataRegistration(3, modelPhoneCountryCodeError);

                if (modelPhoneCountryCodeError != null) {
                    // read model.phoneCountryCodeError.getValue()
                    modelPhoneCountryCodeErrorGetValue = modelPhoneCountryCodeError.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (model != null) {
                    // read model.emailError
                    modelEmailError = model.getEmailError();
                }
                updateLiveDataRegistration(4, modelEmailError);

                if (modelEmailError != null) {
                    // read model.emailError.getValue()
                    modelEmailErrorGetValue = modelEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
                updateLiveDataRegistration(5, modelEmail);

                if (modelEmail != null) {
                    // read model.email.getValue()
                    modelEmailGetValue = modelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (model != null) {
                    // read model.phoneNumber
                    modelPhoneNumber = model.getPhoneNumber();
                }
                updateLiveDataRegistration(6, modelPhoneNumber);

                if (modelPhoneNumber != null) {
                    // read model.phoneNumber.getValue()
                    modelPhoneNumberGetValue = modelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (model != null) {
                    // read model.phoneNumberError
                    modelPhoneNumberError = model.getPhoneNumberError();
                }
                updateLiveDataRegistration(7, modelPhoneNumberError);

                if (modelPhoneNumberError != null) {
                    // read model.phoneNumberError.getValue()
                    modelPhoneNumberErrorGetValue = modelPhoneNumberError.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // setText compares the new text with what the view already shows and skips an
            // identical write. This stops the two-way loop with the inverse listener from
            // repeating a value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autocompleteCountryCode, modelPhoneCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The error value is passed as an Integer that may be null, for example when there is
            // no model or the LiveData has no value.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.autocompleteCountryCode, modelPhoneCountryCodeErrorGetValue);
        }
        // Only the full invalidate sets 0x200, so each text watcher is attached once, on the first
        // pass after construction, and is not re-added when the model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autocompleteCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autocompleteCountryCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEntryBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEntryBoxandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEntryBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEntryBoxandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // One loading value drives all three input layouts together, so they are all enabled
            // or all disabled.
            this.countryCodeField.setEnabled(modelLoadingJavaLangObjectNull);
            this.emailField.setEnabled(modelLoadingJavaLangObjectNull);
            this.mobileNumberField.setEnabled(modelLoadingJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The string resource is looked up again each time the prompt changes and is passed to
            // setMessageText together with the prompt value.
            String contactDetailsInstruction = this.descriptionTextView.getResources().getString(R.string.contact_details_instruction);
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, contactDetailsInstruction, modelAutoPopulatedPromptGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Runs only for an email or model change, for example when dirtyFlags is 0x20 or
            // 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEntryBox, modelEmailGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.emailEntryBox, modelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEntryBox, modelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // This is the last of the three error updates. Like the others, it runs only when its
            // own bit, a new model or a full invalidate is set.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.phoneEntryBox, modelPhoneNumberErrorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phoneCountryCode
        flag 1 (0x2L): model.autoPopulatedPrompt
        flag 2 (0x4L): model.loading
        flag 3 (0x8L): model.phoneCountryCodeError
        flag 4 (0x10L): model.emailError
        flag 5 (0x20L): model.email
        flag 6 (0x40L): model.phoneNumber
        flag 7 (0x80L): model.phoneNumberError
        flag 8 (0x100L): model
        flag 9 (0x200L): null
    flag mapping end*/
}
