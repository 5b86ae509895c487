/*
 * Binds the review screen's layout to six of the eight step view models it accepts, copying their
 * LiveData values into text views, a progress indicator and two buttons. Each setter that affects
 * the views stores its view model, sets that model's bit in mDirtyFlags and requests a rebind.
 * onFieldChange sets the bit of an observed LiveData when its value changes. executeBindings takes
 * and clears mDirtyFlags, re-reads and re-registers only the LiveData groups whose mask overlaps
 * those bits, then writes only the matching views. Bit 0x10000, set by invalidateAll, is part of
 * every mask and forces a full pass.
 */
package com.torsarel.precheck.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torsarel.precheck.R;
import com.torsarel.precheck.common.model.StateData;
import com.torsarel.precheck.common.model.StateLiveData;
import com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt;
import com.torsarel.precheck.requests.RequestDTO;
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;
import com.torsarel.precheck.steps.intro.IntroViewModel;
import com.torsarel.precheck.steps.name.NameCaptureViewModel;
import com.torsarel.precheck.steps.nameChange.NameChangeStepViewModel;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;
import com.torsarel.precheck.steps.review.ReviewViewModel;
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel;

/**
 * Holds the views passed to the ReviewFragmentBinding constructor plus the root and progress
 * indicator, which are stored in this class. It reads view models through fields it inherits from
 * ReviewFragmentBinding, and every read of mDirtyFlags is synchronized on this instance.
 */
public class ReviewFragmentBindingImpl extends ReviewFragmentBinding {

