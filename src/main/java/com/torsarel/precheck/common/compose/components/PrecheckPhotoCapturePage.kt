/*
 * Builds a photo-capture step on top of PrecheckPage, passing the title and the next and back
 * buttons through and filling its content slot with a capture button, an optional error line and a
 * preview. The caller-held bitmap drives the screen: while it is null, the instruction and any
 * sample image show; once it is set, PhotoView replaces the sample and the button label changes.
 */
package com.torsarel.precheck.common.compose.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.r2w.camera.features.photo.PhotoView

/**
 * Holds no state of its own: the caller keeps the bitmap, loading flag and error and passes new
 * values after captureButtonClick runs; the two values PrecheckPage hands to the content lambda
 * are ignored.
 */
@Composable
fun PrecheckPhotoCapturePage(
    modifier: Modifier = Modifier,
    next: ButtonParams = ButtonParams(stringResource(R.string.next), onClick = {}),
    back: ButtonParams = ButtonParams(stringResource(R.string.back), onClick = {}),
    loading: Boolean = false,
    title: String = "Title",
    instruction: String = "Instruction Message",
    image: Bitmap? = null,
    captureButtonClick: () -> Unit = {},
    captureImageError: String? = null,
    sampleImage: Int? = null,
    sampleImageColorFilter: ColorFilter? = null,
) {
    // The instruction is only shown until a photo has been captured
    PrecheckPage(
        title,
        if (image == null) instruction else null,
        null,
        next,
        back
    ) { _, _ ->


        Button(
            onClick = captureButtonClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
            shape = RoundedCornerShape(4.dp)
        ) { captureButtonContent(image) }

        // Shown whenever non-null, whether or not a photo exists, so a failed retake leaves the
        // earlier photo visible under the message.
        if (captureImageError != null) {
            Text(
                text = captureImageError,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The captured photo wins over the sample; with image null and sampleImage set, only the
        // sample is drawn, and with both null nothing appears below the button.
        if (image != null) {
            PhotoView(
                bitmap = image,
                modifier = Modifier.fillMaxSize()
            )
        } else if (sampleImage != null) {
            // A null contentDescription marks the sample as decorative for accessibility services,
            // and a null filter draws it untinted.
            Image(
                painter = painterResource(id = sampleImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                colorFilter = sampleImageColorFilter
            )
        }


    }
}

/**
 * The capture button's label: take a photo, or take it again once there is one.
 */
@Composable
private fun captureButtonContent(image: Bitmap?) {
    // Re-read on every recomposition, so the label flips as soon as the caller supplies a bitmap.
    Text(stringResource(if (image == null) R.string.take_photo else R.string.retake_photo))
}
