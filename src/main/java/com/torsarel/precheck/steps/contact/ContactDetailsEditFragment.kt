/*
 * Shows a contact-details editing step: onCreate builds step arguments from the navigation
 * arguments, configures the shared step factory, then obtains the view model that the data-bound
 * layout reads and writes. After the view exists, the buttons, observers and country-code list are
 * wired up before the form is filled from the view model. Next hands validation to the view model,
 * and its navigateForwards event pops back to the previous screen instead of moving on. Auth
 * failures reported by the view model go to handleAuthInterruption.
 */
package com.torsarel.precheck.steps.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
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

class ContactDetailsEditFragment : Fragment(), PrecheckStepFragment<ContactDetailsEditViewModel> {

    private val mArgs: ContactDetailsEditFragmentArgs by navArgs()
    /**
     * Filled by putArgs in onCreate, so it must not be read earlier.
     */
    override lateinit var args: PrecheckStepFragmentArgs

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory
    override lateinit var viewModel: ContactDetailsEditViewModel
    private var binding: ContactDetailsStepFragmentBinding by viewBindings()

    override var biometricPrompt: BiometricPrompt? = null

    override fun putArgs() {
        args = PrecheckStepFragmentArgs(
            checkId = this.mArgs.checkId,
            requestId = this.mArgs.requestId,
            guestToken = this.mArgs.guestToken
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything uses it.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        putArgs()
        // The cast throws ClassCastException if the injected factory is another type.
        val factory = viewModelFactory as PrecheckStepViewModelFactory
        // A factory already set up for the same checkId keeps its parameters, while a different
        // checkId, for example "B" after "A", overwrites all three.
        if (!factory.isSetup || factory.checkId != args.checkId) {
            factory.setParameters(args.checkId, args.requestId, args.guestToken)
        }
        // The view model is scoped to this fragment, so it lives through configuration changes.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ContactDetailsEditViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ContactDetailsStepFragmentBinding.inflate(layoutInflater)
        this.binding = binding
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()
        ContactDetailsStepFragment.addCountryCodeList(binding.contents.autocompleteCountryCode)
        // Runs last, after the country-code list is attached to its field.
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

    private fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            val navigate = event.contentIfNotHandled
            if (navigate != null) {
                // A successful save returns to whatever screen opened this editor.
                findNavController().popBackStack()
            }
        }
        viewModel.authException.observe(viewLifecycleOwner) {
            val exception = it.contentIfNotHandled
            if (exception != null) {
                handleAuthInterruption(exception.action)
            }
        }
    }

    override fun advance() {
        // The keyboard is hidden before validation so it does not cover the result.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        findNavController().popBackStack()
    }

    override fun showGuidance() {
        // Any call throws NotImplementedError with the no_guidance string as its message.
        throw NotImplementedError(getString(R.string.no_guidance))
    }

}