    /**
     * Null, so mapBindings has no included binding layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID with no binding expression to a fixed slot in the bindings array. Slots 12
     * to 40 are found this way by ID, while slots 0 to 11 hold the tagged views that receive bound
     * values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 12);
        sViewsWithIds.put(R.id.title_text_view, 13);
        sViewsWithIds.put(R.id.description_text_view, 14);
        sViewsWithIds.put(R.id.personal_details_header, 15);
        sViewsWithIds.put(R.id.name_row, 16);
        sViewsWithIds.put(R.id.name_row_icon, 17);
        sViewsWithIds.put(R.id.name_button, 18);
        sViewsWithIds.put(R.id.contact_number_row, 19);
        sViewsWithIds.put(R.id.phone_row_icon, 20);
        sViewsWithIds.put(R.id.contact_number_button, 21);
        sViewsWithIds.put(R.id.email_row, 22);
        sViewsWithIds.put(R.id.email_row_icon, 23);
        sViewsWithIds.put(R.id.email_button, 24);
        sViewsWithIds.put(R.id.dob_row, 25);
        sViewsWithIds.put(R.id.dob_row_icon, 26);
        sViewsWithIds.put(R.id.dob_button, 27);
        sViewsWithIds.put(R.id.photo_row, 28);
        sViewsWithIds.put(R.id.photo_row_icon, 29);
        sViewsWithIds.put(R.id.photo_button, 30);
        sViewsWithIds.put(R.id.documentation_header, 31);
        sViewsWithIds.put(R.id.document_list, 32);
        sViewsWithIds.put(R.id.requester_header, 33);
        sViewsWithIds.put(R.id.organisation_name_row, 34);
        sViewsWithIds.put(R.id.organisation_name_icon, 35);
        sViewsWithIds.put(R.id.organisation_email_row, 36);
        sViewsWithIds.put(R.id.organisation_email_icon, 37);
        sViewsWithIds.put(R.id.organisation_number_row, 38);
        sViewsWithIds.put(R.id.organisation_number_icon, 39);
        sViewsWithIds.put(R.id.bottomAppBar, 40);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Progress indicator from slot 1 whose visibility follows viewModel.loading. Unlike the views
     * handed to the base constructor, it is cast and kept in this class.
     */
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public ReviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 41-entry array, since slot 40 is the highest
        // index used. It places views using their tags and the sViewsWithIds table, then hands the
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ReviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching the eight onFieldChange cases
        // and the IDs 0 to 7 passed to updateLiveDataRegistration. Each slot is cast to the exact
        // widget type, so if the layout gives a slot a different view type, this constructor
        // throws ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[40]
            , (android.widget.ImageButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag that mapBindings read on each of the twelve bound views to place it in
        // the array.
        this.backButton.setTag(null);
        this.contactNumberTextView.setTag(null);
        this.dobTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nameTextView.setTag(null);
        this.nextButton.setTag(null);
        this.organisationEmailTextView.setTag(null);
        this.organisationNameTextView.setTag(null);
        this.organisationNumberTextView.setTag(null);
        this.photoTextView.setTag(null);
        // Attaches this binding to root as its tag, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Schedules the first executeBindings so the views are filled before any view model is
        // set. With all view models null, the texts get null values, the progress indicator is
        // INVISIBLE, both buttons are enabled and the photo row shows no_photo_added.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing the all-ones start value with 0x10000 alone. That bit
        // is tested by every block in executeBindings, so one pass re-reads every value.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit awaits executeBindings, including bits set by setters or LiveData
        // changes that have not been bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable ID to its typed setter and returns false for any ID not listed. A
        // value of the wrong type for a listed ID throws ClassCastException at the cast; for
        // example, ID 8 goes to setViewModel and sets bit 0x4000.
        boolean variableSet = true;
        if (1 == variableId) {
            setContactDetailsViewModel((ContactDetailsViewModel) variable);
        }
        else if (6 == variableId) {
            setNameViewModel((NameCaptureViewModel) variable);
        }
        else if (5 == variableId) {
            setNameChangeViewModel((NameChangeStepViewModel) variable);
        }
        else if (3 == variableId) {
            setIntroViewModel((IntroViewModel) variable);
        }
        else if (10 == variableId) {
            setWorkViewModel((DocumentCaptureViewModel) variable);
        }
        else if (2 == variableId) {
            setDateOfBirthViewModel((DateOfBirthViewModel) variable);
        }
        else if (8 == variableId) {
            setViewModel((ReviewViewModel) variable);
        }
        else if (7 == variableId) {
            setPortraitViewModel((PortraitCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters that affect the views all follow one order: store the reference, set the bit under
     * the lock, notify listeners of the same variable ID used in setVariable, then request a
     * rebind. The bit must be set before requestRebind so the scheduled pass sees it.
     */
    @Override
    public void setContactDetailsViewModel(@Nullable ContactDetailsViewModel ContactDetailsViewModel) {
        this.mContactDetailsViewModel = ContactDetailsViewModel;
        synchronized(this) {
            // 0x100 is part of masks 0x10101 and 0x10124, so a new contact view model re-reads the
            // email, phone country code and phone number.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setNameViewModel(@Nullable NameCaptureViewModel NameCaptureViewModel) {
        this.mNameViewModel = NameCaptureViewModel;
        synchronized(this) {
            // 0x200 is only in mask 0x10210, so only the full name is re-read and nameTextView
            // rewritten.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setNameChangeViewModel(@Nullable NameChangeStepViewModel NameChangeStepViewModel) {
        this.mNameChangeViewModel = NameChangeStepViewModel;
    }
    @Override
    public void setIntroViewModel(@Nullable IntroViewModel IntroViewModel) {
        this.mIntroViewModel = IntroViewModel;
        synchronized(this) {
            // 0x800 is only in mask 0x10880, the requester block.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setWorkViewModel(@Nullable DocumentCaptureViewModel DocumentCaptureViewModel) {
        this.mWorkViewModel = DocumentCaptureViewModel;
    }
    @Override
    public void setDateOfBirthViewModel(@Nullable DateOfBirthViewModel DateOfBirthViewModel) {
        this.mDateOfBirthViewModel = DateOfBirthViewModel;
        synchronized(this) {
            // 0x2000 is only in mask 0x12008, the date-of-birth block.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is only in mask 0x14040, which drives the progress indicator and both
            // buttons.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPortraitViewModel(@Nullable PortraitCaptureViewModel PortraitCaptureViewModel) {
        this.mPortraitViewModel = PortraitCaptureViewModel;
        synchronized(this) {
            // 0x8000 is only in mask 0x18002, the photo text block.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes, so the case numbers must match
     * the IDs passed to updateLiveDataRegistration in executeBindings, or a change would set the
     * wrong bit. Returning true makes the base class request a rebind; an ID outside 0 to 7
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactDetailsViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePortraitViewModelPhotoBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeContactDetailsViewModelPhoneCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDateOfBirthViewModelDob((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNameViewModelFullName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeContactDetailsViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeIntroViewModelRequestResult((com.torsarel.precheck.common.model.StateLiveData<com.torsarel.precheck.requests.RequestDTO>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its one bit only when fieldId is 0, meaning the whole value changed;
     * any other fieldId is ignored and returns false.
     */
    private boolean onChangeContactDetailsViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ContactDetailsViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new email value sets 0x1. In executeBindings, 0x1 overlaps
                    // 0x10125 and 0x10101 but not 0x10124, so only the email is re-read and only
                    // emailTextView is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePortraitViewModelPhotoBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> PortraitViewModelPhotoBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactDetailsViewModelPhoneCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ContactDetailsViewModelPhoneCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateOfBirthViewModelDob(androidx.lifecycle.MutableLiveData<java.lang.String> DateOfBirthViewModelDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameViewModelFullName(androidx.lifecycle.LiveData<java.lang.String> NameViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactDetailsViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ContactDetailsViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntroViewModelRequestResult(com.torsarel.precheck.common.model.StateLiveData<com.torsarel.precheck.requests.RequestDTO> IntroViewModelRequestResult, int fieldId) {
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
        // Takes and clears the bits in one locked step. Changes that arrive while views are being
        // written then set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view models are copied into locals so the whole pass works from one set even if a
        // setter runs meanwhile.
        ContactDetailsViewModel contactDetailsViewModel = mContactDetailsViewModel;
        NameCaptureViewModel nameViewModel = mNameViewModel;
        IntroViewModel introViewModel = mIntroViewModel;
        DateOfBirthViewModel dateOfBirthViewModel = mDateOfBirthViewModel;
        ReviewViewModel viewModel = mViewModel;
        PortraitCaptureViewModel portraitViewModel = mPortraitViewModel;
        MutableLiveData<String> contactDetailsViewModelEmail = null;
        String contactDetailsViewModelEmailGetValue = null;
        MutableLiveData<String> contactDetailsViewModelPhoneCountryCode = null;
        String contactDetailsViewModelPhoneCountryCodeGetValue = null;
        MutableLiveData<String> contactDetailsViewModelPhoneNumber = null;
        String contactDetailsViewModelPhoneNumberGetValue = null;
        LiveData<String> nameViewModelFullName = null;
        String nameViewModelFullNameGetValue = null;
        StateLiveData introViewModelRequestResult = null;
        StateData introViewModelRequestResultValue = null;
        RequestDTO introViewModelRequestResultValueData = null;
        String requesterName = null;
        String requesterContactNumber = null;
        String requesterEmail = null;
        MutableLiveData<String> dateOfBirthViewModelDob = null;
        String dateOfBirthViewModelDobGetValue = null;
        MutableLiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValueInverse = false;
        int viewModelLoadingViewVISIBLEViewINVISIBLE = 0;
        MutableLiveData<Bitmap> portraitViewModelPhotoBitmap = null;
        boolean portraitViewModelPhotoBitmapGetNotNull = false;
        String portraitViewModelPhotoBitmapText = null;

        // 0x10125 is the union of the email mask 0x10101 and the phone mask 0x10124, so all
        // contact reads can be skipped together.
        if ((dirtyFlags & 0x10125L) != 0) {
            if ((dirtyFlags & 0x10101L) != 0) {
                if (contactDetailsViewModel != null) {
                    // read contactDetailsViewModel.email
                    contactDetailsViewModelEmail = contactDetailsViewModel.getEmail();
                }
                // Runs even when the LiveData is null, which drops the observer for ID 0 once the
                // view model is gone. It also moves the observer when getEmail returns a different
                // object.
                updateLiveDataRegistration(0, contactDetailsViewModelEmail);

                if (contactDetailsViewModelEmail != null) {
                    // read contactDetailsViewModel.email.getValue()
                    contactDetailsViewModelEmailGetValue = contactDetailsViewModelEmail.getValue();
                }
            }
            // Country code and number share one mask, so a change to either re-reads both and
            // rewrites the combined phone text.
            if ((dirtyFlags & 0x10124L) != 0) {
                if (contactDetailsViewModel != null) {
                    // read contactDetailsViewModel.phoneCountryCode
                    contactDetailsViewModelPhoneCountryCode = contactDetailsViewModel.getPhoneCountryCode();
                    // read contactDetailsViewModel.phoneNumber
                    contactDetailsViewModelPhoneNumber = contactDetailsViewModel.getPhoneNumber();
                }
                // IDs 2 and 5 must stay paired with the country-code and phone-number cases in
                // onFieldChange.
                updateLiveDataRegistration(2, contactDetailsViewModelPhoneCountryCode);
                updateLiveDataRegistration(5, contactDetailsViewModelPhoneNumber);

                if (contactDetailsViewModelPhoneCountryCode != null) {
                    // read contactDetailsViewModel.phoneCountryCode.getValue()
                    contactDetailsViewModelPhoneCountryCodeGetValue = contactDetailsViewModelPhoneCountryCode.getValue();
                }
                if (contactDetailsViewModelPhoneNumber != null) {
                    // read contactDetailsViewModel.phoneNumber.getValue()
                    contactDetailsViewModelPhoneNumberGetValue = contactDetailsViewModelPhoneNumber.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10210L) != 0) {
            if (nameViewModel != null) {
                // read nameViewModel.fullName
                nameViewModelFullName = nameViewModel.getFullName();
            }
            updateLiveDataRegistration(4, nameViewModelFullName);

            if (nameViewModelFullName != null) {
                // read nameViewModel.fullName.getValue()
                nameViewModelFullNameGetValue = nameViewModelFullName.getValue();
            }
        }
        // A null requestResult, a null StateData value or a null RequestDTO leaves all three
        // requester strings null. Only requestResult itself is registered, so a change inside a
        // RequestDTO it already holds reaches the views only when requestResult emits again.
        if ((dirtyFlags & 0x10880L) != 0) {
            if (introViewModel != null) {
                // read introViewModel.requestResult
                introViewModelRequestResult = introViewModel.getRequestResult();
            }
            updateLiveDataRegistration(7, introViewModelRequestResult);

            if (introViewModelRequestResult != null) {
                // read introViewModel.requestResult.getValue()
                introViewModelRequestResultValue = (StateData) introViewModelRequestResult.getValue();
            }

            if (introViewModelRequestResultValue != null) {
                // read introViewModel.requestResult.getValue().getData()
                introViewModelRequestResultValueData = (RequestDTO) introViewModelRequestResultValue.getData();
            }

            if (introViewModelRequestResultValueData != null) {
                requesterName = introViewModelRequestResultValueData.getRequesterName();
                requesterContactNumber = introViewModelRequestResultValueData.getRequesterContactNumber();
                requesterEmail = introViewModelRequestResultValueData.getRequesterEmail();
            }
        }
        // A missing view model or a missing value passes null to textOrDefault.
        if ((dirtyFlags & 0x12008L) != 0) {
            if (dateOfBirthViewModel != null) {
                // read dateOfBirthViewModel.dob
                dateOfBirthViewModelDob = dateOfBirthViewModel.getDob();
            }
            updateLiveDataRegistration(3, dateOfBirthViewModelDob);

            if (dateOfBirthViewModelDob != null) {
                // read dateOfBirthViewModel.dob.getValue()
                dateOfBirthViewModelDobGetValue = dateOfBirthViewModelDob.getValue();
            }
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // ID 6 pairs with the loading case in onFieldChange.
            updateLiveDataRegistration(6, viewModelLoading);

            // read safeUnbox(viewModel.loading.getValue())
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0x14040L) != 0) {
                if(viewModelLoadingGetValue) {
                        // Records which side of the loading condition was taken, using flags 20
                        // and 19 from the mapping table, in the local copy only.
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read viewModel.loading.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelLoadingViewVISIBLEViewINVISIBLE = viewModelLoadingGetValue ? View.VISIBLE : View.INVISIBLE;
                // read !(viewModel.loading.getValue())
                viewModelLoadingGetValueInverse = ViewDataBinding.safeUnbox(!viewModelLoadingGetValue);
        }
        // Only whether the Bitmap is non-null matters here. A null LiveData or null value picks
        // no_photo_added, any bitmap picks photo_added, and the string is resolved from
        // photoTextView's resources.
        if ((dirtyFlags & 0x18002L) != 0) {
            if (portraitViewModel != null) {
                // read portraitViewModel.photoBitmap
                portraitViewModelPhotoBitmap = portraitViewModel.getPhotoBitmap();
            }
            updateLiveDataRegistration(1, portraitViewModelPhotoBitmap);

            // read portraitViewModel.photoBitmap.getValue() != null
            portraitViewModelPhotoBitmapGetNotNull = (portraitViewModelPhotoBitmap != null ? portraitViewModelPhotoBitmap.getValue() : null) != null;
            if((dirtyFlags & 0x18002L) != 0) {
                if(portraitViewModelPhotoBitmapGetNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read portraitViewModel.photoBitmap.getValue() != null ? @string/photo_added : @string/no_photo_added
                portraitViewModelPhotoBitmapText = this.photoTextView.getResources().getString(portraitViewModelPhotoBitmapGetNotNull ? R.string.photo_added : R.string.no_photo_added);
        }
        // All writes come after all reads, each under the same mask as its read block, so a view
        // changes only when one of its inputs or the full-rebind bit is set.
        if ((dirtyFlags & 0x14040L) != 0) {

                    this.backButton.setEnabled(viewModelLoadingGetValueInverse);
                    this.mboundView1.setVisibility(viewModelLoadingViewVISIBLEViewINVISIBLE);
                    this.nextButton.setEnabled(viewModelLoadingGetValueInverse);
        }
        if ((dirtyFlags & 0x10124L) != 0) {

                    // Passes the number, the country code and the not_entered string to
                    // setPhoneNumberText, which decides what the view shows.
                    ViewModelResourceUtilKt.setPhoneNumberText(this.contactNumberTextView, contactDetailsViewModelPhoneNumberGetValue, contactDetailsViewModelPhoneCountryCodeGetValue, this.contactNumberTextView.getResources().getString(R.string.not_entered));
        }
        if ((dirtyFlags & 0x12008L) != 0) {

                    ViewModelResourceUtilKt.textOrDefault(this.dobTextView, dateOfBirthViewModelDobGetValue);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

                    // The email text goes to setMessageText together with not_entered, following
                    // the same pattern as the phone row.
                    ViewModelResourceUtilKt.setMessageText(this.emailTextView, contactDetailsViewModelEmailGetValue, this.emailTextView.getResources().getString(R.string.not_entered));
        }
        if ((dirtyFlags & 0x10210L) != 0) {

                    // Name and photo rows use TextViewBindingAdapter.setText directly, with no
                    // default text from this binding.
                    TextViewBindingAdapter.setText(this.nameTextView, nameViewModelFullNameGetValue);
        }
        if ((dirtyFlags & 0x10880L) != 0) {

                    // The three requester rows are updated together because a single requestResult
                    // change can alter all of them.
                    ViewModelResourceUtilKt.textOrDefault(this.organisationEmailTextView, requesterEmail);
                    ViewModelResourceUtilKt.textOrDefault(this.organisationNameTextView, requesterName);
                    ViewModelResourceUtilKt.textOrDefault(this.organisationNumberTextView, requesterContactNumber);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

                    TextViewBindingAdapter.setText(this.photoTextView, portraitViewModelPhotoBitmapText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactDetailsViewModel.email
        flag 1 (0x2L): portraitViewModel.photoBitmap
        flag 2 (0x4L): contactDetailsViewModel.phoneCountryCode
        flag 3 (0x8L): dateOfBirthViewModel.dob
        flag 4 (0x10L): nameViewModel.fullName
        flag 5 (0x20L): contactDetailsViewModel.phoneNumber
        flag 6 (0x40L): viewModel.loading
        flag 7 (0x80L): introViewModel.requestResult
        flag 8 (0x100L): contactDetailsViewModel
        flag 9 (0x200L): nameViewModel
        flag 10 (0x400L): nameChangeViewModel
        flag 11 (0x800L): introViewModel
        flag 12 (0x1000L): workViewModel
        flag 13 (0x2000L): dateOfBirthViewModel
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): portraitViewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): portraitViewModel.photoBitmap.getValue() != null ? R.string.photo_added : R.string.no_photo_added
        flag 18 (0x40000L): portraitViewModel.photoBitmap.getValue() != null ? R.string.photo_added : R.string.no_photo_added
        flag 19 (0x80000L): viewModel.loading.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 20 (0x100000L): viewModel.loading.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
