/*
 * Lets the user photograph a name-change document and upload it against a check, using a Compose
 * screen hosted in a fragment. The composable keeps the captured bitmap, a saveable image id and
 * error message, and a loading flag. Pressing next checks that a photo exists, then launches a
 * coroutine that runs saveDocument inside doSuspendAuthenticatedAction. saveDocument creates a
 * document record, links it to the check from the navigation args, and only then stores the image
 * bytes for that document. A non-null result pops back to args.sender, and failures other than
 * cancellation open the error dialog.
 */
package com.torsarel.precheck.steps.nameChange

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.resources.PrecheckTheme
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class NameChangeCaptureStepFragment : PhotoCaptureFragment() {

    @Inject
    lateinit var documentImageService: DocumentImageService

    @Inject
    lateinit var documentService: DocumentService

    @Inject
    lateinit var precheckService: PrecheckService

    private val args by navArgs<NameChangeCaptureStepFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit services are set before any later
        // callback of this fragment reads them.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {

        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { PrecheckTheme { nameChangeView() } }
    }

    @Composable fun nameChangeView() {
        // The bitmap uses plain remember, so it is not saved with the instance state and comes
        // back as null after recreation; the image id and error are saveable.
        val (capturedImage, setImage) = remember { mutableStateOf<Bitmap?>(null) }
        var documentImageId by rememberSaveable { mutableStateOf<String?>(null) }
        val capturedImageError = rememberSaveable { mutableStateOf<String?>(null) }
        val coroutineScope = rememberCoroutineScope()
        var loading by remember { mutableStateOf(false) }
        val dialog = useErrorDialog()

        // Keyed on the setter and the error state, this gives a stable lambda across
        // recompositions. Any new image, including null, clears a shown error.
        val setCapturedImage = remember(setImage, capturedImageError) { { image : Bitmap? ->
            setImage(image)
            capturedImageError.value = null
        } }

        AuthenticatedActionProvider {
            precheckPhotoView(
                modifier = Modifier,
                next = ButtonParams(stringResource(R.string.next), onClick = {
                    hideKeyboard()

                    if (capturedImage == null) capturedImageError.value = getString(R.string.image_required)
                    else {
                        // This clears a stale image-required message before the upload starts.
                        capturedImageError.value = null

                        // The scope is tied to this composition, so leaving the screen cancels a
                        // running upload.
                        coroutineScope.launch {
                            loading = true

                            // In the catch below, CancellationException is rethrown so a cancelled
                            // coroutine is not reported as a request error. The finally block
                            // resets loading on every path.
                            try {
                                // A null result leaves the user on this screen with no dialog and
                                // no navigation.
                                doSuspendAuthenticatedAction { saveDocument(capturedImage) }?.let {
                                    documentImageId = it
                                    // The false argument pops destinations above args.sender but
                                    // keeps args.sender itself on the stack.
                                    findNavController().popBackStack(args.sender, false)
                                }
                            }
                            catch (e: Throwable) { if (e is CancellationException) throw e; dialog.requestError(RequestExceptionMapper.requestExceptionFromResponse(e)) }
                            finally { loading = false; }
                        }
                    }
                }),
                back = ButtonParams(stringResource(R.string.back), onClick = { findNavController().popBackStack() }),
                loading = loading,
                title = stringResource(NameChangeDocumentType.valueOf(args.documentType).resourceDisplayName),
                instruction = stringResource(R.string.misc_document_capture_instruction),
                captureButtonClick = { launchCamera(requireActivity(), args.documentType) },
                capturedImage = capturedImage,
                setCapturedImage = setCapturedImage,
                capturedImageError = capturedImageError.value,
                sampleImage = null,
                colorFilter = null,
                documentImageId = documentImageId)
        }
    }

    suspend fun saveDocument(capturedImage: Bitmap?): String? {
        // valueOf throws IllegalArgumentException when args.documentType names no constant, so
        // only known types reach the service call.
        val documentType = NameChangeDocumentType.valueOf(args.documentType).name
        val documentCategory = DocumentCategoryEnum.NAMECHANGE.documentCategory

        // The document is created and linked to the check before any image work. With a null
        // bitmap, it is still created and linked, but the method returns null.
        val documentId = documentService.createDocument(documentType, documentCategory).also {
            precheckService.addDocumentToCheck(it, args.checkId)
        }

        // The returned image id becomes documentImageId in the composable.
        return capturedImage?.let { ImageUtility.bitmapToBytes(it).let { bytes ->
            documentImageService.createImageEntityForDocument(bytes, documentId)
        } }
    }
}
