/*
 * Gives any object a logger tagged with its own runtime class.
 */
@file:JvmName("AndroidLoggerExtensionKt")

package com.torsarel.precheck.liveness.library.extensions

fun Any.logger(): MultiplatformLogger = AndroidLogger(this::class)
