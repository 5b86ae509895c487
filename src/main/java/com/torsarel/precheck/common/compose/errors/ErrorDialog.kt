package com.torsarel.precheck.common.compose.errors

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.torsarel.precheck.R

/**
 * Resource-id messages go to intError and literal text to stringError; the title defaults to
 * R.string.error.
 */
class ErrorDialog(
    private val intError: (error: Triple<Int, Int, ButtonParams>) -> Unit,
    private val stringError: (error: Triple<Int, String, ButtonParams>) -> Unit
) {
    fun errorWithTitleAndMessage(@StringRes title: Int = R.string.error, @StringRes message: Int) {
        intError(Triple(title, message, ButtonParams()))
    }

    fun errorWithTitleAndMessage(@StringRes title: Int = R.string.error, message: String) {
        stringError(Triple(title, message, ButtonParams()))
    }

    fun errorWithTitleMessageAndActions(
        @StringRes title: Int = R.string.error,
        @StringRes message: Int,
        buttons: ButtonParams
    ) {
        intError(Triple(title, message, buttons))
    }

    fun errorWithTitleMessageAndActions(
        @StringRes title: Int = R.string.error,
        message: String,
        buttons: ButtonParams
    ) {
        stringError(Triple(title, message, buttons))
    }

    /**
     * A null error or a null localized message falls back to the unexpected_error text.
     */
    fun genericError(err: Throwable?) {
        err?.localizedMessage?.also {
            errorWithTitleAndMessage(message = it)
        } ?: run {
            errorWithTitleAndMessage(message = R.string.unexpected_error)
        }
    }

    private fun updateError(message: String) {
        // The store listing id is the application id without its last segment
        val app = "com.torsarel.precheck.rightcheck".split(".")
        // Here this yields "com.torsarel.precheck".
        val applicationName = app.dropLast(1).joinToString(".")

        stringError(
            Triple(
                R.string.error,
                message,
                ButtonParams(
                    positiveText = R.string.update,
                    negativeAction = { context: Context ->
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=$applicationName"
                            )
                        ).apply {
                            // Limits the link to the Play Store app; if it is absent,
                            // startActivity throws ActivityNotFoundException.
                            setPackage("com.android.vending")
                        }
                        context.startActivity(intent)
                    }
                )
            )
        )
    }

    fun requestError(err: Throwable?) {
        // A message starting with 426 means the app version is outdated
        err?.localizedMessage?.let {
            // Other messages, and null errors, go to genericError.
            if (it.startsWith("426")) {
                updateError(err.localizedMessage!!)
                // Returning stops genericError from showing a second dialog.
                return
            }
        }

        genericError(err)
    }

    /**
     * Text values are string resource ids; actions receive a Context so they can start activities.
     */
    class ButtonParams(
        @StringRes val positiveText: Int = R.string.ok,
        val positiveAction: (Context) -> Unit = {},
        @StringRes val negativeText: Int? = null,
        val negativeAction: (Context) -> Unit = {}
    )
}
