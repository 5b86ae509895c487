/*
 * Gives the document photo step the shared camera capture screen, with an overlay that draws a
 * boxed cutout labelled by a localized frame text.
 */
package com.torsarel.precheck.steps.work.documentCapture

import com.torsarel.precheck.R
import com.torsarel.precheck.image.CameraCaptureFragment
import com.torsarel.r2w.camera.features.overlay.BoxCutoutWithTextOverlay
import com.torsarel.r2w.camera.features.overlay.IOverlay

class DocumentPhotoCaptureFragment: CameraCaptureFragment() {

    override fun imageOverlay(): IOverlay {
        val text = getString(R.string.document_frame_text)
        return BoxCutoutWithTextOverlay(text)
    }
}
