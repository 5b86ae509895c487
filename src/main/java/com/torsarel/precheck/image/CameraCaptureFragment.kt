/*
 * Sets up a back-facing camera screen by filling in the base fragment's hooks: the theme around
 * its content, error strings, capture and gallery labels, the brand colour, and no overlay or
 * settings. Each captured bitmap passes through a blur validator and a glare validator. Each
 * failed check is also logged as an analytics event, and the result is returned unchanged.
 * Recorded exceptions go to Crashlytics.
 */
package com.torsarel.precheck.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torsarel.precheck.R
import com.torsarel.precheck.common.logging.AnalyticsEvent
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.r2w.camera.features.camera.CameraFacingMode
import com.torsarel.r2w.camera.features.gallery.GalleryConfig
import com.torsarel.r2w.camera.features.imagevalidator.BlurValidator
import com.torsarel.r2w.camera.features.imagevalidator.GlareValidator
import com.torsarel.r2w.camera.features.imagevalidator.IImageValidator
import com.torsarel.r2w.camera.features.overlay.IOverlay
import com.torsarel.r2w.camera.features.settings.SettingsConfig
import com.torsarel.r2w.camera.fragment.AbstractCameraFragment
import com.torsarel.r2w.camera.model.ImageCaptureButtonParams

open class CameraCaptureFragment : AbstractCameraFragment() {

    @Composable
    override fun Contents() {
        // Wrapping the base UI in PrecheckTheme lets the inherited composables read the app's
        // theme values.
        PrecheckTheme {
            super.Contents()
        }
    }

    override fun genericErrorTitle() = R.string.unexpected_error

    override fun genericErrorMessage() = R.string.error

    override fun imageOverlay(): IOverlay? = null

    override val facingMode = CameraFacingMode.BACK

    override fun settingsConfig(): SettingsConfig? = null

    /**
     * The four labels are passed by position, so their order must match ImageCaptureButtonParams;
     * requireContext throws if this runs while the fragment has no context.
     */
    override fun imageCaptureButtonParams() =
        ImageCaptureButtonParams(
            getString(R.string.capture),
            getString(R.string.retake),
            getString(R.string.use),
            getString(R.string.ok),
            brandColor = Color(ContextCompat.getColor(requireContext(), R.color.brandPrimary)),
            actionColor = Color.White,
        )

    override fun recordException(error: Throwable) {
        Firebase.crashlytics.recordException(error)
    }

    /**
     * The upload_image string fills both the first and third positions.
     */
    override fun galleryConfig(): GalleryConfig = GalleryConfig(
        getString(R.string.upload_image),
        getString(R.string.no_permission_message),
        getString(R.string.upload_image),
        getString(R.string.cancel),
    )

    override fun validators(): List<IImageValidator> {
        return listOf(
            object : BlurValidator(getString(R.string.blur_title), getString(R.string.blur_body)) {
                override suspend fun validate(image: Bitmap): Boolean {
                    // The base blur check makes the decision; this override only adds logging and
                    // returns that same value.
                    val res = super.validate(image)
                    // Only a failed check, false, logs a PHOTO_CAPTURE_ISSUE event whose issue
                    // parameter names blur.
                    if (!res)
                        Firebase.analytics.logEvent(AnalyticsEvent.PHOTO_CAPTURE_ISSUE.eventName) {
                            param("issue", "Image is blurry")
                        }
                    return res
                }
            },
            object :
                GlareValidator(getString(R.string.glare_title), getString(R.string.glare_body)) {
                // Mirrors the blur override, logging a glare issue on a false result.
                override suspend fun validate(image: Bitmap): Boolean {
                    val res = super.validate(image)
                    if (!res)
                        Firebase.analytics.logEvent(AnalyticsEvent.PHOTO_CAPTURE_ISSUE.eventName) {
                            param("issue", "Image has glare")
                        }
                    return res
                }
            },
        )
    }
}
