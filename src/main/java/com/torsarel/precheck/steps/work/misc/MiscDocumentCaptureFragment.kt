/*
 * Shows a Compose photo-capture screen for the document type given in the navigation arguments
 * and, on Next, turns the captured bitmap into a backend document attached to a check. The
 * fragment injects its services in onCreate and builds a ComposeView whose content is miscDocView.
 * That composable checks that an image exists, then runs saveDocument inside an authenticated
 * coroutine. saveDocument creates the document, uploads the image, sets British nationality for
 * two document types and adds the document to the check. On success the screen pops back to the
 * sender destination; on failure an error dialog shows the mapped request error.
 */
package com.torsarel.precheck.steps.work.misc

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.saveable.rememberSaveable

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
import com.torsarel.precheck.documents.repositories.DocumentRepository
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import com.torsarel.precheck.steps.work.fields.nationality.PassportNationality

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Fragment for capturing a photo of a miscellaneous document, then creating the document in the backend and
 * adding it to the check.
 **/
class MiscDocumentCaptureFragment : PhotoCaptureFragment() {
    /**
     * These lateinit services are assigned only by the inject call in onCreate, and reading them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var documentImageService: DocumentImageService
    @Inject lateinit var documentService: DocumentService
    @Inject lateinit var precheckService: PrecheckService

    /**
     * Supplies selectedDocumentType, checkId and sender, read lazily from the fragment's
     * arguments.
     */
    private val args by navArgs<MiscDocumentCaptureFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are already set when the base
        // class's onCreate runs.
        PrecheckApplication.getInstance().appComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties the
            // UI to the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrecheckTheme {
                    miscDocView()
                }
            }
        }
    }

    @Composable
    fun miscDocView() {
        // State holders for the captured image and its status.
        val (capturedImage, _setCapturedImage) = remember { mutableStateOf<Bitmap?>(null) }
        // The image id and the error text survive recreation through rememberSaveable, but
        // capturedImage uses plain remember, so the bitmap is lost on recreation and must be
        // captured again.
        var documentImageId by rememberSaveable { mutableStateOf<String?>(null) }
        var capturedImageError by rememberSaveable { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        // Set to true while the save runs and passed to precheckPhotoView, and the finally block
        // resets it.
        var loading by remember { mutableStateOf(false) }

        val errorDialog = useErrorDialog()

        // Any new or cleared image also clears an earlier "image required" error.
        val onSetCapturedImage = { image: Bitmap? ->
            _setCapturedImage(image)
            capturedImageError = null
        }

        AuthenticatedActionProvider {
            // Keeps the provider's receiver so that the coroutine below can call
            // doSuspendAuthenticatedAction on it.
            val authScope = this
            precheckPhotoView(
                Modifier,
                next = ButtonParams(stringResource(R.string.next)) {
                    hideKeyboard()

                    // Without an image, no request is made and only the error message is set.
                    if (capturedImage == null) {
                        capturedImageError = getString(R.string.image_required)
                    } else {
                        capturedImageError = null

                        // Launch coroutine to save document.
                        scope.launch {
                            loading = true

                            try {
                                // The result is nullable; when it is null, nothing is stored and
                                // no navigation happens.
                                val data = authScope.doSuspendAuthenticatedAction {
                                    saveDocument(capturedImage)
                                }
                                data?.let {
                                    // The second value of the pair is the image id, and the first
                                    // is the document id.
                                    documentImageId = it.second
                                    // Pop back to the sender destination.
                                    findNavController().popBackStack(
                                        args.sender,
                                        false
                                    )

                                }

                            } catch (e: Throwable) {
                                // Rethrowing cancellation lets the scope's cancellation, such as
                                // when the composition leaves, end the coroutine instead of
                                // showing up as a request error.
                                if (e is CancellationException) throw e
                                val errorInfo = RequestExceptionMapper.requestExceptionFromResponse(e)
                                errorDialog.requestError(errorInfo)
                            } finally {
                                // Runs on success, failure and cancellation alike, so the loading
                                // state never stays stuck.
                                loading = false
                            }
                        }
                    }
                },
                back = ButtonParams(stringResource(R.string.back)) {
                    // Back pops only the top entry, while a successful save pops all the way to
                    // args.sender.
                    findNavController().popBackStack()
                },

                loading = loading,
                title = stringResource(args.selectedDocumentType.resourceDisplayName),
                instruction = stringResource(R.string.misc_document_capture_instruction),
                captureButtonClick = {
                    // Launches the camera to capture the photo.
                    launchCamera(requireActivity(), args.selectedDocumentType.name)
                },
                capturedImage = capturedImage,
                setCapturedImage = onSetCapturedImage,
                capturedImageError = capturedImageError,
                null,
                null,
                documentImageId = documentImageId,
            )
        }
    }

    /**
     * The steps run in order because each later call needs the documentId from the first. The
     * result is (documentId, imageId), with imageId null only if capturedImage is null.
     */
    suspend fun saveDocument(capturedImage: Bitmap?): Pair<String, String?> {
        val documentId = documentService.createDocument(
            args.selectedDocumentType.name,
            "IDVT"
        )

        // The bitmap is converted to bytes and uploaded as an image entity linked to documentId.
        val imageId = capturedImage?.let {
            val imageBytes = ImageUtility.bitmapToBytes(it)
            documentImageService.createImageEntityForDocument(imageBytes, documentId)
        }

        // These document types are recorded with British nationality.
        if (args.selectedDocumentType == RightToWorkDocumentType.BIRTH_CERTIFICATE ||
            args.selectedDocumentType == RightToWorkDocumentType.CERTIFICATE_OF_REGISTRATION)
        {
            val update = DocumentRepository.DocumentRecordUpdateRequest(nationality = PassportNationality.BRITISH.code)
            documentService.updateDocument(documentId, update)
        }

        // Attaching to the check comes last, so it happens only after creation, the image upload
        // and any nationality update have all succeeded.
        precheckService.addDocumentToCheck(documentId, args.checkId)
        return Pair(documentId, imageId)
    }
}
