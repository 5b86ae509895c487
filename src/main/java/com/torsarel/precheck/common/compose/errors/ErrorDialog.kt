package com.torsarel.precheck.common.compose.errors

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.errors.ErrorDialog.ButtonParams
import com.torsarel.precheck.resources.PrecheckTheme

/**
 * Callbacks that show an error dialog, with the description given either as a string resource id
 * or as a plain string.
 *
 * Usage:
 * ```
 * content {
 *   val errorDialog = useErrorDialog()
 *
 *   errorDialog.genericError(throwable)
 * }
 * ```
 *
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
                    positiveAction = { context: Context ->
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
     * Encapsulates information about the labels and actions of the buttons in the dialog. Text
     * values are string resource ids; actions receive a Context so they can start activities.
     *
     * @param positiveText The label of the positive button in the dialog.
     * @param positiveAction The action to be executed when the positive button is clicked.
     * @param negativeText The label of the negative button in the dialog.
     * @param negativeAction The action to be executed when the negative button is clicked.
     */
    data class ButtonParams(
        @StringRes val positiveText: Int = R.string.ok,
        val positiveAction: (Context) -> Unit = {},
        @StringRes val negativeText: Int? = null,
        val negativeAction: (Context) -> Unit = {}
    )
}

/**
 * Use this in your Compose views to get access to an implementation of the callbacks needed to
 * configure the displayed dialogs.
 */
@Composable
fun useErrorDialog(): ErrorDialog {

  // The two kinds of dialog keep separate state, so if both are set, both dialogs are composed at
  // once.
  val intParams: MutableState<Triple<Int, Int, ButtonParams>?> = remember {
    mutableStateOf(null)
  }

  val stringParams: MutableState<Triple<Int, String, ButtonParams>?> = remember {
    mutableStateOf(null)
  }

  // Read during composition so the button actions, which run outside composition, receive a
  // Context.
  val context: Context = LocalContext.current

  // Display the dialog for errors provided via a resourceId

  intParams.value?.let { (titleResId, descriptionResId, buttonParams) ->
    val hasNegativeButton = buttonParams.negativeText != null
    // Dismissing by back press or an outside tap counts as the negative choice and runs
    // negativeAction, which does nothing when left at its default. Here the state is cleared
    // before the action runs, whereas the buttons run their action first.
    AlertDialog(
        onDismissRequest = {
          intParams.value = null
          buttonParams.negativeAction(context)
        },
        confirmButton = {
          TextButton(
              onClick = {
                buttonParams.positiveAction(context)
                intParams.value = null
              }) {
                Text(stringResource(buttonParams.positiveText))
              }
        },
        dismissButton =
            if (hasNegativeButton) {
              {
                TextButton(
                    onClick = {
                      buttonParams.negativeAction(context)
                      intParams.value = null
                    }) {
                      // The non-null assertion holds because this button is only built when
                      // negativeText is not null.
                      Text(stringResource(buttonParams.negativeText!!))
                    }
              }
            } else null,
        title = { Text(text = stringResource(titleResId)) },
        text = { Text(text = stringResource(descriptionResId)) },
        modifier = Modifier.padding(16.dp))
  }

  // Display the dialog for errors provided via a string

  stringParams.value?.let { (titleResId, description, buttonParams) ->
    val hasNegativeButton = buttonParams.negativeText != null
    AlertDialog(
        onDismissRequest = {
          stringParams.value = null
          buttonParams.negativeAction(context)
        },
        confirmButton = {
          TextButton(
              onClick = {
                buttonParams.positiveAction(context)
                stringParams.value = null
              }) {
                Text(stringResource(buttonParams.positiveText))
              }
        },
        dismissButton =
            if (hasNegativeButton) {
              {
                TextButton(
                    onClick = {
                      buttonParams.negativeAction(context)
                      stringParams.value = null
                    }) {
                      // Same guarantee as the resource-id dialog: only reached when negativeText
                      // is not null.
                      Text(stringResource(buttonParams.negativeText!!))
                    }
              }
            } else null,
        title = { Text(text = stringResource(titleResId)) },
        text = { Text(text = description) },
        modifier = Modifier.padding(16.dp))
  }

  // The setters are remembered so callers get the same lambda instances across recompositions.
  // Calling one writes the state, which recomposes this function and shows the dialog; calling it
  // again while open replaces the shown content.
  return ErrorDialog(
      remember<(Triple<Int, Int, ButtonParams>) -> Unit> { { intParams.value = it } },
      remember<(Triple<Int, String, ButtonParams>) -> Unit> { { stringParams.value = it } })
}

@Composable
@PreviewLightDark
private fun ErrorDialogExample() {
  PrecheckTheme { val context = LocalContext.current }
}
