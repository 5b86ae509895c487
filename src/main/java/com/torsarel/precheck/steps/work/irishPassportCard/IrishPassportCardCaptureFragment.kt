package com.torsarel.precheck.steps.work.irishPassportCard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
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
import com.torsarel.precheck.documents.repositories.DocumentRepository
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.steps.work.fields.nationality.PassportNationality
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Fragment for capturing the Irish Passport Card.
 *
 * This fragment allows the user to take a picture using the device's camera
 */
class IrishPassportCardCaptureFragment : PhotoCaptureFragment() {

    @Inject
    lateinit var documentImageService: DocumentImageService

    @Inject
    lateinit var documentService: DocumentService

    @Inject
    lateinit var precheckService: PrecheckService

    private val args: IrishPassportCardCaptureFragmentArgs by navArgs()

    /**
     * Lifecycle method called when the fragment is created.
     * Injects dependencies through the app component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit services are set before any
        // restored state or lifecycle work inside the base class can reach them; reading one
        // earlier throws UninitializedPropertyAccessException.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets up the UI when the fragment's view is created.
     * Uses Jetpack Compose to render the UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view, so it is disposed when the
            // view is destroyed on a back-stack move, not merely when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrecheckTheme { irishPassportCaptureView() }
            }
        }
    }

    /**
     * Defines the UI for capturing the Irish Passport Card.
     * Displays instructions, allows capturing an image, and provides navigation for the next or back button.
     */
    @Composable
    fun irishPassportCaptureView() {
        // The bitmap is kept with remember, not rememberSaveable, so it is lost on configuration
        // change or process recreation, while the image id and error text survive.
        val (capturedImage, setBitmap) = remember { mutableStateOf<Bitmap?>(null) }
        var documentImageId by rememberSaveable { mutableStateOf<String?>(null) }
        var capturedImageError by rememberSaveable { mutableStateOf<String?>(null) }
        var sampleImage by rememberSaveable { mutableIntStateOf(R.drawable.passport_card_graphic) }
        val coroutineScope = rememberCoroutineScope()
        var loading by remember { mutableStateOf(false) }
        val errorDialog = useErrorDialog()


        // The tint follows the theme's primary colour and is rebuilt on each recomposition.
        val colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)

        /**
         * Sets the captured image and clears any previous errors.
         */
        val setCapturedImage = remember(setBitmap, capturedImageError) {
            { bitmap: Bitmap ->
                setBitmap(bitmap)
                // A new picture clears any earlier "image required" error.
                capturedImageError = null
            }
        }

        AuthenticatedActionProvider {
            precheckPhotoView(
                modifier = Modifier,
                next = ButtonParams(
                    text = stringResource(R.string.next),
                    onClick = {
                        hideKeyboard()
                        if (capturedImage == null) {
                            // The message is resolved when Next is clicked, not during
                            // composition.
                            capturedImageError = getString(R.string.image_required)
                        } else {
                            capturedImageError = null
                            // This scope belongs to the composition, so leaving the screen cancels
                            // an unfinished save.
                            coroutineScope.launch {
                                loading = true
                                try {
                                    // When this returns null, nothing navigates and no error is
                                    // shown; loading is still cleared.
                                    doSuspendAuthenticatedAction {
                                        saveDocument(capturedImage)
                                    }?.let { (documentId, imageIdResponse) ->
                                        documentImageId = imageIdResponse
                                        findNavController().safeNavigate(
                                            IrishPassportCardCaptureFragmentDirections.actionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(
                                                sender = args.sender,
                                                documentId = documentId,
                                                checkId = args.checkId,
                                                requestId = args.requestId,
                                                guestToken = args.guestToken
                                            )
                                        )
                                    }
                                } catch (error: Throwable) {
                                    if (error is CancellationException) throw error
                                    // Any other failure from saving or navigating is mapped to a request
                                    // error and shown in the dialog instead of propagating.
                                    errorDialog.requestError(
                                        RequestExceptionMapper.requestExceptionFromResponse(
                                            error
                                        )
                                    )
                                } finally {
                                    // Runs on success, failure and cancellation, so the loading
                                    // state never stays on.
                                    loading = false
                                }
                            }
                        }
                    }
                ),
                back = ButtonParams(
                    text = stringResource(R.string.back),
                    onClick = {
                        findNavController().popBackStack()
                    }
                ),
                loading = loading,
                title = stringResource(R.string.irish_passport_card_title),
                instruction = stringResource(id = R.string.irish_passport_card_instruction),
                captureButtonClick = {
                    launchCamera(requireActivity(), "IRISH_PASSPORT_CARD")
                },
                capturedImage = capturedImage,
                setCapturedImage = setCapturedImage,
                capturedImageError = capturedImageError,
                sampleImage = sampleImage,
                colorFilter = colorFilter,
                documentImageId = documentImageId,
            )
        }
    }

    /**
     * Saves the document and its associated image.
     *
     * This function creates an IDVT document of type "IRISH_PASSPORT_CARD",
     * converts the captured image to bytes, associates it with the document, and sets the document's nationality to Irish.
     */
    suspend fun saveDocument(capturedImage: Bitmap?): Pair<String, String?> {
        // The document is created first because the image entity and the update both need its id.
        // A failure in a later step leaves the created document in place and the exception goes to
        // the caller.
        val documentId = documentService.createDocument("IRISH_PASSPORT_CARD", "IDVT")

        // A null bitmap skips the upload and yields a null image id. The Next handler only calls
        // this with a non-null image.
        val documentImageId = capturedImage?.let { bitmap ->
            val imageBytes = ImageUtility.bitmapToBytes(bitmap)
            documentImageService.createImageEntityForDocument(imageBytes, documentId)
        }

        // The nationality is always set to Irish, after any image upload.
        documentService.updateDocument(
            documentId,
            DocumentRepository.DocumentRecordUpdateRequest(
                nationality = PassportNationality.IRISH.code
            )
        )

        // The caller destructures this pair as (documentId, imageIdResponse).
        return documentId to documentImageId
    }

}
