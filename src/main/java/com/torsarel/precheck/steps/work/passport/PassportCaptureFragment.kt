/*
 * Shows a Compose screen where the user photographs a passport and then creates a passport
 * document with that image. The fragment gets its services injected in onCreate, then hosts a
 * ComposeView whose state holds the captured bitmap, the saved image id, a validation error and a
 * loading flag. Pressing Next runs saveDocument inside an authenticated action. On success it
 * navigates to nation selection with the new document id, and on failure it shows an error dialog.
 * Back pops the navigation stack.
 */
package com.torsarel.precheck.steps.work.passport

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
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

class PassportCaptureFragment : PhotoCaptureFragment() {
    private val args: PassportCaptureFragmentArgs by navArgs()
    
    @Inject
    lateinit var documentService: DocumentService

    @Inject
    lateinit var documentImageService: DocumentImageService
    
    @Inject
    lateinit var precheckService: PrecheckService
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit services are assigned before
        // anything later can read them; reading an unassigned lateinit throws
        // UninitializedPropertyAccessException.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so all
            // remembered state lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrecheckTheme {
                    passportCaptureView()
                }
            }
        }
    }
    
    @Composable
    fun passportCaptureView() {
        // The bitmap is held with remember, not rememberSaveable, so it is lost when the fragment
        // is recreated and must be captured again, while the image id and error survive.
        val (capturedImage, setCapturedImage) = remember { mutableStateOf<Bitmap?>(null) }
        // These saveable values are written to the saved-instance state, so they survive
        // recreation while the bitmap does not.
        val documentImageId = rememberSaveable { mutableStateOf<String?>(null) }
        val capturedImageError = rememberSaveable { mutableStateOf<String?>(null) }
        val sampleImage = rememberSaveable { mutableIntStateOf(R.drawable.passport_sample) }
        val coroutineScope = rememberCoroutineScope()
        // Loading uses plain remember, so it restarts as false after recreation even if a save was
        // in flight.
        val loading = remember { mutableStateOf(false) }
        val errorDialog = useErrorDialog()
        
        // Keyed on the setter and the error state so the same lambda is reused across
        // recompositions; any new image, including null, also clears a shown "image required"
        // error.
        val setCapturedImageAndClearError = remember(setCapturedImage, capturedImageError) {
            { image: Bitmap? ->
                setCapturedImage(image)
                
                capturedImageError.value = null
            }
        }
        
        AuthenticatedActionProvider {
            precheckPhotoView(
                modifier = Modifier,
                next = ButtonParams(
                    text = stringResource(id = R.string.next),
                    null,
                    onClick = {
                        hideKeyboard()

                        if (capturedImage == null) {
                            // Without an image no coroutine starts and no document is created;
                            // only the inline error is set.
                            capturedImageError.value = getString(R.string.image_required)
                        } else {
                            capturedImageError.value = null

                            // The coroutine is tied to this composition, so leaving the screen
                            // cancels an in-progress save.
                            coroutineScope.launch {
                                loading.value = true

                                try {
                                    // A null result skips navigation, and the finally block still
                                    // clears the loading flag.
                                    val result = this@AuthenticatedActionProvider.doSuspendAuthenticatedAction {
                                        saveDocument(capturedImage)
                                    }

                                    if (result != null) {
                                        // Stored before navigating so the id is kept in saveable
                                        // state if the user returns to this screen.
                                        documentImageId.value = result.second

                                        // result.first is the new document id; the sender, check
                                        // id, request id and guest token are passed through from
                                        // this fragment's arguments unchanged.
                                        findNavController().safeNavigate(
                                            PassportCaptureFragmentDirections.actionPassportCaptureFragmentToNationSelectionFragment(args.sender, result.first, args.checkId, args.requestId, args.guestToken)
                                        )
                                    }
                                } catch (e: Throwable) {
                                    // Cancellation is rethrown so the coroutine actually stops and
                                    // no error dialog appears for a screen that was left.
                                    if (e is CancellationException) throw e
                                    e.printStackTrace()

                                    // Any other failure, from document creation or image upload,
                                    // is mapped to a request exception for the dialog.
                                    errorDialog.requestError(RequestExceptionMapper.requestExceptionFromResponse(e))
                                } finally {
                                    // Runs on success, error and cancellation alike, so the
                                    // loading state cannot stay stuck on.
                                    loading.value = false
                                }
                            }
                        }
                    },
                ),
                back = ButtonParams(
                    text = stringResource(id = R.string.back),
                    null,
                    onClick = {
                        findNavController().popBackStack()
                    },
                ),
                loading = loading.value,
                title = stringResource(id = R.string.passport_capture_title),
                instruction = stringResource(id = R.string.passport_capture_instructions),
                captureButtonClick = {
                    launchCamera(requireActivity(), "PASSPORT")
                },
                capturedImage = capturedImage,
                setCapturedImage = setCapturedImageAndClearError,
                capturedImageError = capturedImageError.value,
                sampleImage = sampleImage.intValue,
                null,
                documentImageId = documentImageId.value
            )
        }
    }

    suspend fun saveDocument(
        capturedImage: Bitmap?,
    ): Pair<String, String?> {
        // The document is created first because the image entity is attached to it; if this call
        // throws, no image is uploaded.
        val document = documentService.createDocument(typeId = "PASSPORT", categoryId = "IDVT");
        var documentImageId: String? = null;

        // With a null bitmap no image entity is created and the second pair value stays null.
        capturedImage?.let {
            documentImageId = documentImageService.createImageEntityForDocument(ImageUtility.bitmapToBytes(capturedImage), document);
        }

        // The first value is the document id and the second is the image id, which is null when no
        // image was given.
        return Pair(document, documentImageId)
    }
}
