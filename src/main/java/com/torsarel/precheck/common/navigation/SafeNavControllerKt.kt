@file:JvmName("SafeNavControllerKt")

package com.torsarel.precheck.common.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Bundle.toLoggerString(): String {
    // Gives key='value' pairs joined by '&', for example a='1'&b='x'. An empty bundle gives an
    // empty string.
    return this.keySet().map { "$it='${this.get(it)}'" }.joinToString("&")
}

/**
 * Extension function to wrap a Fragment class with [SafeNavController] instance.
 */
fun Fragment.findNavController(): SafeNavController {
    return SafeNavController(this)
}
