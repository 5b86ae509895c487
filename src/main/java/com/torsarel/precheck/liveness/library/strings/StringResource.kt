/*
 * Wraps one resource name string as an immutable value with value equality.
 */
package com.torsarel.precheck.liveness.library.strings

data class StringResource(
    val name: String
)
