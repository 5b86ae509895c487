/*
 * Shows a document-capture step as a Compose screen inside a Fragment. It fetches a precheck by
 * its id, then shows one card per requested document category that `possibleCategories` allows,
 * marked as added or still required, plus a card when biometrics were skipped. `putArgs` must fill
 * `args` before anything reads it, so `onCreateView` calls it before composing. The next button
 * exists only once every mandatory requested category has a matching document; back pops the back
 * stack, and each card's button opens a collection screen with the current destination id.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Open, like most of its members, so subclasses and tests can replace the args, texts, shown
 * categories and navigation.
 */
open class DocumentCaptureStepFragment : Fragment() {

    @VisibleForTesting
    open lateinit var args: PrecheckStepFragmentArgs

    private val mArgs by navArgs<DocumentCaptureStepFragmentArgs>()

    /**
     * Copies the three navigation values into `args`; the constructor order is checkId, requestId,
     * guestToken.
     */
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
        // Must run before `setContent`, because the composition and its fetch read `args.checkId`.
        putArgs()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it follows the
            // fragment's view rather than window detach.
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

    /**
     * Returns every enum entry; a subclass can narrow this list to hide categories, because the
     * cards are filtered against it.
     */
    @VisibleForTesting
    open fun possibleCategories(): List<DocumentCategoryEnum> {
        return DocumentCategoryEnum.entries
    }

    @Composable
    fun DocumentCaptureStepFragmentView() {
        // Stays null until the fetch finishes, so no cards show and `canAdvance` is false
        // meanwhile.
        var check = remember { mutableStateOf<PrecheckEntity?>(null) }

        // A requested category counts as met if it is not mandatory (null counts as not mandatory)
        // or a document has its category id. Example: A is mandatory and B optional, with one
        // document in B only; A fails, so the result is false. An empty requested list gives true
        // once the check is loaded.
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
                // The constant key makes the fetch run once each time this enters composition, not
                // on every recomposition.
                LaunchedEffect(true) {
                    setLoading(true)

                    // Whatever the authenticated action returns replaces the state, which
                    // recomposes the cards and `canAdvance`.
                    check.value = doSuspendAuthenticatedAction {
                        PrecheckService.getInstance().fetchCheck(args.checkId)
                    }

                    setLoading(false)
                }

            }

            // Each requested id is mapped to an enum value (the `!!` throws on a null id),
            // filtered to allowed categories, then sorted by enum declaration order rather than
            // request order. Two requests that map to the same category produce two cards, since
            // nothing removes duplicates.
            check.value?.let { checkEntity ->
                val shownCategories = checkEntity.requestedDocumentCategories
                    .map { requestedCategory ->  DocumentCategoryEnum.valueOfOrCategoryId( requestedCategory.documentCategoryId!!) }
                    .filter { possibleCategories().contains(it) }.sortedBy { it.ordinal }

                shownCategories.forEach { category ->
                    val matchingDocuments = checkEntity.documents
                        .filter { it.documentCategory == category.documentCategory }

                    // Converts each matching document's type (the `!!` throws on a null type) and
                    // keeps the one with the lowest position. With no match this is null, and the
                    // card shows as required.
                    val docOfHighestPriority = matchingDocuments.map {
                        category.typesConvertor(it.documentType!!)
                    }.sortedBy { it.position }.firstOrNull()

                    // Loading is set around the navigation call in the same click handler, because
                    // `advanceToCollection` returns as soon as navigation is requested.
                    RequestedDocumentCategoryCard(category, docOfHighestPriority, {
                        setLoading(true)
                        advanceToCollection(it)
                        setLoading(false)
                    })
                }

                // Comparing with true makes a null flag count as not skipped.
                if (checkEntity.biometricsSkipped == true) {
                    BiometricsSkippedCard(loading = loading)
                }

            }

        }
    }

    /**
     * Navigates to the overview, passing checkId, guestToken and requestId in that order.
     */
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
        // The `!!` throws if the controller has no current destination; its id is passed to
        // whichever collection screen is chosen.
        val destination = findNavController().currentDestination!!

        // `NAMECHANGE` opens the name-change screen and every other category opens the
        // right-to-work screen. The two actions take their arguments in different orders, so each
        // call must match its own signature.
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
        // A null document type means nothing was added yet, giving a warning-coloured document
        // icon; otherwise a success-coloured check icon.
        val (icon, color) = if (documentType == null) {
            Icons.Filled.Description to colorResource(R.color.warning)
        } else {
            Icons.Filled.CheckCircle to colorResource(R.color.success)
        }

        // Both titles embed the category's display name. Only the added body also embeds the
        // chosen type's display name.
        val (title, body) = if (documentType == null) {
            stringResource(R.string.doc_type_required_title, stringResource(categoryEnum.displayName)) to stringResource(categoryEnum.displayBodyNotAdded)
        } else {
            stringResource(R.string.doc_type_added_title, stringResource(categoryEnum.displayName)) to stringResource(categoryEnum.displayBodyAdded, documentType.getDisplayName())
        }

        // The label reads "add" before a document exists and "edit" after, in upper case.
        val buttonText = stringResource(if (documentType == null) R.string.add else R.string.edit).uppercase()

        // Keyed on the callback and the category, so a new click lambda is built only when either
        // of them changes.
        val onClick = remember(onClickEdit, categoryEnum) {
            {
                onClickEdit(categoryEnum)
            }
        }

        BaseRightToWorkCard(
            title = title,
            body = body,
            icon = icon,
            iconColor = color,
            loading = loading,
            buttonText = buttonText,
            onClickEdit = onClick,
        )
    }

    @Composable
    fun BiometricsSkippedCard(loading: Boolean = false) {
        // Passing a null button text makes the base card draw no button, so this card is
        // information only.
        BaseRightToWorkCard(
            title = stringResource(R.string.no_biometrics),
            body = stringResource(R.string.biometrics_skipped),
            icon = Icons.Filled.Cancel,
            iconColor = colorResource(R.color.warning),
            loading = loading,
            buttonText = null,
        )
    }

}

/**
 * Lays out a bordered row: an icon, a title and body column that fills the free width, and an
 * optional button.
 */
@Composable
fun BaseRightToWorkCard(
    title: String = "Title",
    body: String = "Body",
    icon: ImageVector = Icons.Filled.CheckCircle,
    iconColor: Color = colorResource(R.color.success),
    loading: Boolean = false,
    buttonText: String? = null,
    onClickEdit: () -> Unit = {}
) {
    val shape = RoundedCornerShape(4.dp)
    // Clip comes before background and border so both follow the rounded shape, and padding comes
    // after the border so the content sits inside it.
    Row(
        modifier = Modifier.clip(shape)
            .background(colorResource(R.color.itemBackground))
            .border(
                width = 1.dp,
                color = colorResource(R.color.itemBorder),
                shape = shape
            )
            .padding(24.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.width(36.dp).height(36.dp),
            tint = iconColor
        )

        // The weight lets the text column take whatever width the icon and button leave, pushing
        // the button to the end.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge,
                text = title
            )

            Text(
                text = body,
                color = colorResource(R.color.secondaryText),
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // The button is drawn only when a label is given, and it is disabled while `loading` is
        // true.
        if (buttonText != null) {
            Button(
                onClick = onClickEdit,
                enabled = !loading,
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            ) {
                Text(
                    text = buttonText,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}
