/*
 * Longest output image side in pixels, and the JPEG quality used for encoding.
 */
package com.torsarel.precheck.liveness.library.shared.utilities

const val MAX_IMAGE_DIMENSION = 2048

const val JPEG_COMPRESSION_QUALITY = 60
