/*
 * Runs a photo capture screen for evidence of term dates. The user takes a picture, and Next
 * checks that a bitmap exists. Next then saves the document and its image through saveDocument
 * inside an authenticated action, and navigates to the details screen with the new document id.
 * The Compose state holds the bitmap, the saved image id, the validation error and a loading flag.
 * The loading flag brackets each save. Injection in onCreate must finish before the view is built,
 * because saving uses the injected services.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.capture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider
import com.torsarel.precheck.common.interfaces.PhotoCaptureFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.RequestExceptionMapper
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.resources.PrecheckTheme
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TermDatesCaptureFragment : PhotoCaptureFragment() {

    @Inject
    lateinit var documentService: DocumentService

    @Inject
    lateinit var precheckService: PrecheckService

    @Inject
    lateinit var documentImageService: DocumentImageService

    private val args: TermDatesCaptureFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are filled before super.onCreate runs, so they are ready when
        // onCreateView builds the UI and when Next calls saveDocument.
        PrecheckApplication
            .getInstance()
            .appComponent
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view, not the fragment. Remembered
            // state resets whenever the view is rebuilt, while rememberSaveable values are
            // restored.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrecheckTheme {
                    termsCaptureView()
                }
            }
        }
    }

    @Composable
    fun termsCaptureView() {
        // The bitmap is only remembered, not saved, so it is lost when the activity is recreated,
        // while the image id and error text are restored.
        val (capturedImage, _setCapturedImage) = remember { mutableStateOf<Bitmap?>(null) }

        val documentImageIdState: MutableState<String?> = rememberSaveable { mutableStateOf(null) }

        val capturedImageErrorState: MutableState<String?> = rememberSaveable { mutableStateOf(null) }

        val coroutineScope = rememberCoroutineScope()

        val loadingState = remember { mutableStateOf(false) }

        val errorDialog = useErrorDialog()

        // Wraps the raw setter so that any new image also clears a pending "image required" error.
        // The keys rebuild the lambda only if the setter or the error state object changes.
        val setCapturedImage: (image: Bitmap?) -> Unit = remember(_setCapturedImage, capturedImageErrorState) {
            { image ->
                _setCapturedImage(image)
                capturedImageErrorState.value = null
            }
        }

        AuthenticatedActionProvider {
            precheckPhotoView(
                modifier = Modifier,
                next = ButtonParams(
                    text = stringResource(id = R.string.next),
                    onClick = {
                        hideKeyboard()
                        if (capturedImage == null) {
                            // With no bitmap, the error is shown and the handler returns before
                            // any coroutine starts, so nothing is saved and the loading flag never
                            // turns on.
                            capturedImageErrorState.value = getString(R.string.image_required)
                            return@ButtonParams
                        } else {
                            capturedImageErrorState.value = null
                        }

                        coroutineScope.launch {
                            // The flag is set before the suspend call and cleared in finally. It
                            // therefore turns off after success, a null result, a failure or
                            // cancellation.
                            loadingState.value = true
                            try {
                                // If the action yields null, the launch block returns without
                                // storing an id or navigating, and the finally block still clears
                                // the loading flag.
                                val (termId, documentImageId) = doSuspendAuthenticatedAction {
                                    saveDocument(
                                        capturedImage = capturedImage
                                    )
                                } ?: return@launch
                                // The image id is kept in saveable state and passed back to the
                                // photo view as documentImageId.
                                documentImageIdState.value = documentImageId
                                findNavController().safeNavigate(
                                    TermDatesCaptureFragmentDirections.actionTermDatesCaptureFragmentToTermDatesDetailsFragment(
                                        checkId = args.checkId,
                                        sender = args.sender,
                                        documentId = termId
                                    )
                                )
                            } catch (throwable: Throwable) {
                                // Cancellation is rethrown so that a cancelled coroutine, for
                                // example when the scope leaves composition, is not shown as an
                                // error dialog.
                                if (throwable is CancellationException) throw throwable
                                // Any other failure is mapped to a request exception and shown in
                                // a dialog. The user stays on this screen and can press Next
                                // again.
                                errorDialog.requestError(
                                    RequestExceptionMapper.requestExceptionFromResponse(
                                        throwable
                                    )
                                )
                            } finally {
                                loadingState.value = false
                            }
                        }
                    }
                ),
                back = ButtonParams(
                    text = stringResource(id = R.string.back),
                    onClick = {
                        findNavController().popBackStack()
                    }
                ),
                loading = loadingState.value,
                title = stringResource(R.string.doctype_evidence_of_term_dates),
                instruction = stringResource(id = R.string.misc_document_capture_instruction),
                captureButtonClick = { launchCamera(requireActivity(), "EVIDENCE_OF_TERM_DATES") },
                capturedImage = capturedImage,
                setCapturedImage = setCapturedImage,
                capturedImageError = capturedImageErrorState.value,
                sampleImage = null,
                colorFilter = null,
                documentImageId = documentImageIdState.value
            )
        }
    }

    /**
     * Creates the document first and then attaches the image to it. The image call needs the new
     * document id, so the order cannot be swapped. If document creation throws, no image is
     * created. A null bitmap gives (termId, null), although Next only calls this after checking
     * that the bitmap is non-null.
     */
    suspend fun saveDocument(
        capturedImage: Bitmap?
    ): Pair<String, String?> {
        val termId = documentService.createDocument(
            typeId = "EVIDENCE_OF_TERM_DATES",
            categoryId = "IDVT",
        )
        val documentImageId: String? = if (capturedImage == null) {
            null
        } else {
            documentImageService.createImageEntityForDocument(
                imageData = ImageUtility.bitmapToBytes(capturedImage),
                documentId = termId,
            )
        }
        // The caller destructures this pair: the first value becomes documentId for navigation,
        // and the second is stored as the image id.
        return Pair(termId, documentImageId)
    }
}
