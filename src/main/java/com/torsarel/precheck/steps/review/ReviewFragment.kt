/*
 * Shows a review screen that summarises the answers from the earlier precheck steps and lets the
 * user open each step's edit screen, or move on to the terms screen. onCreate hands the check id,
 * request id and guest token from the navigation arguments to the shared factory, then gets the
 * review view model and one view model per step, all scoped to this fragment. onCreateView binds
 * every view model to the layout and sets up the document list. onViewCreated wires the buttons
 * and observers, then asks each view model to load its data. Forward navigation and auth
 * interruptions arrive as one-shot events from the review view model.
 */
package com.torsarel.precheck.steps.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.safeNavigate
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.common.autoRelease.autoRelease
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.logging.setLoggedOnClickListener
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.ReviewFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel
import com.torsarel.precheck.steps.intro.IntroViewModel
import com.torsarel.precheck.steps.intro.IntroViewModelFactory
import com.torsarel.precheck.steps.name.NameCaptureViewModel
import com.torsarel.precheck.steps.nameChange.NameChangeStepViewModel
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel
import javax.inject.Inject

/**
 * Serves as its own document-category click listener, so each row tap comes back to
 * onCategoryClicked with that row's category id.
 */
class ReviewFragment : LoggingFragment(), LocalAuthFragment<ReviewViewModel>,
    ReviewDocumentCategoryAdapter.CategoryClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override lateinit var viewModel: ReviewViewModel

    private lateinit var introViewModel: IntroViewModel
    private lateinit var nameCaptureViewModel: NameCaptureViewModel
    private lateinit var nameChangeStepViewModel: NameChangeStepViewModel
    private lateinit var contactDetailsViewModel: ContactDetailsViewModel
    private lateinit var dateOfBirthViewModel: DateOfBirthViewModel
    private lateinit var portraitViewModel: PortraitCaptureViewModel
    private lateinit var workViewModel: DocumentCaptureViewModel

    override var biometricPrompt: BiometricPrompt? = null

    private val args: ReviewFragmentArgs by navArgs()

    private var binding: ReviewFragmentBinding by viewBindings()

    private var documentCategoryAdapter: ReviewDocumentCategoryAdapter by autoRelease()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen first because the cast and every ViewModelProvider call below
        // read viewModelFactory.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // The factory is given these three values before any view model is requested from it, so
        // each step view model it creates is built with the same check, request and token.
        val requestId = args.requestId
        val checkId = args.checkId
        val guestToken = args.guestToken

        (viewModelFactory as PrecheckStepViewModelFactory).setParameters(
            checkId,
            requestId,
            guestToken
        )

        // Every provider uses this fragment as owner, so these view models live in the fragment's
        // own ViewModelStore and are not shared with the step screens' own fragments.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReviewViewModel::class.java)
        // The intro view model does not use the shared factory; its factory is built here with
        // only the guest token.
        introViewModel = ViewModelProvider(
            this,
            IntroViewModelFactory(guestToken)
        ).get(IntroViewModel::class.java)
        nameCaptureViewModel =
            ViewModelProvider(this, viewModelFactory).get(NameCaptureViewModel::class.java)
        nameChangeStepViewModel =
            ViewModelProvider(this, viewModelFactory).get(NameChangeStepViewModel::class.java)
        contactDetailsViewModel =
            ViewModelProvider(this, viewModelFactory).get(ContactDetailsViewModel::class.java)
        dateOfBirthViewModel =
            ViewModelProvider(this, viewModelFactory).get(DateOfBirthViewModel::class.java)
        portraitViewModel =
            ViewModelProvider(this, viewModelFactory).get(PortraitCaptureViewModel::class.java)
        workViewModel =
            ViewModelProvider(this, viewModelFactory).get(DocumentCaptureViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding holds all the view models at once, so the layout can read any step's data
        // from one place.
        binding = ReviewFragmentBinding.inflate(layoutInflater)
        // Layout LiveData bindings follow the view's lifecycle, not the fragment's, so they stop
        // updating once the view is destroyed while the fragment sits on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.introViewModel = introViewModel
        binding.nameViewModel = nameCaptureViewModel
        binding.nameChangeViewModel = nameChangeStepViewModel
        binding.contactDetailsViewModel = contactDetailsViewModel
        binding.dateOfBirthViewModel = dateOfBirthViewModel
        binding.portraitViewModel = portraitViewModel
        binding.workViewModel = workViewModel

        // This must run after the binding is assigned, because it writes to binding.documentList.
        configureDocumentCategoryAdapter()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        configureButtons()
        addObservers()

        // This runs after addObservers, so the observers are already attached when each view model
        // starts loading.
        viewModel.populateForm()
        introViewModel.fetchCheckRequest()
        nameChangeStepViewModel.populateForm()
        nameCaptureViewModel.populateForm()
        contactDetailsViewModel.populateForm()
        dateOfBirthViewModel.populateForm()
        portraitViewModel.populateForm()
        workViewModel.populateForm()
    }

    private fun configureDocumentCategoryAdapter() {
        documentCategoryAdapter = ReviewDocumentCategoryAdapter(this)

        binding.documentList.layoutManager = LinearLayoutManager(requireContext())
        binding.documentList.adapter = documentCategoryAdapter

        // A null list counts as empty, and configs without a documentCategoryId are dropped. For
        // example, configs with ids "a", null and "b" become ["a", "b"]. The adapter's list is
        // then replaced as a whole, and every row is redrawn.
        workViewModel.requestedCategories.observe(viewLifecycleOwner, { requestedCategories ->
            val documentCategoryIds =
                requestedCategories.orEmpty()
                    .mapNotNull { requestedDocumentCategoryConfig ->
                        requestedDocumentCategoryConfig.documentCategoryId
                    }

            documentCategoryAdapter.requestedCategories = documentCategoryIds
            documentCategoryAdapter.notifyDataSetChanged()
        })
    }

    private fun configureButtons() {
        // Each button uses a debounced listener, so quick repeated taps do not trigger the same
        // navigation or advance twice.
        binding.backButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })
        binding.nextButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Advance does not navigate directly. The move to the terms screen happens only
                // when navigateForwards emits an event.
                viewModel.advance()
            }
        })
        binding.nameButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Each edit destination gets the same three values this screen received, so the
                // edit screens run against the same check and request.
                safeNavigate(ReviewFragmentDirections.actionOverviewFragmentToNameCaptureEditFragment(args.checkId, args.requestId, args.guestToken))
            }
        })
        binding.contactNumberButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The contact number and email buttons both lead to the same contact details edit
                // screen.
                safeNavigate(ReviewFragmentDirections.actionOverviewFragmentToContactDetailsEditFragment(args.checkId, args.requestId, args.guestToken))
            }
        })
        binding.emailButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                safeNavigate(ReviewFragmentDirections.actionOverviewFragmentToContactDetailsEditFragment(args.checkId, args.requestId, args.guestToken))
            }
        })
        binding.dobButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                safeNavigate(ReviewFragmentDirections.actionOverviewFragmentToDateOfBirthEditFragment(args.checkId, args.requestId, args.guestToken))
            }
        })
        binding.photoButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                safeNavigate(ReviewFragmentDirections.actionOverviewFragmentToPortraitCaptureEditFragment(args.checkId, args.requestId, args.guestToken))
            }
        })
    }

    private fun addObservers() {
        // contentIfNotHandled gives the content only once, so an event that was already consumed
        // does not navigate again when the observer is attached to a new view.
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                val action = ReviewFragmentDirections.actionOverviewFragmentToTermsFragment(args.checkId, args.requestId, args.guestToken)
                safeNavigate(action)
            }
        }

        // The interruption's action goes to handleAuthInterruption, which comes from the
        // LocalAuthFragment contract this class implements.
        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { authInterruption ->
                handleAuthInterruption(authInterruption.action)
            }
        }
    }

    /**
     * This pops only the top destination off the navigation back stack.
     */
    fun navigateBackwards() {
        findNavController().popBackStack()
    }

    override fun onCategoryClicked(categoryId: String) {
        // Like the other edit buttons this passes the check, request and token, and it also passes
        // the tapped category id so the edit screen opens on that category.
        safeNavigate(ReviewFragmentDirections.actionOverviewFragmentToRightToWorkEditFragment(args.checkId, args.requestId, args.guestToken, categoryId))
    }
}
