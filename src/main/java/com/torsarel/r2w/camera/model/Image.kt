package com.torsarel.r2w.camera.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes encoded image bytes (JPEG, PNG ...) into a bitmap.
 */
fun ByteArray.getImage(): Bitmap = BitmapFactory.decodeByteArray(this, 0, size)
