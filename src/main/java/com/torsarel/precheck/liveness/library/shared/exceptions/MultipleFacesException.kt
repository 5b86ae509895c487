/*
 * Exception type for finding more than one face, with a fixed message.
 */
package com.torsarel.precheck.liveness.library.shared.exceptions

class MultipleFacesException : Exception("Multiple Faces Found")
