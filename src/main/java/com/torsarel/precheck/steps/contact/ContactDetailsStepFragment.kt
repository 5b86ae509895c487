/*
 * A navigation step fragment that collects an email address, a phone number and a phone country
 * code, copies each edit into the shared TransientCheckData object, and moves on to the
 * date-of-birth step when the view model signals it. onCreate injects dependencies, builds args
 * from the navigation arguments, prepares the shared view model factory and gets the view model.
 * onViewCreated then wires the buttons, observers, country-code dropdown and text listeners, and
 * finally asks the view model to fill the form. putArgs has to run before the factory check,
 * because that check reads args.
 */
package com.torsarel.precheck.steps.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.biometric.BiometricPrompt
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.TransientCheckData
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.logging.setLoggedOnClickListener
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.ContactDetailsStepFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory
import javax.inject.Inject
import unnamed.PrecheckStepFragmentArgs

open class ContactDetailsStepFragment() : Fragment(), PrecheckStepFragment<ContactDetailsViewModel> {

    private val mArgs: ContactDetailsStepFragmentArgs by navArgs()

    override lateinit var args: PrecheckStepFragmentArgs

    override var biometricPrompt: BiometricPrompt? = null

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    override lateinit var viewModel: ContactDetailsViewModel

    protected var binding: ContactDetailsStepFragmentBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, since viewModelFactory is read a few lines below and would
        // otherwise throw as an uninitialised lateinit property.
        PrecheckApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        putArgs()
        (viewModelFactory as PrecheckStepViewModelFactory).let {
            // The factory is reconfigured only when it has never been set up or was set up for a
            // different check. For example, a factory left at check 7 is reset for check 9, while
            // the same check keeps its existing parameters.
            if (!it.isSetup || it.checkId != args.checkId) {
                it.setParameters(args.checkId, args.requestId, args.guestToken)
            }
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[ContactDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container;
        // the fragment manager adds the returned root.
        binding = ContactDetailsStepFragmentBinding.inflate(layoutInflater)
        // Tying the binding to the view lifecycle lets LiveData expressions in the layout update
        // while the view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()
        addCountryCodeList(binding.contents.autocompleteCountryCode)

        binding.contents.emailEntryBox.doAfterTextChanged {
            // Blank or whitespace-only text is stored as null, so a field holding "  " counts as
            // empty rather than as a value.
            TransientCheckData.email = it?.let { value -> value.ifBlank { null }?.toString() }
        }

        binding.contents.phoneEntryBox.doAfterTextChanged {
            TransientCheckData.contactNumber = it?.let { value -> value.ifBlank { null }?.toString() }
        }

        binding.contents.autocompleteCountryCode.doAfterTextChanged {
            TransientCheckData.phoneCountryCode = it?.let { value -> value.ifBlank { null }?.toString() }
        }

        viewModel.populateForm()
    }

    private fun configureButtons() {
        binding.nextButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                advance()
            }
        })
        binding.backButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })
    }

    protected open fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) {
            // contentIfNotHandled hands out each event once, so LiveData redelivering the last
            // value, for example after rotation, does not navigate a second time.
            it.contentIfNotHandled?.let { _ ->
                safeNavigate(
                    ContactDetailsStepFragmentDirections.actionContactDetailsStepFragmentToDateOfBirthStepFragment(
                        args.checkId, args.requestId, args.guestToken
                    )
                )
            }
        }
        viewModel.authException.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { interruption -> handleAuthInterruption(interruption.action) }
        }
    }

    override fun advance() {
        // The keyboard is closed before the view model validates and possibly triggers navigation.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        findNavController().popBackStack()
    }

    override fun showGuidance() {
        // This step has no guidance, so calling this always throws.
        throw NotImplementedError(getString(R.string.no_guidance))
    }

    override fun putArgs() {
        args = PrecheckStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    companion object {
        fun addCountryCodeList(textView: ContactNumberAutoCompleteTextView) {
            textView.apply {
                // The dropdown opens on focus only while the field shows no error, which keeps the
                // list from covering a validation message; losing focus closes it.
                onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                    val autocompleteTextView = view as AutoCompleteTextView
                    if (hasFocus && autocompleteTextView.error == null) autocompleteTextView.showDropDown()
                    else autocompleteTextView.dismissDropDown()
                }

                // A click on a field that already has focus does not fire the focus listener, so
                // the click opens the list itself, under the same no-error condition.
                setLoggedOnClickListener { view ->
                    val autocompleteTextView = view as AutoCompleteTextView
                    if (autocompleteTextView.error == null) autocompleteTextView.showDropDown()
                }

                setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, CountryCode.orderedValues()))
            }
        }
    }
}
