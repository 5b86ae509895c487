package com.torsarel.precheck.steps.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Description
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.form.utils.DropdownDisplayable
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.resources.PrecheckTheme
import unnamed.PrecheckStepFragmentArgs

open class DocumentCaptureStepFragment : Fragment() {

    /**
     * This is an open lateinit so tests can inject args without navigation. Anything reading it
     * before putArgs() throws.
     */
    @VisibleForTesting
    open lateinit var args: PrecheckStepFragmentArgs

    private val mArgs by navArgs<DocumentCaptureStepFragmentArgs>()

    open fun putArgs() {
        args = PrecheckStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }


    @VisibleForTesting
    open val nextButtonText = R.string.next

    @Suppress("ktlint:standard:function-naming")
    @VisibleForTesting
    open fun title(): Int {
        return R.string.doc_capture_title
    }

    @Suppress("ktlint:standard:function-naming")
    @VisibleForTesting
    open fun instruction(canAdvance: Boolean): Int {
        return if (canAdvance) R.string.document_capture_docs_added_title else R.string.document_capture_docs_missing_title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This must run before the ComposeView is built, because composition and the navigation
        // actions read args.
        putArgs()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                PrecheckTheme {
                    DocumentCaptureStepFragmentView()
                }
            }
        }
    }

    @VisibleForTesting
    open fun possibleCategories(): List<DocumentCategoryEnum> {
        // By default every category is allowed. Overriding this narrows which requested categories
        // get a card.
        return DocumentCategoryEnum.entries
    }

    @Composable
    fun DocumentCaptureStepFragmentView() {
        var check = remember { mutableStateOf<PrecheckEntity?>(null) }

        // The Next button shows only when every mandatory requested category has at least one
        // document with a matching category. A category whose mandatory flag is null or false
        // always passes. The result is false until the check loads, and true once it loads with no
        // requested categories. For example, with mandatory categories A and B and documents only
        // in A, the result is false.
        val canAdvance =
            check.value?.requestedDocumentCategories?.all { requested ->
                if (requested.mandatory != true) true
                else {
                    check.value?.documents?.any {
                        it.documentCategory == requested.documentCategoryId
                    } ?: false
                }
            } ?: false

        PrecheckPage(
            stringResource(id = title()),
            stringResource(id = instruction(canAdvance)),
            0.8f,
            if (canAdvance)
                ButtonParams(
                    stringResource(id = nextButtonText),
                ) { advance() } else null,

            ButtonParams(stringResource(R.string.back)) {
                navigateBackwards()
            },
        ) {
                loading, setLoading ->

            AuthenticatedActionProvider {
                // The true key runs this once while it stays in composition, so recompositions do
                // not fetch again.
                LaunchedEffect(true) {
                    setLoading(true)

                    check.value = doSuspendAuthenticatedAction {
                        PrecheckService.getInstance().fetchCheck(args.checkId)
                    }

                    setLoading(false)
                }

            }

            // Each requested category becomes a card, kept only if possibleCategories() allows it
            // and ordered by enum ordinal rather than request order. A null category id throws.
            // Duplicate requests are not merged, so they show duplicate cards.
            check.value?.let { checkEntity ->
                val shownCategories = checkEntity.requestedDocumentCategories
                    .map { requestedCategory ->  DocumentCategoryEnum.valueOfOrCategoryId( requestedCategory.documentCategoryId!!) }
                    .filter { possibleCategories().contains(it) }.sortedBy { it.ordinal }

                shownCategories.forEach { category ->
                    val matchingDocuments = checkEntity.documents
                        .filter { it.documentCategory == category.documentCategory }

                    // The document type with the lowest position wins. This is null when the
                    // category has no documents, and the card then shows its add state.
                    val docOfHighestPriority = matchingDocuments.map {
                        category.typesConvertor(it.documentType!!)
                    }.sortedBy { it.position }.firstOrNull()

                    RequestedDocumentCategoryCard(category, docOfHighestPriority, {
                        setLoading(true)
                        advanceToCollection(it)
                        setLoading(false)
                    })
                }

                // A null flag counts as not skipped.
                if (checkEntity.biometricsSkipped == true) {
                    BiometricsSkippedCard(loading = loading)
                }

            }

        }
    }

    open fun advance() {
        val action =
            DocumentCaptureStepFragmentDirections.actionRightToWorkStepFragmentToOverviewFragment(
                args.checkId,
                args.guestToken,
                args.requestId,
            )

        safeNavigate(action)
    }

    open fun advanceToCollection(categoryEnum: DocumentCategoryEnum) {
        // This throws if the nav controller has no current destination. Its id is passed as an
        // argument to the collection screen.
        val destination = findNavController().currentDestination!!

        // The two actions take their arguments in different orders, so keep each call matching its
        // own action.
        val direction = when(categoryEnum) {
            DocumentCategoryEnum.NAMECHANGE -> DocumentCaptureStepFragmentDirections.actionRightToWorkStepFragmentToNameChange(
                args.checkId,
                args.guestToken,
                args.requestId,
                destination.id,
            )
            else -> DocumentCaptureStepFragmentDirections.actionRightToWorkStepFragmentToRightToWork(
                args.checkId,
                destination.id,
                args.requestId,
                args.guestToken,
            )
        }

        safeNavigate(direction)
    }

    fun navigateBackwards() {
        findNavController().popBackStack()
    }

    @Composable
    fun RequestedDocumentCategoryCard(
        categoryEnum: DocumentCategoryEnum = DocumentCategoryEnum.IDVT,
        documentType: DropdownDisplayable? = null,
        onClickEdit: (DocumentCategoryEnum) -> Unit = {},
        loading: Boolean = false,
    ) {
        // With no document type, the card shows warning styling and an add button. Otherwise it
        // shows success styling and an edit button.
        val (icon, color) = if (documentType == null) {
            Icons.Filled.Description to colorResource(R.color.warning)
        } else {
            Icons.Filled.CheckCircle to colorResource(R.color.success)
        }

        val (title, body) = if (documentType == null) {
            stringResource(R.string.doc_type_required_title, stringResource(categoryEnum.displayName)) to stringResource(categoryEnum.displayBodyNotAdded)
        } else {
            stringResource(R.string.doc_type_added_title, stringResource(categoryEnum.displayName)) to stringResource(categoryEnum.displayBodyAdded, documentType.getDisplayName())
        }

        val buttonText = stringResource(if (documentType == null) R.string.add else R.string.edit).uppercase()

        // This is keyed on both inputs, so the click lambda is rebuilt only when the callback or
        // category changes.
        val onClick = remember(onClickEdit, categoryEnum) {
            {
                onClickEdit(categoryEnum)
            }
        }

        BaseRightToWorkCard(
            title = title,
            body = body,
            icon = icon,
            color = color,
            loading = loading,
            buttonText = buttonText,
            onClick = onClick,
        )
    }

    @Composable
    fun BiometricsSkippedCard(loading: Boolean = false) {
        BaseRightToWorkCard(
            title = stringResource(R.string.no_biometrics),
            body = stringResource(R.string.biometrics_skipped),
            icon = Icons.Filled.Cancel,
            color = colorResource(R.color.warning),
            loading = loading,
            buttonText = null,
        )
    }

}
