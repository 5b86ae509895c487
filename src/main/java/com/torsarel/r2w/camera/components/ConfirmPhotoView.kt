/*
 * Shows a captured bitmap above a row of two buttons so the user can either keep the photo or
 * retake it. Both callbacks are passed straight to the buttons, and both buttons are disabled
 * while loading is true. The bar height, colors and labels come from ImageCaptureButtonParams.
 */
package com.torsarel.r2w.camera.components

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsarel.r2w.camera.features.photo.PhotoView
import com.torsarel.r2w.camera.model.ImageCaptureButtonParams

@Composable
fun ConfirmPhotoView(
    imageWrapper: Bitmap,
    onUse: () -> Unit,
    onRetake: () -> Unit,
    buttonParams: ImageCaptureButtonParams,
    loading: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A weight of 1f with fill makes the photo take all the height left over after the button
        // row, whose height is fixed by buttonParams.height in dp. For example, a height of 80
        // reserves 80dp at the bottom.
        PhotoView(
            bitmap = imageWrapper,
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .fillMaxWidth()
        )

        // The padding is applied after the height, so it sits inside that fixed height. The
        // buttons therefore fill the height minus 16dp, for example 80 gives 64dp.
        Row(
            modifier = Modifier
                .height(buttonParams.height.dp)
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ){
            // While loading is true, loading.not() disables both buttons, so neither callback can
            // fire again.
            Button(
                onClick = onRetake,
                modifier = Modifier.fillMaxHeight(),
                enabled = loading.not(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonParams.brandColor,
                    contentColor = buttonParams.actionColor
                )
            ){
                // Labels are upper-cased here whatever case the supplied strings use.
                Text(buttonParams.retake.uppercase())
            }

            Button(
                onClick = onUse,
                modifier = Modifier.fillMaxHeight(),
                enabled = loading.not(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonParams.brandColor,
                    contentColor = buttonParams.actionColor
                ),
            ){
                Text(buttonParams.use.uppercase())
            }
        }
    }
}
