/*
 * Writes MultiplatformLogger output to Android Logcat, tagged with the logged class's simple name,
 * or "AndroidLogger" when it has none. debug and info fill "{}" placeholders from the arguments,
 * one each in order. trace logs at info level, and the single-object forms forward as one-element
 * varargs.
 */
package com.torsarel.precheck.liveness.library.extensions

import android.util.Log
import kotlin.reflect.KClass

class AndroidLogger(val clazz: KClass<*>) : MultiplatformLogger {

    val tag = clazz.simpleName ?: "AndroidLogger"

    override fun debug(message: String, vararg placeholder: Any) {
        // Substitute each argument into the next "{}" of the message
        var target = message
        for (value in placeholder) {
            // Extra arguments beyond the placeholders are dropped, so "a {} b" with 1, 2 gives "a
            // 1 b". Unfilled "{}" stay as written.
            if (!target.contains("{}")) break
            target = target.replaceFirst("{}", value.toString())
        }
        Log.d(tag, target)
    }

    override fun debug(message: String, obj: Any) {
        debug(message, *listOf(obj).toTypedArray())
    }

    override fun info(message: String, obj: Any) {
        info(message, *listOf(obj).toTypedArray())
    }

    override fun info(message: String, vararg placeholder: Any) {
        // Substitute each argument into the next "{}" of the message
        var target = message
        for (value in placeholder) {
            if (!target.contains("{}")) break
            target = target.replaceFirst("{}", value.toString())
        }
        Log.i(tag, target)
    }

    override fun trace(message: String, vararg placeholder: Any) {
        info(message, *placeholder)
    }

    override fun trace(message: String, obj: Any) {
        info(message, obj)
    }
}
