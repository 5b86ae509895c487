/*
 * Sends reports to Firebase Crashlytics. The non-fatal calls record an exception and wrap plain
 * text in one, while logCrashlytics adds a custom log line to later reports.
 */
@file:JvmName("AndroidCrashlyticsKt")

package com.torsarel.precheck.liveness.library.extensions

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

fun logCrashlyticsNonFatal(message: String) =
    Firebase.crashlytics.recordException(Exception(message))

fun logCrashlyticsNonFatal(exception: Throwable) =
    Firebase.crashlytics.recordException(exception)

fun logCrashlytics(message: String) = Firebase.crashlytics.log(message)
