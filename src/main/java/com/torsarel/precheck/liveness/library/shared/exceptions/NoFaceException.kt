/*
 * Exception type for finding no face, with a fixed message.
 */
package com.torsarel.precheck.liveness.library.shared.exceptions

class NoFaceException : Exception("No faces found")
